/*
 * Event with no fields of its own, so only its class distinguishes it.
 */
package app.event

open class PopupDismissEvent : BaseEvent()
