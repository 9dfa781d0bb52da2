/*
 * Runs once to switch off child clipping on up to four levels of ancestor ViewGroups of the given
 * view, so content can draw past their bounds.
 */
package com.valvavia.sly.androidtv.fragment

import android.view.View
import android.view.ViewGroup

/**
 * 优化裁剪影响（Clip Parents）
 */
class ClipParentsRunnable(private val view: View) : Runnable {
    override fun run() {
        // 父一视图
        (view.parent as? ViewGroup)?.setClipChildren(false)
        // 父二视图
        (view.parent?.parent as? ViewGroup)?.setClipChildren(false)
        // 父三视图
        (view.parent?.parent?.parent as? ViewGroup)?.setClipChildren(false)
        // 父四视图
        (view.parent?.parent?.parent?.parent as? ViewGroup)?.setClipChildren(false)
    }
}
