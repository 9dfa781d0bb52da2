package com.valvavia.sly.android.sdk.http

/**
 * Envelope of the cloud-game SDK's replies: errcode 0 is success, errmsg describes a failure.
 */
class ResponseItem<T> {
    var errcode: Int = 0

    var errmsg: String? = null

    var data: T? = null

    val isSuccess: Boolean
        get() = errcode == 0
}
