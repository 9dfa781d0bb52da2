package com.valvavia.sly.androidtv.event

import app.event.BaseEvent

/**
 * Refresh user event
 */
open class RefreshUserEvent(
    var activityClass: Class<*>? = null,
    var beanClass: Class<*>? = null
) : BaseEvent()
