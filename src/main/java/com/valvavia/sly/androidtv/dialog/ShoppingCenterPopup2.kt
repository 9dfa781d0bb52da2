/*
 * Shows a full-screen shop dialog: a vertical tab list drives a pager holding one
 * ShoppingCenterFragment2 page per tab, a header shows the user's membership, and a horizontal
 * list shows member privileges. onViewCreated chooses the tabs from which and args and builds the
 * page fragments and tab rows in the same order; onActivityCreated, which runs after it, prepares
 * the window and the privilege list and then fills the header. Tab focus and clicks go through
 * setSelectedPosition, which reloads pages and moves the highlight, while pages report back
 * through callback. The EventBus registration made in onViewCreated is released in onDestroy.
 */
package com.valvavia.sly.androidtv.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.leanback.widget.VerticalGridView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvavia.sly.androidtv.common.ImageLoaderHelp
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.adapter.StBaseAdapter
import com.valvavia.sly.androidtv.adapter.ViewPagerFragmentAdapter
import com.valvavia.sly.androidtv.databinding.ButtonsHintBinding
import com.valvavia.sly.androidtv.databinding.PopupShoppingCenter2Binding
import com.valvavia.sly.androidtv.fragment.BaseDialogFragment
import com.valvavia.sly.androidtv.fragment.ShoppingCenterFragment2
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.androidtv.widget.DrawableText
import com.valvavia.sly.androidtv.widget.LeanbackViewPager
import app.event.BaseEvent
import app.event.DismissActivityEvent
import app.event.ActivityBeanEvent
import java.util.concurrent.TimeUnit
import kotlin.math.max
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 购物中心界面
 */
