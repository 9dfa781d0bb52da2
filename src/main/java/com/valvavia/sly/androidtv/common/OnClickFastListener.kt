/*
 * Click listener that drops any click arriving less than MIN_CLICK_DELAY_TIME ms after the last
 * accepted one and passes the rest to onFastClick.
 */
package com.valvavia.sly.androidtv.common

import android.view.View

abstract class OnClickFastListener : OnMyClickListener {
    private var lastClickTime: Long = 0

    final override fun onClick(v: View?) {
        val cur = System.currentTimeMillis()
        // The window counts from the last accepted click: clicks at 5000 and 5600 ms give 600 <
        // 1000, so the second is dropped and lastClickTime stays 5000.
        if (cur - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return
        }
        lastClickTime = cur
        onFastClick(v)
    }

    abstract fun onFastClick(v: View?)

    companion object {
        const val MIN_CLICK_DELAY_TIME = 1000
    }
}
