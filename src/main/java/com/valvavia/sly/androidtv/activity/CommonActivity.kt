/*
 * Shows one of several screens inside a single activity, chosen by a string key that travels in
 * the launching intent. start() puts the key and an optional argument Bundle into the intent.
 * processExtraData reads the key back, or takes it from saved state when the intent lacks it,
 * builds the matching fragment and places it in the st_content container. onSaveInstanceState
 * stores the key so a recreated activity can rebuild the same screen. getTipImageRes also reads
 * the key to pick a tip drawable, and the error and loading overrides fill or clear a parent view.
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
import com.valvavia.sly.androidtv.fragment.GameCollectionFragment
import com.valvavia.sly.androidtv.fragment.GamePlayRecordsFragment
import com.valvavia.sly.androidtv.fragment.OrderRecordsFragment
import com.valvavia.sly.androidtv.fragment.PersonalAssetFragment
import com.valvavia.sly.androidtv.fragment.SectionGameListFragment
import com.valvavia.sly.androidtv.fragment.SettingsAboutVersionInfoFragment
import com.valvavia.sly.androidtv.fragment.SettingsProblemDetailFragment
import com.valvavia.sly.androidtv.fragment.ShoppingSuperGiftFragment

class CommonActivity : BaseActivity<ActivityCommonBinding>() {
    override fun getTipImageRes(): Int {
        // Reads the key from the intent only, not from saved state, and assigns propertyKey as a
        // side effect; a missing extra becomes the empty string, which falls through to ab_tip.
        propertyKey = intent?.getStringExtra(PROPERTY_KEY) ?: ""
        // The four record and problem-detail keys share b_tip; every other key, such as
        // PERSONAL_ASSET or SECTION, gets ab_tip.
        return if (propertyKey == ORDER_RECORDS
            || propertyKey == GAME_PLAY_RECORDS
            || propertyKey == DURATION_RECORD
            || propertyKey == SETTINGS_PROBLEM_DETAIL) {
            R.drawable.b_tip
        } else {
            R.drawable.ab_tip
        }
    }

    companion object {
        const val TAG2 = "CommonActivity"

        //property
        const val PROPERTY_KEY = "property"
        /**
         * Extra name for the optional Bundle, which only the SETTINGS_PROBLEM_DETAIL, SECTION and
         * SUPER_GIFT fragments receive.
         */
        const val ARGS_KEY = "args"

        const val ORDER_RECORDS = "OrderRecords" //订单..
        const val GAME_PLAY_RECORDS ="GamePlayRecords" //游玩..
        const val DURATION_RECORD = "DurationRecord"
        const val PERSONAL_ASSET = "PersonalAsset" //个人资产
        const val MEMBER_CENTER = "MemberCenter" //会员中心
        const val ABOUT_VERSION_INFO ="AboutVersionInfo" //版本
        const val SETTINGS_PROBLEM_DETAIL ="SettingsProblemDetail" //常见问题
        const val SECTION ="SECTION" //分区
        const val GAME_COLLECTION ="GameCollection" //游戏收藏
        const val SUPER_GIFT ="super_gift" //超级大礼包

        /**
         * 启动通用Activity
         * @param key 需要打开的ID
         */
        fun start(context: Context, key:String, args: Bundle? = null){
            val intent = Intent(context, CommonActivity::class.java)
            // The key must equal one of the constants above for processExtraData to show anything;
            // args may be null, and the fragments then get null from getBundleExtra.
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
        // Builds a fresh fragment for the key; a null or unmatched key yields null instead of
        // throwing.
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
            PERSONAL_ASSET -> {
                PersonalAssetFragment.newInstance()
            }
            ABOUT_VERSION_INFO ->{
                SettingsAboutVersionInfoFragment.newInstance()
            }
            SETTINGS_PROBLEM_DETAIL -> {
                SettingsProblemDetailFragment.create(intent?.getBundleExtra(ARGS_KEY))
            }
            GAME_COLLECTION ->{
                GameCollectionFragment.create()
            }
            SECTION ->{
                SectionGameListFragment.newInstance(intent?.getBundleExtra(ARGS_KEY))
            }
            SUPER_GIFT ->{
                ShoppingSuperGiftFragment.newInstance(intent?.getBundleExtra(ARGS_KEY))
            }
            else -> {
                null
            }
        }
        // Logs the unmatched key; with no fragment, no transaction runs and st_content stays as
        // inflated.
        fragment?: LogUtils.e(TAG2, "processExtraData $propertyKey")
        fragment?.let {fragment ->
            supportFragmentManager.beginTransaction().let {
                // replace removes any fragment already in st_content, so running this again swaps
                // the screen; every screen uses the same tag value, "property".
                it.replace(R.id.st_content, fragment, PROPERTY_KEY)
                // Lets the commit go through even after state has been saved, avoiding an
                // IllegalStateException, though the change may then not survive a restore.
                it.commitAllowingStateLoss()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Persists the key so processExtraData can rebuild the screen when a recreated activity's
        // intent has no PROPERTY_KEY extra.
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
        // Drops whatever the parent held, then adds the empty view sized -1 by -1, which is
        // MATCH_PARENT in both directions.
        parent.removeAllViews()
        parent.addView(
            createEmptyView(resId, tip, succeedAt, listener),
            FrameLayout.LayoutParams(-1, -1)
        )
        // An already visible parent keeps its current focus; only when it was hidden does focus
        // move to the refresh button, so remote and D-pad users land on it.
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
            // Hides and empties the parent, undoing what showErrorHint added.
            it.setVisibility(View.GONE)
            it.removeAllViews()
        }
    }

}
