/*
 * Wraps one autobahn WebSocketConnection per instance: connect opens it with TLSv1.2 and no
 * automatic pings, and the two send methods build JSON text messages keyed by msg_type. Both sends
 * and disconnect act only while the connection reports connected, so calls made before connect or
 * after the link drops do nothing. Open, message and close events reach the caller only through
 * the handler passed to connect.
 */
package com.valvavia.sly.android.sdk.manager

import com.valvavia.sly.android.sdk.util.ClientHelper
import com.valvavia.sly.android.sdk.util.SSLHelper
import io.crossbar.autobahn.websocket.WebSocketConnection
import io.crossbar.autobahn.websocket.interfaces.IWebSocketConnectionHandler
import io.crossbar.autobahn.websocket.types.WebSocketOptions
import org.json.JSONObject

/**
 * Each SocketManager owns its own WebSocketConnection instance, unlike SocketManagerOld, where all callers share
 * one.
 */
class SocketManager {

    private var mSocket: WebSocketConnection? = WebSocketConnection()

    fun connect(url: String?, connectListener: IWebSocketConnectionHandler) {
        SSLHelper.installIfNeeded()
        val connectOptions = WebSocketOptions()
        // An interval of 0 turns off autobahn's automatic ping frames.
        connectOptions.setAutoPingInterval(0)
        connectOptions.setTLSEnabledProtocols(arrayOf("TLSv1.2")) // 指定通信协议
        mSocket?.connect(url, connectListener, connectOptions)
    }

    fun disconnect() {
        if (isConnected()) {
            mSocket?.sendClose()
        }
    }

    fun isConnected(): Boolean {
        // A null socket reference counts as not connected.
        return mSocket?.isConnected() ?: false
    }

    fun sendClientRegisterMessage(acid: String?, hostId: String?, hostSessionId: String?) {
        if (isConnected()) {
            val jsonObject = JSONObject()
            jsonObject.put("msg_type", "CLIENT_REG")
            jsonObject.put("client_type", ClientHelper.instance.mClientType)
            // JSONObject.put with a null value removes the key, so a null acid, hostId or
            // hostSessionId is left out of the message rather than sent as null.
            jsonObject.put("acid", acid)
            jsonObject.put("host_id", hostId)
            jsonObject.put("host_session_id", hostSessionId)
            mSocket?.sendMessage(jsonObject.toString())
        }
    }

    fun sendForwardMessage(receiver: String?, content: String?) {
        if (isConnected()) {
            val jsonObject = JSONObject()
            jsonObject.put("msg_type", "FORWARD")
            jsonObject.put("content", content)
            jsonObject.put("receiver", receiver)
            mSocket?.sendMessage(jsonObject.toString())
        }
    }
}
