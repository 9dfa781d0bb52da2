/*
 * Runs a purchase screen that lists membership, queue-acceleration or extra-time goods, shows the
 * signed-in user's status and loads a payment QR code for the chosen item. initViews reads the
 * section key from the "args" bundle and requests the user, the privilege config and each
 * comma-separated section. Section results go through onSectionGoodsLoaded, which merges the two
 * VIP sections into currentGoods and asks for a coupon check; onCouponChecked then fills the
 * adapter and focuses the first row. Focusing or clicking a row calls selectGoods, which sets
 * selectedGoods, swaps the background, rebinds the benefit views and, after a debounce on a
 * main-thread handler, loads the QR code. EventBus events redraw the header, re-fetch the profile
 * or run reloadGoods, which clears the shared buffers so the same load path runs again.
 */
package com.valvavia.sly.tvtouch.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.valvavia.sly.androidtv.common.ImageLoaderHelp
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.adapter.ShoppingCenterContentAdapterV2
import com.valvavia.sly.androidtv.adapter.StBaseAdapter
import com.valvavia.sly.androidtv.bean.CouponCheckBean
import com.valvavia.sly.androidtv.bean.PaymentAgreementBean
import com.valvavia.sly.androidtv.bean.SectionGoodBean
import com.valvavia.sly.androidtv.bean.User
import com.valvavia.sly.androidtv.bean.UserBalance
import com.valvavia.sly.androidtv.bean.UserBindingState
import com.valvavia.sly.androidtv.bean.UserMemberInfo
import com.valvavia.sly.androidtv.databinding.ActivityMemberCenterBinding
import com.valvavia.sly.androidtv.fragment.QuickMenuFragment
import com.valvavia.sly.androidtv.http.BaseResponseCallback
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.androidtv.util.ExtensionsHelper
import com.valvavia.sly.androidtv.util.SignUtil
import com.valvavia.sly.tvtouch.bean.MemberPrivilege
import com.valvavia.sly.tvtouch.view.member.bindSelectedGoods
import com.tencent.bugly.crashreport.CrashReport
import app.event.PopupEvent
import app.event.BaseEvent
import app.event.ActivityTypeEvent
import com.valvavia.sly.androidtv.event.RefreshUserEvent
import app.http.HttpManager
import app.http.LoadingListener
import input.KeyEventFilter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap

/**
 * Public methods that take a ResponseItem apply loaded data to the views and to the goods state
 * held in the fields below.
 */
class MemberCenterActivity : BaseActivity<ActivityMemberCenterBinding>() {

    companion object {
        /**
         * Log tag used by this activity's LogUtils calls.
         */
        const val TAG20 = "MemberCenterActivity"

        /**
         * Key inside the "args" bundle; initViews reads it and falls back to SHOP_VIP_SECTIONS
         * when it is missing.
         */
        const val SECTION_KEY_ARG = "SECTION_KEY"
        /**
         * Comma-separated pair; loadSections sends one request per key. Equality with sectionKey
         * also picks the member header, VIP backgrounds and pay-state requests.
         */
        const val SHOP_VIP_SECTIONS = "shop_vvip,shop_vip"  //vip  vvip 会员购买
        const val SHOP_QUEUE_ACCELERATE_SECTION = "shop_queue_accelerate" //加速包 服务费
        const val SHOP_TIME_USEUP_SECTION = "shop_time_useup_yoodo" //加时充值


        /**
         * The optional bundle is nested under "args", which is where initViews looks for
         * SECTION_KEY_ARG.
         */
        fun start(context: Context, bundle: Bundle? = null) {
            val intent = Intent(context, MemberCenterActivity::class.java)

            if (null != bundle) {
                intent.putExtra("args", bundle)
            }
            context.startActivity(intent)
        }
    }

    // section 并发请求结果缓冲：两个 section 都到齐后再合并
    private var pendingVvipGoods: MutableList<SectionGoodBean.GoodsBean>? = null
    /**
     * Whichever of shop_vvip or shop_vip arrives first is parked in its own buffer; the second
     * arrival merges both and resets the buffer to null.
     */
    private var pendingVipGoods: MutableList<SectionGoodBean.GoodsBean>? = null

    /**
     * List that is shown after the coupon check; onCouponChecked writes check results into these
     * same objects before handing the list to the adapter.
     */
    private var currentGoods: MutableList<SectionGoodBean.GoodsBean>? = null


