/*
 * Holds one shared, reassignable EventObserver reference, null until something assigns it.
 */
package com.valvavia.sly.android.sdk.listener

object  EventHandle {
    var eventObserver: EventObserver? = null
}
