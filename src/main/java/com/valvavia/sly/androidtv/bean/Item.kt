/*
 * Holds one member item's type, expiry text and renewal flag, all nullable.
 */
package com.valvavia.sly.androidtv.bean

data class Item(
        var expired_at: String? = null,
        var type: String? = null,
        var renewal: Boolean? = null
)