    /**
     * Response callback that stores a freshly loaded user and tells listeners to redraw;
     * onMessageEvent builds one with code -4 for the profile re-fetch.
     */
    class UserRefreshCallback(listener: LoadingListener?, code: Int)
        : BaseResponseCallback<ResponseItem<User>>(listener, code) {
        /**
         * Null data or a failed cast returns before anything is stored, so no RefreshUserEvent is
         * posted in that case.
         */
        override fun onSuccess(responseItem: ResponseItem<User>?, listener: LoadingListener?) {
            val t: Any = responseItem?.data ?: return
            val clazz: Class<*> = User::class.java

            // The branch is chosen by comparing clazz; with clazz set to User, the final branch
            // runs and casts the data to User.
            if (clazz == UserBalance::class.java) {
                val balance = (t as? UserBalance) ?: return
                LogUtils.i("HttpUtil", "$balance replace")
                balance.copyToUser(AppUtil.getUser)
            } else if (clazz == UserMemberInfo::class.java) {
                val info = (t as? UserMemberInfo) ?: return
                LogUtils.i("HttpUtil", "$info replace")

                AppUtil.getUser?.member_info = info.member_info
                AppUtil.getUser?.privilege = info.privilege
            } else if (clazz == UserBindingState::class.java) {
                val user = (t as? UserBindingState) ?: return
                LogUtils.i("HttpUtil", "$user replace")
                AppUtil.getUser?.binding_state = user.binding_state
            } else {
                val user = (t as? User) ?: return
                LogUtils.i("HttpUtil", "$user replace")

                // Replaces the stored current user, then tags crash reports with that user's uid.
                AppUtil.saveCurrentUser(user)
                // 设置用户id
                CrashReport.setUserId(AppUtil.getUser?.uid?.toString())

                // 通知QuickMenuFragment刷新
                if (listener is QuickMenuFragment) {
                    listener.refreshUserInfo()
                }
            }

            // 刷新用户信息
            EventBus.getDefault().post(RefreshUserEvent())
        }
    }


    /**
     * Replaced in initViews from the launch bundle; compared against the section constants to pick
     * layouts, backgrounds and event handling.
     */
    private var sectionKey: String? = SHOP_VIP_SECTIONS //shop_vvip,shop_vip
    /**
     * Main-looper handler that debounces QR loading; onDestroy clears it so no pending QR load
     * runs after the activity is gone.
     */
    private val selectHandler = Handler(Looper.getMainLooper())
    /**
     * Most recent QR runnable, kept so the next selectGoods can cancel it.
     */
    private var pendingSelectRunnable: Runnable? = null

    /**
     * Last privilege response that parsed without error, replayed by selectGoods when a membership
     * item is chosen.
     */
    private var memberPrivilegeResponse:ResponseItem<JsonObject>? = null

    fun updateMemberPrivilege(responseItem:ResponseItem<JsonObject>?) {
        // config is read as a string holding a JSON list; a JSON array is taken as the list
        // itself. Any exception is caught here, and any parse failure returns before the response
        // is cached.
        val configStr = try {
            // For example a config of ["a","b"] is kept as the array's JSON text, while a config
            // of "[...]" stored as a string is unwrapped with asString; objects and nulls give
            // null and stop here.
            responseItem?.data?.get("config")?.let {
                when {
                    it.isJsonArray -> it.toString()
                    it.isJsonPrimitive -> it.asString
                    else -> null
                }
            }
        } catch (e: Exception) {
            LogUtils.e(TAG20, "updateMemberPrivilege parse error", e)
            null
        } ?: return

        val list: List<MemberPrivilege> = try {
            GsonUtils.fromJson(
                configStr, object : TypeToken<List<MemberPrivilege>>() {}.type
            )
        } catch (e: Exception) {
            LogUtils.e(TAG20, "updateMemberPrivilege fromJson error", e)
            return
        }
        // Cached only after both parsing steps succeed, so a malformed response never replaces a
        // good one.
        memberPrivilegeResponse = responseItem

        // Privileges bind to the four benefit views by index: with three entries, benefitItem4
        // keeps whatever it showed before, and entries past the fourth are ignored.
        _memberBenefitItems.value.forEachIndexed { i, view -> list.getOrNull(i)?.let { view.bind(it) } }
        // The selected item is bound after the privileges, so its values are applied on top of
        // them.
        selectedGoods?.let { _memberBenefitItems.value.bindSelectedGoods(it) }
    }

