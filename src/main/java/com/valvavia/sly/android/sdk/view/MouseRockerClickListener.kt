/*
 * Maps the seven mouse/rocker palette ids to type codes: 300 and 301 go to clickWheel and 200 to
 * 204 go to clickMouse. In AddKeyboardTouchListener, zhjList entries of type 203 and 204 are the
 * ones that send only on release.
 */
package com.valvavia.sly.android.sdk.view

import android.view.View
import com.valvavia.sly.android.sdk.R
import com.valvavia.sly.android.sdk.listener.OnMyClickListener

class MouseRockerClickListener(
    private val slyVideoView: SlyVideoView
) : OnMyClickListener {
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mr_item_01 -> slyVideoView.clickWheel(300)
            R.id.mr_item_02 -> slyVideoView.clickWheel(301)
            R.id.mr_item_03 -> slyVideoView.clickMouse(200)
            R.id.mr_item_04 -> slyVideoView.clickMouse(201)
            R.id.mr_item_05 -> slyVideoView.clickMouse(202)
            R.id.mr_item_06 -> slyVideoView.clickMouse(203)
            R.id.mr_item_07 -> slyVideoView.clickMouse(204)
        }
    }
}
