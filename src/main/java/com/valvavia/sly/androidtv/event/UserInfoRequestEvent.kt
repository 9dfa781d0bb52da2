package com.valvavia.sly.androidtv.event

import app.event.BaseEvent

/**
 * User information request event
 */
open class UserInfoRequestEvent(
    var activityClass: Class<*>? = null
) : BaseEvent()
