/*
 * Maps each of the fifteen gamepad-palette item ids to a fixed type code on the video view. Codes
 * 500 to 503 go to clickNoRuleView, codes 504 to 511 go to addKeyboard with a second argument of
 * 0, and 302 to 304 go to clickWheel. Types of 500 and up are the ones AddKeyboardTouchListener
 * sends as pad messages.
 */
package com.valvavia.sly.android.sdk.view

import android.view.View
import com.valvavia.sly.android.sdk.R
import com.valvavia.sly.android.sdk.listener.OnMyClickListener

class GamePadClickListener(
    private val slyVideoView: SlyVideoView
) : OnMyClickListener {
    override fun onClick(v: View?) {
        // A null view or an id not listed falls through without any call.
        when (v?.id) {
            R.id.gp_item_01 -> slyVideoView.clickNoRuleView(500)
            R.id.gp_item_02 -> slyVideoView.clickNoRuleView(501)
            R.id.gp_item_03 -> slyVideoView.addKeyboard(504, 0)
            R.id.gp_item_04 -> slyVideoView.addKeyboard(505, 0)
            R.id.gp_item_05 -> slyVideoView.clickWheel(302)
            R.id.gp_item_06 -> slyVideoView.clickWheel(304)
            R.id.gp_item_07 -> slyVideoView.addKeyboard(509, 0)
            R.id.gp_item_08 -> slyVideoView.addKeyboard(508, 0)
            R.id.gp_item_09 -> slyVideoView.addKeyboard(511, 0)
            R.id.gp_item_10 -> slyVideoView.addKeyboard(510, 0)
            R.id.gp_item_11 -> slyVideoView.clickWheel(303)
            R.id.gp_item_12 -> slyVideoView.clickNoRuleView(502)
            R.id.gp_item_13 -> slyVideoView.clickNoRuleView(503)
            R.id.gp_item_14 -> slyVideoView.addKeyboard(506, 0)
            R.id.gp_item_15 -> slyVideoView.addKeyboard(507, 0)
        }
    }
}
