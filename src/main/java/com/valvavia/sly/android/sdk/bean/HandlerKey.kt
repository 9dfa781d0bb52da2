/*
 * Player slots P1 to P4 with integer codes, plus NULL for 0.
 */
package com.valvavia.sly.android.sdk.bean

enum class HandlerKey(val value: Int) {
    NULL(0),
    P1(1),
    P2(2),
    P3(3),
    P4(4);

    companion object {
        private val map = values().associateBy(HandlerKey::value)

        /**
         * Unknown codes fall back to NULL; for example, fromValue(7) returns NULL.
         */
        fun fromValue(value: Int): HandlerKey = map[value] ?: NULL

        /**
         * Builds a new list on each access.
         */
        val valuesNotNull: List<HandlerKey>
            get() = values().filter { it != NULL }
    }
}
