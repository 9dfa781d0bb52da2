/*
 * Event carrying a nullable integer type, which is null when no argument is given.
 */
package app.event

open class IntValueEvent(var type: Int? = null) : BaseEvent()
