/*
 * Keeps float overlays in step with app state for as long as the service runs. onCreate starts a
 * Timer that polls every CHECK_INTERVAL ms, then initialises and shows the global float window;
 * onStartCommand shows it again. Each tick shows the global window only while the app is in the
 * background. It then updates the in-activity ball of the top activity on the UI thread, if that
 * activity passes canShow and is a BaseActivity. onDestroy cancels the timer first, then removes
 * the ball from each activity that has a widget and hides the global window.
 */
package com.valvavia.sly.androidtv.service

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.AppUtils
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.activity.GameActivity
import com.valvavia.sly.androidtv.activity.GameDetailActivityV2
import com.valvavia.sly.androidtv.activity.WebViewActivity
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.widget.GameFloatBallView
import com.valvavia.sly.tvtouch.activity.HomeActivity
import com.valvavia.sly.tvtouch.activity.MemberCenterActivity
import com.valvavia.sly.tvtouch.activity.ShoppingActivity
import com.valvavia.sly.tvtouch.common.GameManager
import floatwindow.FloatWindowManager
import java.util.Timer
import java.util.TimerTask

class GlobalFloatBallService : Service() {
    /**
     * Null until onCreate and again after onDestroy; the null check in onCreate keeps a second
     * timer from being scheduled.
     */
    private var timer: Timer? = null

    override fun onBind(intent: Intent?): IBinder? {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun onCreate() {
        super.onCreate()
        LogUtils.iTag(TAG, "onCreate")
        if (timer == null) {
            timer = Timer().apply {
                // A delay of 0 makes the first tick run at once, then one tick every
                // CHECK_INTERVAL ms on the Timer's own background thread, not the main thread.
                scheduleAtFixedRate(FloatBallTask(), 0, CHECK_INTERVAL)
            }
        }

        // init runs before show here; onStartCommand calls only show and relies on this init
        // having happened.
        FloatWindowManager.getInstance().init(this)
        FloatWindowManager.getInstance().show()
    }

    override fun onDestroy() {
        // Cancelling before hiding stops a later tick from showing the window again after the hide
        // below.
        timer?.run {
            cancel()
            timer = null
        }

        hideAllFloatBalls()

        FloatWindowManager.getInstance().hide()

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        FloatWindowManager.getInstance().show()

        return super.onStartCommand(intent, flags, startId)
    }

    private inner class FloatBallTask : TimerTask() {
        override fun run() {
            try {
                // Toggle the global float window according to the app state
                if (AppUtils.isAppForeground()) {
                    FloatWindowManager.getInstance().hide()
                } else {
                    FloatWindowManager.getInstance().show()
                }

                // Returning ends only this tick; the timer keeps firing.
                val topActivity = ActivityUtils.getTopActivity() ?: return

                if (!canShow(topActivity)) {
                    return
                }

                if (topActivity is BaseActivity<*>) {
                    // The tick runs off the main thread, so view work is posted to the activity's
                    // UI thread.
                    topActivity.runOnUiThread {
                        showFloatBall(topActivity)
                    }
                }
            } catch (e: Exception) {
                // An uncaught exception would kill a java.util.Timer's thread and stop all later
                // ticks, so each failure is printed and the next tick still runs.
                e.printStackTrace()
            }
        }

        private fun showFloatBall(topActivity: Activity) {
            (topActivity as BaseActivity<*>).run {
                // When the activity has no widget, a new GameFloatBallView is built for it and
                // updated, and it is not stored here.
                widget?.updateGameStatus() ?: GameFloatBallView(topActivity).updateGameStatus()
            }
        }
    }

    private fun hideAllFloatBalls() {
        ActivityUtils.getActivityList().forEach {
            // Only activities that already hold a widget are touched.
            if (it is BaseActivity<*> && it.widget != null) {
                it.runOnUiThread {
                    hideFloatBall(it)
                }
            }
        }
    }

    companion object {
        const val TAG = "GlobalFloatBallService"

        const val CHECK_INTERVAL = 500L

        /**
         * The caller must pass a BaseActivity, because any other Activity makes the cast throw
         * ClassCastException.
         */
        fun hideFloatBall(activity: Activity) {
            (activity as BaseActivity<*>).widget?.removeBall()
        }
    }

    /**
     * Checks run in order and the first match returns false; only when none match does the stored
     * system-float preference decide, so a GameDetailActivityV2 with another game running falls
     * through to that preference.
     */
    private fun canShow(activity: Activity): Boolean {
        // Skip GameActivity.
        if (activity is GameActivity) {
            return false
        }

        if (activity is GameDetailActivityV2 && !activity.isOtherGameRunning()) {
            return false
        }

        // Skip MemberCenterActivity
        if (activity is MemberCenterActivity) {
            return false
        }

        // Skip ShoppingActivity
        if (activity is ShoppingActivity) {
            return false
        }

        // Skip WebViewActivity
        if (activity is WebViewActivity) {
            return false
        }

        // Skip HomeActivity Scan Login
        if (activity is HomeActivity) {
            // HomeActivity is skipped only while the loading popup reference is still alive and
            // showing; a cleared reference or a hidden popup falls through.
            val instance = GameManager.getInstance()
            val loadingPopup = instance.loadingPopupRef?.get()
            if (loadingPopup?.isShow == true) {
                return false
            }
        }

        return SharedPreferenceUtil.isSystemFloat()
    }
}
