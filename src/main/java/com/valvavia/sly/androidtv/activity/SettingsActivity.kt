/*
 * Shows a settings menu list beside a fragment area, where the menu entry at index i opens the
 * i-th fragment of a fixed list of five. Entries come from a string array. Clicking an entry, or
 * giving it focus, calls showFragment, which reuses a tagged fragment if one exists, hides the
 * other settings fragments and shows the chosen one. A delayed restore after initViews and after
 * each new intent focuses and clicks the entry at targetPosition. That position is 0 unless a
 * game_pad_setting=true query set it to 3.
 */
package com.valvavia.sly.androidtv.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.adapter.SimpleAdapter
import com.valvavia.sly.androidtv.adapter.StBaseAdapter
import com.valvavia.sly.androidtv.bean.settings.SettingItemBean
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.databinding.ActivitySettingsBinding
import com.valvavia.sly.androidtv.fragment.SettingsAboutFragment
import com.valvavia.sly.androidtv.fragment.SettingsBaseFragment
import com.valvavia.sly.androidtv.fragment.SettingsDisplayFragment
import com.valvavia.sly.androidtv.fragment.SettingsFeedbackFragment
import com.valvavia.sly.androidtv.fragment.SettingsProblemFragment
import com.valvavia.sly.androidtv.fragment.SettingsSystemFragment
import com.valvavia.sly.androidtv.util.AppUtil

class SettingsActivity : BaseActivity<ActivitySettingsBinding>() {

    companion object {

        /**
         * Args are attached under the "args" extra only when non-null. The intent built here
         * carries no data URI, so it never sets the game pad target.
         */
        fun start(context: Context, args: Bundle? = null) {
            val intent = Intent(context, SettingsActivity::class.java)
            args?.also {
                intent.putExtra("args", args)
            }
            context.startActivity(intent)
        }

        private const val TAG = "SettingsActivity"
    }

    /**
     * Menu index to focus and click on the next restore; it is reset to 0 after a restore where
     * the index is in range.
     */
    private var targetPosition = 0

    override fun getTipImageRes(): Int {
        return R.drawable.ab_tip
    }

    /**
     * Builds one SettingItemBean(0) per string in the array, with that string as its text. Entries
     * past the fifth can be focused, but showFragment ignores their positions.
     */
    private val items: List<SettingItemBean> by lazy {
        val itemNames: Array<String> = resources.getStringArray(R.array.st_settings_list_title_car)
        ArrayList<SettingItemBean>().apply {
            itemNames.forEach { t ->
                add(SettingItemBean(0).apply {
                    this.itemDes = t
                })
            }
        }
    }

    /**
     * Index order must match the menu order. For example, position 3, set by processExtraData,
     * selects SettingsFeedbackFragment.
     */
    private val fragments: List<SettingsBaseFragment<*>> by lazy {
        listOf(
            SettingsDisplayFragment.create(),
            SettingsSystemFragment.newInstance(),
            SettingsProblemFragment.newInstance(),
            SettingsFeedbackFragment.create(),
            SettingsAboutFragment.newInstance()
        )
    }

