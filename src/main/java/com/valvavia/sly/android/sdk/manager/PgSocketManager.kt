package com.valvavia.sly.android.sdk.manager

import com.valvavia.sly.android.sdk.http.Constant
import com.valvavia.sly.android.sdk.util.SSLHelper
import io.crossbar.autobahn.websocket.WebSocketConnection
import io.crossbar.autobahn.websocket.types.WebSocketOptions
import org.json.JSONObject
import socket.SocketCallback

/**
 * The remote-PC session's socket (PgVideoView, PgWebrtcView), one for the app. Messages are JSON:
 * msgType, the receiver (the PC's identity) and, for a user message, its subType and fields.
 */
object PgSocketManager {

    private var mSocket: WebSocketConnection? = null

    fun connect(callback: SocketCallback) {
        SSLHelper.installIfNeeded()
        val connectOptions = WebSocketOptions()
        connectOptions.setAutoPingInterval(0)
        connectOptions.setTLSEnabledProtocols(arrayOf("TLSv1.2"))
        mSocket = WebSocketConnection().also { it.connect(Constant.PG_SOCKET_URL, callback, connectOptions) }
    }

    fun isConnected() = mSocket?.isConnected() ?: false

    fun disConnect() {
        if (isConnected()) mSocket?.sendClose()
    }

    /** Tells the PC that this phone waits for it. */
    fun sendWaitPhone(receiver: String?) = send(JSONObject().put("msgType", "waitPhone").put("receiver", receiver))

    fun sendUserMessage(subType: String, receiver: String?, params: JSONObject) =
        send(params.put("msgType", "userMessage").put("subType", subType).put("receiver", receiver))

    private fun send(json: JSONObject) {
        if (isConnected()) mSocket?.sendMessage(json.toString())
    }
}