    /**
     * Called from focus and click handlers; delay is how long to wait before loading the QR code.
     */
    fun selectGoods(position: Int, delay: Long = 500L) {
        // Returns without changing selection when the list is empty or position is at or past its
        // end.
        if (mGoodsAdapter.data.size <= 0 ||  position >= mGoodsAdapter.data.size) {
            return
        }
        selectedGoods = mGoodsAdapter.data[position]

        //选中TabItem动态切换背景
        if (sectionKey == SHOP_VIP_SECTIONS) {
            // Types 4 and 14 get the VIP background and 5 and 15 the VVIP one; any other type
            // leaves the background as it was.
            when(selectedGoods!!.type) {
                4 -> {
                    viewBinding.contentLayout.setBackgroundResource(R.mipmap.member_center_vip_bg)
                }

                5 -> {
                    viewBinding.contentLayout.setBackgroundResource(R.mipmap.member_center_vvip_bg)
                }

                14 -> {
                    viewBinding.contentLayout.setBackgroundResource(R.mipmap.member_center_vip_bg)
                }

                15 -> {
                    viewBinding.contentLayout.setBackgroundResource(R.mipmap.member_center_vvip_bg)
                }
            }
        } else if (sectionKey == SHOP_QUEUE_ACCELERATE_SECTION) {
            viewBinding.contentLayout.setBackgroundResource(R.mipmap.member_fasttime_bg)
        } else if (sectionKey == SHOP_TIME_USEUP_SECTION) {
            viewBinding.contentLayout.setBackgroundResource(R.mipmap.member_playtime_bg)
        }

        // Only these four types replay the cached privileges; other goods keep whatever the
        // benefit views last showed.
        if (selectedGoods?.type == 4 || selectedGoods?.type == 5 || selectedGoods?.type == 14 || selectedGoods?.type == 15) {
            memberPrivilegeResponse?.let {
                updateMemberPrivilege(it)
            }
        }

        _memberBenefitItems.value.bindSelectedGoods(selectedGoods!!)

        // Debounce: each call cancels the previous runnable, so moving focus across three rows
        // within 500 ms loads the QR code once, for the last row.
        pendingSelectRunnable?.let { selectHandler.removeCallbacks(it) }
        val runnable = Runnable {
            showPayQrCode()
        }
        selectHandler.postDelayed(runnable, delay)
        pendingSelectRunnable = runnable
    }

    /**
     * 展示选中商品的支付二维码
     */
    private fun showPayQrCode() {
        // Reads selectedGoods when the runnable fires, not when it was posted, so it always shows
        // the latest selection.
        viewBinding.payQrCodeView.loadGoods(selectedGoods!!)
    }

    override fun getTipImageRes(): Int {
        return R.drawable.b_tip
    }

    /**
     * The renew button is shown only when the agreement carries a pay_method; dispatchKeyEvent
     * checks this visibility before moving focus up to it.
     */
    fun updatePaymentAgreement(responseItem: ResponseItem<PaymentAgreementBean>?) {
        if (responseItem?.data?.pay_method != null) {
            viewBinding.renewButton.visibility = View.VISIBLE
        } else {
            viewBinding.renewButton.visibility=View.GONE
        }
    }

    /**
     * Passes code -2 to the agreement request; called on first focus and on RefreshUserEvent for
     * the VIP sections.
     */
    fun requestMemberPayState() {
        HttpUtil.requestAgreementInfo(this, -2)
    }

    /**
     * Last step of the load path: applies coupon results, fills the adapter and focuses the first
     * row.
     */
    fun onCouponChecked(responseItem: ResponseItem<CouponCheckBean>?) {
        val checkResults = responseItem?.data?.check_result
        if (checkResults != null) {
            // Check results are matched by index to the goods that carry a code. If there are fewer
            // results than goods, the remaining goods keep their previous state. The list is shown
            // and the first item focused even when check_result is null.
            currentGoods?.filter { it.code != null }?.forEachIndexed { i, goodsItem ->
                val cb = checkResults.getOrNull(i)
                if (cb != null) {
                    goodsItem.checkResult = cb
                }
            }
        }
        // If currentGoods is null the adapter keeps its old data; focusFirstItem then returns
        // early if that data is empty.
        currentGoods?.let { mGoodsAdapter.setList(it) }
        focusFirstItem()
    }

