/*
 * Callback for a BaseQuickAdapter item gaining or losing focus, with its adapter, view and
 * position.
 */
package com.valvavia.sly.androidtv.common

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

interface OnItemFocusChangeListener {
    fun onItemFocusChange(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        hasFocus: Boolean,
        position: Int,
    )
}
