package com.valvavia.sly.androidtv.event

/**
 * Payment successful
 */
open class PaymentSuccessfully(
    var activityClass: Class<*>? = null
) : MessageEvent()
