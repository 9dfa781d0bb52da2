/*
 * Holds one room entry with string ids, avatar and mode, and integer flags; toString prints every
 * declared field through reflection.
 */
package com.valvavia.sly.androidtv.bean

class MyRoomBean {
    var ddRid: String? = null
    var preSort: Long = 0
    var isCreate: Int = 0
    var avatar: String? = null
    var isOwner: Int = 0
    var mode: String? = null

    override fun toString(): String {
        val sb = StringBuilder()
        for (field in this.javaClass.declaredFields) {
            // Kotlin backing fields are private, so without this call get would throw
            // IllegalAccessException.
            field.isAccessible = true
            // Each field becomes one name:value line, and a null value prints as null.
            sb.append(field.name).append(":").append(field.get(this)).append("\n")
        }
        return sb.toString()
    }

}
