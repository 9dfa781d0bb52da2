/*
 * Runs a membership purchase screen with two tabs that share one goods adapter. The adapter's
 * saleType (1 for the play-time tab, 2 for the fast-time tab) decides which cached list,
 * background and coupon results apply. Checking a tab either shows its cached list or requests it
 * through loadSectionGoods, and the public onSectionLoaded, applyCouponCheck and
 * updateMemberPrivilege methods store the results and refresh the list and benefit views. Focusing
 * or clicking a row goes through showGoodsPreview, which binds the benefit views at once and loads
 * the payment QR view after a delay that can be cancelled. When AppUtil.isTV is false, the
 * carMemberList is used, and dispatchKeyEvent, the scroll listener and focusScrollPosition work
 * together so focus moves only after a smooth scroll settles.
 */
package com.valvavia.sly.tvtouch.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.ActivityBeanEvent
import app.event.ActivityTypeEvent
import app.event.BaseEvent
import input.KeyEventFilter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.valvavia.sly.androidtv.common.ImageLoaderHelp
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.adapter.ShoppingCenterContentAdapterV2
import com.valvavia.sly.androidtv.adapter.StBaseAdapter
import com.valvavia.sly.androidtv.bean.CouponCheckBean
import com.valvavia.sly.androidtv.bean.SectionGoodBean
import com.valvavia.sly.androidtv.bean.SectionGoodBean.GoodsBean
import com.valvavia.sly.androidtv.databinding.ActivityShoppingBinding
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.tvtouch.bean.MemberPrivilege
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusFrameLayout
import com.valvavia.sly.tvtouch.view.member.MemberBenefitItemView
import com.valvavia.sly.tvtouch.view.member.bindSelectedGoods
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 会员购买 Activity
 */
