/*
 * Click listener that requests focus on the clicked view on every click, but runs subclass logic
 * at most once per clickDelay window, measured from the last accepted click.
 */
package com.valvavia.sly.androidtv.common

import android.view.View

/**
 * 防抖监听器
 */
abstract class DebouncedClickListener(val clickDelay: Long = DEFAULT_DELAY) : ClickListener {

    companion object {
        const val DEFAULT_DELAY = 1000L
    }

    private var lastClickTime: Long = 0

    abstract fun onDebouncedClick(v: View?)

    final override fun onClick(v: View?) {

        // 使用 view.post 确保焦点请求在 UI 稳定后执行
        if (v != null) {
            v.post {
                v.requestFocus()
            }
        }


        val currentTime = System.currentTimeMillis()
        // With the default 1000 ms, clicks at 5000 ms and 5600 ms trigger only once, and the next
        // trigger needs 6000 ms or later.
        if (currentTime - lastClickTime >= clickDelay) {
            lastClickTime = currentTime
            onDebouncedClick(v)
        }
    }
}
