/*
 * Groups the action, ticket and qrcode strings, all nullable, none defaulted.
 */
package com.valvavia.sly.androidtv.bean

data class QRCodeTicket(var action:String?, var ticket:String?, var qrcode:String?)
