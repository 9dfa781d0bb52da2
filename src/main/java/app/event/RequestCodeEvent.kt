/*
 * Event carrying an immutable request id that must be supplied at construction.
 */
package app.event

open class RequestCodeEvent(val requestId: Int):BaseEvent()
