/*
 * Opens the member center from the game activity and passes "shop_time_useup_yoodo" under the
 * SECTION_KEY key in a new bundle.
 */
package com.valvavia.sly.androidtv.activity

import android.os.Bundle
import com.valvavia.sly.tvtouch.activity.MemberCenterActivity

class TimeUpMemberCenterAction(private val activity: GameActivity) : Function0<Unit> {
    override fun invoke() {
        MemberCenterActivity.start(activity, Bundle().apply {
            putString("SECTION_KEY", "shop_time_useup_yoodo")
        })
    }
}
