/*
 * Runs once to make up to four levels of ancestor ViewGroups of the given view non-focusable, so
 * focus passes them by and lands on their children.
 */
package com.valvavia.sly.androidtv.fragment

import android.view.View
import android.view.ViewGroup

/**
 * 优化聚焦影响（Focusable Parents）
 */
class FocusParentsRunnable(private val view: View) : Runnable {
    override fun run() {
        // 父一视图
        (view.parent as? ViewGroup)?.setFocusable(false)
        // 父二视图
        (view.parent?.parent as? ViewGroup)?.setFocusable(false)
        // 父三视图
        (view.parent?.parent?.parent as? ViewGroup)?.setFocusable(false)
        // 父四视图
        (view.parent?.parent?.parent?.parent as? ViewGroup)?.setFocusable(false)
    }
}
