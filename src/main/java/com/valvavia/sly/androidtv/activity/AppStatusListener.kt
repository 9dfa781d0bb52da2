/*
 * Mutes the game's video view when the app goes to the background and unmutes it when the app
 * returns to the foreground. It only acts when the reported activity is a GameActivity, but it
 * always changes the view of the activity given at construction.
 */
package com.valvavia.sly.androidtv.activity

import android.app.Activity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils

class AppStatusListener(private val gameActivity: GameActivity) : Utils.OnAppStatusChangedListener {
    /**
     * 应用处于前台
     */
    override fun onForeground(activity: Activity?) {
        LogUtils.iTag("GameActivity", "onForeground")
        // A null or non-game activity is ignored, so switching inside other screens leaves the
        // sound alone.
        if (activity is GameActivity) {
            gameActivity.mSlyVideoView
                .setNeedMute(false)
        }
    }

    /**
     * 应用处于后台
     */
    override fun onBackground(activity: Activity?) {
        LogUtils.iTag("GameActivity", "onBackground")
        if (activity is GameActivity) {
            gameActivity.mSlyVideoView
                .setNeedMute(true)
        }
    }
}
