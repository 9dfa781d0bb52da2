/*
 * Mutable event pairing an optional activity class with an optional bean class, both null by
 * default.
 */
package app.event

open class ActivityBeanEvent(var activityClass: Class<*>? = null, var beanClass: Class<*>? = null) : BaseEvent()
