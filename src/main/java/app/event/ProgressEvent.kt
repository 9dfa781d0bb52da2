/*
 * Event carrying a required, non-null progress description string that can be reassigned.
 */
package app.event

open class ProgressEvent(var progressDes: String): BaseEvent()
