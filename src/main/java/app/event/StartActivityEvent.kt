/*
 * Event carrying an optional activity class, null when constructed without arguments.
 */
package app.event

open class StartActivityEvent(var activityClass: Class<*>? = null) : BaseEvent()
