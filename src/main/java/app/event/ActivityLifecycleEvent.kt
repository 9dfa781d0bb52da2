/*
 * Event carrying an optional activity class, null by default and reassignable.
 */
package app.event

open class ActivityLifecycleEvent(var activityClass: Class<*>? = null) : BaseEvent()
