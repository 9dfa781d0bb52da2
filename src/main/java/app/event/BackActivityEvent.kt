/*
 * Event carrying an optional activity class, null when constructed without arguments.
 */
package app.event

open class BackActivityEvent(var activityClass: Class<*>? = null) : BaseEvent()