    override fun initViews() {
        val list = viewBinding.settingsList
        val adapter = SimpleAdapter(R.layout.item_view_menu, items.toMutableList()).apply {
            setOnItemClickListener(object : StBaseAdapter.DebouncedItemClickListener() {
                override fun onDebouncedItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
                    LogUtils.i(tag, "click replaceFragment $position")
                    updateFocusActivated(v, position, true)
                }
            })
            // hasFocus is passed as showImmediately, so moving focus onto an entry also shows its
            // fragment, while losing focus only refreshes the activated state.
            setOnItemFocusListener(object : StBaseAdapter.OnItemFocusListener {
                override fun onItemFocusChange(
                    adapter: BaseQuickAdapter<*, *>,
                    v: View,
                    hasFocus: Boolean,
                    position: Int
                ) {
                    updateFocusActivated(v, position, hasFocus)
                }
            })
        }
        list.adapter = adapter
        scheduleFocusRestore()
    }

    override fun updateTipImage() {
        super.updateTipImage()
        viewBinding.settingsList.apply {

            // 对RecyclerView进行优化
            setHasFixedSize(true)
            val bottomDecoration = resources.getDimensionPixelSize(R.dimen.w_18)
            setVerticalSpacing(bottomDecoration)
        }
        // INVISIBLE hides the back button on TV but keeps its layout space.
        viewBinding.backButton.visibility = if (AppUtil.isTV) View.INVISIBLE else View.VISIBLE
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): ActivitySettingsBinding {
        tag = TAG
        return ActivitySettingsBinding.inflate(inflater, container, true)
    }

    /**
     * findViewHolderForAdapterPosition only finds positions that have a bound view, so the restore
     * runs 200 ms later to give the list time to lay out.
     */
    private fun scheduleFocusRestore() {
        mainHandler.postDelayed({ restoreTargetFocus() }, 200L)
    }

    private fun restoreTargetFocus() {
        LogUtils.i(tag, "mTargetSelected = $targetPosition")
        val count = viewBinding.settingsList.adapter?.itemCount ?: 0
        // Example: targetPosition 3 with 5 items gets focus and a click on entry 3, then the
        // target becomes 0. If the adapter is missing, count is 0 and the target stays unchanged.
        if (targetPosition in 0 until count) {
            viewBinding.settingsList.findViewHolderForAdapterPosition(targetPosition)?.itemView?.apply {
                // 优先获取焦点来触发点击
                requestFocus()
                // Focusing the entry already shows its fragment through the focus listener;
                // callOnClick also sends the click through the view's click listener.
                callOnClick()
            }
            // 默认选中第一个
            targetPosition = 0
        }
    }

    private fun showFragment(position: Int) {
        if (position < fragments.size && position >= 0) {
            // Example: position 2 gives the tag "SettingsActivity_2". A fragment already held by
            // the manager under that tag is used before the list instance.
            val tag = "${TAG}_${position}"
            val fragment: SettingsBaseFragment<*> =
                (supportFragmentManager.findFragmentByTag(tag) as? SettingsBaseFragment<*>) ?: fragments[position]
            supportFragmentManager.beginTransaction().apply {
                // Only fragments carrying this activity's tag prefix are hidden; any other
                // fragments are left as they are.
                supportFragmentManager.fragments.filter { t -> t != fragment && t.tag?.startsWith("${TAG}_") == true }
                    .forEach { t -> hide(t) }
                // The fragment is added just once and only shown on later calls.
                if (supportFragmentManager.findFragmentByTag(tag) == null) {
                    add(R.id.settings_fragment_container, fragment, tag)
                }
                show(fragment)
                // Runs the transaction at once and does not throw if state was already saved.
                commitNowAllowingStateLoss()
            }
            // Relayout is posted so it runs after the fragment's views are in place.
            mainHandler.post { viewBinding.fragmentContainer.requestLayout() }
        }
    }

    override fun processExtraData(args: Bundle?) {
        super.processExtraData(args)
        // Only the exact strings "true" or "false" parse; anything else, such as "1", or no data
        // URI at all, counts as false.
        val openGamePadSetting = intent.data?.getQueryParameter("game_pad_setting")?.toBooleanStrictOrNull() ?: false
        if (openGamePadSetting) {
            targetPosition = 3
            closeOnBack = true
        }
    }

    private fun updateFocusActivated(view: View?, position: Int, showImmediately: Boolean = false) {
        // Activated reflects whether focus currently lies inside the fragment container, not
        // whether this entry has focus.
        view?.isActivated = viewBinding.fragmentContainer.hasFocus()
        if (showImmediately) {
            showFragment(position)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs the delayed restore again with whatever targetPosition holds when it fires.
        scheduleFocusRestore()
    }

    override fun registerNetworkListener() {
        super.registerNetworkListener()
        // Clicking the title bar goes back, through the same debounced listener type as the list.
        viewBinding.titleLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                onBackPressed()
            }
        })
    }
}
