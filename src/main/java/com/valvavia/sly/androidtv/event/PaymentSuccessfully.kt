package com.valvavia.sly.androidtv.event

import app.event.BaseEvent

/**
 * Payment successful
 */
open class PaymentSuccessfully(
    var activityClass: Class<*>? = null
) : BaseEvent()
