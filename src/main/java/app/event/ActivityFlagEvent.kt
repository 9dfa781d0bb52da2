/*
 * Event pairing an optional activity class with a required enabled flag that has no default.
 */
package app.event

open class ActivityFlagEvent(var activityClass: Class<*>? = null, var stateEnabled: Boolean) : BaseEvent()