class ShoppingActivity() : BaseActivity<ActivityShoppingBinding>(),
    ViewTreeObserver.OnGlobalFocusChangeListener {

    // 延迟加载支付二维码的 Handler
    private val previewHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the last posted QR-loading runnable, so a newer selection can cancel it before it
     * runs.
     */
    private var pendingPreviewRunnable: Runnable? = null
    /**
     * Read only in the TV branch of resetScrollPosition: the first reset focuses the list itself,
     * and every later reset focuses the first row.
     */
    private var firstLoad = true

    /**
     * A null cache means the tab has not been loaded or was cleared after a payment, so checking
     * that tab requests its goods again.
     */
    private var playTimeGoods: MutableList<GoodsBean>? = null
    private var fastTimeGoods: MutableList<GoodsBean>? = null
    /**
     * Set by showGoodsPreview and read later by the delayed QR runnable and by
     * updateMemberPrivilege when it rebinds.
     */
    private var selectedGoods: GoodsBean? = null
    /**
     * Stored only after its config parses, and replayed when goods of type 4, 5, 14 or 15 are
     * previewed.
     */
    private var memberPrivilegeResponse: ResponseItem<JsonObject>? = null
    /**
     * Starts at -1 so the first checked tab always passes the repeat guard in the tab listener.
     */
    private var checkedTabId: Int = -1
    /**
     * Makes the very first row focus load the QR view with no delay; later focus changes wait 500
     * ms.
     */
    private var initialFocus: Boolean = true

    /**
     * tip 图片
     */
    override fun getTipImageRes(): Int = R.drawable.b_tip

    /**
     * Any event this filter flags is consumed in dispatchKeyEvent before all other key handling.
     */
    private val keyHandler: KeyEventFilter = KeyEventFilter()

    /**
     * One-shot flag: the first global focus change in non-TV mode schedules the tabs to become
     * focusable again.
     */
    private var firstFocusNoneTv = true

    /**
     * Lazy because viewBinding cannot be read while the activity is being constructed. The list
     * order is the index used to pair each view with a privilege.
     */
    val memberBenefitItems: Lazy<List<MemberBenefitItemView>> = lazy {
        listOf(
            viewBinding.memberBenefitItem0,
            viewBinding.memberBenefitItem1,
            viewBinding.memberBenefitItem2,
            viewBinding.memberBenefitItem3
        )
    }

    /**
     * Returns without changes when the list is empty or the position is out of range; for example,
     * with 3 goods, position 3 is ignored.
     */
    private fun showGoodsPreview(position: Int, delayMs: Long = 500L) {
        if (goodsAdapter.data.size <= 0 || position >= goodsAdapter.data.size) {
            return
        }
        selectedGoods = goodsAdapter.data[position]
        // A saleType other than 1 or 2 keeps the current background.
        if (goodsAdapter.saleType == 1) {
            viewBinding.stContentArea.setBackgroundResource(R.mipmap.shopping_playtime_bg)
        } else if (goodsAdapter.saleType == 2) {
            viewBinding.stContentArea.setBackgroundResource(R.mipmap.shopping_fasttime_bg)
        }
        selectedGoods?.let {
            // For these goods types, the stored privilege response is parsed and bound again
            // before the selection is bound.
            if (it.type == 4 || it.type == 5 ||
                it.type == 14 || it.type == 15
            ) {
                memberPrivilegeResponse?.let { resp ->
                    updateMemberPrivilege(resp)
                }
            }
        }
        memberBenefitItems.value.bindSelectedGoods(selectedGoods!!)
        // Rapid focus moves load only the last row. If focus goes from row A to row B within 500
        // ms, A's runnable is removed and only B loads, 500 ms after B is focused.
        pendingPreviewRunnable?.let { previewHandler.removeCallbacks(it) }
        val runnable = Runnable {
            // Reads selectedGoods when the runnable runs, not when it is posted.
            viewBinding.payQrCodeView.loadGoods(selectedGoods!!)
        }
        previewHandler.postDelayed(runnable, delayMs)
        pendingPreviewRunnable = runnable
    }

    /**
     * 应用优惠券校验结果到商品列表
     */
    fun applyCouponCheck(response: ResponseItem<CouponCheckBean>?) {
        // Results are matched by index to the current tab's goods that carry a code. Missing
        // results leave goods untouched, and extra ones are ignored.
        val checkResult = response?.data?.check_result ?: return
        val goodsList = if (goodsAdapter.saleType == 2)
            fastTimeGoods else playTimeGoods
        // Example: goods with codes [A, null, B] and results [r0, r1] give A r0 and B r1, because
        // the null-code row is filtered out before indexing.
        goodsList?.filter { it.code != null }?.forEachIndexed { index, goods ->
            checkResult.getOrNull(index)?.let { result ->
                goods.checkResult = result
            }
        }
        // A full refresh is used because any number of rows may have changed.
        goodsAdapter.notifyDataSetChanged()
    }

    /**
     * 更新会员优惠对比信息，解析 config 字段
     */
    fun updateMemberPrivilege(response: ResponseItem<JsonObject>?) {
        // Only a JsonArray (taken as the list itself) or JsonPrimitive config is used. Anything
        // else, or a parse error, returns early and keeps the previously stored response.
        val configJson: String = try {
            // A null response, null data or a missing "config" key gives null, which leads to the
            // early return.
            val config = response?.data?.get("config")
            when (config) {
                is JsonArray -> config.toString()
                is JsonPrimitive -> config.asString
                else -> null
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "updateMemberPrivilege parse error", e)
            null
        } ?: return
        val privileges: List<MemberPrivilege> = try {
            // The TypeToken subclass keeps the generic List<MemberPrivilege> type, which a plain
            // class literal loses to erasure.
            GsonUtils.fromJson(configJson, MemberPrivilegeListType().type)
        } catch (e: Exception) {
            LogUtils.e(TAG, "updateMemberPrivilege fromJson error", e)
            return
        }
        // The response is stored only after both parsing steps succeed, so a bad config never
        // replaces a good one.
        memberPrivilegeResponse = response
        // Views are bound by index. If there are fewer than four privileges, the remaining views
        // keep their earlier binding, and extra privileges are ignored.
        memberBenefitItems.value.forEachIndexed { index, view ->
            privileges.getOrNull(index)?.let { privilege ->
                view.bind(privilege)
            }
        }
        // The selection is bound again because the privilege data behind the views has changed.
        selectedGoods?.let { selectedGoods ->
            memberBenefitItems.value.bindSelectedGoods(selectedGoods)
        }
    }

    /**
     * section 接口返回后，时长卡/速排卡全量替换，其他追加
     */
    fun onSectionLoaded(sectionKey: String, response: ResponseItem<SectionGoodBean>?) {
        // Every goods item is tagged with the response's own sectionKey, or an empty string when
        // that is absent.
        val data = response?.data?.goods
        data?.forEach {
            it.itemDes = response?.data?.sectionKey ?: ""
        }
        // The branch is chosen by the argument, not by the response's sectionKey. The two card
        // keys replace both the cache and the list, and any other key appends to the list.
        when (sectionKey) {
            SHOP_CARD_TIME_KEY -> {
                // A null goods list stores a null cache, so the next switch to this tab requests
                // it again.
                playTimeGoods = data?.toMutableList()
                goodsAdapter.setList(playTimeGoods)
                // The codes sent for the coupon check come from the list that saleType selects.
                reportGoodsCodes()
                resetScrollPosition()
            }

            SHOP_CARD_QUEUE_KEY -> {
                fastTimeGoods = data?.toMutableList()
                goodsAdapter.setList(fastTimeGoods)
                reportGoodsCodes()
                resetScrollPosition()
            }

            else -> {
                if (data != null) {
                    goodsAdapter.addData(data)
                }
            }
        }
    }

    /**
     * Consumes focusScrollPosition once a smooth scroll stops, focusing the target row now that it
     * is laid out. Example: row 4 is focused and is the last fully visible row, so DOWN sets 5,
     * and row 5 gets focus when the scroll goes idle.
     */
    private val focusScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && focusScrollPosition >= 0) {
                val pos = focusScrollPosition
                // Cleared before requesting focus so that a later idle state cannot focus the same
                // row again. If the row has no view holder, nothing is focused.
                focusScrollPosition = -1
                recyclerView.findViewHolderForAdapterPosition(pos)?.itemView?.requestFocus()
            }
        }
    }

    /**
     * 加载用户信息显示
     */
    private fun refreshUserInfo() {
        //1.加载用户信息显示
        val user = AppUtil.getUser
        // With no user, the header views keep whatever they showed before.
        if (user == null) {
            return
        }
        ImageLoaderHelp.instance.displayImage(this, user.avatar, viewBinding.myHead)
        viewBinding.stUserName.text =
            if (TextUtils.isEmpty(user.nickname)) user.cellphone else user.nickname
        // hvip and vvip map to level 2, vip to 1, and tyvip and tyschvip to 3. No member_info or
        // an empty value gives 0. Any other value leaves the current level unchanged.
        viewBinding.ivMemberLevel.let { medalView ->
            if (user.member_info != null && !TextUtils.isEmpty(user.member_info?.using)) {
                val using = user.member_info?.using
                if (using.equals("hvip", ignoreCase = true)) {
                    medalView.setImageLevel(2)
                } else if (using.equals("vvip", ignoreCase = true)) {
                    medalView.setImageLevel(2)
                } else if (using.equals("vip", ignoreCase = true)) {
                    medalView.setImageLevel(1)
                } else if (using.equals("tyvip", ignoreCase = true)) {
                    medalView.setImageLevel(3)
                } else if (using.equals("tyschvip", ignoreCase = true)) {
                    medalView.setImageLevel(3)
                }
            } else {//会员没有开通
                medalView.setImageLevel(0)
            }
        }
        viewBinding.stUserAvailableTime.text =
            AppUtil.formatAvailableTime(this, user.play_time_paid + user.play_time_free)
        viewBinding.stUserAvailableYoodo.text = user.yoodo
    }

    override fun initViews() {
        // Only privileges are requested here; goods lists are requested from the tab listener.
        HttpUtil.requestMemberPrivilege(this)
    }

    override fun updateTipImage() {
        super.updateTipImage()
        if (AppUtil.isTV) {
            viewBinding.ivBack.visibility = View.INVISIBLE
        } else {
            viewBinding.ivBack.visibility = View.VISIBLE
        }
        // Both tabs start unfocusable. The TV path re-enables them in resetScrollPosition, and the
        // non-TV path re-enables them 500 ms after the first global focus change.
        viewBinding.rbFastTime.isFocusable = false
        viewBinding.rbPlayTime.isFocusable = false
        // Only one of the two lists is shown. Both use goodsAdapter, and only carMemberList gets
        // the focus scroll listener.
        if (AppUtil.isTV) {
            viewBinding.tvMemberList.visibility = View.VISIBLE
            viewBinding.carMemberList.visibility = View.GONE
            viewBinding.tvMemberList.apply {
                setNumColumns(1)
                adapter = goodsAdapter
            }
        } else {
            viewBinding.tvMemberList.visibility = View.GONE
            viewBinding.carMemberList.visibility = View.VISIBLE
            viewBinding.carMemberList.apply {
                layoutManager = LinearLayoutManager(this@ShoppingActivity)
                adapter = goodsAdapter
                addOnScrollListener(focusScrollListener)
            }
        }
        refreshUserInfo()
    }

    private val goodsAdapter: ShoppingCenterContentAdapterV2 by lazy {
        ShoppingCenterContentAdapterV2(R.layout.st_item_view_shopping_tab_content_v2, null)
    }

    // 滚动同步焦点标志，在 dispatchKeyEvent 中设置，在 onScrollStateChanged IDLE 时消费
    private var focusScrollPosition = -1

    // 非 TV 模式下用 dispatchKeyEvent 拦截上下键，避免列表滚动时焦点丢失
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Returning true here drops the event without any further dispatch.
        if (keyHandler.shouldSkip(event)) return true
        if (!AppUtil.isTV) {
            if (event?.action == KeyEvent.ACTION_DOWN) {
                val recyclerView = viewBinding.carMemberList
                val currentFocus = currentFocus
                // Interception applies only to key-down events whose focus lies inside
                // carMemberList.
                if (currentFocus != null && currentFocus.isDescendantOf(recyclerView)) {
                    val lm = recyclerView.layoutManager as? LinearLayoutManager
                        ?: return super.dispatchKeyEvent(event)
                    // Climbs from the focused view to its direct child of the RecyclerView,
                    // because only that child has an adapter position.
                    var itemView: View = currentFocus
                    while (itemView.parent !== recyclerView && itemView.parent is View) {
                        itemView = itemView.parent as View
                    }
                    // NO_POSITION (-1) fails both range checks below, so the default handling
                    // runs.
                    val viewPosition = recyclerView.getChildAdapterPosition(itemView)
                    val itemCount = recyclerView.adapter?.itemCount ?: 0
                    when (event.keyCode) {
                        KeyEvent.KEYCODE_DPAD_DOWN -> {
                            // DOWN is taken over only when a next row exists and the current row
                            // is at or beyond the last fully visible one. Example: with 10 rows,
                            // row 4 focused and row 4 last fully visible, the list scrolls to 5
                            // and the listener focuses row 5.
                            if (viewPosition in 0 until itemCount - 1
                                && viewPosition >= lm.findLastCompletelyVisibleItemPosition()
                            ) {
                                focusScrollPosition = viewPosition + 1
                                recyclerView.smoothScrollToPosition(focusScrollPosition)
                                return true
                            }
                        }

                        KeyEvent.KEYCODE_DPAD_UP -> {
                            // UP mirrors DOWN against the first fully visible row.
                            if (viewPosition > 0 && viewPosition <= lm.findFirstCompletelyVisibleItemPosition()) {
                                focusScrollPosition = viewPosition - 1
                                recyclerView.smoothScrollToPosition(focusScrollPosition)
                                return true
                            } else if (viewPosition == 0) {
                                return true
                            }
                        }
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and removed in onDestroy.
        viewBinding.root.viewTreeObserver?.addOnGlobalFocusChangeListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending QR load, so no runnable touches the views after destruction.
        previewHandler.removeCallbacksAndMessages(null)
        viewBinding.carMemberList.removeOnScrollListener(focusScrollListener)
        viewBinding.root.viewTreeObserver?.removeOnGlobalFocusChangeListener(this)
    }

    /**
     * 左侧RadioGroup的焦点变化处理
     */
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        //处理下焦点问题
        LogUtils.d("ShoppingActivity", "onGlobalFocusChanged: newFocus:" + newFocus + ", oldFocus:" + oldFocus)
        //第一次需要解决下焦点问题
        if (!AppUtil.isTV && firstFocusNoneTv) {
            // Runs only once, and only in non-TV mode. The tabs become focusable after 500 ms,
            // posted through carMemberList.
            LogUtils.d("ShoppingActivity", "onGlobalFocusChanged: mFirstFocusNoneTV = true")
            viewBinding.carMemberList.postDelayed({
                viewBinding.rbFastTime.isFocusable = true
                viewBinding.rbPlayTime.isFocusable = true
            }, 500)
            firstFocusNoneTv = false
        }
        // After the one-shot step, changes to or from no focus are ignored.
        if (newFocus == null || oldFocus == null) {
            return
        }
        //如果从非 RadioButton 移到 tab 上，且该 tab 与选中项不一致，则将焦点移到选中的 tab 上
        if ((newFocus.id == R.id.rb_play_time || newFocus.id == R.id.rb_fast_time) && oldFocus !is RadioButton) {
            //这个时候需要移动焦点到checkId上
            val checkId = viewBinding.radioGroup.checkedRadioButtonId
            // Focus then moves again. That second callback has a RadioButton as oldFocus, so it
            // reaches the branch below that checks the focused tab.
            if (checkId != View.NO_ID && checkId != newFocus.id) {
                focusCheckedTab()
                return
            }
        }
        // Entering the tab that is already checked from outside the tabs needs nothing more.
        if ((newFocus.id == R.id.rb_play_time || newFocus.id == R.id.rb_fast_time) && oldFocus !is RadioButton) {
            return
        } else {
            // Moving focus between the tabs checks the newly focused one, so D-pad movement alone
            // switches the list.
            if (newFocus.id == R.id.rb_play_time || newFocus.id == R.id.rb_fast_time) {
                //设置checked变化
                if (oldFocus is RadioButton && oldFocus != newFocus) {
                    oldFocus.isSelected = false
                }
                newFocus.isSelected = false
                viewBinding.radioGroup.check(newFocus.id)
            } else if (newFocus is AdaptiveFocusFrameLayout) {
                if (oldFocus.id == R.id.rb_play_time || oldFocus.id == R.id.rb_fast_time) {
                    oldFocus.isSelected = true
                }
            }
        }
    }

    /**
     * EventBus delivers these events on the main thread, so views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(baseEvent: BaseEvent) {
        super.onMessageEvent(baseEvent)
        when (baseEvent) {
            is ActivityBeanEvent -> {
                LogUtils.i(TAG, "onMessageEvent->RefreshUserEvent")
                refreshUserInfo()
                // Restores the TV list's selection to the focused row before all rows are redrawn
                // with the refreshed user data.
                if (AppUtil.isTV && goodsAdapter.focusedPosition >= 0) {
                    viewBinding.tvMemberList.setSelectedPosition(goodsAdapter.focusedPosition)
                }
                goodsAdapter.notifyDataSetChanged()
            }

            is ActivityTypeEvent -> {
                // Other type values are ignored.
                if (baseEvent.type == 1) {
                    LogUtils.i(TAG, "onMessageEvent->PaymentSuccessfully")
                    onPaymentSuccess()
                }
            }

            else -> {}
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): ActivityShoppingBinding {
        // Passing true attaches the inflated root to the container.
        return ActivityShoppingBinding.inflate(inflater, container, true)
    }

    override fun registerNetworkListener() {
        super.registerNetworkListener()
        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // When the QR view gives up focus, focus returns to the checked tab.
        viewBinding.payQrCodeView.onRefreshFallbackFocus = {
            focusCheckedTab()
        }
        goodsAdapter.setOnItemFocusListener(object : StBaseAdapter.OnItemFocusListener {
            override fun onItemFocusChange(
                adapter: BaseQuickAdapter<*, *>,
                itemView: View,
                hasFocus: Boolean,
                position: Int
            ) {
                LogUtils.i(TAG, "onItemFocusChanged $position $hasFocus")
                // On focus gain, the position is recorded, the preview is shown, and the row that
                // was focused before is redrawn as unfocused.
                if (hasFocus) {
                    val oldFocusPos = goodsAdapter.focusedPosition
                    goodsAdapter.focusedPosition = position
                    showGoodsPreview(position, if (initialFocus) 0L else 500L)
                    if (initialFocus) initialFocus = false
                    val recyclerView = if (AppUtil.isTV) viewBinding.tvMemberList
                    else viewBinding.carMemberList
                    goodsAdapter.onItemFocusChanged(recyclerView, itemView, position, true)
                    if (oldFocusPos >= 0 && oldFocusPos != position) {
                        // If the adapter cannot update the old row directly, it is redrawn after
                        // the current callback. Example: with a header count of 1 and an old
                        // position of 2, adapter item 3 is notified.
                        val handled = goodsAdapter.refreshItemFocus(recyclerView, oldFocusPos, false)
                        if (!handled) {
                            recyclerView.post {
                                val headerCount = goodsAdapter.headerLayoutCount
                                goodsAdapter.notifyItemChanged(oldFocusPos + headerCount)
                            }
                        }
                    }
                } else {
                    itemView.isSelected = false
                }
            }

        })
        goodsAdapter.setOnItemClickListener { adapter, view, position ->
            LogUtils.i(TAG, "onItemClick $position")
            // Clicks move the selection only in non-TV mode: both rows are redrawn and the preview
            // loads at once.
            if (!AppUtil.isTV) {
                val oldFocusPos = goodsAdapter.focusedPosition
                goodsAdapter.focusedPosition = position
                if (oldFocusPos >= 0) goodsAdapter.notifyItemChanged(oldFocusPos)
                goodsAdapter.notifyItemChanged(position)
                showGoodsPreview(position, 0)
            }
        }
        viewBinding.radioGroup.setOnCheckedChangeListener { _, id ->
            //1.避免重复切换
            if (id == checkedTabId) {
                return@setOnCheckedChangeListener
            }
            checkedTabId = id
            //2.切换
            when (id) {
                // Fast-time tab: saleType 2, then the cached list is shown or requested.
                R.id.rb_fast_time -> {
                    LogUtils.d("ShoppingActivity", "radioGroup, rb_fast_time checked")
                    goodsAdapter.saleType = 2
                    if (fastTimeGoods == null) {
                        loadSectionGoods(SHOP_CARD_QUEUE_KEY)
                    } else {
                        goodsAdapter.setList(fastTimeGoods)
                        resetScrollPosition()
                    }
                    viewBinding.ivPlayTimeBg.visibility = View.GONE
                    viewBinding.ivFastTimeBg.visibility = View.VISIBLE
                    viewBinding.stRightContent.setBackgroundResource(R.drawable.shape_white10_r10_2)
                }

                // Play-time tab: saleType 1, mirroring the branch above.
                R.id.rb_play_time -> {
                    LogUtils.d("ShoppingActivity", "radioGroup, rb_play_time checked")
                    goodsAdapter.saleType = 1
                    if (playTimeGoods == null) {
                        loadSectionGoods(SHOP_CARD_TIME_KEY)
                    } else {
                        goodsAdapter.setList(playTimeGoods)
                        resetScrollPosition()
                    }
                    viewBinding.ivPlayTimeBg.visibility = View.VISIBLE
                    viewBinding.ivFastTimeBg.visibility = View.GONE
                    viewBinding.stRightContent.setBackgroundResource(R.drawable.shape_white10_r10)
                }
            }
        }
        // 根据传入的 sectionKey 选择初始 tab
        val args = intent?.getBundleExtra("args")
        // Read from the bundle that start() puts under "args". The queue key opens the fast-time
        // tab; any other value, or none, opens the play-time tab.
        val savedSectionKey = args?.getString(SECTION_KEY_ARG)
        LogUtils.d("ShoppingActivity", "sectionKey=$savedSectionKey")
        val targetTabId = when (savedSectionKey) {
            SHOP_CARD_QUEUE_KEY -> R.id.rb_fast_time
            else -> R.id.rb_play_time
        }
        // The selected state is set before the check so the initial tab is highlighted.
        when (targetTabId) {
            R.id.rb_fast_time -> {
                viewBinding.rbFastTime.isSelected = true
                viewBinding.rbPlayTime.isSelected = false
            }

            R.id.rb_play_time -> {
                viewBinding.rbPlayTime.isSelected = true
                viewBinding.rbFastTime.isSelected = false
            }
        }
        // On the first call this passes the repeat guard because checkedTabId is still -1.
        viewBinding.radioGroup.check(targetTabId)
    }

    /**
     * Walks up the parent chain, starting from the parent, so a view is not counted as its own
     * descendant. It returns false when the chain ends in null.
     */
    private fun View.isDescendantOf(ancestor: ViewGroup): Boolean {
        var parent = this.parent
        while (parent != null && parent != ancestor) {
            parent = parent.parent
        }
        return parent == ancestor
    }

    /**
     * Both caches are cleared so both tabs request their goods again. Only the current tab reloads
     * now; the other reloads when it is next checked.
     */
    private fun onPaymentSuccess() {
        playTimeGoods = null
        fastTimeGoods = null
        loadSectionGoods(if (goodsAdapter.saleType == 2)
            SHOP_CARD_QUEUE_KEY else SHOP_CARD_TIME_KEY)
    }

    private fun reportGoodsCodes() {
        val goodsList = if (goodsAdapter.saleType == 2)
            fastTimeGoods else playTimeGoods
        // Example: codes [A, null, B] send "A,B". A list with no codes sends no request.
        goodsList?.let { list ->
            val goodsCodes = list.mapNotNull { it.code }.joinToString(",")
            if (goodsCodes.isEmpty()) return
            HttpUtil.requestCouponCheck(this@ShoppingActivity, goodsCodes)
        }
    }

    private fun focusCheckedTab() {
        when (viewBinding.radioGroup.checkedRadioButtonId) {
            R.id.rb_fast_time -> viewBinding.rbFastTime.requestFocus()
            R.id.rb_play_time -> viewBinding.rbPlayTime.requestFocus()
            else -> {
                // If no tab is checked, saleType picks the tab to focus.
                if (goodsAdapter.saleType == 2) {
                    viewBinding.rbFastTime.requestFocus()
                } else {
                    viewBinding.rbPlayTime.requestFocus()
                }
            }
        }
    }

    /**
     * 加载商品内容
     */
    private fun loadSectionGoods(key: String) {
        // Asks for a single page of up to 100 goods for the key.
        HttpUtil.requestSectionGoods(baseView = this, sectionKey = key, pageSize = 100)
    }

    /**
     * 切换tab后重置列表位置到顶部。
     */
    private fun resetScrollPosition() {
        // TV mode: the first reset focuses the list container, and later resets focus the first
        // row. Both tabs become focusable afterwards.
        if (AppUtil.isTV) {
            viewBinding.tvMemberList.scrollToPosition(0)
            if (firstLoad) {
                viewBinding.tvMemberList.requestFocus()
            } else {
                focusFirstItem()
            }
            firstLoad = false
            viewBinding.rbFastTime.isFocusable = true
            viewBinding.rbPlayTime.isFocusable = true
        } else {
            viewBinding.carMemberList.scrollToPosition(0)
            // Non-TV mode marks row 0 through focusFirstItem rather than requesting view focus.
            focusFirstItem()
        }
    }

    private fun focusFirstItem() {
        // An empty list leaves focusedPosition and the preview unchanged.
        if (goodsAdapter.data.isEmpty()) return
        val oldFocusPos = goodsAdapter.focusedPosition
        goodsAdapter.focusedPosition = 0
        if (AppUtil.isTV) {
            // Posted so the selection and focus apply after the new list is laid out.
            viewBinding.tvMemberList.post {
                viewBinding.tvMemberList.setSelectedPosition(0)
                viewBinding.tvMemberList.requestFocus()
            }
        } else {
            viewBinding.carMemberList.post {
                // The old and new rows are redrawn, and row 0's preview loads with no delay.
                if (oldFocusPos >= 0) goodsAdapter.notifyItemChanged(oldFocusPos)
                goodsAdapter.notifyItemChanged(0)
                showGoodsPreview(0, 0)
            }
        }
    }

    companion object {
        const val TAG = "ShoppingActivity"
        /**
         * These keys are compared both with the tab argument and with onSectionLoaded's
         * sectionKey.
         */
        const val SHOP_CARD_TIME_KEY = "shop_card_time"
        const val SHOP_CARD_QUEUE_KEY = "shop_card_queue"
        const val SECTION_KEY_ARG = "section_key"

        /**
         * 启动 Activity
         * @param activity 上下文
         * @param args 可选的 Bundle 参数，默认为空
         * 可通过 args 传入 ShoppingActivity.SECTION_KEY_ARG 指定初始 tab：
         *   - ShoppingActivity.SHOP_CARD_QUEUE_KEY → 速排卡
         *   - ShoppingActivity.SHOP_CARD_TIME_KEY → 时长卡（默认）
         */
        fun start(activity: Context, args: Bundle? = null) {
            val intent = Intent(activity, ShoppingActivity::class.java)
            // The args bundle is attached under "args" only when one is given; otherwise the
            // play-time tab opens.
            if (args != null) {
                intent.putExtra("args", args)
            }
            activity.startActivity(intent)
        }

    }
}
