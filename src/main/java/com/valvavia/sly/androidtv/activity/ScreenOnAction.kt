/*
 * Gives the screen-on broadcast action name: the Mega-specific action when ChannelHelper reports a
 * Mega device, otherwise the standard Android one.
 */
package com.valvavia.sly.androidtv.activity

import com.valvavia.sly.androidtv.util.ChannelHelper

object ScreenOnAction : Function0<String> {
    override fun invoke(): String {
        return if (ChannelHelper.isMegaDevice())
            "android.intent.action.MEGA_SCREEN_ON"
        else "android.intent.action.SCREEN_ON"
    }
}
