/*
 * Keeps one shared OkSocket connection, with options built once at construction: no automatic
 * reconnection, library callbacks re-posted to the main thread, and frames read as a 16-byte
 * header followed by a body. connect opens the manager for a host and port, registers the caller's
 * adapter and starts connecting. disconnect unregisters that adapter and clears the manager.
 * sendMessage works only after connect while the link is up.
 */
package com.valvavia.sly.android.sdk.manager

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.valvavia.sly.android.sdk.bean.MsgDataBean
import com.xuhao.didi.core.protocol.IReaderProtocol
import com.xuhao.didi.socket.client.impl.client.action.ActionDispatcher
import com.xuhao.didi.socket.client.sdk.OkSocket
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions
import com.xuhao.didi.socket.client.sdk.client.action.SocketActionAdapter
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager
import com.xuhao.didi.socket.client.sdk.client.connection.NoneReconnect
import java.nio.ByteBuffer
import java.nio.ByteOrder

class OkSocketManager private constructor() {

    var mManager: IConnectionManager? = null
    private var mOkOption: OkSocketOptions? = null
    private var mAdapter: SocketActionAdapter? = null

    object Helper {
        /**
         * The single instance, reached through the companion's instance property.
         */
        val instance = OkSocketManager()
    }

    companion object {
        val instance: OkSocketManager
            get() {
                return Helper.instance
            }
    }

    init {
        val mainThreadHandler = Handler(Looper.getMainLooper())
        // Built once and reused by every connect call.
        mOkOption = OkSocketOptions.Builder()
            .setReconnectionManager(NoneReconnect())
            .setCallbackThreadModeToken(object : OkSocketOptions.ThreadModeToken() {
                override fun handleCallbackEvent(action: ActionDispatcher.ActionRunnable?) {
                    action?.also {
                        // Each library callback runs on the main looper, so adapter methods can
                        // touch the UI.
                        mainThreadHandler.post(
                            it
                        )
                    }
                }
            })
            .setReaderProtocol(object : IReaderProtocol { // 设置解析


                override fun getHeaderLength(): Int { // 字节长度
                    return 16
                }

                override fun getBodyLength(header: ByteArray?, byteOrder: ByteOrder?): Int {
                    // Body length is the header's first 4 bytes read as an int in the given order,
                    // e.g. 00 00 00 20 big-endian gives 32; the other 12 header bytes are not used
                    // here.
                    return ByteBuffer.wrap(header).run {
                        order(byteOrder)
                        int
                    }
                }

            })
            .build()
    }

    fun connect(host: String?, port: Int, adapter: SocketActionAdapter) {
        val cInfo =
            ConnectionInfo(host, port)
        Log.i("webrtc", "OkSocketManager$cInfo")
        mManager = OkSocket.open(cInfo)
            .option(mOkOption)
            /* 注册数据通道 ，可注册多个*/
        mManager?.run {
            registerReceiver(adapter)
            // Kept so disconnect can unregister the same adapter.
            mAdapter = adapter
        }
        mManager?.connect()
    }

    fun disconnect() {
        mAdapter?.let { mManager?.unRegisterReceiver(it) }
        mAdapter = null
        mManager?.disconnect()
        // Cleared so isConnect returns null and sendMessage does nothing until the next connect.
        mManager = null
    }

    val isConnect: Boolean?
        get() = mManager?.isConnect

    fun sendMessage(byteArray: ByteArray?) {
        // While not connected the message is dropped without any error.
        if (mManager?.isConnect == true) {
            mManager?.send(MsgDataBean(byteArray))
        }
    }
}
