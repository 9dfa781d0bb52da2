/*
 * Shows the splash screen: a version label, an optional channel label and a logo that fades in
 * over SPLASH_DURATION. When the fade ends, it posts a BackActivityEvent and shows the privacy
 * popup. The popup's callback opens HomeActivity and finishes this screen.
 */
package com.valvavia.sly.androidtv.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.AppUtils
import com.valvavia.sly.androidtv.databinding.ActivitySplashBinding
import com.valvavia.sly.androidtv.util.ChannelHelper
import com.valvavia.sly.tvtouch.activity.HomeActivity
import com.valvavia.sly.tvtouch.extension.showPrivacyPopup
import app.event.BackActivityEvent

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    companion object {
        /**
         * In milliseconds, and also used as the logo fade duration.
         */
        const val SPLASH_DURATION = 2000L

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SplashActivity::class.java))
        }
    }

    /**
     * Held as a field so that showPrivacyPopup gets a callback that opens HomeActivity and
     * finishes this screen.
     */
    private val onRedirect = { redirectToHome() }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(inflater, container, true)
    }

    override fun initViews() {
        viewBinding.versionTv.text = "V" + AppUtils.getAppVersionName()
        viewBinding.stbTv.visibility =
            if (ChannelHelper.isInAudioVisualList(this)) View.VISIBLE else View.GONE
        val audioVisualLabel = ChannelHelper.getAudioVisualLabel()
        if (audioVisualLabel != null) {
            viewBinding.stbTv.text = audioVisualLabel
        }
        // Opacity goes from 0.1 to 1.0 over 2000 ms.
        val animation = AlphaAnimation(0.1f, 1.0f)
        animation.duration = SPLASH_DURATION
        viewBinding.logoImg.startAnimation(animation)
        // Setting the listener after startAnimation still works, because the animation only runs
        // on later frames, after initViews returns.
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                onSplashFinished()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
    }

    override fun processExtraData(bundle: Bundle?) {

    }

    private fun redirectToHome() {
        // Logged under the tag "BaseActivity" rather than this class's name.
        LogUtils.iTag("BaseActivity", "redirectTo $this")
        HomeActivity.actionStart(this)
        finish()
    }

    fun onSplashFinished() {
        // Posted on the default EventBus before the privacy popup appears.
        EventBus.getDefault().post(BackActivityEvent())
        showPrivacyPopup(onRedirect)
    }
}