    /**
     * The sectionKey argument picks the merge branch, while each item's itemDes comes from the
     * response's own sectionKey, or "" when that is absent.
     */
    fun onSectionGoodsLoaded(sectionKey: String, responseItem: ResponseItem<SectionGoodBean>?) {
        val goods = responseItem?.data?.goods
        goods?.forEach { it.itemDes = responseItem?.data?.sectionKey ?: "" }
        // Trace: vip arrives first with [v1, v2] and is buffered; vvip then arrives with [w1], so
        // currentGoods becomes [w1, v1, v2], VVIP always ahead of VIP.
        if (sectionKey == "shop_vvip") {
            if (pendingVipGoods != null) {
                // vip 已经到了，合并：vvip在前，vip在后
                currentGoods?.clear()
                currentGoods = goods?.toMutableList()
                currentGoods?.addAll(pendingVipGoods!!)
                // The merged list is not put into the adapter here; it appears only after the
                // coupon check answers in onCouponChecked.
                requestCouponCheck()
                pendingVipGoods = null
            } else {
                pendingVvipGoods = goods?.toMutableList()
            }
        } else if (sectionKey == "shop_vip") {
            if (pendingVvipGoods != null) {
                // vvip 已经到了，合并
                currentGoods?.clear()
                // currentGoods takes over the buffered VVIP list object itself and the VIP goods
                // are appended to it.
                currentGoods = pendingVvipGoods
                currentGoods?.addAll(goods?.toMutableList() ?: emptyList())
                requestCouponCheck()
                pendingVvipGoods = null
            } else {
                pendingVipGoods = goods?.toMutableList()
            }
        } else {
            // Single-section keys replace currentGoods only when the response has goods; a null
            // response keeps the previous list but still triggers the coupon check.
            if (goods != null) {
                currentGoods = goods.toMutableList()
            }
            requestCouponCheck()
        }
    }

    @SuppressLint("SetTextI18n")
    fun showUserMemberInfo() {
        viewBinding.vipInfoLayout.visibility = View.VISIBLE
        viewBinding.queueInfoLayout.visibility = View.GONE

        val appCenter = AppUtil
        val currentUser = appCenter.getUser?:return

        ImageLoaderHelp.instance.displayImage(
            this,
            currentUser?.avatar,
            viewBinding.myHead
        )

        viewBinding.nicknameText.text = if (TextUtils.isEmpty(currentUser?.nickname)) {
            currentUser?.cellphone
        } else {
            currentUser?.nickname
        }

        // Without an active membership the level image shows 0 and a fixed description is shown;
        // returning here also skips the auto-renew suffix.
        if (null == currentUser.member_info || TextUtils.isEmpty(currentUser.member_info?.using)) {
            viewBinding.ivMemberLevel.setImageLevel(0)
            viewBinding.stUserMember.text = resources.getText(R.string.st_user_member_description)
            return
        }

        // Level images: 2 for hvip or vvip, 1 for vip, 3 for tyvip or tyschvip, all matched
        // case-insensitively. An unknown value gives empty text and leaves the level image
        // unchanged.
        val strMember = if (currentUser.member_info?.using.equals("hvip",ignoreCase = true)
            || currentUser.member_info?.using.equals("vvip",ignoreCase = true)) {
            viewBinding.ivMemberLevel.setImageLevel(2)
            val templateMember = resources.getString(R.string.st_user_description_member)
            String.format(templateMember, appCenter.getMemberExpiredAt())
        } else if (currentUser.member_info?.using.equals("vip",ignoreCase = true)) {
            viewBinding.ivMemberLevel.setImageLevel(1)
            "标准会员VIP ${appCenter.getMemberExpiredAt()} 到期"
        } else if (currentUser.member_info?.using.equals("tyvip",ignoreCase = true)) {
            viewBinding.ivMemberLevel.setImageLevel(3)
            "天翼会员 ${appCenter.getMemberExpiredAt()} 到期"
        } else if (currentUser.member_info?.using.equals("tyschvip",ignoreCase = true)) {
            viewBinding.ivMemberLevel.setImageLevel(3)
            "天翼校园会员 ${appCenter.getMemberExpiredAt()} 到期"
        } else {
            ""
        }

        // Comparing with true treats a null renewal flag as not renewing; a renewing VIP gets the
        // 自动续费 suffix after the expiry text.
        if (appCenter.getMemberRenewal() == true) {
            viewBinding.stUserMember.text = "${strMember}自动续费"
        } else {
            viewBinding.stUserMember.text = strMember
        }
    }

