/*
 * Holds payment order strings that start empty rather than null; toString prints every declared
 * field, one name:value per line, wrapped in PaymentBean[ and ].
 */
package com.valvavia.sly.androidtv.bean

class PaymentBean {

    var depositOrderId: String? = ""
    var prepayid: String? = ""
    var referer: String? = ""
    var body: String? = ""
    var payable: String? = ""

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("PaymentBean[")
        for (field in this.javaClass.declaredFields) {
            // Needed because the fields are private backing fields that get cannot otherwise read.
            field.isAccessible = true
            sb.append(field.name).append(":").append(field.get(this)).append("\n")
        }
        sb.append("]")
        return sb.toString()
    }
}
