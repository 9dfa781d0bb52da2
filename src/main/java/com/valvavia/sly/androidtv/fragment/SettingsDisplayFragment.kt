/*
 * Settings page with two cards, display quality and network status, each opening a StDialog whose
 * choice is saved through SharedPreferenceUtil and then shown on the card. initViews first forces
 * the stored quality to code 2 for users without a token or without membership usage info, then
 * fills in both card descriptions. onClick builds the dialog, preselects the stored value and
 * sends every item click to onQualityOptionClick or onConfirmOptionClick; both return early when
 * the value has not changed. The two id-mapping methods translate quality codes 0 to 3 into dialog
 * item ids and back.
 */
package com.valvavia.sly.androidtv.fragment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import com.blankj.utilcode.util.ActivityUtils
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.activity.LoginActivity
import com.valvavia.sly.androidtv.bean.User
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.databinding.FragmentSettingsDisplayBinding
import com.valvavia.sly.androidtv.dialog.StDialog
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.androidtv.widget.SelectedCard

class SettingsDisplayFragment : SettingsBaseFragment<FragmentSettingsDisplayBinding>(), View.OnClickListener {
    override fun onActivityReady() {
        super.onActivityReady()
        nonNullBinding.settingsShowDisplay.setOnClickListener(this)
        nonNullBinding.settingsShowWifi.setOnClickListener(this)
    }