    @SuppressLint("SetTextI18n")
    fun showUserQueueInfo() {
        viewBinding.vipInfoLayout.visibility = View.GONE
        viewBinding.queueInfoLayout.visibility = View.VISIBLE

        if (sectionKey == SHOP_QUEUE_ACCELERATE_SECTION) {
            viewBinding.queueTitleText.text= "排队加速"
        } else if (sectionKey == SHOP_TIME_USEUP_SECTION) {
            viewBinding.queueTitleText.text= "游戏时长不足10分钟"
        }

        val appCenter = AppUtil
        val currentUser = appCenter.getUser?:return

        ImageLoaderHelp.instance.displayImage(
            this,
            currentUser?.avatar,
            viewBinding.myHead2
        )

        viewBinding.nicknameText2.text = if (TextUtils.isEmpty(currentUser?.nickname)) {
            currentUser?.cellphone
        } else {
            currentUser?.nickname
        }

        // Same level mapping as the member header; an unrecognised membership leaves
        // ivMemberLevel2 unchanged.
        if (null == currentUser.member_info || TextUtils.isEmpty(currentUser.member_info?.using)) {
            viewBinding.ivMemberLevel2.setImageLevel(0)
        } else if (currentUser.member_info?.using.equals("hvip",ignoreCase = true)
            || currentUser.member_info?.using.equals("vvip",ignoreCase = true)) {
            viewBinding.ivMemberLevel2.setImageLevel(2)
        } else if (currentUser.member_info?.using.equals("vip",ignoreCase = true)) {
            viewBinding.ivMemberLevel2.setImageLevel(1)
        } else if (currentUser.member_info?.using.equals("tyvip",ignoreCase = true)) {
            viewBinding.ivMemberLevel2.setImageLevel(3)
        } else if (currentUser.member_info?.using.equals("tyschvip",ignoreCase = true)) {
            viewBinding.ivMemberLevel2.setImageLevel(3)
        }

        // Free and paid play time are summed before formatting, e.g. 30 plus 90 is passed as 120.
        viewBinding.playTimeText.text=appCenter.formatAvailableTime(this, currentUser.play_time_free + currentUser.play_time_paid)
        viewBinding.yoodoText.text=currentUser.yoodo
    }

    /**
     * Starts the user and privilege requests before reading the launch section, so their answers
     * can arrive while the goods are still loading.
     */
    override fun initViews() {
        HttpUtil.requestUserInfo<User>(this)
        HttpUtil.requestMemberPrivilege(this)

        val bundle = intent.getBundleExtra("args")
        sectionKey = bundle?.getString(SECTION_KEY_ARG) ?: SHOP_VIP_SECTIONS

        if (sectionKey == SHOP_VIP_SECTIONS) {
            showUserMemberInfo()
        } else {
            showUserQueueInfo()
            // saleType is 2 for queue acceleration and 1 for extra time; the VIP sections leave
            // the adapter's default value.
            if (sectionKey ==SHOP_QUEUE_ACCELERATE_SECTION) {
                mGoodsAdapter.saleType = 2
            } else if (sectionKey ==SHOP_TIME_USEUP_SECTION) {
                mGoodsAdapter.saleType = 1
            }
        }

        if (ExtensionsHelper.isBlankOrNullString(sectionKey)) {
            loadSections()
        } else {
            loadSections(sectionKey!!)
        }
    }