class ShoppingCenterPopup2(
    val which: Int = 0,
    val args: Bundle? = null,
) : BaseDialogFragment<PopupShoppingCenter2Binding>() {

    /**
     * Row of the privilege list; an iconRes of 0 makes the row binding skip setting an icon.
     */
    class PrivilegeItem(type: Int = StBaseAdapter.Type.DEFAULT.ordinal) :
        StBaseAdapter.AdapterItem(type) {
        @DrawableRes
        var iconRes: Int = 0
        var label: String? = null
    }

    /**
     * Only itemDes is used, as the tab title.
     */
    class PlainItem(type: Int = StBaseAdapter.Type.DEFAULT.ordinal) :
        StBaseAdapter.AdapterItem(type)

    /**
     * Full privilege list, one item per member_privilege string in array order. start is read and
     * then incremented inside the when, so indexes 0 to 7 pick a fixed icon and any later string
     * gets 0. By the label line start already equals index plus one, so only the first item is
     * labelled vvip: index 0 gives start 1 and vvip, index 1 gives start 2 and vip.
     */
    private val memberPrivileges: MutableList<PrivilegeItem> by lazy {
        mutableListOf<PrivilegeItem>().apply {
            var start = 0
            resources.getStringArray(R.array.member_privilege).forEach {
                add(PrivilegeItem().apply {
                    itemDes = it
                    iconRes = when (start++) {
                        0 -> R.drawable.st_ic_member_time
                        1 -> R.drawable.st_ic_member_game
                        2 -> R.drawable.st_ic_member_queue
                        3 -> R.drawable.st_ic_member_standby
                        4 -> R.drawable.st_ic_member_sell
                        5 -> R.drawable.st_ic_member_quality
                        6 -> R.drawable.st_ic_member_move
                        7 -> R.drawable.st_ic_member_mark
                        else -> 0
                    }
                    label = if (start == 1) "vvip" else "vip"
                })
            }
        }
    }

    /**
     * Same list with the first string dropped, since start++ != 0 is false only for index 0. start
     * - 1 restores the original index, so each kept string gets the same icon as in
     * memberPrivileges; start is at least 2 for every kept item, so all of them are labelled vip.
     */
    private val memberPrivilegesVip: MutableList<PrivilegeItem> by lazy {
        mutableListOf<PrivilegeItem>().apply {
            var start = 0
            resources.getStringArray(R.array.member_privilege).forEach {
                if (start++ != 0) {
                    add(PrivilegeItem().apply {
                        itemDes = it
                        iconRes = when (start - 1) {
                            0 -> R.drawable.st_ic_member_time
                            1 -> R.drawable.st_ic_member_game
                            2 -> R.drawable.st_ic_member_queue
                            3 -> R.drawable.st_ic_member_standby
                            4 -> R.drawable.st_ic_member_sell
                            5 -> R.drawable.st_ic_member_quality
                            6 -> R.drawable.st_ic_member_move
                            7 -> R.drawable.st_ic_member_mark
                            else -> 0
                        }
                        label = if (start == 1) "vvip" else "vip"
                    })
                }
            }
        }
    }

    /**
     * Tab titles and their page fragments stay index-aligned with each other, with the pager's
     * pages and with the tab rows; both are cleared and rebuilt in onViewCreated and cleared again
     * in onDestroy.
     */
    private val tabs = mutableListOf<String>()
    private val fragments = mutableListOf<ShoppingCenterFragment2>()
    /**
     * Decoded in onActivityCreated; recycled and reset to null in onDestroyView.
     */
    var background: Bitmap? = null

    /**
     * Created in onActivityCreated with memberPrivileges and switched between the two lists by
     * callback; it is null before that and after onDestroy, so every use goes through ?..
     */
    var adapter: StBaseAdapter<PrivilegeItem, BaseViewHolder>? = null

    /**
     * Handed to every page fragment. The work is posted to the dialog's view, so it runs on the
     * main thread after pending layout and is dropped when there is no view; the lifecycle check
     * skips it below CREATED, as after destruction. A string containing 标准会员 shows the list
     * without the first privilege, one containing 高级会员 shows the full list, exactly
     * shopItemLoseFocus moves focus back to the tab list, and anything else is ignored.
     */
    private val callback = Consumer<Any?> {
        this@ShoppingCenterPopup2.view?.post {
            Log.i(TAG, "callback $it, ${lifecycle.currentState}")
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                return@post
            }
            when {
                it is String && it.contains("标准会员") -> {
                    adapter?.setNewInstance(memberPrivilegesVip)
                }

                it is String && it.contains("高级会员") -> {
                    adapter?.setNewInstance(memberPrivileges)
                }

                it is String && TextUtils.equals("shopItemLoseFocus", it) -> {
                    viewBinding.stShoppingTab.requestFocus()
                }

                else -> {
                }
            }
        }
    }

    /**
     * Passes the dialog's args through to the page and wires callback so the page can report
     * membership and focus changes.
     */
    private fun createFragment(key: String): ShoppingCenterFragment2 {
        val fragment = ShoppingCenterFragment2.newInstance(key, args)
        fragment.setFocusConsumer(callback)
        return fragment
    }

    /**
     * Pages go through the child fragment manager, so they belong to this dialog rather than to
     * its activity.
     */
    val childManager: FragmentManager?
        get() = childFragmentManager

    override fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToRoot: Boolean
    ): PopupShoppingCenter2Binding {
        return PopupShoppingCenter2Binding.inflate(inflater, container, attachToRoot).apply {
            ButtonsHintBinding.bind(root)
        }
    }

    /**
     * Walks only the direct children of the decor view and makes visible the one whose id resolves
     * to the entry name navigationBarBackground; views without an id are skipped before any
     * lookup.
     */
    private fun resetNavigationBar() {
        val container = dialog?.window?.decorView as? ViewGroup ?: return
        container.run {
            repeat(childCount) { index ->
                val view = getChildAt(index)
                if (view.id != View.NO_ID &&
                    "navigationBarBackground" == getResourceName(view.id)
                ) {
                    Log.i(TAG, "resetNav")
                    view.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Resolves only the entry part of the resource name; a lookup failure is caught, so the
     * caller's comparison fails instead of throwing.
     */
    private fun getResourceName(resId: Int): String {
        return try {
            Utils.getApp().resources.getResourceEntryName(resId)
        } catch (ex: Exception) {
            ""
        }
    }

    /**
     * Runs after onViewCreated, so the tabs and the pager already exist when updateTabContent
     * reads the current page.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let { w ->
            BarUtils.setStatusBarVisibility(w, false)
            // Both system bars are hidden; onDestroyView shows the navigation bar again.
            BarUtils.setNavBarVisibility(w, false)
            w.setDimAmount(0.0f)
            val display = w.windowManager.defaultDisplay
            w.attributes.apply {
                // Each size takes the larger of the reported screen size and the display size,
                // with the navigation bar height added to the display height; e.g. screen 1000
                // against display 1000 plus bar 80 gives 1080.
                height = maxOf(ScreenUtils.getScreenHeight(), display.height + BarUtils.getNavBarHeight())
                width = maxOf(ScreenUtils.getScreenWidth(), display.width)
            }
            Log.i(TAG, "onActivityCreated ${w.attributes.height},${w.attributes.width}")
            // Decoded on every call and recycled in onDestroyView; it becomes the window
            // background only when decoding returned a bitmap that isn't recycled.
            background = BitmapFactory.decodeResource(resources, R.drawable.main_bg)
            if (background?.isRecycled == false) {
                w.setBackgroundDrawable(BitmapDrawable(resources, background))
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Assigning the attributes back, rather than editing them in place, passes the
                // cutout mode on to the window.
                w.attributes = w.attributes.apply {
                    layoutInDisplayCutoutMode = 1
                }
            }
        }
        // Binds each privilege into a DrawableText: the text comes from itemDes, the drawable slot
        // is made visible, the icon is set only for a nonzero iconRes, and applyDrawableState then
        // gets the slot, which may be null.
        adapter = object : StBaseAdapter<PrivilegeItem, BaseViewHolder>(
                R.layout.member_privilege_item_view,
                memberPrivileges
            ) {
            override fun convert(holder: BaseViewHolder, item: PrivilegeItem) {
                holder.getViewOrNull<DrawableText>(R.id.item_name)?.apply {
                    text = item.itemDes
                    val drawableInfo = getDrawableHolder(16)?.apply {
                        setVisible(true)
                        if (item.iconRes != 0) {
                            setDrawable(this@ShoppingCenterPopup2.context?.let { c ->
                                ContextCompat.getDrawable(c, item.iconRes)
                            })
                        }
                    }
                    applyDrawableState(drawableInfo)
                }
            }
        }

        viewBinding.stMemberDes.apply {
            // The list takes no focus, so D-pad navigation stays on the tab list and the pages.
            isFocusable = false
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Adds the same bottom gap under every privilege row.
            addItemDecoration(
                ShoppingCenterPopup2ItemDecoration(this)
            )

            adapter = this@ShoppingCenterPopup2.adapter
        }
        // Fills the header for the page the pager currently shows.
        updateTabContent()
    }


    /**
     * The default key is the title of the pager's current page, or the member tab title when that
     * index has no tab. With no logged-in user nothing changes, not even the visibility of the
     * privilege list.
     */
    private fun updateTabContent(
        key: String = tabs.getOrElse(viewBinding.stShoppingTabItems.currentItem) {
            getString(R.string.st_shopping_tab_member)
        }
    ) {
        val user = AppUtil.getUser ?: return
        // The header is hidden for which 3 and 4, so avatar, name and membership are filled only
        // in the normal shop.
        if (viewBinding.stUserDes.visibility == View.VISIBLE) {
            ImageLoaderHelp.instance.displayImage(
                requireActivity(),
                user.avatar,
                viewBinding.myHead
            )
            // Falls back to the phone number when the nickname is empty.
            viewBinding.stUserName.text =
                if (TextUtils.isEmpty(user.nickname)) user.cellphone else user.nickname

            viewBinding.run {
                // Every comparison of member_info.using ignores case. Any nonempty value other
                // than hvip or vvip enters this branch; vip, tyvip and tyschvip set the level and
                // the text, and any other such value leaves both unchanged.
                if (user.member_info != null &&
                    !user.member_info?.using.isNullOrEmpty() &&
                    !"hvip".equals(user.member_info?.using, true) &&
                    !"vvip".equals(user.member_info?.using, true)
                ) {
                    if ("vip".equals(user.member_info?.using, true)) {
                        ivMemberLevel.setImageLevel(1)
                        stUserMember.text = "标准会员VIP " + AppUtil.getMemberExpiredAt() + " 到期"
                    } else if ("tyvip".equals(user.member_info?.using, true)) {
                        ivMemberLevel.setImageLevel(3)
                        stUserMember.text = "天翼会员 " + AppUtil.getMemberExpiredAt() + " 到期"
                    } else if ("tyschvip".equals(user.member_info?.using, true)) {
                        ivMemberLevel.setImageLevel(3)
                        stUserMember.text = "天翼校园会员 " + AppUtil.getMemberExpiredAt() + " 到期"
                    }
                } else if (user.member_info != null &&
                    !user.member_info?.using.isNullOrEmpty() &&
                    ("hvip".equals(user.member_info?.using, true) ||
                            "vvip".equals(user.member_info?.using, true))
                ) {
                    // hvip and vvip share level 2 and the formatted member description with the
                    // expiry date.
                    ivMemberLevel.setImageLevel(2)
                    stUserMember.text = String.format(
                        getString(R.string.st_user_description_member),
                        AppUtil.getMemberExpiredAt()
                    )
                } else {
                    // No member_info, or an empty using value, gives level 0 and the plain
                    // description.
                    ivMemberLevel.setImageLevel(0)
                    stUserMember.text = resources.getText(R.string.st_user_member_description)
                }
            }
        }

        // The member tab shows the privilege list. The yoodo and fastin tabs hide it and overwrite
        // the membership line with a balance or a remaining time, even while the header is hidden.
        // The sort-up tab and any other key change nothing here.
        if (key == getString(R.string.st_shopping_tab_member)) {
            viewBinding.stMemberDes.visibility = View.VISIBLE
        } else if (key == getString(R.string.st_shopping_tab_yoodo)) {
            viewBinding.stUserMember.text = "油豆余额：${user.yoodo}"
            viewBinding.stMemberDes.visibility = View.GONE
        } else if (key == getString(R.string.st_shopping_tab_fastin)) {
            // fast_enter_expires_in is read as seconds.
            viewBinding.stUserMember.text = "可用速进时效：${
                AppUtil.formatAvailableTime(context, user.fast_enter_expires_in, TimeUnit.SECONDS)
            }"
            viewBinding.stMemberDes.visibility = View.GONE

        } else if (key == getString(R.string.st_shopping_tab_sort_up)) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in onViewCreated.
        EventBus.getDefault().unregister(this)
        tabs.clear()
        fragments.clear()
        // Empties whichever list the adapter currently holds before the reference is dropped.
        adapter?.data?.clear()
        adapter = null
        // Drop pending messages of the DialogFragment's internal handler
        try {
            // Reflection reaches DialogFragment's private mHandler, and removeCallbacksAndMessages
            // with null clears every pending callback and message on it, so none of them runs
            // against the destroyed dialog. If the field or the method can't be found, the error
            // is only logged.
            val handlerField = DialogFragment::class.java.getDeclaredField("mHandler")
            val removeMethod =
                Handler::class.java.getDeclaredMethod("removeCallbacksAndMessages", Any::class.java)
            handlerField.isAccessible = true
            removeMethod.isAccessible = true
            // The spread passes a single null argument, not a null argument array.
            removeMethod.invoke(handlerField.get(this), *arrayOf<Any?>(null))
        } catch (e: Exception) {
            Log.e("ExtensionsHelper", "clearHandler", e)
        }
    }

    override fun onDestroyView() {
        Log.i(TAG, "onDestroyView")
        dialog?.window?.let {
            // Shows the navigation bar again, reversing onActivityCreated.
            BarUtils.setNavBarVisibility(it, true)
        }
        // takeIf skips a bitmap that is already recycled, and background is cleared afterwards so
        // a later pass finds null.
        background?.takeIf { !it.isRecycled }?.apply {
            recycle()
            background = null
        }
        super.onDestroyView()
    }


    /**
     * Delivered on the main thread: ActivityBeanEvent refreshes the header for the current tab,
     * and DismissActivityEvent closes the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: BaseEvent) {
        if (messageEvent is ActivityBeanEvent) {
            updateTabContent()
        } else if (messageEvent is DismissActivityEvent) {
            dismiss()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.iTag(TAG, "onViewCreated which=$which")
        // Cleared first so a recreated view doesn't append to the previous tabs and pages.
        tabs.clear()
        fragments.clear()
        val items = mutableListOf<PlainItem>()
        // which is used directly as the tab index unless a branch below changes it.
        var selectedPosition = which
        // which 3: a single sort-up tab, header hidden, content shifted left by w_111, and the tab
        // list kept in the layout but fully transparent.
        if (which == 3) {
            val tab = getString(R.string.st_shopping_tab_sort_up)
            selectedPosition = 0
            viewBinding.stContentDescription.text = "排队加速"
            tabs.add(tab)
            viewBinding.stUserDes.visibility = View.GONE
            viewBinding.stShoppingContent.translationX =
                -resources.getDimensionPixelSize(R.dimen.w_111).toFloat()
            viewBinding.stShoppingTabItems.layoutParams.run {
                (this as? ViewGroup.MarginLayoutParams)?.let {
                    it.topMargin = resources.getDimensionPixelSize(R.dimen.w_64)
                    it.bottomMargin = resources.getDimensionPixelSize(R.dimen.w_72)
                }
            }
            viewBinding.stShoppingTab.setAlpha(0f)
        } else if (which == 4) {
            val tab = getString(R.string.st_shopping_tab_handler)
            selectedPosition = 0
            viewBinding.stShoppingTab.setVisibility(View.INVISIBLE)
            viewBinding.stContentDescription.text = tab
            tabs.add(tab)
            viewBinding.stUserDes.visibility = View.GONE
            viewBinding.stShoppingContent.translationX =
                -resources.getDimensionPixelSize(R.dimen.w_111).toFloat()
            viewBinding.stShoppingTabItems.layoutParams.run {
                (this as? ViewGroup.MarginLayoutParams)?.let {
                    it.topMargin = resources.getDimensionPixelSize(R.dimen.w_64)
                    it.bottomMargin = resources.getDimensionPixelSize(R.dimen.w_72)
                }
            }
        } else {
            viewBinding.stShoppingTab.setVisibility(View.VISIBLE)
            viewBinding.stShoppingContent.setTranslationX(0f)
            viewBinding.stContentDescription.text = "商城"
            // For TY members the member tab is filtered out and the requested index moves down by
            // one but not below 0: which 2 becomes 1, which 0 stays 0.
            val tyOrTxVip = AppUtil.isTyVip()
            if (tyOrTxVip) selectedPosition = max(0, which - 1)
            // hideFastTab in args picks the alternative tab array; missing args or a missing key
            // keep the full array.
            val hideFastSpeed = args?.getBoolean("hideFastTab") ?: false
            tabs.addAll(
                resources
                    .getStringArray(
                        if (hideFastSpeed) R.array.st_shopping_tabs_tne
                        else R.array.st_shopping_tabs
                    )
                    .filterNot {
                        TextUtils.equals(getString(R.string.st_shopping_tab_member), it) && tyOrTxVip
                    }
            )
        }
        // Each title yields one page and one tab row at the same index, which setSelectedPosition
        // and TabClickListener rely on.
        tabs.forEach {
            fragments.add(createFragment(it))
            items.add(PlainItem().apply { itemDes = it })
        }
        viewBinding.stShoppingTabItems.run {
            adapter = childManager?.run {
                ViewPagerFragmentAdapter(this, fragments, tabs)
            }
            // Keeps every page alive off screen, so switching tabs doesn't destroy and recreate
            // pages; three tabs give a limit of 3.
            offscreenPageLimit = tabs.size
        }
        viewBinding.stShoppingTab.run {
            setHasFixedSize(true)
            val tabAdapter = PlainItemAdapter(items)
            // Focus on a tab row selects its page through TabClickListener; a click selects it
            // without smooth scrolling.
            tabAdapter.setOnItemFocusListener(
                TabClickListener(viewBinding.stShoppingTab, viewBinding.stShoppingTabItems, this@ShoppingCenterPopup2)
            )
            tabAdapter.setOnItemClickListener(object : com.chad.library.adapter.base.listener.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    this@ShoppingCenterPopup2.setSelectedPosition(position, false)
                }
            })
            adapter = tabAdapter
        }
        // Posted so the tab rows are laid out and their view holders can be found. Only on TV is
        // the page switched and reloaded here; on every device the tab list's selection is set and
        // the pager takes focus.
        view.post {
            LogUtils.iTag(TAG, "onViewCreated selectedPosition=$selectedPosition")
            if (AppUtil.isTV) {
                setSelectedPosition(selectedPosition, false)
            }
            viewBinding.stShoppingTab.setSelectedPosition(selectedPosition)
            viewBinding.stShoppingTabItems.requestFocusFromTouch()
        }
        // Released in onDestroy.
        EventBus.getDefault().register(this)
    }

    /**
     * selectedPosition must be a valid index into fragments, or the lookup throws. The page being
     * left gets scheduleReload(false) and the new page gets scheduleReload() with its default,
     * both before the pager moves.
     */
    private fun setSelectedPosition(selectedPosition: Int, smoothScroll: Boolean = true) {
        viewBinding.stShoppingTabItems.currentItem.let {
            fragments.getOrNull(it)?.scheduleReload(false)
        }
        fragments[selectedPosition].scheduleReload()
        viewBinding.stShoppingTabItems.setCurrentItem(selectedPosition, smoothScroll)

        // Clears the highlight on every tab row that currently has a view holder; rows without one
        // are skipped.
        val adapter = viewBinding.stShoppingTab.adapter as? StBaseAdapter<*, *>
        adapter?.data?.run {
            var position = 0
            for (item in this) {
                viewBinding.stShoppingTab
                    .findViewHolderForAdapterPosition(position++)?.itemView
                    ?.run { isActivated = false }
            }
        }
        // Highlights the chosen row while focus is in the pager or while it is the pager's current
        // page, but not while the row itself holds focus. Right after setCurrentItem the second
        // condition normally holds, so the highlight marks the selected tab whenever focus is
        // elsewhere.
        viewBinding.stShoppingTab
            .findViewHolderForAdapterPosition(selectedPosition)?.itemView?.apply {
                isActivated = (viewBinding.stShoppingTabItems.hasFocus() ||
                        viewBinding.stShoppingTabItems.currentItem == selectedPosition) &&
                        !hasFocus()
            }
    }

    /**
     * 标签栏聚焦监听
     */
    class TabClickListener(
        private val verticalGridView: VerticalGridView,
        private val pager: LeanbackViewPager,
        private val popup: ShoppingCenterPopup2
    ) : StBaseAdapter.OnItemFocusListener {

        /**
         * 通用条目聚焦监听
         */
        override fun onItemFocusChange(
            adapter: BaseQuickAdapter<*, *>,
            clickedView: View, selected: Boolean,
            position: Int
        ) {
            // The changed row's highlight is read before the loop below resets it, so the check
            // further down sees its earlier state.
            val holder = verticalGridView.findViewHolderForAdapterPosition(position)
            val itemView = holder?.itemView
            val activated = itemView?.isActivated ?: false

            (adapter as? StBaseAdapter<*, *>)?.data?.forEachIndexed { index, item ->
                item as StBaseAdapter.AdapterItem
                // A row is highlighted only if it shows the pager's current page and the row whose
                // focus changed doesn't hold focus; the cast above throws for data that isn't an
                // AdapterItem.
                val holder = verticalGridView.findViewHolderForAdapterPosition(index)
                holder?.itemView?.isActivated =
                    pager.currentItem == index && !(itemView?.hasFocus() ?: false)
            }
            // On gaining focus, the page switches only if it differs from the pager's page or the
            // row was not highlighted. Focus moving onto tab 2 while page 0 shows selects page 2;
            // focus returning to highlighted tab 0 with page 0 showing does nothing.
            if (selected && selected && (pager.currentItem != position || !activated)) {
                popup.setSelectedPosition(position, false)
                var tab: DrawableText? = null
                // The header is refreshed with the row's text only when the row view itself is a
                // DrawableText.
                if (itemView is DrawableText) {
                    tab = itemView
                }
                tab?.let {
                    popup.updateTabContent(it.text.toString())
                }

                // Reads the outer popup's page list; the page's description is hidden only once
                // that fragment is added.
                val fragments = popup.fragments
                val fragment = fragments.getOrNull(position)
                if (fragment != null && fragment.isAdded)
                    fragment.setDescriptionVisible(false)
            }
        }

    }

    companion object {
        const val TAG = "ShoppingCenter2"
    }
}
