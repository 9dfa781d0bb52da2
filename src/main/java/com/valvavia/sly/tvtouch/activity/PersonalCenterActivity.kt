/*
 * Shows a TV-style personal center: the user's login and membership panel, a row of recently
 * played games, a row of collected games and a fixed row of other entries. The layout is wired in
 * `updateTipImage`, and the other-entries row is built in `initViews`. Each `onResume` calls
 * `refreshPage(true)`. That call redraws the panel from the cached user, asks the server for the
 * profile, and uses the shared `RefreshClickListener` to request both game lists, whose results
 * arrive through the public `updateRecentPlayList` and `updateCollectionList`. After a successful
 * profile fetch, `UserInfoCallback` saves the user and posts an `ActivityBeanEvent`, and
 * `onMessageEvent` answers it with a non-forced `refreshPage`. A global focus listener keeps the
 * focused view centred in the scroll view.
 */
package com.valvavia.sly.tvtouch.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.leanback.widget.HorizontalGridView
import androidx.recyclerview.widget.RecyclerView

import org.greenrobot.eventbus.EventBus

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI
import com.valvavia.sly.androidtv.common.ImageLoaderHelp
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.activity.CommonActivity
import com.valvavia.sly.androidtv.activity.GameDetailActivityV2
import com.valvavia.sly.androidtv.activity.LoginActivity
import com.valvavia.sly.androidtv.activity.SettingsActivity
import com.valvavia.sly.androidtv.adapter.GameCollectionAdapter
import com.valvavia.sly.androidtv.adapter.RecentPlayAdapter
import com.valvavia.sly.androidtv.adapter.SimpleAdapter
import com.valvavia.sly.androidtv.adapter.StBaseAdapter
import com.valvavia.sly.androidtv.bean.CollectBean
import com.valvavia.sly.androidtv.bean.RecentPlayBean
import com.valvavia.sly.androidtv.bean.User
import com.valvavia.sly.androidtv.bean.UserBalance
import com.valvavia.sly.androidtv.bean.UserBindingState
import com.valvavia.sly.androidtv.bean.UserMemberInfo
import com.valvavia.sly.androidtv.bean.settings.SettingItemBean
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.databinding.ActivityPersonalCenterBinding
import com.valvavia.sly.androidtv.fragment.QuickMenuFragment
import com.valvavia.sly.androidtv.http.BaseResponseCallback
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.androidtv.util.SignUtil
import com.valvavia.sly.tvtouch.common.GameFloatBallManager
import com.valvavia.sly.tvtouch.common.GameManager
import com.valvavia.sly.tvtouch.extension.showCommonCenterPopup

import com.tencent.bugly.crashreport.CrashReport

import app.event.ActivityBeanEvent
import app.event.BaseEvent
import app.http.HttpManager
import app.http.LoadingListener

import kotlin.math.max

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 个人中心。
 */
