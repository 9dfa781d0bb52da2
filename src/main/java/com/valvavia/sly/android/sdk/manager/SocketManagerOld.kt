/*
 * Does the same connect, close and JSON messaging as SocketManager, but as one shared object, so
 * every caller reads and writes the same connection and a disconnect from any caller closes it for
 * all. The connection is created on the first access to mSocket, from whichever method runs first.
 * Sends and disconnect are skipped unless the connection reports connected.
 */
package com.valvavia.sly.android.sdk.manager

import com.valvavia.sly.android.sdk.util.ClientHelper
import com.valvavia.sly.android.sdk.util.SSLHelper
import io.crossbar.autobahn.websocket.exceptions.WebSocketException
import io.crossbar.autobahn.websocket.WebSocketConnection
import io.crossbar.autobahn.websocket.interfaces.IWebSocketConnectionHandler
import io.crossbar.autobahn.websocket.types.WebSocketOptions
import org.json.JSONException
import org.json.JSONObject

/**
 * Process-wide singleton: every caller shares one WebSocketConnection, created on first use under a lock so
 * concurrent first calls get the same instance.
 */
object SocketManagerOld {

    private val mSocket: WebSocketConnection by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        WebSocketConnection()
    }

    /**
     * Lets Java callers catch the WebSocketException that the autobahn connect call can raise,
     * since Kotlin does not enforce checked exceptions.
     */
    @Throws(WebSocketException::class)
    fun connect(url: String?, connectListener: IWebSocketConnectionHandler) {
        SSLHelper.installIfNeeded()
        val connectOptions = WebSocketOptions()
        connectOptions.setAutoPingInterval(0)
        connectOptions.setTLSEnabledProtocols(arrayOf("TLSv1.2")) // 指定通信协议
        mSocket.connect(url, connectListener, connectOptions)
    }

    fun disconnect() {
        if (isConnected()) {
            mSocket.sendClose()
        }
    }

    /**
     * Calling this also creates the shared connection if nothing has used it yet.
     */
    fun isConnected() = mSocket.isConnected()

    @Throws(JSONException::class)
    fun sendClientRegisterMessage(acid: String?, hostId: String?, hostSessionId: String?) {
        // Checks the socket directly instead of through isConnected; the result is the same.
        if (mSocket.isConnected()) {
            val jsonObject = JSONObject()
            jsonObject.put("msg_type", "CLIENT_REG")
            jsonObject.put("client_type", ClientHelper.instance.mClientType)
            // A null argument removes that key, so the field is omitted from the sent JSON.
            jsonObject.put("acid", acid)
            jsonObject.put("host_id", hostId)
            jsonObject.put("host_session_id", hostSessionId)
            mSocket.sendMessage(jsonObject.toString())
        }
    }

    @Throws(JSONException::class)
    fun sendForwardMessage(receiver: String?, content: String?) {
        if (mSocket.isConnected()) {
            val jsonObject = JSONObject()
            jsonObject.put("msg_type", "FORWARD")
            jsonObject.put("content", content)
            jsonObject.put("receiver", receiver)
            mSocket.sendMessage(jsonObject.toString())
        }
    }
}
