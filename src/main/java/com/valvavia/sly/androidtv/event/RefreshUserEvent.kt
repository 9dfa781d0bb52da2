package com.valvavia.sly.androidtv.event

/**
 * Refresh user event
 */
open class RefreshUserEvent(
    var activityClass: Class<*>? = null,
    var beanClass: Class<*>? = null
) : MessageEvent()
