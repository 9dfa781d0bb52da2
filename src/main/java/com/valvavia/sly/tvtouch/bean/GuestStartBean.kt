/*
 * Gson model of the guest start response; each field maps to the JSON key of the same name.
 */
package com.valvavia.sly.tvtouch.bean

import com.google.gson.annotations.SerializedName

data class GuestStartBean(
    @SerializedName("acid")
    val acid: String,
    @SerializedName("loginDuration")
    val loginDuration: Int,
    @SerializedName("serial")
    val serial: String,
    @SerializedName("token")
    val token: String,
)
