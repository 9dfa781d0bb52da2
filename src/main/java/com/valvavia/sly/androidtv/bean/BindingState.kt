/*
 * Holds four nullable flags, where null means unset rather than false.
 */
package com.valvavia.sly.androidtv.bean

data class BindingState(
    var password: Boolean? = null,
    var phone: Boolean? = null,
    var qq: Boolean? = null,
    var wechat: Boolean? = null
)
