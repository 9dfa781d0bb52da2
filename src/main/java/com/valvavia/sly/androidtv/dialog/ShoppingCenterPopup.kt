/*
 * Shows a full-screen shopping dialog: a row of tab labels drives a ViewPager of
 * ShoppingCenterFragment pages, beside a header with user and membership details and a horizontal
 * list of member privileges. onViewCreated builds the parallel tabTitles and fragments lists from
 * `which` and registers for EventBus; onActivityCreated, which runs after it, sizes the window,
 * fills the privilege list and calls showTab. Every page reports back through the one `callback`
 * Consumer, which dispatches on the result's type to update the payment and real-name QR area. A
 * "realNameQrCode" flag in CacheMemoryStaticUtils is shared between the callback's branches and is
 * cleared in onDestroy.
 */
package com.valvavia.sly.androidtv.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvavia.sly.androidtv.common.ImageLoaderHelp
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.adapter.StBaseAdapter
import com.valvavia.sly.androidtv.adapter.ViewPagerFragmentAdapter
import com.valvavia.sly.androidtv.bean.PaymentBean
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.databinding.ButtonsHintBinding
import com.valvavia.sly.androidtv.databinding.PopupShoppingCenterBinding
import com.valvavia.sly.androidtv.exception.ApiException
import com.valvavia.sly.androidtv.fragment.BaseDialogFragment
import com.valvavia.sly.androidtv.fragment.ShoppingCenterFragment
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.androidtv.widget.DrawableText
import app.event.BaseEvent
import app.event.ActivityBeanEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.king.zxing.util.CodeUtils
import java.util.concurrent.TimeUnit

/**
 * 商城弹窗
 */
