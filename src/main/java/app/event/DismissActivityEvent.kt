/*
 * Open event carrying an optional activity class, null when constructed without arguments.
 */
package app.event

open class DismissActivityEvent(var activityClass: Class<*>? = null):BaseEvent()
