/*
 * Callback taking an event type code and optional payload, returning a Boolean.
 */
package com.valvavia.sly.androidtv.controller

/**
 * Event listener
 */
interface EventListener {
    fun onEvent(type: Int, event: Any?): Boolean
}
