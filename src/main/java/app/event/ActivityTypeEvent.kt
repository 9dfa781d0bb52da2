/*
 * Event pairing an optional activity class with an integer type that defaults to zero.
 */
package app.event

open class ActivityTypeEvent(var activityClass: Class<*>? = null, var type: Int = 0) : BaseEvent()
