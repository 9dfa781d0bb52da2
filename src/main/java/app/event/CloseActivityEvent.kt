/*
 * Final event class that cannot be subclassed and carries an optional activity class, null by
 * default.
 */
package app.event

class CloseActivityEvent(var activityClass: Class<*>? = null) : BaseEvent()
