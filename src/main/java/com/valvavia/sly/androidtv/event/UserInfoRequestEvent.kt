package com.valvavia.sly.androidtv.event

/**
 * User information request event
 */
open class UserInfoRequestEvent(
    var activityClass: Class<*>? = null
) : MessageEvent()
