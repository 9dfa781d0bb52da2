/*
 * Groups three request events, each pairing an optional activity class with a request id that
 * defaults to zero.
 */
package app.event

object ActivityEvents {
    class ActivityRequestEvent(var activityClass: Class<*>? = null, var requestId: Int = 0) : BaseEvent()
    class ActivityResultEvent(var activityClass: Class<*>? = null, var requestId: Int = 0) : BaseEvent()
    class ActivityFinishEvent(var activityClass: Class<*>? = null, var requestId: Int = 0) : BaseEvent()
}
