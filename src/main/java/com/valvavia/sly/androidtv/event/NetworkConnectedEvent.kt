/*
 * Network connected event, an open BaseEvent whose mutable activityClass defaults to null.
 */
package com.valvavia.sly.androidtv.event

import app.event.BaseEvent

open class NetworkConnectedEvent(
    var activityClass: Class<*>? = null
) : BaseEvent()
