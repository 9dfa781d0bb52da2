/*
 * Shows a centered information popup, with its width capped by a dimension resource, that closes
 * only through its ok button, since showPopup turns off dismissal by back press and by touches
 * outside. The ok listener is attached in onCreate.
 */
package com.valvavia.sly.android.sdk.popup

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.valvavia.sly.android.sdk.R
import com.lxj.xpopup.XPopup

class RightHalfScreenPopup(
    context: Context
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.right_half_screen_rocker_info

    override fun getMaxWidth(): Int {
        return resources.getDimensionPixelSize(R.dimen.right_half_screen_popup_width)
    }

    override fun onCreate() {
        super.onCreate()
        // The layout must contain a view with id ok_tv, or this lookup fails.
        findViewById<TextView>(R.id.ok_tv).setOnClickListener { dismiss() }
    }

    fun showPopup() {
        XPopup.Builder(context)
            .hasStatusBar(false)
            .hasNavigationBar(false)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(this).show()
    }
}
