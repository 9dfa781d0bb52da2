/*
 * Groups a birthday, a list of Item and a using string, each nullable.
 */
package com.valvavia.sly.androidtv.bean

data class MemberInfo(
        var birthday: String? = null,
        var items: List<Item>? = null,
        var using: String? = null
)
