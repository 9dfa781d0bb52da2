/*
 * Holds a reusable record of byte, short and int fields plus a string, recycled through a shared
 * free list of at most ten instances. Event.obtain pops the head of that list or allocates a new
 * Event, and recycle clears the numeric fields and pushes the instance back, both under the same
 * LOCK. The state field drives a handshake: signal moves it from STATE_WAITING to STATE_DONE and
 * passes the event to ExtensionsHelper.wakeWaiters, and only events at STATE_IDLE can be recycled.
 */
package com.valvavia.sly.androidtv.controller

import com.valvavia.sly.androidtv.util.ExtensionsHelper
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * Event
 */
class Event {
    /**
     * Links pooled instances into a singly linked stack; null when the event is outside the pool
     * or is the last one in it.
     */
    private var next: Event? = null

    /** Whether this Event is currently held in the free pool. */
    private var inPool = false

    var state = 0
    var inUse = false

    var flags: Byte = 0
    var mode: Byte = 0
    var shortValueA: Short = 0
    var shortValueB: Short = 0
    var shortValueC: Short = 0
    var shortValueD: Short = 0

    var intValueA = 0
    var intValueB = 0
    var intValueC = 0
    var intValueD = 0

    var data: String = ""

    /**
     * Zeroes only the byte, short and int fields; state, inUse and data keep their current values.
     */
    fun reset() {
        flags = 0
        mode = 0
        shortValueA = 0
        shortValueB = 0
        shortValueC = 0
        shortValueD = 0
        intValueA = 0
        intValueB = 0
        intValueC = 0
        intValueD = 0
    }

    /**
     * The check and the switch to STATE_DONE run under this event's own monitor, so they happen as
     * one step; any state other than STATE_WAITING throws IllegalStateException.
     */
    fun signal() {
        synchronized(this) {
            if (state != STATE_WAITING) {
                throw IllegalStateException("Not waiting")
            }
            state = STATE_DONE
            ExtensionsHelper.wakeWaiters(this)
        }
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("\nEvent{\n")
        for (field in this::class.java.declaredFields) {
            val modifier = field.modifiers
            // The companion's pool fields and constants are stored as static fields, so this
            // filter leaves them out; an inaccessible field still prints its name and ": " before
            // the ";".
            if (Modifier.isStatic(modifier) || field.isSynthetic || Modifier.isTransient(modifier)) {
                continue
            }
            try {
                sb.append("    ${field.name}")
                sb.append(": ")
                field.isAccessible = true
                sb.append(field[this]) // .get(this).
            } catch (e: IllegalAccessException) {
            }
            sb.append(";\n")
        }
        sb.append("}")
        return sb.toString()
    }

    /**
     * Does nothing if the event is already pooled or its state is not STATE_IDLE; once ten events
     * are pooled, the event is still reset but is not stored.
     */
    fun recycle() {
        if (inPool) {
            return
        }

        if (state != STATE_IDLE) {
            return
        }

        synchronized(LOCK) {
            reset()
            if (sPoolSize < MAX_POOL_SIZE) {
                // Add to the head of the pool
                next = sPool
                inPool = true
                sPool = this
                sPoolSize++
            }
        }
    }

    companion object Pool {
        const val MAX_POOL_SIZE = 10
        private val LOCK = Any()
        private var sPool: Event? = null
        private var sPoolSize = 0

        const val STATE_IDLE: Int = 0
        const val STATE_WAITING: Int = 1
        const val STATE_DONE: Int = 2

        /**
         * Pops the most recently recycled event and detaches it, so its next link cannot reach
         * events still in the pool.
         */
        fun obtain(): Event {
            synchronized(LOCK) {
                return if (sPoolSize > 0) {
                    val event = sPool
                    sPool = sPool!!.next
                    event!!.next = null
                    event.inPool = false
                    sPoolSize--
                    event
                } else Event()
            }
        }
    }
}
