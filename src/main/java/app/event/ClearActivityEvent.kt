/*
 * Open event carrying an optional, mutable activity class that defaults to null.
 */
package app.event

open class ClearActivityEvent(var activityClass: Class<*>? = null) : BaseEvent()
