/*
 * Hosts one of several screens in one activity, chosen by a string key: start() puts the key and
 * an optional Bundle into the intent, and processExtraData turns the key into a fragment shown
 * inside st_content. Its key set differs from CommonActivity: it maps MEMBER_CENTER to a fragment,
 * has no problem-detail, collection or gift screens, and does not override getTipImageRes. The key
 * is saved in onSaveInstanceState so a recreated activity can find it when the intent has none.
 */
package com.valvavia.sly.androidtv.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.databinding.ActivityCommonBinding
import com.valvavia.sly.androidtv.fragment.DurationRecordsFragment
import com.valvavia.sly.androidtv.fragment.GamePlayRecordsFragment
import com.valvavia.sly.androidtv.fragment.MemberCenterFragment
import com.valvavia.sly.androidtv.fragment.OrderRecordsFragment
import com.valvavia.sly.androidtv.fragment.PersonalAssetFragment
import com.valvavia.sly.androidtv.fragment.SectionGameListFragment
import com.valvavia.sly.androidtv.fragment.SettingsAboutVersionInfoFragment

class CommonActivity2 : BaseActivity<ActivityCommonBinding>() {

    companion object {
        /**
         * Used only to log a key that matches no branch; its value equals the string used in
         * CommonActivity.
         */
        const val TAG3 = "CommonActivity"

        //property
        const val PROPERTY_KEY = "property"
        /**
         * Extra name for the optional Bundle; here only the SECTION fragment reads it.
         */
        const val ARGS_KEY = "args"

        const val ORDER_RECORDS = "OrderRecords" //订单..
        const val GAME_PLAY_RECORDS ="GamePlayRecords" //游玩..
        const val DURATION_RECORD = "DurationRecord"
        const val PERSONAL_ASSET = "PersonalAsset" //个人资产
        const val MEMBER_CENTER = "MemberCenter" //会员中心
        const val ABOUT_VERSION_INFO ="AboutVersionInfo" //版本
        const val SECTION ="SECTION" //分区

        /**
         * 启动通用Activity
         * @param key 需要打开的ID
         */
        fun start(context: Context, key:String, args: Bundle? = null){
            val intent = Intent(context, CommonActivity2::class.java)
            // The key should be one of the constants above; args may be null and is stored as
            // given.
            intent.putExtra(PROPERTY_KEY, key)
            intent.putExtra(ARGS_KEY, args)
            context.startActivity(intent)
        }
    }

    override fun initViews() {

    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): ActivityCommonBinding {
        return ActivityCommonBinding.inflate(inflater, container, true)
    }

    override fun processExtraData(savedInstanceState: Bundle?) {
        super.processExtraData(savedInstanceState)
        LogUtils.i("savedInstanceState=$savedInstanceState, ${savedInstanceState?.getString(PROPERTY_KEY)}",
            "intent=$intent, ${intent?.getStringExtra(PROPERTY_KEY)}")
        // intent 中没有时，从保存的状态中恢复
        propertyKey = intent?.getStringExtra(PROPERTY_KEY) ?: savedInstanceState?.getString(PROPERTY_KEY)
        // The intent's key wins over the saved one, so saved state matters only when the intent
        // has no PROPERTY_KEY extra; a null or unmatched key gives null.
        var fragment =   when(propertyKey){
            ORDER_RECORDS -> {
                OrderRecordsFragment.newInstance()
            }
            GAME_PLAY_RECORDS -> {
                GamePlayRecordsFragment.create()
            }
            DURATION_RECORD -> {
                DurationRecordsFragment.create()
            }
            MEMBER_CENTER  -> {
                MemberCenterFragment.newInstance()
            }
            PERSONAL_ASSET -> {
                PersonalAssetFragment.newInstance()
            }
            ABOUT_VERSION_INFO ->{
                SettingsAboutVersionInfoFragment.newInstance()
            }
            SECTION ->{
                SectionGameListFragment.newInstance(intent?.getBundleExtra(ARGS_KEY))
            }
            else -> {
                null
            }
        }
        // Logs the unmatched key; no transaction runs in that case.
        fragment?: LogUtils.e(TAG3, "processExtraData $propertyKey")
        fragment?.let {fragment ->
            supportFragmentManager.beginTransaction().let {
                // replace swaps out any previous fragment in st_content under the shared tag
                // "property".
                it.replace(R.id.st_content, fragment, PROPERTY_KEY)
                // Commits even after state has been saved instead of throwing, at the cost that
                // the swap may be lost on restore.
                it.commitAllowingStateLoss()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the key so the screen can be rebuilt after recreation.
        outState.putString(PROPERTY_KEY, propertyKey)
    }

    var propertyKey: String? = null

    override fun showErrorHint(
        parent: ViewGroup,
        fromRetry: Boolean,
        resId: Int,
        tip: String?,
        succeedAt: String?,
        listener: View.OnClickListener?
    ) {
        super.showErrorHint(parent, fromRetry, resId, tip, succeedAt, listener)
        // Clears old children before adding an empty view that fills the parent, since -1 is
        // MATCH_PARENT.
        parent.removeAllViews()
        parent.addView(
            createEmptyView(resId, tip, succeedAt, listener),
            FrameLayout.LayoutParams(-1, -1)
        )
        // Focus moves to the refresh button only when the parent was hidden before, so an already
        // visible hint does not steal focus again.
        if (parent.getVisibility() == View.VISIBLE) return
        parent.setVisibility(View.VISIBLE)
        parent.findViewById<TextView>(R.id.st_empty_refresh).let { refresh ->
            if (refresh.getVisibility() == View.VISIBLE) {
                refresh.requestFocus()
            }
        }
    }

    override fun scheduleEndLoading(parent: ViewGroup) {
        super.scheduleEndLoading(parent)
        parent.let {
            // Hides and empties the parent, removing the view that showErrorHint added.
            it.setVisibility(View.GONE)
            it.removeAllViews()
        }
    }

}
