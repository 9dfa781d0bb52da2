/*
 * Lets the user choose a controller connection method: the virtual and buy options appear
 * according to the constructor flags, cancel always appears, and all three send their clicks to
 * the popup itself.
 */
package com.valvavia.sly.androidtv.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.valvavia.sly.androidtv.R

/**
 * 连接方式选择
 *
 */
class HandlerPopup(context: Context, private val isVirtual: Boolean = false, val isHandlerBuy: Boolean = true) : BaseCenterPopupView(context) {

    companion object {
        /**
         * Separate bits (1 and 2), so the two modes can be combined with or into 3.
         */
        const val VIRTUAL_MODE = 1
        const val BUY_MODE = 1 shl 1
    }

    override fun getImplLayoutId() = R.layout.popup_handler

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.handler_virtual)?.apply {
            visibility = if (isVirtual) View.VISIBLE else View.GONE
            setOnClickListener(this@HandlerPopup)
        }
        findViewById<TextView>(R.id.handler_buy)?.apply {
            visibility = if (isHandlerBuy) View.VISIBLE else View.GONE
            setOnClickListener(this@HandlerPopup)
        }
        findViewById<TextView>(R.id.cancel)?.apply {
            setOnClickListener(this@HandlerPopup)
        }
    }

    override fun doAfterShow() {
        super.doAfterShow()
        // Focus starts on the virtual option when it is enabled, and otherwise on the buy option.
        findViewById<TextView>( if (isVirtual) R.id.handler_virtual else R.id.handler_buy)?.requestFocus()
    }

}
