/*
 * Holds two nullable strings, a ticket and a QR code value.
 */
package com.valvavia.sly.androidtv.bean

class GetQrCode {

    var ticket: String? = null
    var qrcode: String? = null
}
