/*
 * Event carrying an optional activity class, null when constructed without arguments.
 */
package app.event

open class ActivityCreatedEvent(var activityClass: Class<*>? = null) : BaseEvent()
