/*
 * Stateless helpers for four jobs: capturing generic types for Gson, clearing a View's private
 * context field by reflection, scaling numbers by ten and formatting them, and reading Bundle
 * values of any stored type. The formatting path runs formatStringTimesTen → formatTimesTen →
 * scaledFloatValue → scaleByTen. deepCopy depends on getGenericType for the target type and on
 * getTag for logging. Because deepCopy is a public inline function, everything it calls must also
 * be public.
 */
package com.valvavia.sly.androidtv.util

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.math.BigDecimal

object ValueUtils {

    const val TAG = "Utils"

    fun getTag(): String {
        return TAG
    }

    /**
     * Reified T lets the anonymous TypeToken subclass record the full type, such as List<String>;
     * Gson needs this to rebuild element types.
     */
    inline fun <reified T> getGenericType(): Type {
        return object : TypeToken<T>() {}.type
    }

    /**
     * fix可能存在的内存泄露
     */
    fun releaseContext(view: View?) {
        // Sets View's private mContext to null by reflection, so the view's getContext() then
        // returns null; call it only once the view is no longer used.
        if (view == null) return
        try {
            val mContext = View::class.java.getDeclaredField("mContext")
            mContext.isAccessible = true
            mContext[view] = null
        } catch (e: Exception) {
            // Any reflection failure is logged and swallowed, and the view is left unchanged.
            LogUtils.e("releaseContext", "error", e)
        }
    }

    /**
     * Null stays null; both scale helpers use float arithmetic, so results can carry float
     * rounding.
     */
    fun scaleByTenth(value: Float?, ratio: Float = 0.1f): Float? {
        return value?.times(ratio)
    }

    fun scaleByTen(value: Float?, ratio: Float = 10f): Float? {
        return value?.times(ratio)
    }

    /**
     * Both null and 0 give 0f; for example, 1.5f gives 15f.
     */
    fun scaledFloatValue(value: Float?): Float {
        val scaledValue = scaleByTen(value)
        return if (scaledValue == null || scaledValue == 0f) 0f else scaledValue
    }

    /**
     * BigDecimal keeps the decimal exact: "1.25" gives "12.5", and "1.0" gives "10" (toPlainString
     * avoids "1E+1"). A non-numeric string throws NumberFormatException, which is not caught here.
     */
    fun multiplyByTenPlain(value: String?): String? {
        return value?.let {
            BigDecimal(it)
                .multiply(BigDecimal.TEN)
                .stripTrailingZeros()
                .toPlainString()
        }
    }

    /**
     * 处理数字的缩放逻辑
     * 统一处理缩放,返回格式化值
     */
    fun formatTimesTen(value: Float?): String {
        val scaledValue = scaledFloatValue(value)
        // Examples: 1.5f → 15f → "15"; 0.25f → 2.5f → "2.5"; null → "0". Above Int range toInt
        // saturates, so 1e9f → 1e10f fails the whole-number test and prints "1.0E10".
        return when {
            scaledValue == 0f -> "0"
            scaledValue == scaledValue.toInt().toFloat() -> scaledValue.toInt().toString()
            else -> scaledValue.toString()
        }
    }

    fun formatStringTimesTen(value: String?): String {
        // A null or unparseable string becomes null, so the result is "0".
        return formatTimesTen(value?.toFloatOrNull())
    }

    /**
     * Copies by serialising to JSON and parsing back. Fields that Gson skips, such as transient
     * ones, are missing from the copy. Any failure is logged and returns null.
     */
    inline fun <reified T> deepCopy(value: T): T? {
        return try {
            Gson().let {
                it.fromJson<T>(it.toJson(value), getGenericType<T>())
            }
        } catch (e: Exception) {
            LogUtils.e(getTag(), "deepCopy", e)
            null
        }
    }

    fun getBundleString(bundle: Bundle?, key: String, default: String? = null): String? {
        // Accepts whatever type was stored and goes through toString. A null bundle, a missing key
        // or a null value all yield default.
        return bundle?.get(key)?.let {
            it.toString()
        } ?: default
    }

    fun getBundleLong(bundle: Bundle?, key: String, default: Long? = null): Long? {
        // The let block returns null when parsing fails, so ?: falls back to default; for example,
        // a stored "12.0" gives default.
        return bundle?.get(key)?.let {
            it.toString().toLongOrNull()
        } ?: default
    }

    fun getBundleInteger(bundle: Bundle?, key: String, default: Int? = null): Int? {
        return bundle?.get(key)?.let {
            it.toString().toIntOrNull()
        } ?: default
    }

    fun getBundleFloat(bundle: Bundle?, key: String, default: Float? = null): Float? {
        return bundle?.get(key)?.let {
            it.toString().toFloatOrNull()
        } ?: default
    }

    fun getBundleDouble(bundle: Bundle?, key: String, default: Double? = null): Double? {
        return bundle?.get(key)?.let {
            it.toString().toDoubleOrNull()
        } ?: default
    }
}
