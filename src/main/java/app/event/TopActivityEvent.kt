/*
 * Open event carrying an optional, reassignable activity class that defaults to null.
 */
package app.event

open class TopActivityEvent(var activityClass: Class<*>? = null) : BaseEvent()
