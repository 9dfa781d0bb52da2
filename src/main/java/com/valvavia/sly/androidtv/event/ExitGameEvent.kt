package com.valvavia.sly.androidtv.event

import app.event.BaseEvent

/**
 * Game exit event
 */
open class ExitGameEvent(
    var activityClass: Class<*>? = null
) : BaseEvent()
