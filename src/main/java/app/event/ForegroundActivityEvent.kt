/*
 * Event carrying an optional, reassignable activity class that defaults to null.
 */
package app.event

open class ForegroundActivityEvent(var activityClass: Class<*>? = null) : BaseEvent()
