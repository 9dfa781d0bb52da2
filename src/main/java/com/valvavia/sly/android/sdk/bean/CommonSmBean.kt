/*
 * Value holder for a decode type, screen scale type and optional receiver session id.
 */
package com.valvavia.sly.android.sdk.bean

data class CommonSmBean(
    val decodeType: Int,
    var screenScaleType: Int,
    val receiverSessionId: String?
)
