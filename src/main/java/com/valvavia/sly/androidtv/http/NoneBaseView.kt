/*
 * BaseView whose default methods do nothing, so implementers override only what they need; loading
 * stays disabled.
 */
package com.valvavia.sly.androidtv.http

import com.wj.android.http.BaseView

/**
 * @Description : 空实现 BaseView
 */
interface NoneBaseView : BaseView {

    override fun start(requestId: Int) {

    }

    override fun error(throwable: Throwable?, requestId: Int) {

    }

    override fun end(requestId: Int) {

    }

    override fun isLoadingEnable(requestId: Int): Boolean {
        return false
    }
}