class ShoppingCenterPopup(
    val which: Int = 0,
    val args: Bundle? = null
    ) :
    BaseDialogFragment<PopupShoppingCenterBinding>() {

    /**
     * Decoded from main_bg in onActivityCreated and used as the window background. onDestroyView
     * recycles it and sets it back to null.
     */
    private var background: Bitmap? = null

    /**
     * Adapter of stMemberDes. It starts with memberPrivileges, and the callback's String branch
     * swaps its data between the two privilege lists with setNewInstance.
     */
    private var adapter: StBaseAdapter<MemberPrivilege, BaseViewHolder>? = null

    /**
     * Also binds ButtonsHintBinding onto the same root view, but that binding is not kept. Only
     * the popup binding is returned.
     */
    override fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToRoot: Boolean
    ): PopupShoppingCenterBinding {
        val binding = PopupShoppingCenterBinding.inflate(inflater, container, attachToRoot)
        ButtonsHintBinding.bind(binding.root)
        return binding
    }

    /**
     * tabTitles and fragments are parallel lists: index i of each belongs to ViewPager page i.
     * Both are cleared and rebuilt in onViewCreated and cleared again in onDestroy.
     */
    private val tabTitles = mutableListOf<String>()
    private val fragments = mutableListOf<ShoppingCenterFragment>()
    /**
     * Runs after onViewCreated, so tabTitles is already filled when showTab reads it at the end.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let { win ->
            win.setDimAmount(0f)
            // Window size is copied from the default display, and setDimAmount(0f) above removes
            // the dimming behind the dialog.
            win.attributes.height = win.windowManager.defaultDisplay.height
            win.attributes.width = win.windowManager.defaultDisplay.width
            BitmapFactory.decodeResource(resources, R.drawable.main_bg).also { background = it }
            background?.takeUnless { it.isRecycled }?.let { bp ->
                val bd = BitmapDrawable(resources, bp)
                win.setBackgroundDrawable(bd)
            }
        }

        // Refresh only hides the QR overlay and moves focus back to the pager. No new request is
        // started here.
        viewBinding.qrCodeRefresh.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                viewBinding.qrCodeLl.visibility = View.GONE
                viewBinding.stShoppingTabItems.requestFocus()
            }
        })

        adapter = object : StBaseAdapter<MemberPrivilege, BaseViewHolder>(
            R.layout.member_privilege_item_view,
            memberPrivileges
        ) {
            // The drawable holder is shown even when iconRes is 0; in that case only the icon is
            // left unset. applyDrawableState gets whatever holder was returned, which may be null.
            override fun convert(holder: BaseViewHolder, item: MemberPrivilege) {
                holder.getViewOrNull<DrawableText>(R.id.item_name)?.run {
                    text = item.itemDes
                    val drawableStyle = getDrawableHolder(16)?.also {
                        it.setVisible(true)
                        if (0 != item.iconRes) {
                            it.setDrawable(this@ShoppingCenterPopup.context?.let { ctx -> ContextCompat.getDrawable(ctx, item.iconRes) })
                        }
                    }
                    applyDrawableState(drawableStyle)
                }
            }
        }

        viewBinding.stMemberDes.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(ShoppingCenterPopupItemDecoration(this))
            // The qualifier is needed: inside run, a bare `adapter` would name the RecyclerView's
            // own property.
            adapter = this@ShoppingCenterPopup.adapter
        }

        // Uses the default key: the title of the current pager page, or the member-tab string if
        // that index has no title.
        showTab()

    }

    /**
     * A row of the privilege list. iconRes 0 means no icon is drawn, and tag is "vvip" only for
     * the first array entry.
     */
    class MemberPrivilege(type: Int = StBaseAdapter.Type.DEFAULT.ordinal) : StBaseAdapter.AdapterItem(type) {
        var tag: String? = null
        @DrawableRes
        var iconRes = 0
    }

    // 标准会员权益
    private val memberPrivileges by lazy {
        // Built on first access, the adapter construction in onActivityCreated, and reads
        // resources, so it needs an attached fragment. Icons are mapped by index 0..7, and entries
        // past index 7 keep iconRes 0. For example, index 2 gets st_ic_member_queue and tag "vip".
        ArrayList<MemberPrivilege>().apply {
            val memberPrivilegeArray = resources.getStringArray(R.array.member_privilege)
            memberPrivilegeArray.forEachIndexed { index, vip ->
                add(MemberPrivilege().also {
                    it.itemDes = vip
                    when (index) {
                        0 -> it.iconRes = R.drawable.st_ic_member_time
                        1 -> it.iconRes = R.drawable.st_ic_member_game
                        2 -> it.iconRes = R.drawable.st_ic_member_queue
                        3 -> it.iconRes = R.drawable.st_ic_member_standby
                        4 -> it.iconRes = R.drawable.st_ic_member_sell
                        5 -> it.iconRes = R.drawable.st_ic_member_quality
                        6 -> it.iconRes = R.drawable.st_ic_member_move
                        7 -> it.iconRes = R.drawable.st_ic_member_mark
                    }
                    it.tag = if (0 == index) {
                        "vvip"
                    } else {
                        "vip"
                    }
                })
            }

        }
    }

    // 高级会员权益
    private val memberPrivilegesVip by lazy {
        // Same mapping, but index 0 is skipped, so this list has one entry fewer than the array
        // and starts with the index-1 entry (st_ic_member_game). Every tag here ends up "vip".
        ArrayList<MemberPrivilege>().apply {
            val memberPrivilegeArray = resources.getStringArray(R.array.member_privilege)
            memberPrivilegeArray.forEachIndexed { index, vip ->
                if (0 != index) {
                    add(MemberPrivilege().also {
                        it.itemDes = vip
                        when (index) {
                            0 -> it.iconRes = R.drawable.st_ic_member_time
                            1 -> it.iconRes = R.drawable.st_ic_member_game
                            2 -> it.iconRes = R.drawable.st_ic_member_queue
                            3 -> it.iconRes = R.drawable.st_ic_member_standby
                            4 -> it.iconRes = R.drawable.st_ic_member_sell
                            5 -> it.iconRes = R.drawable.st_ic_member_quality
                            6 -> it.iconRes = R.drawable.st_ic_member_move
                            7 -> it.iconRes = R.drawable.st_ic_member_mark
                        }
                        it.tag = if (0 == index) {
                            "vvip"
                        } else {
                            "vip"
                        }
                    })
                }
            }

        }
    }

    /**
     * Unregisters the EventBus subscription made in onViewCreated and drops the realNameQrCode
     * flag. A later popup therefore starts with no flag, which the 20140 branch treats as "no
     * real-name QR shown".
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        tabTitles.clear()
        fragments.clear()
        CacheMemoryStaticUtils.remove("realNameQrCode")
    }

    /**
     * The isRecycled check plus nulling the field means a second pass through here does nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        background?.takeUnless { it.isRecycled }?.run {
            background?.recycle()
            background = null
        }
    }

    /**
     * Child fragment manager of this popup, so the pager pages are nested fragments owned by the
     * dialog.
     */
    val tabFragmentManager: FragmentManager?
        get() = childFragmentManager

    /**
     * Delivered on the main thread. Only ActivityBeanEvent has an effect: it re-runs showTab for
     * the page currently shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: BaseEvent) {
        when(messageEvent) {
            is ActivityBeanEvent -> showTab()
            else -> {}
        }
    }

    /**
     * Does nothing when AppUtil.getUser is null. The header part runs only while stUserDes is
     * visible, and it is hidden for which 3 and 4. Membership matching ignores case, so "VIP"
     * counts as vip. hvip/vvip gives level 2, vip 1, tyvip and tyschvip 3, and an empty value
     * gives level 0. Any other value leaves both the level and the text as they were.
     */
    fun showTab(key: String = tabTitles.getOrNull(viewBinding.stShoppingTabItems.currentItem) ?: getString(R.string.st_shopping_tab_member)) {
        AppUtil.getUser?.let { user ->
            if (viewBinding.stUserDes.visibility == View.VISIBLE) {
                ImageLoaderHelp.instance.displayImage(requireActivity(), user.avatar, viewBinding.myHead)

                // Falls back to cellphone when nickname is null or empty.
                viewBinding.stUserName.text = when {
                    !TextUtils.isEmpty(user.nickname) -> user.nickname
                    else -> user.cellphone
                }

                viewBinding.stUserMember.run {
                    when {
                        null == user.member_info ||
                            TextUtils.isEmpty(user.member_info?.using) -> {
                            viewBinding.ivMemberLevel.setImageLevel(0)
                            text = resources.getText(R.string.st_user_member_description)
                        }
                        user.member_info?.using.equals("hvip", true) ||
                        user.member_info?.using.equals("vvip", true) -> {
                            viewBinding.ivMemberLevel.setImageLevel(2)
                            text = String.format(getString(R.string.st_user_description_member), AppUtil.getMemberExpiredAt())
                        }
                        user.member_info?.using.equals("vip", true) -> {
                            viewBinding.ivMemberLevel.setImageLevel(1)
                            text = "标准会员VIP ${AppUtil.getMemberExpiredAt()} 到期"
                        }
                        user.member_info?.using.equals("tyvip", true) -> {
                            viewBinding.ivMemberLevel.setImageLevel(3)
                            text = "天翼会员 ${AppUtil.getMemberExpiredAt()} 到期"
                        }
                        user.member_info?.using.equals("tyschvip", true) -> {
                            viewBinding.ivMemberLevel.setImageLevel(3)
                            text = "天翼校园会员 ${AppUtil.getMemberExpiredAt()} 到期"
                        }
                    }
                }
            }

            // Runs even when the header is hidden. The yoodo and fastin tabs overwrite the
            // membership text set above and hide the privilege list. The member tab shows the list
            // and keeps the membership text, and the sort-up tab changes nothing.
            if (key == getString(R.string.st_shopping_tab_member)) {
                viewBinding.stMemberDes.visibility = View.VISIBLE
            } else if (key == getString(R.string.st_shopping_tab_yoodo)) {
                viewBinding.stUserMember.text = "油豆余额：${user.yoodo}"
                viewBinding.stMemberDes.visibility = View.GONE
            } else if (key == getString(R.string.st_shopping_tab_fastin)) {
                // fast_enter_expires_in is passed as seconds to the formatter.
                viewBinding.stUserMember.text = "可用速进时效：${AppUtil.formatAvailableTime(context, user.fast_enter_expires_in, TimeUnit.SECONDS)}"
                viewBinding.stMemberDes.visibility = View.GONE
            } else if (key == getString(R.string.st_shopping_tab_sort_up)) {
            }
        }
    }

    /**
     * Shared by every page fragment. view?.post skips the work when there is no view, and
     * otherwise runs it on the main thread. The lifecycle check drops results that arrive once the
     * fragment is below CREATED.
     */
    private val callback = Consumer<Any> { result ->
        view?.post {
            when {
                !lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) -> {}

                else -> {
                    Log.i(TAG, "callback $result")
                    when {
                        // A null result shows the invalid-QR text with a refresh button and stores
                        // the realNameQrCode flag as false.
                        null == result ->                   { // 二维码已失效
                            viewBinding.qrCodeRefresh.visibility = View.VISIBLE
                            viewBinding.qrCodeStatus.text = "二维码已失效"
                            viewBinding.qrCodeLl.visibility = View.VISIBLE
                            CacheMemoryStaticUtils.put("realNameQrCode", false)
                        }
                        // Only the Int 1 matches here. Other numbers fall through to the empty
                        // else.
                        1 == result ->                      { // 支付成功
                            viewBinding.qrCodeRefresh.visibility = View.VISIBLE
                            viewBinding.qrCodeStatus.text = "支付成功"
                            viewBinding.qrCodeLl.visibility = View.VISIBLE
                        }
                        // A payment code: hides the minor hint, the overlay and the real-name
                        // views, shows the payable text, and draws result.body as a QR bitmap
                        // sized by w_339.
                        result is PaymentBean ->            { // 二维码数据
                            viewBinding.stMinorHint.visibility = View.GONE
                            viewBinding.qrCodeLl.visibility = View.GONE
                            viewBinding.stQrDesContainer.visibility = View.VISIBLE
                            viewBinding.stPayMarkContainer.visibility = View.VISIBLE
                            viewBinding.stRealNameTip.visibility = View.GONE
                            viewBinding.stRealNameHint.visibility = View.GONE
                            viewBinding.stQrDes.text = result.payable
                            viewBinding.qrCodeImg.setImageBitmap(
                                CodeUtils.createQRCode(
                                    result.body,
                                    resources.getDimensionPixelSize(R.dimen.w_339)))
                        }
                        // The list is chosen by substring. A string containing 标准会员 shows
                        // memberPrivilegesVip, without the first entry. One containing 高级会员 shows
                        // the full list, and any other string changes nothing.
                        result is String ->                 {
                            if (result.contains("标准会员")) {
                                adapter?.setNewInstance(memberPrivilegesVip)
                            } else if (result.contains("高级会员")) {
                                adapter?.setNewInstance(memberPrivileges)
                            }
                        }
                        // Shows the error message in the minor hint. The icon is st_ic_minor_pay
                        // only when the message contains 限额, and st_ic_minor_model otherwise,
                        // including for a null message.
                        result is ApiException ->           {
                            viewBinding.stMinorHint.visibility = View.VISIBLE
                            viewBinding.stMinorTip.text = result.message
                            viewBinding.stMinorIcon.setImageResource(
                                if (!TextUtils.isEmpty(result.message) &&
                                    result.message?.contains("限额") == true) {
                                    R.drawable.st_ic_minor_pay
                                } else {
                                    R.drawable.st_ic_minor_model
                                }
                            )
                        }
                        // Bundles are handled only when their "TAG" equals this class's TAG,
                        // "ShoppingCenter". A bundle without it, or with another tag, is ignored.
                        result is Bundle ->                 {
                            if (TextUtils.equals(TAG, result.getString("TAG", ""))) {
                                when(val action = result.getString("ACTION", "")) {
                                    "realName" ->               { // 显示二维码
                                        viewBinding.stMinorHint.visibility = View.GONE
                                        viewBinding.qrCodeLl.visibility = View.GONE
                                        viewBinding.stQrDesContainer.visibility = View.INVISIBLE
                                        viewBinding.stRealNameTip.visibility = View.VISIBLE
                                        viewBinding.stPayMarkContainer.visibility = View.GONE
                                        viewBinding.stRealNameHint.visibility = View.VISIBLE
                                        viewBinding.stRealNameTip.text = result.getString("DES", "")
                                        viewBinding.qrCodeStatus.text = ""
                                        val qrCodeUrl = result.getString("qrcode", "")
                                        if (!TextUtils.isEmpty(qrCodeUrl)) {
                                            viewBinding.qrCodeImg.setImageBitmap(
                                                CodeUtils.createQRCode(
                                                    qrCodeUrl,
                                                    resources.getDimensionPixelSize(R.dimen.w_339)))
                                            CacheMemoryStaticUtils.put("realNameQrCode", true)
                                        }
                                    }
                                    "realNameQRCode" -> {
                                        // getInt returns 0 when STATUS is missing, which lands in
                                        // the empty else.
                                        when (result.getInt("STATUS")) {
                                            // Skipped when the invalid text is already shown or no
                                            // flag exists, that is, no real-name QR was drawn
                                            // since the key was last removed. Setting the flag to
                                            // false keeps it non-null, so later repeats are
                                            // stopped by the text check instead.
                                            20140 -> {          // 二维码过期
                                                if (TextUtils.equals(viewBinding.qrCodeStatus.text, "二维码已失效") ||
                                                    CacheMemoryStaticUtils.get<Boolean>("realNameQrCode") == null)
                                                    return@post
                                                viewBinding.qrCodeLl.visibility = View.VISIBLE
                                                viewBinding.qrCodeRefresh.visibility = View.VISIBLE
                                                viewBinding.qrCodeStatus.text = "二维码已失效"
                                                viewBinding.qrCodeInfo.visibility = View.GONE
                                                CacheMemoryStaticUtils.put("realNameQrCode", false)
                                            }
                                            // The text check keeps repeated 20141 results from
                                            // redoing the same view changes.
                                            20141 -> {          // 二维码取消了
                                                if (TextUtils.equals(viewBinding.qrCodeStatus.text, "二维码已取消"))
                                                    return@post
                                                viewBinding.qrCodeLl.visibility = View.VISIBLE
                                                viewBinding.qrCodeStatus.text = "二维码已取消"
                                                viewBinding.qrCodeInfo.visibility = View.GONE
                                            }
                                            // Hides the overlay and asks the current page to poll
                                            // again with 1000, a tenth of the 10 * 1000 used after
                                            // 20143.
                                            20142 -> {              // 扫码中
                                                viewBinding.qrCodeLl.visibility = View.GONE
                                                fragments.getOrNull(viewBinding.stShoppingTabItems.currentItem)?.schedulePoll(1000)
                                            }
                                            20143 -> {              // 扫码成功
                                                viewBinding.qrCodeLl.visibility = View.VISIBLE
                                                viewBinding.qrCodeRefresh.visibility = View.VISIBLE
                                                viewBinding.qrCodeStatus.text = "扫码成功"
                                                // 间隔10秒
                                                fragments.getOrNull(viewBinding.stShoppingTabItems.currentItem)?.schedulePoll(10 * 1000)
                                            }
                                            else -> {}
                                        }
                                    }
                                    else -> {
                                        // Any other action clears the flag and has the current
                                        // page pick its goods again.
                                        Log.i(TAG, "action=$action")
                                        CacheMemoryStaticUtils.remove("realNameQrCode")
                                        fragments.getOrNull(viewBinding.stShoppingTabItems.currentItem)?.reselectGoods()
                                    }
                                }
                            }
                        }
                        else ->                             {}
                    }
                }
            }
        }
    }

    /**
     * Each page gets its tab key, the popup's args and the shared callback. The callback must be
     * set before the pager creates the page's views.
     */
    private fun createFragment(key: String): ShoppingCenterFragment {
        val fragment = ShoppingCenterFragment.newInstance(key, args)
        fragment.setCallback(callback)
        return fragment
    }

    /**
     * Runs each time the dialog starts, so the status and navigation bars are hidden again after
     * returning to it.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            BarUtils.setStatusBarVisibility(it, false)
            BarUtils.setNavBarVisibility(it, false)
        }
    }

    /**
     * A tab-label row. Only itemDes, the tab title, is set.
     */
    class TabItem(type: Int = StBaseAdapter.Type.DEFAULT.ordinal) : StBaseAdapter.AdapterItem(type)

    /**
     * Order matters: titles are chosen first, then one fragment and one TabItem per title, then
     * both adapters, then the initial selection is posted.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.iTag(TAG, "onViewCreated which=$which")
        var selectedPosition = 0
        viewBinding.qrCodeInfo.visibility = View.GONE
        tabTitles.clear()
        fragments.clear()
        val tabItems = mutableListOf<TabItem>()
        /**
         * Used only for which == 3. The tab column is hidden with alpha 0, while which == 4 makes
         * it INVISIBLE instead.
         */
        fun handleSort(title: String) {
            viewBinding.stContentDescription.text = "排队加速"
            tabTitles.add(title)
            // 右边用户信息隐藏
            viewBinding.stUserDes.visibility = View.GONE
            // Shifts the content left by the w_111 dimension, in pixels. The else branch resets
            // this to 0.
            viewBinding.stShoppingContent.translationX = -(resources.getDimensionPixelSize(R.dimen.w_111).toFloat())
            (viewBinding.stShoppingTabItems.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                lp.topMargin = resources.getDimensionPixelSize(R.dimen.w_64)
                lp.bottomMargin = resources.getDimensionPixelSize(R.dimen.w_72)
            }
            viewBinding.stShoppingTab.alpha = 0F
        }
        if (3 == which) {
            val tab = getString(R.string.st_shopping_tab_sort_up)
            selectedPosition = 0
            handleSort(tab)
        } else if (4 == which) {
            val tab = getString(R.string.st_shopping_tab_handler)
            selectedPosition = 0
            viewBinding.stShoppingTab.visibility = View.INVISIBLE
            viewBinding.stContentDescription.text = tab
            tabTitles.add(tab)
            // 右边用户信息隐藏
            viewBinding.stUserDes.visibility = View.GONE
            viewBinding.stShoppingContent.translationX = -(resources.getDimensionPixelSize(R.dimen.w_111).toFloat())
            (viewBinding.stShoppingTabItems.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                lp.topMargin = resources.getDimensionPixelSize(R.dimen.w_64)
                lp.bottomMargin = resources.getDimensionPixelSize(R.dimen.w_72)
            }
        } else {
            // 更新商城菜单列表
            viewBinding.stShoppingTab.visibility = View.VISIBLE
            viewBinding.stShoppingContent.translationX = 0F
            viewBinding.stContentDescription.text = "商城"
            // Only when isTyVip is true is the requested tab honoured: which - 1, clamped at 0.
            // For example, which 2 gives position 1 and which 0 gives 0. Otherwise selection stays
            // at 0.
            val vip = AppUtil.isTyVip()
            if (vip) selectedPosition = maxOf(0, which - 1)
            val tabs = resources.getStringArray(R.array.st_shopping_tabs)
            // Removes only the member tab, and only for isTyVip users. All other array entries
            // keep their order.
            tabTitles.addAll(tabs.filterNot {
                TextUtils.equals(getString(R.string.st_shopping_tab_member), it) && vip
            })
        }

        /**
         * Built in title order, so index i matches across tabTitles, fragments and tabItems.
         */
        for (tab in tabTitles) {
            fragments.add(createFragment(tab))
            tabItems.add(
                TabItem().also {
                    it.itemDes = tab
                }
            )
        }

        viewBinding.stShoppingTabItems.apply {
            adapter = tabFragmentManager?.let {
                ViewPagerFragmentAdapter(it, fragments, tabTitles)
            }
            // A limit equal to the page count keeps every page created, so entries in `fragments`
            // stay attached while off screen.
            offscreenPageLimit = tabTitles.size
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // Called repeatedly during a scroll and when setCurrentItem moves the pager.
                    // Each call asks the page at that position to poll with 1500.
                    fragments.getOrNull(position)?.schedulePoll(1500)
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
        }

        viewBinding.stShoppingTab.run {
            setHasFixedSize(true)
            adapter = TabItemAdapter(tabItems).apply {
                setOnItemFocusListener(object : StBaseAdapter.OnItemFocusListener{
                    // A tab's activated state mirrors whether the pager has focus. On gaining
                    // focus, the page is switched if it differs or the tab was not activated, and
                    // showTab is called with the label text. That call needs the row view to be a
                    // DrawableText.
                    override fun onItemFocusChange(adapter: BaseQuickAdapter<*, *>, view: View, isGainFocus: Boolean, position: Int) {
                        val v = viewBinding.stShoppingTab.findViewHolderForAdapterPosition(position)?.itemView
                        val actived = v?.isActivated ?: false
                        v?.isActivated = viewBinding.stShoppingTabItems.hasFocus()
                        if (isGainFocus && (viewBinding.stShoppingTabItems.currentItem != position || !actived)) {
                            this@ShoppingCenterPopup.setSelectedPosition(position, false)
                            (v as? DrawableText)?.let {
                                showTab(it.text.toString())
                            }
                        }
                    }
                })
                setOnItemClickListener(object : com.chad.library.adapter.base.listener.OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        this@ShoppingCenterPopup.setSelectedPosition(position, false)
                    }
                })
            }
        }

        /**
         * Posted so layout has run and view holders exist. On TV the popup's own
         * setSelectedPosition is skipped, and only stShoppingTab's selection and the pager focus
         * are set.
         */
        view.post {
            LogUtils.iTag(TAG, "onViewCreated selectedPosition=$selectedPosition")
            // TV模式不需要更新
            if (!AppUtil.isTV) {
                setSelectedPosition(selectedPosition, false)
            }
            viewBinding.stShoppingTab.setSelectedPosition(selectedPosition)
            viewBinding.stShoppingTabItems.requestFocus()
        }
        /**
         * Registered at the end of onViewCreated and unregistered in onDestroy.
         */
        EventBus.getDefault().register(this)
    }

    /**
     * Reads currentItem before setCurrentItem, so the old page gets onSwitchChange(false) before
     * the new page starts. selectedPosition must be a valid index, because fragments[...] throws
     * otherwise.
     */
    private fun setSelectedPosition(selectedPosition: Int, smooth: Boolean = true) {
        // 停止之前的轮询
        fragments.getOrNull(viewBinding.stShoppingTabItems.currentItem)?.onSwitchChange(false)
        fragments[selectedPosition].onSwitchChange()
        viewBinding.stShoppingTabItems.setCurrentItem(selectedPosition, smooth)

        (viewBinding.stShoppingTab.adapter as? StBaseAdapter<*, *>)?.run {
            // Only holders currently laid out are found. Others return null and are skipped, and
            // the loop is only run when the adapter is an StBaseAdapter.
            data?.forEachIndexed { index, _ ->
                val itemView =
                    viewBinding.stShoppingTab.findViewHolderForAdapterPosition(index)?.itemView
                itemView?.isActivated = false

            }
        }
        // The chosen tab is marked activated only while the pager holds focus.
        viewBinding.stShoppingTab.findViewHolderForAdapterPosition(selectedPosition)?.itemView?.isActivated = viewBinding.stShoppingTabItems.hasFocus()
    }

    companion object {
        /**
         * Also the value that incoming Bundles must carry under "TAG".
         */
        const val TAG = "ShoppingCenter"
    }
}
