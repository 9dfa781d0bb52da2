/*
 * Wraps a server reply as an error code, message and typed payload, treating code 0 as success,
 * and prints all fields reflectively.
 */
package com.valvavia.sly.androidtv.http

import java.io.Serializable

class ResponseItemV2<T> : Serializable {
    /** 错误码 */
    var errcode: Int = 0

    /** 错误描述 */
    var errmsg: String? = null

    /** 数据实体 */
    var data: T? = null

    val isSuccess: Boolean
        get() = errcode == 0

    override fun toString(): String {
        val sb = StringBuilder()
        // Only this class's own fields are listed, one "name:value" line each, in an order
        // reflection does not guarantee.
        for (f in javaClass.declaredFields) {
            f.isAccessible = true
            sb.append(f.name).append(":").append(f.get(this)).append("\n")
        }
        return sb.toString()
    }
}
