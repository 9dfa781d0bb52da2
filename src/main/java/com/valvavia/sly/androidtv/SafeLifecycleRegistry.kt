/*
 * A LifecycleRegistry that silently drops any observer that is a BasePopupView or a subclass of it
 * on API levels below 21. On every other API level, and for every other observer, it registers as
 * usual.
 */
package com.valvavia.sly.androidtv

import android.os.Build
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.lxj.xpopup.core.BasePopupView

/**
 * 在 Android 5.0 以下不注册 xpopup 弹窗的生命周期观察者
 */
class SafeLifecycleRegistry(owner: LifecycleOwner) : LifecycleRegistry(owner) {
    override fun addObserver(observer: LifecycleObserver) {
        if (Build.VERSION.SDK_INT < 21) {
            if (BasePopupView::class.java.isAssignableFrom(observer.javaClass)) {
                return
            }
        }
        super.addObserver(observer)
    }
}
