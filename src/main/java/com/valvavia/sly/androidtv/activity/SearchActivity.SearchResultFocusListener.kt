/*
 * Applies FocusHelper's item focus handling to each search result as its focus changes, building a
 * new FocusDelegate(1, false) on every call.
 */
package com.valvavia.sly.androidtv.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvavia.sly.androidtv.adapter.StBaseAdapter
import com.valvavia.sly.androidtv.common.FocusHelper

object SearchResultFocusListener : StBaseAdapter.OnItemFocusListener {
        override fun onItemFocusChange(adapter: BaseQuickAdapter<*, *>, view: View, hasFocus: Boolean, position: Int) {
            FocusHelper.FocusDelegate(1, false).onItemFocused(view, hasFocus)
        }
    }
