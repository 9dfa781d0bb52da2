/*
 * Gives Gson the generic type of a nullable String-keyed HashMap.
 */
package com.valvavia.sly.androidtv.activity

import com.google.gson.reflect.TypeToken

import java.util.HashMap

internal open class MapTypeToken : TypeToken<HashMap<String?, String?>?>()
