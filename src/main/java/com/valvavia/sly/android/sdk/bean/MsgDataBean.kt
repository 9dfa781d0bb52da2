package com.valvavia.sly.android.sdk.bean

import com.xuhao.didi.core.iocore.interfaces.ISendable

/**
 * A message already framed by the caller, sent as it is.
 */
class MsgDataBean(private val data: ByteArray?) : ISendable {
    override fun parse(): ByteArray = data ?: ByteArray(0)
}
