/*
 * Shows the home-activity popup and the login-reward popup on whichever activity is on top, using
 * data stored in the shared instance. sectionBean and giveGoodList are one-shot payloads: each is
 * cleared when its popup appears, so a payload that is set once is shown at most once. centerPopup
 * holds only one home popup at a time. ClickListener opens the section's target when ok_tv is the
 * clicked view.
 */
package com.valvavia.sly.tvtouch.common

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.core.BasePopupView
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.bean.GiveGoodBean
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.common.ImageLoader
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.dialog.LoginRewardPopup
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.tvtouch.bean.SectionImageBean
import com.valvavia.sly.tvtouch.popup.base.BaseCommonCenterPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback

class PopupManager {

    companion object {
        const val TAG = "PopupManager"

        fun getInstance(): PopupManager = SingletonHolder.instance
    }

    object SingletonHolder {
        val instance = PopupManager()
    }

    /**
     * Set by callers and cleared in onShow; while it is null, showAppHomePopup does nothing.
     */
    var sectionBean: SectionImageBean.SectionBean? = null
    var giveGoodList: List<GiveGoodBean>? = null
    private var centerPopup: BaseCommonCenterPopup? = null

    fun showAppHomePopup() {
        val activity = ActivityUtils.getTopActivity() ?: return
        sectionBean?.let { bean ->
            centerPopup?.dismiss()
            centerPopup = object : BaseCommonCenterPopup(activity) {
                override fun getImplLayoutId(): Int {
                    return R.layout.popup_app_home_activity
                }

                override fun onCreate() {
                    super.onCreate()
                    ImageLoader.getInstance().loadWithDefaultPlaceholder(activity, bean.image, findViewById<ImageView>(R.id.activity_img))
                    // Both buttons send their clicks to the popup itself.
                    findViewById<View>(R.id.ok_tv).setOnClickListener(this)
                    findViewById<View>(R.id.cancel_tv).setOnClickListener(this)
                }
            }
            centerPopup?.setOnClickListener(ClickListener(activity, bean))
            centerPopup?.showPopup(object : SimpleCallback() {
                override fun onShow(popupView: BasePopupView?) {
                    sectionBean = null
                }

                override fun onDismiss(popupView: BasePopupView?) {
                    // Stores the close time on every dismiss, whichever way the popup was closed.
                    SharedPreferenceUtil.setAppHomePopupTime(System.currentTimeMillis())
                    // The identity check stops an old popup's dismiss from clearing a newer popup
                    // created by a later call.
                    if (centerPopup === popupView) centerPopup = null
                }
            })
        }
    }

    fun showLoginRewardPopup() {
        val activity = ActivityUtils.getTopActivity() ?: return
        giveGoodList?.let {
            // An empty list is neither shown nor cleared, so it stays set until it is replaced.
            if (it.isNotEmpty()) {
                XPopup.Builder(activity)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onShow(popupView: BasePopupView?) {
                            giveGoodList = null
                        }
                    })
                    .asCustom(LoginRewardPopup(activity, it))
                    .show()
            }
        }
    }

    class ClickListener(private val activity: Activity, private val bean: SectionImageBean.SectionBean) :
        DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            // Focus is requested after the click has been handled, which keeps it on the clicked
            // view.
            v?.post { v.requestFocus() }
            // Only ok_tv acts here; cancel_tv and other views get nothing beyond focus.
            when (v?.id) {
                // A null target_type is passed as type 0.
                R.id.ok_tv -> AppUtil.openTargetByType(
                    activity,
                    if (bean.target_type == null) 0 else Integer.valueOf(bean.target_type).toInt(),
                    bean.title,
                    bean.target_value
                )
            }
        }
    }
}
