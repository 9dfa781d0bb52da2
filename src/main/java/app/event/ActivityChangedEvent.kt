/*
 * Event carrying an optional activity class, null by default and reassignable.
 */
package app.event

open class ActivityChangedEvent(var activityClass: Class<*>? = null) : BaseEvent()
