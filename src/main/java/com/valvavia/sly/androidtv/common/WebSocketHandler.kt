/*
 * Holds one OkHttp WebSocket reference at a time and acts as its listener, forwarding every
 * callback to the listener passed to connect while it tracks a connection status. connect stores
 * the listener, opens a socket to HttpUtil.echoUrl(token) and marks the status Connecting; OkHttp
 * callbacks then move the status to Open, Closing, Closed or Canceled. isConnected reads that
 * status, and reconnect opens a fresh socket from the previous socket's request. closeConnection
 * clears both the socket and the listener, so later callbacks are not forwarded and reconnect does
 * nothing until connect is called again.
 */
package com.valvavia.sly.androidtv.common

import com.blankj.utilcode.util.LogUtils
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.util.SslCompatHelper
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

object WebSocketHandler : WebSocketListener() {

    enum class ConnectStatus {
        Connecting,
        Open,
        Closing,
        Closed,
        Canceled
    }

    /**
     * Built once and shared. Pings go out every 30 seconds, and OkHttp fails the socket through
     * onFailure when a pong does not come back. SslCompatHelper must adjust the builder before
     * build() is called.
     */
    private val okHttpClientLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val builder = OkHttpClient.Builder()
            .pingInterval(30L, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
        SslCompatHelper.applyOkHttpSslCompat(builder)
        builder.build()
    }

    val okHttpClient: OkHttpClient
        get() = okHttpClientLazy

    private var webSocket: WebSocket? = null

    private var webSocketListener: WebSocketListener? = null

    /**
     * Null before the first connect; isConnected treats null, like Closing, Closed and Canceled,
     * as not connected.
     */
    private var connectStatus: ConnectStatus? = null

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        webSocketListener?.onClosed(webSocket, code, reason)
        // The identity check keeps callbacks from a socket that has since been replaced from
        // overwriting the current socket's status. The forwarding above still happens for any
        // socket.
        if (webSocket === this.webSocket) connectStatus = ConnectStatus.Closed
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosing(webSocket, code, reason)
        webSocketListener?.onClosing(webSocket, code, reason)
        if (webSocket === this.webSocket) connectStatus = ConnectStatus.Closing
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        webSocketListener?.onFailure(webSocket, t, response)
        // A failure is recorded as Canceled, which isConnected treats as disconnected, so a later
        // reconnect goes ahead.
        if (webSocket === this.webSocket) connectStatus = ConnectStatus.Canceled
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)
        webSocketListener?.onMessage(webSocket, text)
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        super.onMessage(webSocket, bytes)
        webSocketListener?.onMessage(webSocket, bytes)
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        webSocketListener?.onOpen(webSocket, response)
        connectStatus = ConnectStatus.Open
    }

    fun cancelConnection() {
        // Unlike closeConnection, this keeps the socket and listener references, so reconnect can
        // still reuse the request afterwards.
        webSocket?.cancel()
    }

    fun closeConnection() {
        if (webSocket != null) {
            LogUtils.d("MainActivity -> close")
            // Code 1000 is the normal-closure code defined by RFC 6455. Because both fields are
            // cleared straight after, the closing callbacks that follow find no listener to
            // forward to and no matching socket to update the status for.
            webSocket?.close(1000, null)
            webSocket = null
            webSocketListener = null
        }
    }

    fun connect(token: String, listener: WebSocketListener) {
        webSocketListener = listener
        val request = Request.Builder().url(HttpUtil.echoUrl(token)).build()
        // Passing this object as the listener routes every event through the overrides above
        // before it reaches the caller's listener.
        webSocket = okHttpClient.newWebSocket(request, this)
        connectStatus = ConnectStatus.Connecting
    }

    // A socket that is still connecting counts as connected
    fun isConnected(): Boolean {
        // With no socket, for example after closeConnection, the result is false whatever status
        // was last recorded.
        return if (webSocket != null) {
            when (connectStatus) {
                ConnectStatus.Connecting, ConnectStatus.Open -> true
                else -> false
            }
        } else {
            false
        }
    }

    fun reconnect() {
        // This does nothing while the socket is connecting or open, and nothing when there is no
        // socket, either before any connect or after closeConnection. Otherwise it reuses the old
        // request, so the socket reconnects with the same token URL.
        if (isConnected()) return
        if (webSocket != null) {
            LogUtils.d("MainActivity -> reconnect")
            webSocket = okHttpClient.newWebSocket(webSocket!!.request(), this)
        }
    }

    fun sendText(text: String) {
        webSocket?.send(text)
    }

    fun sendBytes(bytes: ByteArray) {
        // The array is wrapped as a ByteString for a binary frame. As with sendText, nothing is
        // sent when no socket is held.
        webSocket?.send(ByteString.of(*bytes))
    }

}
