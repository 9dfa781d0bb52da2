/*
 * Creates the footer card that returns the home screen to its top. Bind and unbind do nothing, so
 * all behaviour is attached once, when the view is created. Focus changes go to a
 * FocusHelper.FocusDelegate, and a click calls backToTop on the activity.
 */
package com.valvavia.sly.androidtv.presenter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.leanback.widget.Presenter

import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.common.FocusHelper
import com.valvavia.sly.tvtouch.activity.HomeActivity

class FooterPresenter(@JvmField val activity: Activity) : Presenter() {
    override fun onBindViewHolder(holder: ViewHolder?, item: Any?) {
    }

    override fun onUnbindViewHolder(holder: ViewHolder?) {
    }

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.back_top_view, parent, false)

        // A new delegate is built with the arguments 2 and false on each focus change.
        view.setOnFocusChangeListener { v, hasFocus ->
            FocusHelper.FocusDelegate(
                2,
                false
            ).onItemFocused(v, hasFocus)
        }

        // The cast throws on click if the activity is not a HomeActivity, so this presenter works
        // only on that screen.
        view.setOnClickListener {
            (activity as HomeActivity).backToTop()
        }
        return ViewHolder(view)
    }
}
