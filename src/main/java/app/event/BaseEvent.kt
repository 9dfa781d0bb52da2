package app.event

/**
 * Root of every event posted on the EventBus. Subscribers take it in onMessageEvent and tell the
 * kinds apart with `is`.
 */
open class BaseEvent