    /**
     * Picks controls and list by device kind; INVISIBLE keeps the back and close buttons' space in
     * the layout on TV.
     */
    override fun updateTipImage() {
        super.updateTipImage()

        if (AppUtil.isTV) {
            viewBinding.backButton.visibility = View.INVISIBLE
            viewBinding.closeButton.visibility = View.INVISIBLE
        } else {
            viewBinding.backButton.visibility = View.VISIBLE
            viewBinding.closeButton.visibility = View.VISIBLE
        }

        // The adapter is attached to exactly one of the two lists; only the non-TV list gets the
        // scroll listener that applies deferred focus.
        if (AppUtil.isTV) {
            viewBinding.tvMemberList.visibility = View.VISIBLE
            viewBinding.carMemberList.visibility = View.GONE
            viewBinding.tvMemberList.setNumColumns(1)
            viewBinding.tvMemberList.adapter = mGoodsAdapter
        } else {
            viewBinding.tvMemberList.visibility = View.GONE
            viewBinding.carMemberList.visibility = View.VISIBLE
            viewBinding.carMemberList.layoutManager = LinearLayoutManager(this)
            viewBinding.carMemberList.adapter = mGoodsAdapter
            viewBinding.carMemberList.addOnScrollListener(mFocusScrollListener)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): ActivityMemberCenterBinding {
        // Inflates with attachToParent true, so the binding's root is added to the given
        // container.
        return ActivityMemberCenterBinding.inflate(inflater, container, true)
    }

    /**
     * Applies deferred focus once a smooth scroll settles. Example: DPAD_DOWN on row 3 when it is
     * the last fully visible row stores 4 and scrolls; on idle, row 4 gets focus and the pending
     * value resets to -1.
     */
    private val mFocusScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && focusedPosition >= 0) {
                val consumedPos = focusedPosition
                focusedPosition = -1
                recyclerView.findViewHolderForAdapterPosition(consumedPos)
                    ?.itemView?.requestFocus()
            }
        }
    }

    /**
     * Key events this filter flags are consumed at the top of dispatchKeyEvent and never reach the
     * rest of the screen.
     */
    private val keyFilter = KeyEventFilter()

    /**
     * Wires the button clicks and the goods list focus and click listeners.
     */
    override fun registerNetworkListener() {
        viewBinding.backButton.setOnClickListener(::onBackClick)
        viewBinding.closeButton.setOnClickListener(::onCloseClick)
        viewBinding.renewButton.setOnClickListener(::onRenewClick)

        mGoodsAdapter.setOnItemFocusListener(object : StBaseAdapter.OnItemFocusListener {
            override fun onItemFocusChange(
                adapter: BaseQuickAdapter<*, *>,
                itemView: View,
                hasFocus: Boolean,
                position: Int
            ) {
                LogUtils.i(TAG20, "onItemFocusChanged $position $hasFocus")
                if (hasFocus) {
                    // 旧焦点索引
                    val oldIndex = mGoodsAdapter.focusedPosition
                    // The old index is read before this update so the previously highlighted row
                    // can be redrawn below.
                    mGoodsAdapter.focusedPosition = position
                    // 选中商品
                    selectGoods(position, if (firstFocus) 0L else 500L)
                    // 第一次得到焦点：请求支付状态
                    if (firstFocus) {
                        firstFocus = false
                        requestMemberPayState()
                    }

                    // 新焦点索引
                    val adapterView = if (AppUtil.isTV) viewBinding.tvMemberList else viewBinding.carMemberList
                    mGoodsAdapter.onItemFocusChanged(adapterView, itemView, position, true)
                    if (oldIndex >= 0 && oldIndex != position) {
                        // When refreshItemFocus returns false, the old row is redrawn in a post,
                        // with the header count added to map the data index to an adapter
                        // position.
                        if (!mGoodsAdapter.refreshItemFocus(adapterView, oldIndex, false)) {
                            adapterView.post {
                                mGoodsAdapter.notifyItemChanged(oldIndex + mGoodsAdapter.headerLayoutCount)
                            }
                        }
                    }
                } else {
                    // Losing focus only clears the view's selected state; selection and the QR
                    // code are left as they were.
                    itemView.isSelected = false
                }
            }
        })

        // Clicks are ignored on TV inside onGoodsItemClick, so there focus alone drives selection.
        mGoodsAdapter.setOnItemClickListener { adapter, view, position ->
            onGoodsItemClick(adapter, view, position)
        }
    }

    // 处理列表内上下键的焦点移动
    override fun dispatchKeyEvent(event: android.view.KeyEvent?): Boolean {
        // Returning true consumes the event so neither the list nor the activity sees it.
        if (keyFilter.shouldSkip(event)) {
            return true // 被按键过滤器拦截
        }

        if (event?.action == android.view.KeyEvent.ACTION_DOWN) {
            val focused = currentFocus //当前获取焦点的View
            if (focused != null) {
                // On TV, DPAD_UP from the first row moves focus to the renew button, but only
                // while that button is visible.
                if (AppUtil.isTV &&
                    event.keyCode == android.view.KeyEvent.KEYCODE_DPAD_UP &&
                    isDescendantOf(focused, viewBinding.tvMemberList)
                ) {
                    // 向上遍历找到在 RecyclerView 内的子 View
                    var direct: View = focused
                    var root: ViewParent? = focused.parent
                    // Climbs from the focused view until its parent is the list, giving the row
                    // view that getChildAdapterPosition expects; it stops early if parents run
                    // out.
                    while (direct.parent != viewBinding.tvMemberList && root is View) {
                        direct = root
                        root = root.parent
                    }
                    if (viewBinding.tvMemberList.getChildAdapterPosition(direct) == 0 &&
                        viewBinding.renewButton.visibility == View.VISIBLE
                    ) {
                        viewBinding.renewButton.requestFocus()
                        return true
                    }
                }

                // On non-TV screens, up and down near the edge of the visible rows are handled by
                // hand: the target is stored, the list smooth-scrolls, and the scroll listener
                // moves focus when scrolling stops.
                if (!AppUtil.isTV && isDescendantOf(focused, viewBinding.carMemberList)) {
                    // A layout manager that is not linear leaves the event to default handling.
                    val lm = viewBinding.carMemberList.layoutManager as? LinearLayoutManager ?: return super.dispatchKeyEvent(event)

                    // 向上遍历找到在 RecyclerView 内的子 View
                    var p: View = focused
                    var root: ViewParent? = focused.parent
                    while (p.parent != viewBinding.carMemberList && root is View) {
                        p = root
                        root = root.parent
                    }

                    val focusedPos = viewBinding.carMemberList.getChildAdapterPosition(p)
                    val itemCount = viewBinding.carMemberList.adapter?.itemCount ?: 0

                    when (event.keyCode) {
                        android.view.KeyEvent.KEYCODE_DPAD_DOWN -> {
                            // Example: 6 items, row 3 focused and row 3 the last fully visible
                            // row, so row 4 becomes the pending target. On the last row the
                            // condition fails and the key falls through to default handling.
                            if (focusedPos >= 0 && focusedPos < itemCount - 1) {
                                val lastVisible = lm.findLastCompletelyVisibleItemPosition()
                                if (focusedPos >= lastVisible) {
                                    focusedPosition = focusedPos + 1
                                    viewBinding.carMemberList.smoothScrollToPosition(focusedPos + 1)
                                    return true
                                }
                            }
                        }
                        android.view.KeyEvent.KEYCODE_DPAD_UP -> {
                            if (focusedPos > 0) {
                                val firstVisible = lm.findFirstCompletelyVisibleItemPosition()
                                if (focusedPos <= firstVisible) {
                                    focusedPosition = focusedPos - 1
                                    viewBinding.carMemberList.smoothScrollToPosition(focusedPos - 1)
                                    return true
                                }
                            } else if (focusedPos == 0) {
                                // 禁止滚动
                                return true
                            }
                        }
                        else -> return super.dispatchKeyEvent(event)
                    }
                }
            }
        }

        return super.dispatchKeyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(messageEvent: BaseEvent) {
        if (messageEvent is RefreshUserEvent) {
            LogUtils.i(TAG20, "onMessageEvent->RefreshUserEvent")
            // For VIP sections the pay state is re-requested too, so the renew button follows the
            // refreshed user.
            if (sectionKey == SHOP_VIP_SECTIONS) {
                showUserMemberInfo()
                requestMemberPayState()
            } else {
                showUserQueueInfo()
            }
        } else if (messageEvent is PopupEvent) {
            LogUtils.i(TAG20, "onMessageEvent->CancelRenewSuccessEvent")
            // 重新拉取用户信息
            val clazz: Class<*> = User::class.java
            LogUtils.i("HttpUtil", "requestUserInfo -4, " + clazz.toString() + ",    " + this)
            val params = HashMap<String, String>()
            val path = if (clazz == UserBalance::class.java) {
                "/api/v3/user/balance"
            } else if (clazz == UserMemberInfo::class.java) {
                "/api/v3/user/member/info"
            } else if (clazz == UserBindingState::class.java) {
                "/api/v3/user/binding/state"
            } else {
                "/api/v3/user/profile"
            }
            HttpManager.putWithHeaders(HttpUtil.gameApiUrl(path), SignUtil.addClientParams(params, true), UserRefreshCallback(this, -4))
            reloadGoods()
        } else if (messageEvent is ActivityTypeEvent && messageEvent.type == 1) {
            if (sectionKey != SHOP_VIP_SECTIONS) {
                onBackPressed()
            } else {
                LogUtils.i(TAG20, "onMessageEvent->PaymentSuccessfully")
                reloadGoods()
            }
        }
    }

    /**
     * True only when parent is a proper ancestor: the view itself, or a view outside parent, gives
     * false.
     */
    private fun isDescendantOf(view: View, parent: ViewGroup): Boolean {
        var current = view.parent
        while (current != null && current != parent) {
            current = current.parent
        }
        return current == parent
    }

    /**
     * Clears both merge buffers so a stale half from the previous load cannot merge with new data,
     * and resets firstFocus so the next focus selects at once and re-requests the pay state.
     */
    private fun reloadGoods() {
        pendingVvipGoods = null
        pendingVipGoods = null
        currentGoods = null
        firstFocus = true
        if (ExtensionsHelper.isBlankOrNullString(sectionKey)) {
            loadSections()
        } else {
            loadSections(sectionKey!!)
        }
    }

    // 按商品 code 校验优惠券
    private fun requestCouponCheck() {
        // Sends the codes as one comma-joined string, e.g. "a,b"; it returns without a request
        // when currentGoods is null or no item has a code.
        val codes = currentGoods?.mapNotNull { it.code }?.joinToString(",") ?: return
        if (codes.isEmpty()) {
            return
        }
        HttpUtil.requestCouponCheck(this, codes)
    }

    /**
     * Created lazily with no data; updateTipImage attaches it to the list in use and setList fills
     * it.
     */
    private val mGoodsAdapter by lazy { ShoppingCenterContentAdapterV2(R.layout.st_item_view_shopping_tab_content_v2, null) }
    /**
     * Set only by selectGoods; read by the QR loader and the benefit binding.
     */
    private var selectedGoods: SectionGoodBean.GoodsBean? = null

    private var firstFocus = true
    /**
     * Pending target for the non-TV scroll listener; -1 means nothing is waiting. This is separate
     * from the adapter's own focusedPosition highlight index.
     */
    private var focusedPosition: Int = -1 //等待 idle 后再应用的焦点索引
    /**
     * The four benefit views in the order that privilege entries bind to them; accessed through
     * .value, so they are resolved from viewBinding only on first use.
     */
    val _memberBenefitItems = lazy { listOf(
        viewBinding.benefitItem1,
        viewBinding.benefitItem2,
        viewBinding.benefitItem3,
        viewBinding.benefitItem4,
    ) }

    /**
     * Cancels any pending QR load and detaches the scroll listener from the non-TV list.
     */
    override fun onDestroy() {
        super.onDestroy()
        selectHandler.removeCallbacksAndMessages(null)
        viewBinding.carMemberList.removeOnScrollListener(mFocusScrollListener)
    }

    /**
     * Sends one request per comma-separated key, up to 100 goods each; the default pair gives two
     * requests whose answers may arrive in either order.
     */
    private fun loadSections(sectionKey: String = SHOP_VIP_SECTIONS) {
        // 并发请求，谁先到谁就存到缓冲
        for (sec in sectionKey.split(",")) {
            HttpUtil.requestSectionGoods(this@MemberCenterActivity, sec, pageSize = 100)
        }
    }

    /**
     * On TV the grid selects row 0 and takes focus after the current main-thread work. On other
     * screens row 0 is highlighted and selected with no delay.
     */
    private fun focusFirstItem() {
        if (mGoodsAdapter.data.isEmpty()) return  // 守卫：数据可能清空
        mGoodsAdapter.focusedPosition = 0
        if (AppUtil.isTV) {
            val gv = viewBinding.tvMemberList
            gv.post {
                gv.setSelectedPosition(0)
                gv.requestFocus()
            }
        } else {
            viewBinding.carMemberList.post {
                mGoodsAdapter.refreshItemFocus(viewBinding.carMemberList, 0, true)
                selectGoods(0, 0L)
            }
        }
    }

    /**
     * Back and close both just finish the activity.
     */
    private fun onBackClick(v: View) {
        finish()
    }

    private fun onCloseClick(v: View) {
        finish()
    }

    /**
     * Opens the renew management screen; the button is only visible once an agreement with a pay
     * method was loaded.
     */
    private fun onRenewClick(v: View) {
        RenewManageActivity.start(this)
    }

    /**
     * Touch selection for non-TV screens: moves the highlight, redraws the old and new rows, and
     * selects without the debounce delay.
     */
    private fun onGoodsItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position:Int){
        LogUtils.i(TAG20, "onItemClick $position")

        if (AppUtil.isTV) {
            return
        }

        val old = mGoodsAdapter.focusedPosition
        mGoodsAdapter.focusedPosition = position

        if (old >= 0) {
            mGoodsAdapter.notifyItemChanged(old)
        }

        mGoodsAdapter.notifyItemChanged(position)

        selectGoods(position, 0L)
    }
}
