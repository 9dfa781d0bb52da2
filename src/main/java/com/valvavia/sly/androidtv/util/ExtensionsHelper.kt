package com.valvavia.sly.androidtv.util

import android.text.Html
import android.text.TextUtils
import android.view.KeyEvent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils

/** Small string, JSON and input helpers shared across the app. */
object ExtensionsHelper {

    fun isBlankOrNullString(text: CharSequence?): Boolean = text.isNullOrBlank()

    fun isEmpty(text: CharSequence?): Boolean = TextUtils.isEmpty(text)

    /** Drops every character outside printable ASCII, as HTTP header values need. */
    fun stripNonAscii(text: String): String = text.filter { it in ' '..'~' }

    /** The string value of key in a JSON object text, or "" when it is missing or not JSON. */
    fun getValueByKey(json: String?, key: String): String = JsonUtils.getString(json, key, "")

    fun dumpFields(any: Any?): String = GsonUtils.toJson(any)

    /** Wakes every thread waiting on lock; the caller holds lock's monitor. */
    fun wakeWaiters(lock: Any) = (lock as Object).notifyAll()

    /** Delivers event to the activity in front, as if it came from the device. */
    fun injectKeyEvent(event: KeyEvent) {
        ActivityUtils.getTopActivity()?.dispatchKeyEvent(event)
    }

    fun htmlToText(html: String?): String = Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY).toString()

    fun firstNonBlankLine(text: String?): String = text?.lines()?.firstOrNull { it.isNotBlank() }?.trim() ?: ""

    fun String?.toDoubleOrZero(): Double = this?.toDoubleOrNull() ?: 0.0
}
