/*
 * Runs the About settings screen, which checks for an app update and shows the result. initViews
 * registers with EventBus and requests the TV config with request id 1. When an
 * ActivityRequestEvent with that id arrives and auto-update is enabled, the upgrade endpoint is
 * fetched. The response stores an "is_new_version" flag (1 or 0) in the static memory cache and
 * updates the version text and badge. The upgrade click handler set in onActivityReady reads that
 * flag, so it sees 0 until a response with code 0 has been handled.
 */
package com.valvavia.sly.androidtv.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.google.gson.JsonParser
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.activity.CommonActivity
import com.valvavia.sly.androidtv.activity.WebViewActivity
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.common.VersionChecker
import com.valvavia.sly.androidtv.databinding.FragmentSettingsAboutBinding
import com.valvavia.sly.androidtv.http.HttpUtil
import app.event.ActivityEvents
import app.event.BaseEvent
import app.http.HttpCallback
import app.http.HttpManager
import okhttp3.ResponseBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call

class SettingsAboutFragment : SettingsBaseFragment<FragmentSettingsAboutBinding>() {
    companion object {
        /**
         * Log tag for the update-check response.
         */
        const val TAG = "SettingsActivity"

        fun newInstance(): SettingsAboutFragment {
            return SettingsAboutFragment()
        }
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup, attachToRoot: Boolean): FragmentSettingsAboutBinding =
        FragmentSettingsAboutBinding.inflate(inflater, container, attachToRoot)

    override fun initViews() {
        // Balanced by EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this)
        val activity = requireActivity() as? BaseActivity<*>
        activity?.let {
            HttpUtil.requestTvConfig(it, 1)
        }
    }

    /**
     * Unregisters from EventBus to balance the registration in initViews, so the bus keeps no
     * reference to the destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread, so the later view updates are made there; it receives every
     * BaseEvent but only acts on request id 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEvent) {
        LogUtils.i(fragmentTag, "onMessageEvent $event")
        if (event is ActivityEvents.ActivityRequestEvent) {
            // Matches the request id 1 passed to requestTvConfig in initViews.
            if (event.requestId == 1) {
                if (BaseActivity.config.isAutoUpdateEnable()) {
                    val activity = requireActivity()
                    HttpManager.get(
                        HttpUtil.upgradeUrl(VersionChecker.buildRequestParams(activity)),
                        object : HttpCallback() {
                            // A failed request is ignored, so the cached flag and the screen keep
                            // whatever they already showed.
                            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {}

                            override fun onResponse(call: Call<ResponseBody>?, response: ResponseBody?) {
                                response?.let {
                                    // The body is consumed once by string(); a malformed body
                                    // makes Gson throw here, and so does a body that is not a JSON
                                    // object.
                                    val result = JsonParser
                                        .parseString(it.string())
                                        .asJsonObject
                                    LogUtils.d(TAG, "getCheckUpdateUrl $result")
                                    // Code 0 is treated as "new version available": it stores 1,
                                    // shows the new_version text and makes the badge visible; any
                                    // other code stores 0 and hides the badge.
                                    val code = result.get("code").asInt
                                    if (code == 0) {
                                        CacheMemoryStaticUtils.put(
                                            "is_new_version",
                                            1
                                        )
                                    } else {
                                        CacheMemoryStaticUtils.put(
                                            "is_new_version",
                                            0
                                        )
                                    }
                                    // The response can arrive after the view is gone; the cache
                                    // flag is still written above, but the view updates are
                                    // skipped.
                                    if (!this@SettingsAboutFragment.isAdded || this@SettingsAboutFragment.view == null) return@let
                                    nonNullBinding.stTvContentDes.text = resources.getString(
                                        if (code == 0) R.string.new_version else R.string.new_version_none
                                    )
                                    nonNullBinding.settingsAboutVersionNew.visibility = if (code == 0) View.VISIBLE else View.GONE
                                }
                            }
                        }
                    )
                }
            }
        }
    }

    override fun onActivityReady() {
        super.onActivityReady()
        nonNullBinding.settingsVersionUpgrade.setOnClickListener {
            // Defaults to 0 when no check has stored a flag, so the toast is shown unless a check
            // returned code 0 and auto-update is still enabled.
            if (CacheMemoryStaticUtils.get(
                    "is_new_version",
                    0
                ) == 1 && BaseActivity.config.isAutoUpdateEnable()
            ) {
                VersionChecker.checkVersion(activity as BaseActivity<*>)
            } else {
                (activity as BaseActivity<*>).showToast("当前已是最新版本")
            }
        }
        nonNullBinding.settingsAboutPrivacy.setOnClickListener {
            (activity as? BaseActivity<*>)?.showPrivacy()
        }
        nonNullBinding.settingsAboutAgreement.setOnClickListener {
            activity?.let {
                // The agreement address comes from SharedPreferenceUtil.getUserAgreement().
                WebViewActivity.start(it, SharedPreferenceUtil.getUserAgreement(),"用户服务协议")
            }
        }
        nonNullBinding.settingsAboutVersionInfo.setOnClickListener {
            activity?.let {
                CommonActivity.start(it, "AboutVersionInfo")
            }
        }
    }
}
