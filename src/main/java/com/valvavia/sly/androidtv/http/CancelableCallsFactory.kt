/*
 * Lazily creates one thread-safe map from string keys to weakly held OkHttp calls.
 */
package com.valvavia.sly.androidtv.http

import okhttp3.Call
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

private val cancelableCall: ConcurrentHashMap<String, WeakReference<Call>>
        by lazy { ConcurrentHashMap() }
