package com.valvavia.sly.androidtv.event

/**
 * Game exit event
 */
open class ExitGameEvent(
    var activityClass: Class<*>? = null
) : MessageEvent()
