/*
 * Open event base carrying an optional, mutable activity class that defaults to null.
 */
package app.event

open class ActivityEvent(var activityClass: Class<*>? = null) : BaseEvent()
