/*
 * Pairs a numeric category id with a name that may be null.
 */
package com.valvavia.sly.androidtv.bean

data class Category(
    var id: Int,
    var name: String?
)
