/*
 * Functional callback for child-view events inside a BaseQuickAdapter item, usable as a lambda.
 */
package com.valvavia.sly.androidtv.common

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

fun interface ItemChildClickListener {
    fun onItemChildEvent(adapter: BaseQuickAdapter<*, *>, view: View, id: Boolean, position: Int)
}