class PersonalCenterActivity : BaseActivity<ActivityPersonalCenterBinding>(),
    ViewTreeObserver.OnGlobalFocusChangeListener {

    /**
     * A single lazily created instance serves every `refreshPage` call, so any state
     * `DebouncedClickListener` keeps between clicks is shared by the `onResume` refresh and the
     * event-driven refresh.
     */
    private val refreshListener: RefreshClickListener by lazy { RefreshClickListener(this) }

    /**
     * These grid references are captured from the binding in `updateTipImage` and stay null until
     * then, which is why every use goes through `?.`.
     */
    private var recentPlayGrid: HorizontalGridView? = null
    private var collectionGrid: HorizontalGridView? = null
    private var othersGrid: HorizontalGridView? = null

    /**
     * Each adapter is created on the first non-empty result and then reused through `setList`, so
     * the grid keeps a single adapter instance.
     */
    private var recentPlayAdapter: RecentPlayAdapter? = null
    private var collectionAdapter: GameCollectionAdapter? = null
    /**
     * There are six fixed entries. The click handler chooses an action by `strResId`, and
     * `itemDes` is the key handed to `CommonActivity`. The last two entries have an empty
     * `itemDes` because they open their own activities instead.
     */
    private val othersBeans: List<SettingItemBean> by lazy {
        listOf(
            SettingItemBean(1).apply {
                this.strResId = R.string.st_others_settings_des_0
                this.iconResId = R.drawable.st_selector_myproperty
                this.itemDes = "PersonalAsset"
            },
            SettingItemBean(1).apply {
                this.strResId = R.string.st_others_settings_des_1
                this.iconResId = R.drawable.st_selector_purchaserecords
                this.itemDes = "OrderRecords"
            },
            SettingItemBean(1).apply {
                this.strResId = R.string.st_others_settings_des_2
                this.iconResId = R.drawable.st_selector_game_history
                this.itemDes = "GamePlayRecords"
            },
            SettingItemBean(1).apply {
                this.strResId = R.string.st_others_settings_des_3
                this.iconResId = R.drawable.st_selector_game_time_history
                this.itemDes = "DurationRecord"
            },
            SettingItemBean(1).apply {
                this.strResId = R.string.st_quick_menu_des_3
                this.iconResId = R.drawable.st_selector_handler_manager
                this.itemDes = ""
            },
            SettingItemBean(1).apply {
                this.strResId = R.string.st_others_settings_des_4
                this.iconResId = R.drawable.st_selector_setting
                this.itemDes = ""
            },
        )
    }

    override fun getTipImageRes(): Int {
        return R.drawable.ab_tip
    }

    /**
     * Only the other-entries row is built here. `setupOthersList` attaches its adapter only if
     * `othersGrid` has already been set by `updateTipImage`.
     */
    override fun initViews() {
        setupOthersList()
    }

    /**
     * Besides the tip image, this method wires the login, logout and member buttons, sets both row
     * headers, and captures the three grids into fields. The tip view is hidden on TV.
     */
    override fun updateTipImage() {
        super.updateTipImage()

        // `TAG` is also the companion constant used for logging, so the activity tag and the log
        // tag match.
        tag = TAG

        viewBinding.tipView.visibility = if (AppUtil.isTV) View.INVISIBLE else View.VISIBLE

        // The focus listener registered here drives `scrollToFocusedView`. `onDestroy` removes it
        // again.
        viewBinding.root.viewTreeObserver?.addOnGlobalFocusChangeListener(this)

        // The login button opens `LoginActivity` from whatever activity is on top, then records an
        // analytics click for this screen.
        viewBinding.userInfo.loginButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                val activity: Activity = ActivityUtils.getTopActivity()
                LoginActivity.start3(activity)

                ValvaviaDataAPI.sharedInstance().onEvent(this@PersonalCenterActivity,
                    viewBinding.userInfo.loginButton,
                    "个人中心",
                    "click",
                    "立即登录",
                    "")
            }
        })
        viewBinding.userInfo.exitLoginButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                this@PersonalCenterActivity.showLogoutDialog()
            }
        })
        // Without a stored token, the member button sends the user to login instead. With a token,
        // it records the click and opens `MemberCenterActivity`.
        viewBinding.userInfo.memberCenterButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
                    val activity: Activity = ActivityUtils.getTopActivity()
                    LoginActivity.start3(activity)
                } else {
                    ValvaviaDataAPI.sharedInstance().onEvent(this@PersonalCenterActivity,
                        viewBinding.userInfo.memberCenterButton,
                        "个人中心",
                        "click",
                        "开通会员",
                        "")

                    val activity: Activity = ActivityUtils.getTopActivity()
                    MemberCenterActivity.start(activity)
                }
            }
        })

        viewBinding.recentPlayRow.headerText.let {
            it.text = getText(R.string.st_my_recent_play)
            it.visibility = View.VISIBLE
        }
        viewBinding.recentPlayRow.horizontalGrid.let {
            // Rows take their height from their content. The caches hold 10 views, matching the
            // page size of 10 that `loadRecentPlayList` requests.
            it.setRowHeight(RecyclerView.LayoutParams.WRAP_CONTENT)
            it.setHasFixedSize(true)
            it.setItemViewCacheSize(10)
            // The pool limit applies to view type 0, the default item type.
            it.recycledViewPool.setMaxRecycledViews(0, 10)
            recentPlayGrid = it
        }

        viewBinding.collectionRow.headerText.let {
            it.text = getText(R.string.st_my_collection)
            it.visibility = View.VISIBLE
        }
        viewBinding.collectionRow.horizontalGrid.let {
            it.setRowHeight(RecyclerView.LayoutParams.WRAP_CONTENT)
            it.setHasFixedSize(true)
            // The collection row keeps a smaller cache of 5 views, both in the item cache and in
            // the pool for view type 0.
            it.setItemViewCacheSize(5)
            it.recycledViewPool.setMaxRecycledViews(0, 5)
            collectionGrid = it
        }

        // The other-entries row gets no header text and no cache tuning, only content-sized row
        // height.
        viewBinding.othersRow.horizontalGrid.let {
            it.setRowHeight(RecyclerView.LayoutParams.WRAP_CONTENT)
            othersGrid = it
        }
    }

    override fun registerNetworkListener() {
        super.registerNetworkListener()
        // The back button is wired here rather than with the other buttons in `updateTipImage`. It
        // forwards to `onBackPressed`.
        viewBinding.btnBack.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                this@PersonalCenterActivity.onBackPressed()
            }
        })
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): ActivityPersonalCenterBinding {
        // The binding is inflated straight into the container supplied by `BaseActivity`, with
        // attach set to true.
        return ActivityPersonalCenterBinding.inflate(inflater, container, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This removes the listener added in `updateTipImage`, so the root's observer no longer
        // calls back into this activity after destruction.
        viewBinding.root.viewTreeObserver?.removeOnGlobalFocusChangeListener(this)
    }

    /**
     * `force` only affects the profile request. Both game lists are requested on every call
     * through `refreshListener`, whatever `force` is.
     */
    fun refreshPage(force: Boolean = false) {
        refreshUserInfo(force)
        refreshListener.onClick(null)
    }

    fun resetUserHead() {
        // Lookups go through `findViewById` with `?.`, so a layout lacking these ids is skipped
        // silently. Level 0 is the same level `showNonMemberState` uses.
        findViewById<ImageView>(R.id.my_head)?.setImageResource(R.mipmap.personal_place_holder)
        findViewById<ImageView>(R.id.iv_member_level)?.setImageLevel(0)
    }

    private fun setupOthersList() {
        Log.d(TAG, "requestOthersList $othersGrid")

        // The cell width divides the screen width, after side padding and one spacing per item,
        // evenly among the six entries. For example, if the dimensions resolve to 40, 12 and 135
        // px on a 1920 px screen, the result is (1920 − 80 − 72) / 6 = 294 with integer division,
        // which is above the 135 minimum.
        val cellWidthSize = othersBeans.size
        val defaultPadding = resources.getDimensionPixelSize(R.dimen.w_40) * 2
        val defaultSpacing = resources.getDimensionPixelSize(R.dimen.w_12)
        val minCellWidth = resources.getDimensionPixelSize(R.dimen.w_135)
        // Cell width fits the item count across the screen, but never below the minimum.
        val cardWidth = maxOf(
            minCellWidth,
            (resources.displayMetrics.widthPixels - defaultPadding - (defaultSpacing * cellWidthSize)) / cellWidthSize
        )
        othersGrid?.let {
            it.adapter = SimpleAdapter(
                R.layout.st_other_item_v2,
                othersBeans.toMutableList()
            ).apply {
                this.itemWidth = cardWidth
                // The settings entry opens without a login check. Every other entry needs a token
                // and sends the user to login otherwise. With a token, the handle-manager entry
                // opens its own activity and the rest go to `CommonActivity` keyed by `itemDes`.
                // The analytics event is logged in every case, including the redirect to login.
                this.setOnItemClickListener { baseQuickAdapter, _, position ->
                    val item = baseQuickAdapter.getItem(position) as? SettingItemBean ?: return@setOnItemClickListener
                    when (item.strResId) {
                        R.string.st_others_settings_des_4 -> {
                            SettingsActivity.start(this@PersonalCenterActivity)
                        }

                        else -> {
                            if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
                                val activity: Activity = ActivityUtils.getTopActivity()
                                LoginActivity.start3(activity)
                            } else {
                                when (item.strResId) {
                                    R.string.st_quick_menu_des_3 -> {
                                        val activity: Activity = ActivityUtils.getTopActivity()
                                        HandleManagerActivity.start(activity)
                                    }
                                    else -> {
                                        CommonActivity.start(this@PersonalCenterActivity, item.itemDes)
                                    }
                                }
                            }
                        }
                    }

                    ValvaviaDataAPI.sharedInstance().onEvent(this@PersonalCenterActivity,
                        null,
                        "个人中心",
                        "click",
                        getString(item.strResId!!),
                        "")
                }
            }
        }

        // Each item gets a right-hand gap of `w_12`, the same dimension used as `defaultSpacing`
        // in the width calculation above.
        othersGrid?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.set(
                    0,
                    0,
                    resources.getDimensionPixelSize(R.dimen.w_12),
                    0
                )
            }
        })
    }

    /**
     * There are three paths. With no token, the unlogged area and the non-member look are shown
     * and nothing is requested. With a token and a cached user while `force` is false, the panel
     * is drawn from the cache alone. When the cache is empty or `force` is true, the profile is
     * requested. If the cache is empty, the method returns before drawing and waits for the
     * callback's event.
     */
    private fun refreshUserInfo(force: Boolean = false) {
        val accountLevelIv = findViewById<ImageView>(R.id.iv_member_level)
        val memberDescTv = findViewById<TextView>(R.id.tv_member_desc)
        if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
            viewBinding.userInfo.unloggedArea.visibility = View.VISIBLE
            viewBinding.userInfo.loggedInArea.visibility = View.GONE
            showNonMemberState(accountLevelIv, memberDescTv)
        } else {
            viewBinding.userInfo.unloggedArea.visibility = View.GONE
            viewBinding.userInfo.loggedInArea.visibility = View.VISIBLE
            val current = AppUtil.getUser
            if (current == null || force) {
                LogUtils.iTag(TAG, "refreshUserInfo")
                LogUtils.i("HttpUtil", "requestUserInfo -4, ${User::class.java},    $this")
                val params = HashMap<String, String>()
                // `userType` is fixed to `User`, so the `when` picks the profile path.
                // `UserInfoCallback` uses the same `when` shape and takes its `User` branch. The
                // -4 is passed to the callback as its request id.
                val userType: Class<*> = User::class.java
                HttpManager.putWithHeaders(
                    HttpUtil.gameApiUrl(
                        when (userType) {
                            UserBalance::class.java -> "/api/v3/user/balance"
                            UserMemberInfo::class.java -> "/api/v3/user/member/info"
                            UserBindingState::class.java -> "/api/v3/user/binding/state"
                            else -> "/api/v3/user/profile"
                        }
                    ),
                    SignUtil.addClientParams(params, true),
                    UserInfoCallback(this, -4)
                )
            }
            // With nothing cached there is nothing to draw. The panel is filled on the
            // event-driven refresh after the response is saved.
            if (current == null) {
                return
            }
            // A non-empty `using` value counts as membership. "hvip" or "vvip", in any case, gives
            // level 2 styling, and "vip" gives level 1. Any other non-empty value leaves the
            // description empty but keeps the renew text, the visible badge and whatever colours
            // and backgrounds were set before.
            if (current.member_info != null
                && !TextUtils.isEmpty(current.member_info?.using)

            ) {
                viewBinding.userInfo.memberIdentify.visibility = View.VISIBLE
                viewBinding.userInfo.memberCenterButton.text = "续费会员"
                val memberDesc = when {
                    current.member_info?.using.equals(
                        "hvip",
                        true
                    ) || current.member_info?.using.equals("vvip", true) -> {
                        viewBinding.userInfo.memberIdentify.setImageResource(R.mipmap.personal_vvip_icon)
                        accountLevelIv?.setImageLevel(2)
                        memberDescTv?.setTextColor(Color.parseColor("#422916"))
                        viewBinding.userInfo.memberCenterButton.setBackgroundResource(R.drawable.selector_personal_btn_vvip_bg)
                        viewBinding.userInfo.memberCenterButton.setTextColor(
                            resources.getColorStateList(R.color.personal_selector_vvip_color)
                        )
                        viewBinding.userInfo.memberArea.setBackgroundResource(R.mipmap.personal_vvip_bg)
                        viewBinding.userInfo.memberHead.setImageResource(R.mipmap.personal_vvip_head)
                        "高级会员 ${AppUtil.getMemberExpiredAt()} 到期"
                    }

                    current.member_info?.using.equals(
                        "vip",
                        true
                    ) -> {
                        viewBinding.userInfo.memberIdentify.setImageResource(R.mipmap.personal_vip_icon)
                        accountLevelIv?.setImageLevel(1)
                        memberDescTv?.setTextColor(Color.parseColor("#161E42"))
                        viewBinding.userInfo.memberCenterButton.setBackgroundResource(R.drawable.selector_personal_btn_vip_bg)
                        viewBinding.userInfo.memberCenterButton.setTextColor(
                            resources.getColorStateList(R.color.personal_selector_vip_color)
                        )
                        viewBinding.userInfo.memberArea.setBackgroundResource(R.mipmap.personal_vip_bg)
                        viewBinding.userInfo.memberHead.setImageResource(R.mipmap.personal_vip_head)
                        "标准会员 ${AppUtil.getMemberExpiredAt()} 到期"
                    }

                    else -> {
                        ""
                    }
                }

                // Comparing with `== true` treats a null renewal flag as false, so the auto-renew
                // suffix is appended only on an explicit true.
                if (AppUtil.getMemberRenewal() == true) {
                    memberDescTv?.text = "${memberDesc}自动续费"
                } else {
                    memberDescTv?.text = memberDesc
                }
            } else {
                showNonMemberState(accountLevelIv, memberDescTv)
            }

            viewBinding.userInfo.head.let {
                ImageLoaderHelp.instance.displayImage(this, current.avatar, it)
            }

            viewBinding.userInfo.userName.text =
                if (TextUtils.isEmpty(current.nickname)) current.cellphone else current.nickname
            // The available time shown is the sum of free and paid play time.
            showAvailableTime(current.play_time_free + current.play_time_paid)
            updateYoodoBalance(current.yoodo)
            viewBinding.userInfo.userId.text = "ID：${current.uid}"
        }
    }

    /**
     * Every run of digits in the formatted text gets its own highlight span. For a text containing
     * "12" and later "30", two spans are set. `range.last` is inclusive, while the span end is
     * exclusive, hence the +1.
     */
    private fun showAvailableTime(available_time: Long) {
        val text = "可用时长：${AppUtil.formatAvailableTime(this, available_time)}"
        val spannable = SpannableString(text)
        Regex("\\d+").findAll(text).forEach {
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFE280")),
                it.range.first,
                it.range.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        viewBinding.userInfo.availableTime.text = spannable
    }

    /**
     * The prefix always contains the full-width colon, so `start` lands just after it and the span
     * covers the whole balance. A null balance is rendered as the text "null" through string
     * templating, and it is still highlighted.
     */
    private fun updateYoodoBalance(balance: String?) {
        val text = "可用油豆：$balance"
        val spannable = SpannableString(text)

        val start = text.indexOf("：") + 1
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFE280")),
            start,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewBinding.userInfo.yoodoAvailable.text = spannable
    }

    /**
     * Both branches confirm first and, on OK, log the analytics click, request logout and call
     * `exitLogin`. When the float-ball manager reports the current client type, the dialog warns
     * that a game is running, and `exitOnlineRoom(1)` is called before the logout request.
     */
    private fun showLogoutDialog() {
        if (GameFloatBallManager.getInstance().isCurrentClientType()) {
            showCommonCenterPopup(
                "退出登录",
                "当前有游戏正在运行，确定要退出登录吗？",
                "取消",
                "确定",
                onOk = {
                    ValvaviaDataAPI.sharedInstance().onEvent(this@PersonalCenterActivity,
                        null,
                        "个人中心",
                        "click",
                        "退出登录",
                        "")

                    GameManager.getInstance().exitOnlineRoom(1)
                    HttpUtil.requestLogout(this@PersonalCenterActivity)

                    exitLogin()
                })

        } else {
            showCommonCenterPopup(
                "退出登录",
                "确定要退出登录吗？",
                "取消",
                "确定",
                onOk = {
                    ValvaviaDataAPI.sharedInstance().onEvent(this@PersonalCenterActivity,
                        null,
                        "个人中心",
                        "click",
                        "退出登录",
                        "")

                    HttpUtil.requestLogout(this@PersonalCenterActivity)

                    exitLogin()
                })
        }
    }

    /**
     * This resets every element the member branches restyle: badge, level, description text and
     * colour, button text and colours, area background and head image. Without it, a user who
     * loses membership would keep the previous member look.
     */
    private fun showNonMemberState(
        accountLevelIv: ImageView?,
        memberDescTv: TextView?
    ) {
        viewBinding.userInfo.memberIdentify.visibility = View.GONE
        accountLevelIv?.setImageLevel(0)
        memberDescTv?.text = "立享专属时长，更快进游戏"

        viewBinding.userInfo.memberCenterButton.text = "开通会员"
        memberDescTv?.setTextColor(Color.parseColor("#FFD4A6"))
        viewBinding.userInfo.memberCenterButton.setBackgroundResource(R.drawable.selector_personal_btn_bg1)
        viewBinding.userInfo.memberCenterButton.setTextColor(
            resources.getColorStateList(R.color.personal_selector_color2)
        )
        viewBinding.userInfo.memberArea.setBackgroundResource(R.mipmap.personal_un_member_bg)
        viewBinding.userInfo.memberHead.setImageResource(R.mipmap.personal_vvip_head)
    }

    private fun loadCollectionList() {
        // Without a token, no request is made and the collection view is hidden. With a token, the
        // result is expected back through `updateCollectionList`.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
            HttpUtil.requestCollectedGames(this)
        } else {
            findViewById<View>(R.id.st_my_collection)?.visibility = View.GONE
        }
    }

    private fun loadRecentPlayList() {
        // This mirrors `loadCollectionList`, requesting 10 recently played games. The page size
        // matches the cache of 10 set in `updateTipImage`.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
            HttpUtil.requestPlayedGames(this, pageSize = 10)
        } else {
            findViewById<View>(R.id.st_my_recent_play)?.visibility = View.GONE
        }
    }

    /**
     * This acts only while focus is inside the scroll view. It centres the focused view
     * vertically. For example, a scroll view with top 100 and height 900 and a focused view of
     * height 200 give `centerY` = 100 + 350 = 450. With the focused view at screen y 800, `scaleY`
     * 1.1 and current `scrollY` 300, the target is 800 + 10 − 450 + 300 = 660.
     */
    private fun scrollToFocusedView(focusedView: View?) {
        if (viewBinding.scrollView.hasFocus() && focusedView != null) {
            val scrollView = viewBinding.scrollView
            val scrollViewLocation = IntArray(2)
            scrollView.getLocationOnScreen(scrollViewLocation)
            val focusedViewLocation = IntArray(2)
            focusedView.getLocationOnScreen(focusedViewLocation)

            val centerY = scrollViewLocation[1] + (scrollView.height - focusedView.height) / 2
            // The on-screen positions are converted to content coordinates by adding the current
            // `scrollY`. The scale term adds half the extra height from `scaleY`.
            val scrollY = (focusedViewLocation[1] + (focusedView.height * (focusedView.scaleY - 1) / 2) - centerY + scrollView.scrollY).toInt()
            // Negative targets, for views near the top, are clamped to 0.
            scrollView.smoothScrollTo(0, max(0, scrollY))
        }
    }

    /**
     * This takes the collected-games response. A null result counts as a total of 0 and shows the
     * empty view. The header is made visible in both branches.
     */
    fun updateCollectionList(result: ResponseItem<CollectBean>?) {
        LogUtils.d(
            TAG,
            "updateCollectList size:${result?.data?.data?.size}"
        )
        if ((result?.data?.total ?: 0) > 0) {
            findViewById<View>(R.id.st_my_collection)?.visibility = View.VISIBLE
            viewBinding.collectionRow.horizontalGrid.visibility = View.VISIBLE
            viewBinding.collectionRow.emptyView.visibility = View.GONE
            // When the total exceeds 4, one blank `DataBean` is appended to the received list
            // itself, giving the row an extra trailing item.
            if ((result?.data?.total ?: 0) > 4) {
                result?.data?.data?.add(CollectBean.DataBean())
            }
            collectionAdapter?.let {
                it.setList(result?.data?.data)
            } ?: run {
                collectionAdapter = GameCollectionAdapter(
                    R.layout.recent_play_item_view,
                    result?.data?.data
                )
                collectionGrid?.adapter = collectionAdapter
            }
        } else {
            findViewById<View>(R.id.st_my_collection)?.visibility = View.VISIBLE
            viewBinding.collectionRow.horizontalGrid.visibility = View.GONE
            viewBinding.collectionRow.emptyView.visibility = View.VISIBLE
            viewBinding.collectionRow.emptyContent.text = "暂无收藏记录"
        }
    }

    /**
     * The check here is the size of the returned list rather than a total. On the first non-empty
     * result, the adapter is built with a leading `Space` header and a click handler. Later
     * results only replace the list.
     */
    fun updateRecentPlayList(result: ResponseItem<RecentPlayBean>?) {
        LogUtils.d(
            TAG,
            "updateRecentPlay size:${result?.data?.data?.size}"
        )
        if ((result?.data?.data?.size ?: 0) > 0) {
            findViewById<View>(R.id.st_my_recent_play)?.visibility = View.VISIBLE
            viewBinding.recentPlayRow.horizontalGrid.visibility = View.VISIBLE
            viewBinding.recentPlayRow.emptyView.visibility = View.GONE
            recentPlayAdapter?.let {
                it.setList(result?.data?.data)
            } ?: run {
                recentPlayAdapter = RecentPlayAdapter(
                    R.layout.recent_play_item_view,
                    result?.data?.data
                ).also {
                    val view = Space(this)
                        .apply {
                            // The header's minimum width of `w_84` gives the row a leading gap
                            // before the first game.
                            minimumWidth = resources.getDimensionPixelSize(R.dimen.w_84)
                        }
                    // Header row without LayoutParams: the grid gives it its own.
                    it.insertHeaderView(view, lp = null)
                    it.setOnItemClickListener(object :
                        StBaseAdapter.DebouncedItemClickListener() {
                        override fun onDebouncedItemClick(
                            adapter: BaseQuickAdapter<*, *>,
                            view: View,
                            position: Int
                        ) {
                            val data = recentPlayAdapter?.data?.get(position)
                            // Only entries marked available, with a status other than 10, open the
                            // game detail page and log the click with the game id. Other entries
                            // ignore the click.
                            if (data != null && data.available && data.status != 10) {
                                GameDetailActivityV2.start(this@PersonalCenterActivity, data.id)
                                ValvaviaDataAPI.sharedInstance().onEvent(
                                    this@PersonalCenterActivity,
                                    null,
                                    "个人中心",
                                    "click",
                                    "最近玩过",
                                    data.id.toString())
                            }
                        }
                    })
                    recentPlayGrid?.adapter = it
                }
            }
        } else {
            findViewById<View>(R.id.st_my_recent_play)?.visibility = View.VISIBLE
            viewBinding.recentPlayRow.horizontalGrid.visibility = View.GONE
            viewBinding.recentPlayRow.emptyView.visibility = View.VISIBLE
            viewBinding.recentPlayRow.emptyContent.text = "暂无游玩记录"
        }
    }

    /**
     * Exceptions from the scroll calculation are printed and swallowed, so a focus change never
     * propagates them.
     */
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        try {
            scrollToFocusedView(newFocus)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Every return to this screen forces a fresh profile request and reloads both game lists.
        refreshPage(true)
    }

    /**
     * Events are delivered on the main thread. Any `ActivityBeanEvent`, including the one
     * `UserInfoCallback` posts after saving a user, triggers a non-forced refresh, which redraws
     * from the cached user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(baseEvent: BaseEvent) {
        super.onMessageEvent(baseEvent)

        if (baseEvent is ActivityBeanEvent) {
            refreshPage()
        }
    }

    /**
     * As a nested class, it can call the activity's private loaders. The 500L value is passed to
     * `DebouncedClickListener`, and `refreshPage` calls `onClick(null)` directly.
     */
    private class RefreshClickListener(val activity: PersonalCenterActivity) :
        DebouncedClickListener(500L) {

        override fun onDebouncedClick(v: View?) {
            activity.loadRecentPlayList()
            activity.loadCollectionList()
        }
    }

    /**
     * A response with null data returns silently. Because `userType` is fixed to `User`, the last
     * branch runs: it saves the user, tags crash reports with the saved uid, and refreshes a
     * `QuickMenuFragment` caller. `refreshUserInfo` passes this activity, so that check does not
     * match there.
     */
    private class UserInfoCallback(activity: LoadingListener?, requestId: Int) :
        BaseResponseCallback<ResponseItem<User>>(activity, requestId) {

        override fun onSuccess(result: ResponseItem<User>?, activity: LoadingListener?) {
            val data: Any = result?.data ?: return

            val userType: Class<*> = User::class.java
            val r: Any? = when (userType) {
                UserBalance::class.java -> {
                    (data as? UserBalance)?.also {
                        LogUtils.i("HttpUtil", "$it replace")
                        var user = AppUtil.getUser
                        it.copyToUser(user)
                    }
                }
                UserMemberInfo::class.java -> {
                    (data as? UserMemberInfo)?.also {
                        LogUtils.i("HttpUtil", "$it replace")
                        var user = AppUtil.getUser
                        user?.member_info = it.member_info
                        user?.privilege = it.privilege
                    }
                }
                UserBindingState::class.java -> {
                    (data as? UserBindingState)?.also {
                        LogUtils.i("HttpUtil", "$it replace")
                        var user = AppUtil.getUser
                        user?.binding_state = it.binding_state
                    }
                }
                else -> {
                    (data as? User)?.also {
                        LogUtils.i("HttpUtil", "$it replace")
                        AppUtil.saveCurrentUser(it)
                        CrashReport.setUserId(AppUtil.getUser?.uid?.toString())
                        if (activity is QuickMenuFragment) {
                            activity.refreshUserInfo()
                        }
                    }
                }
            }

            // `r` is non-null only when the data had the expected type. Only then is an
            // `ActivityBeanEvent` posted, which makes `onMessageEvent` redraw the panel.
            if (r != null) {
                EventBus.getDefault().post(ActivityBeanEvent())
            }
        }
    }

    companion object Launcher {

        /**
         * The same constant serves as the log tag and as the activity tag set in `updateTipImage`.
         */
        const val TAG = "PersonalCenterActivity"

        /**
         * This opens the screen with a plain explicit intent, adding no flags or extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, PersonalCenterActivity::class.java))
        }
    }
}