    override fun initViews() {
        // The reset applies when there is no token, or when a user exists whose member_info is
        // null or has an empty using value. A token with a null user leaves the stored quality
        // untouched.
        if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
            SharedPreferenceUtil.setDisplayQuality(2)
        } else {
            val user: User? = AppUtil.getUser
            if (user != null) {
                if (user.member_info == null) {
                    SharedPreferenceUtil.setDisplayQuality(2)
                } else if (TextUtils.isEmpty(user.member_info?.using)) {
                    SharedPreferenceUtil.setDisplayQuality(2)
                }
            }
        }
        nonNullBinding.settingsShowDisplay.setDescription(AppUtil.getQualityName(SharedPreferenceUtil.getDisplayQuality()))
        nonNullBinding.settingsShowWifi.setDescription(getSwitchText(SharedPreferenceUtil.isNetStatus()))
    }

    /**
     * 是否为VIP用户
     */
    fun isVip(): Boolean {
        // True only when using equals tyvip or tyschvip, ignoring case. A null user or member_info
        // gives a null value, which equals neither, so the result is false.
        val user: User? = AppUtil.getUser
        return "tyvip".equals(user?.member_info?.using, ignoreCase = true)
                || "tyschvip".equals(user?.member_info?.using, ignoreCase = true)
    }

    /**
     * Dialog item ids in quality order, so the index matches the code; passed to selectItem
     * together with the chosen id.
     */
    private val qualityIds = arrayOf(
        R.id.st_settings_dialog_quality_0,
        R.id.st_settings_dialog_quality_1,
        R.id.st_settings_dialog_quality_2,
        R.id.st_settings_dialog_quality_3)

    @IdRes
    fun getQualityViewId(code: Int): Int {
        // Codes outside 0..3 match no branch and return the quality 0 id, so code 5 selects the
        // first item.
        var id = R.id.st_settings_dialog_quality_0
        when(code) {
            0 -> {
                id = R.id.st_settings_dialog_quality_0
            }
            1 -> {
                id = R.id.st_settings_dialog_quality_1
            }
            2 -> {
                id = R.id.st_settings_dialog_quality_2
            }
            3 -> {
                id = R.id.st_settings_dialog_quality_3
            }
        }
        return id
    }

    fun getQualityFromViewId(@IdRes viewId: Int): Int {
        // Any id other than the four quality ids maps to quality 0.
        var quality = 0
        when(viewId) {
            R.id.st_settings_dialog_quality_0 -> {
                quality = 0
            }
            R.id.st_settings_dialog_quality_1 -> {
                quality = 1
            }
            R.id.st_settings_dialog_quality_2 -> {
                quality = 2
            }
            R.id.st_settings_dialog_quality_3 -> {
                quality = 3
            }
        }
        return quality
    }

    private fun onQualityOptionClick(dialog: StDialog, card: View?, view: View) {
        val quality = getQualityFromViewId(view.id)
        // Quality 3 needs a logged-in user with an active membership
        if (quality == 3) {
            // Without a token the login screen opens and nothing is stored.
            if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
                LoginActivity.start3(ActivityUtils.getTopActivity())
                return
            }
            val user: User? = AppUtil.getUser
            // Any non-empty using value passes this check, unlike isVip, which requires tyvip or
            // tyschvip. A null user also passes, and quality 3 is then stored.
            if (user != null && (user.member_info == null
                    || TextUtils.isEmpty(user.member_info?.using))) {
                (activity as BaseActivity<*>).showMemberWarningPopup(
                        String.format(getString(R.string.member_warning_tip), "蓝光画质"), true)
                return
            }
        }
        // Choosing the stored quality again returns here, so the preference, the dialog selection
        // and the card text stay as they are.
        if (quality == SharedPreferenceUtil.getDisplayQuality()) return
        SharedPreferenceUtil.setDisplayQuality(quality)
        dialog.selectItem(view.id, qualityIds)
        // card is the settings view captured in onClick; only a SelectedCard gets its description
        // refreshed.
        if (card is SelectedCard) {
            card.setDescription(AppUtil.getQualityName(quality))
        }
    }

    private fun onConfirmOptionClick(dialog: StDialog, card: View?, view: View) {
        // isYesButton turns the clicked id into the new network status flag; an unchanged value
        // returns before any write.
        val netStatus = isYesButton(view.id)
        if (netStatus == SharedPreferenceUtil.isNetStatus()) return
        SharedPreferenceUtil.setNetStatus(netStatus)
        dialog.selectItem(view.id, dialogButtonIds)
        if (card is SelectedCard) {
            card.setDescription(getSwitchText(netStatus))
        }
    }

    override fun onClick(v: View?) {
        if (v == nonNullBinding.settingsShowDisplay) {
            // With no attached activity, no dialog is shown.
            activity?.let {
                val dialog = StDialog(it).setTitleFromCard(v)
                        .setContentLayout(R.layout.st_settings_dialog_quality)
                // The stored quality is mapped to its item id, so the dialog opens with the
                // current choice selected.
                dialog.selectItem(
                        getQualityViewId(SharedPreferenceUtil.getDisplayQuality()),
                        qualityIds)
                // The quality 3 item gets state 3 for isVip users and 1 for everyone else; the
                // login and membership checks in onQualityOptionClick run either way.
                dialog.setItemState(R.id.st_settings_dialog_quality_3, if (isVip()) 3 else 1)
                // Every item click goes through the same handler, with v passed as the card to
                // update.
                dialog.setAllClickListeners { view ->
                    onQualityOptionClick(dialog, v, view)
                }
                dialog.show()
            }
        } else if (v == nonNullBinding.settingsShowWifi) {
            activity?.let {
                val dialog = StDialog(it).setTitleFromCard(v)
                        .setContentLayout(R.layout.st_settings_dialog_confirm)
                dialog.selectItem(getSwitchButtonId(SharedPreferenceUtil.isNetStatus()), dialogButtonIds)
                dialog.setAllClickListeners { view ->
                    onConfirmOptionClick(dialog, v, view)
                }
                dialog.show()
            }
        }
    }

    override fun inflateContent(
            inflater: LayoutInflater,
            container: ViewGroup,
            attachToRoot: Boolean,
    ): FragmentSettingsDisplayBinding {
        return FragmentSettingsDisplayBinding.inflate(inflater, container, attachToRoot)
    }

    companion object {
        const val TAG = "SettingsActivity"

        fun create() = SettingsDisplayFragment()
    }
}
