/*
 * Open event with no fields, so subscribers match it by class alone.
 */
package app.event

open class PopupEvent : BaseEvent()
