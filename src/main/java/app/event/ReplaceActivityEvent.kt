/*
 * Event carrying an optional, mutable activity class that defaults to null.
 */
package app.event

open class ReplaceActivityEvent(var activityClass: Class<*>? = null) : BaseEvent()
