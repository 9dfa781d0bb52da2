/*
 * Describes one node: its ip, port, ping and signal URLs, mode, server type, status, version, and
 * how many computers are available out of the total.
 */
package com.valvavia.sly.androidtv.bean

class NodeBean {
    var ip: kotlin.String? = null
    var name: kotlin.String? = null
    var mode: kotlin.Int = 0
    var serverType: kotlin.Int = 0
    var port: kotlin.Int = 0
    var pingIp: kotlin.String? = null
    var pingUrl: kotlin.String? = null
    var signalUrl: kotlin.String? = null
    var computerAvailable: kotlin.Int = 0
    var computerTotal: kotlin.Int = 0
    var status:Int = 0
    var id: Long = 0
    var version:String? = null
}
