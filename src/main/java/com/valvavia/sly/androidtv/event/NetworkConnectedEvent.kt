package com.valvavia.sly.androidtv.event

/**
 * activityClass defaults to null; open so other events can extend it.
 */
open class NetworkConnectedEvent(
    var activityClass: Class<*>? = null
) : MessageEvent()
