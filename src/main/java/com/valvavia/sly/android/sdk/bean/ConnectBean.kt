/*
 * Mutable holder of connection parameters whose writable fields start at null or zero, so callers
 * fill it in field by field.
 */
package com.valvavia.sly.android.sdk.bean

class ConnectBean {
    var sessionId: String? = null
    var acid: Long = 0
    var gameId: Long = 0
    var signalUrl: String? = null
    var signalIp: String? = null
    var stunIp: String? = null
    var signalPort: Int = 0
    var hostId: String? = null
    var peerId: Int = 0
    var computerIdentity: String? = null
    var sign: String? = null
    var serverSession: String? = null
    var signalAddr: String? = null
    var platformId: Int = 0
    var touchStatus = 0
    var mouseMode: Int = 0
    /**
     * Unlike the other numeric fields, this one starts at 1.
     */
    var rSensityType: Int = 1
}
