/*
 * Builds the "My" page of a TV home screen: the signed-in user's profile and membership, a row of
 * recently played games, a row of collected games and a fixed row of other entries.
 * refreshExitButton is the hub. It runs from onActivityReady, onHiddenChanged and onResume, and
 * only onResume forces a fresh profile request. It relabels the exit button, fills the profile
 * through refreshUserInfo, and fires one shared 500 debounced listener that asks HttpUtil for
 * played and collected games. updateRecentPlayList and updateCollectionList turn those responses
 * into rows. Login state is decided by whether SharedPreferenceUtil holds a non-empty token, and
 * profile data comes from the AppUtil.getUser cache.
 */
package com.valvavia.sly.androidtv.fragment

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.leanback.widget.HorizontalGridView
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvavia.sly.androidtv.common.ImageLoaderHelp
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.activity.CommonActivity
import com.valvavia.sly.androidtv.activity.GameDetailActivity
import com.valvavia.sly.androidtv.activity.LoginActivity
import com.valvavia.sly.androidtv.activity.MainActivity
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
import com.valvavia.sly.androidtv.common.ClickListener
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.common.FocusHelper
import com.valvavia.sly.androidtv.common.GameStatusManager
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.databinding.FragmentMyBinding
import com.valvavia.sly.androidtv.dialog.CommonPopup
import com.valvavia.sly.androidtv.http.BaseResponseCallback
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.tvtouch.activity.MemberCenterActivity
import com.valvavia.sly.tvtouch.common.GameFloatBallManager

import app.http.LoadingListener
import app.http.HttpManager
import com.valvavia.sly.androidtv.util.SignUtil

import kotlin.math.max

import org.greenrobot.eventbus.EventBus

import app.event.ActivityBeanEvent

class MyFragment : BaseFragment<FragmentMyBinding>() {
    /**
     * Assigned in onViewCreated from the binding's horizontal grids and null before that. Every
     * later use goes through a safe call, so work done before view creation is skipped rather than
     * failing.
     */
    var recentPlayGrid: HorizontalGridView? = null
    var collectionGrid: HorizontalGridView? = null
    var othersGrid: HorizontalGridView? = null
    /**
     * Each adapter is created on the first non-empty response and reused through setList after
     * that. Null means the row has never had data.
     */
    private var recentPlayAdapter: RecentPlayAdapter? = null
    private var collectionAdapter: GameCollectionAdapter? = null
    /**
     * Holds the most recent logout dialog built by showLogoutDialog. It is also exposed through
     * getPopup and setPopup.
     */
    private var popup: CommonPopup? = null

    /**
     * The five fixed entries of the others row. A non-empty itemDes is the key handed to
     * CommonActivity.start. The last entry's empty itemDes marks the settings entry, which
     * initOthersList opens without requiring a login.
     */
    private val othersBeans by lazy {
        listOf(
            SettingItemBean(1).apply {
                itemDes = "PersonalAsset"
                strResId = R.string.st_others_settings_des_0
                iconResId = R.drawable.st_ic_myproperty
            },
            SettingItemBean(1).apply {
                itemDes = "OrderRecords"
                strResId = R.string.st_others_settings_des_1
                iconResId = R.drawable.st_ic_purchaserecords
            },
            SettingItemBean(1).apply {
                itemDes = "GamePlayRecords"
                strResId = R.string.st_others_settings_des_2
                iconResId = R.drawable.st_ic_game_history
            },
            SettingItemBean(1).apply {
                itemDes = "DurationRecord"
                strResId = R.string.st_others_settings_des_3
                iconResId = R.drawable.st_ic_game_time_history
            },
            SettingItemBean(1).apply {
                itemDes = ""
                strResId = R.string.st_others_settings_des_4
                iconResId = R.drawable.st_ic_setting
            }
        )
    }

    /**
     * A single lazily created instance, so every refreshExitButton call goes through the same
     * DebouncedClickListener and its 500 window. A new listener per call would not share that
     * window.
     */
    private val refreshClick by lazy { RefreshClickListener(this) }


    /**
     * Scrolls the fragment's root view to the origin. It returns true even when the view is null
     * and nothing scrolled.
     */
    fun scrollToTop(): Boolean {
        view?.scrollTo(0, 0)
        return true
    }

    /**
     * Puts the profile area into its signed-out state: placeholder avatar, default name text,
     * member level 0, and the time, yoodo, second-line and member rows hidden. refreshUserInfo
     * calls it whenever there is no token.
     */
    fun resetUserInfo() {
        view?.findViewById<ImageView>(R.id.my_head)?.setImageResource(R.mipmap.place_holder)
        view?.findViewById<TextView>(R.id.st_user_name)?.setText(R.string.st_user_name_description)
        view?.findViewById<ImageView>(R.id.iv_member_level)?.apply { setImageLevel(0) }
        view?.findViewById<View>(R.id.st_user_time)?.visibility = View.GONE
        view?.findViewById<View>(R.id.st_user_yoodo)?.visibility = View.GONE
        view?.findViewById<View>(R.id.second_line)?.visibility = View.GONE
        view?.findViewById<View>(R.id.st_user_member)?.visibility = View.GONE
    }


    /**
     * Both focus listeners in this class hand the item to a fresh FocusHelper.FocusDelegate(2,
     * false) on every focus change. They keep no state between events.
     */
    private inner class OtherItemFocusListener : StBaseAdapter.OnItemFocusListener {
        override fun onItemFocusChange(
            adapter: BaseQuickAdapter<*, *>,
            v: View,
            hasFocus: Boolean,
            position: Int
        ) {
            FocusHelper.FocusDelegate(2, false)
                .onItemFocused(v, hasFocus)
        }
    }

    private inner class RecentPlayFocusListener : StBaseAdapter.OnItemFocusListener {
        override fun onItemFocusChange(
            adapter: BaseQuickAdapter<*, *>,
            v: View,
            hasFocus: Boolean,
            position: Int
        ) {
            FocusHelper.FocusDelegate(2, false)
                .onItemFocused(v, hasFocus)
        }
    }

    /**
     * 显示退出登录的dialog
     */
    fun showLogoutDialog() {
        // When GameFloatBallManager reports the current client type, the dialog warns that a game
        // is running. In that case, confirming ends the game before logging out. If the fragment
        // has no activity, no CommonPopup is built and popup becomes null.
        popup = if (GameFloatBallManager.getInstance().isCurrentClientType()) {
            activity?.let { act ->
                CommonPopup(
                    act, "退出登录", "当前有游戏正在运行，确定要退出登录吗？", "取消", "确定"
                )
            }.also {
                it?.setClickFastListener(object : ClickListener {
                    override fun onClick(view: View?) {
                        // Only the confirm view id acts here. Any other view id reaching this
                        // listener does nothing in this code.
                        if (view?.id == R.id.ok_tv) {
                            // The end-game request comes first so the running game is asked to
                            // stop before MainActivity.exitLogin runs. The cast assumes the host
                            // is MainActivity.
                            GameStatusManager.getInstance().requestEndGame(1)
                            (activity as MainActivity).exitLogin()
                        }
                    }
                })
            }

        } else {
            activity?.let { act ->
                CommonPopup(
                    act, "退出登录", "确定要退出登录吗？", "取消", "确定"
                )
            }.also {
                it?.setClickFastListener(object : ClickListener {
                    override fun onClick(view: View?) {
                        if (view?.id == R.id.ok_tv) {
                            (activity as MainActivity).exitLogin()
                        }
                    }
                })
            }
        }
        // Outside touches and the back key are both set not to dismiss, and focus is requested.
        // The user therefore has to answer with the dialog's own buttons on a remote.
        com.lxj.xpopup.XPopup.Builder(context).isRequestFocus(true)
            .hasStatusBar(false).hasNavigationBar(false).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(popup).show()
    }

    override fun inflateContent(
        inflater: LayoutInflater, container: ViewGroup, attachToRoot: Boolean
    ): FragmentMyBinding {
        return FragmentMyBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onActivityReady() {
        super.onActivityReady()
        // Runs without force, so the cached user is reused when present.
        refreshExitButton()
    }

    override fun initViews() {
        initOthersList()
    }

    override fun onResume() {
        super.onResume()
        // Forces a network profile request on each resume. The cached user is still drawn
        // immediately while that request runs.
        refreshExitButton(true)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        refreshExitButton()
    }

    /**
     * Keeps the newly focused view roughly centred in the scroll view. Any exception from the
     * position math is printed and swallowed, so a focus change never crashes the page.
     */
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        try {
            scrollToFocusedView(newFocus)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is assumed present once super.onViewCreated has run. The member center
        // button is hidden while payments are disabled, and refreshUserInfo applies the same rule
        // again later.
        binding!!.stPersonInfo.memberCenter.apply {
            visibility = if (AppUtil.isPayDisabled()) View.GONE else View.VISIBLE
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus: Boolean ->
                FocusHelper.FocusDelegate(
                    2, false
                ).onItemFocused(v, hasFocus)
            }
            setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View?) {
                    // Without a token the click opens the login screen on whichever activity is on
                    // top instead of the member center.
                    if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
                        LoginActivity.start3(ActivityUtils.getTopActivity())
                    } else {
                        activity?.let { MemberCenterActivity.start(it) }
                    }
                }
            })
        }
        binding!!.stPersonInfo.exitButton.apply {
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus: Boolean ->
                FocusHelper.FocusDelegate(
                    2, false
                ).onItemFocused(v, hasFocus)
            }
            setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View?) {
                    // The same button acts as "log in" when signed out and "log out" when signed
                    // in. refreshExitButton switches its label to match.
                    if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
                        LoginActivity.start3(ActivityUtils.getTopActivity())
                    } else {
                        showLogoutDialog()
                    }
                }
            })
        }
        binding!!.stMyRecentPlay.apply {
            headerText.apply {
                text = getText(R.string.st_my_recent_play)
                visibility = View.VISIBLE
            }
            horizontalGrid.apply {
                // 设置行高
                setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                // Fixed size plus a cache of 10 views and 10 pooled holders of view type 0 lets a
                // 10-item page (loadRecentPlay asks for pageSize 10) scroll without re-binding.
                setHasFixedSize(true)
                // 设置ViewHolder缓存（可选）
                setItemViewCacheSize(10)
                recycledViewPool.setMaxRecycledViews(0, 10)

            }.also {
                recentPlayGrid = it
            }
        }
        binding!!.stMyCollection.apply {
            headerText.apply {
                text = getText(R.string.st_my_collection)
                visibility = View.VISIBLE
            }
            horizontalGrid.apply {
                // 设置行高
                setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                // The collection row keeps 5 cached and 5 pooled holders, smaller than the
                // recent-play row.
                setHasFixedSize(true)
                // 设置ViewHolder缓存（可选）
                setItemViewCacheSize(5)
                recycledViewPool.setMaxRecycledViews(0, 5)

            }.also {
                collectionGrid = it
            }
        }
        // The others row only gets its row height here. Its adapter and spacing come from
        // initOthersList, which depends on othersGrid being assigned at this point.
        binding!!.stMyOthers.apply {
            horizontalGrid.apply {
                // 设置行高
                setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            }.also {
                othersGrid = it
            }
        }

    }

    /**
     * Does nothing unless the binding exists and the scroll view contains the focus. parentCenter
     * is the screen y at which the view's top would sit if the view were centred in the scroll
     * view. childTop is the view's screen top plus half the height added by scaleY. Example:
     * scroll view top 100, height 1000, view height 200 gives parentCenter 100 + 400 = 500. A view
     * at y 900 with scaleY 1.1 gives childTop 900 + 10 = 910. With a current scrollY of 300 the
     * target is 910 - 500 + 300 = 710. Negative targets are clamped to 0.
     */
    fun scrollToFocusedView(view: View?) {
        view?.apply {
            binding ?: return
            if (binding!!.scrollView.hasFocus()) {
                val scrollView = binding!!.scrollView
                val parentLocation = IntArray(2)
                scrollView.getLocationOnScreen(parentLocation)
                // 获取目标view的全局位置
                val childLocation = IntArray(2)
                view.getLocationOnScreen(childLocation)
                // 计算需要滚动的距离
                val parentCenter =
                    parentLocation[1] + (scrollView.height - view.height) / 2
                val childTop = childLocation[1] + ((view.scaleY - 1f) * view.height / 2)
                val scrollY = max(
                    0,
                    (childTop - parentCenter + scrollView.scrollY).toInt()
                )
                scrollView.smoothScrollTo(0, scrollY)
            }
        }
    }

    /**
     * With no token it resets the profile and stops. Otherwise it requests the profile when there
     * is no cached user or force is set. It returns early only when nothing is cached, and in
     * every other case it redraws from the cached user.
     */
    fun refreshUserInfo(force: Boolean = false, ) {
        if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
            resetUserInfo()
            return
        }
        var cachedUser = AppUtil.getUser
        if (cachedUser == null || force) {
            LogUtils.iTag("BaseFragment", "refreshUserInfo")
            // The cast requires the host to be a BaseActivity. That activity becomes the requester
            // handed to UserInfoCallback with request code -4.
            val baseActivity = activity as BaseActivity<*>
            Log.i("HttpUtil", "requestUserInfo -4, ${User::class.java},    $baseActivity")
            val map = HashMap<String, String>()
            val userClass: Class<*> = User::class.java
            // userClass is User::class.java and is matched against the other bean classes, with
            // "/api/v3/user/profile" as the fallback path. The empty map is filled with client
            // parameters by SignUtil.addClientParams before the PUT is sent.
            HttpManager.putWithHeaders(
                HttpUtil.gameApiUrl(
                    when (userClass) {
                        UserBalance::class.java -> "/api/v3/user/balance"
                        UserMemberInfo::class.java -> "/api/v3/user/member/info"
                        UserBindingState::class.java -> "/api/v3/user/binding/state"
                        else -> "/api/v3/user/profile"
                    }
                ),
                SignUtil.addClientParams(map, true), UserInfoCallback(baseActivity, -4)
            )
            // Nothing is cached to draw, so the UI is left as it is until a later call finds the
            // user saved by the callback.
            if (cachedUser == null) {
                return
            }
        }
        view?.findViewById<ImageView>(R.id.my_head)?.also {
            ImageLoaderHelp.instance
                .displayImage(requireActivity(), cachedUser?.avatar, it)
        }
        // Shows the nickname, or the cellphone number when the nickname is null or empty.
        view?.findViewById<TextView>(R.id.st_user_name)?.text =
            if (TextUtils.isEmpty(cachedUser?.nickname)) cachedUser?.cellphone else cachedUser?.nickname
        view?.findViewById<View>(R.id.st_user_time)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.st_user_yoodo_more)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.st_user_yoodo_available)?.text = cachedUser?.yoodo
        view?.findViewById<View>(R.id.second_line)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.st_user_yoodo)?.apply {
            visibility = View.VISIBLE
            // The yoodo row is shown but kept out of D-pad focus.
            isFocusable = false
        }
        binding!!.stPersonInfo.memberCenter.visibility =
            if (AppUtil.isPayDisabled()) View.GONE else View.VISIBLE
        val memberLevel = view?.findViewById<ImageView>(R.id.iv_member_level)
        val memberTime = view?.findViewById<TextView>(R.id.st_user_available_time)
        view?.findViewById<TextView>(R.id.st_user_member)?.apply {
            visibility = View.VISIBLE
        }
        Log.d("BaseFragment", cachedUser.toString())
        // Maps member_info.using, ignoring case, to a level icon and text. hvip and vvip give
        // level 2 with the formatted expiry string. vip gives level 1, and tyvip and tyschvip give
        // level 3, each with an inline expiry text. For example, "VIP" matches vip and shows level
        // 1. A non-empty value outside these five leaves the icon and text as they were. An empty
        // value, or a null member_info through the elvis branch, shows level 0 and the default
        // member description.
        cachedUser?.member_info?.apply {
            if (!TextUtils.isEmpty(using)) {
                if (using.equals("hvip", true)) {
                    memberLevel?.setImageLevel(2)
                    view?.findViewById<TextView>(R.id.st_user_member)?.apply {
                        text = String.format(
                            getString(R.string.st_user_description_member),
                            AppUtil.getMemberExpiredAt()
                        )
                    }

                } else if (using.equals("vvip", true)) {
                    memberLevel?.setImageLevel(2)
                    view?.findViewById<TextView>(R.id.st_user_member)?.apply {
                        text = String.format(
                            getString(R.string.st_user_description_member),
                            AppUtil.getMemberExpiredAt()
                        )
                    }

                } else if (using.equals("vip", true)) {
                    memberLevel?.setImageLevel(1)
                    view?.findViewById<TextView>(R.id.st_user_member)?.text =
                        "标准会员VIP ${AppUtil.getMemberExpiredAt()} 到期"
                } else if (using.equals("tyvip", true)) {
                    memberLevel?.setImageLevel(3)
                    view?.findViewById<TextView>(R.id.st_user_member)?.text =
                        "天翼会员 ${AppUtil.getMemberExpiredAt()} 到期"
                } else if (using.equals("tyschvip", true)) {
                    memberLevel?.setImageLevel(3)
                    view?.findViewById<TextView>(R.id.st_user_member)?.text =
                        "天翼校园会员 ${AppUtil.getMemberExpiredAt()} 到期"
                }
            } else {
                memberLevel?.setImageLevel(0)
                view?.findViewById<TextView>(R.id.st_user_member)
                    ?.setText(resources.getText(R.string.st_user_member_description))
            }
        } ?: apply {
            memberLevel?.setImageLevel(0)
            view?.findViewById<TextView>(R.id.st_user_member)
                ?.setText(resources.getText(R.string.st_user_member_description))
        }
        // Available time is play_time_free plus play_time_paid. Both must be non-null, because the
        // !! operators throw otherwise.
        memberTime?.text = AppUtil.formatAvailableTime(
            context, cachedUser?.play_time_free!! + cachedUser?.play_time_paid!!
        )


    }

    /**
     * Signed out, the collection row is hidden and no request is made. Signed in,
     * HttpUtil.requestCollectedGames is given this fragment.
     */
    fun updateCollection() {
        if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
            view?.findViewById<View>(R.id.st_my_collection)?.visibility = View.GONE
        } else {
            HttpUtil.requestCollectedGames(this)
        }
    }

    /**
     * Item clicks follow a fixed order. The empty-itemDes settings entry always opens
     * SettingsActivity. Any other entry first requires a token, else the login screen opens. Only
     * then does CommonActivity open with that entry's itemDes. If othersGrid is still null,
     * neither the adapter nor the decoration is attached.
     */
    fun initOthersList() {
        Log.d("BaseFragment", "requestOthersList $othersGrid")
        othersGrid?.apply {
            adapter = SimpleAdapter(R.layout.st_other_item, othersBeans.toMutableList()).apply {
                setOnItemClickListener { quickAdapter, _, position ->
                    (quickAdapter.getItem(position) as? SettingItemBean)?.apply {
                        if (TextUtils.isEmpty(itemDes)) {
                            this@MyFragment.context?.let { SettingsActivity.start(it) }
                            return@apply
                        }
                        if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
                            LoginActivity.start3(ActivityUtils.getTopActivity())
                            return@apply
                        }
                        this@MyFragment.context?.let { CommonActivity.start(it, itemDes ?: "") }
                    }
                }
                setOnItemFocusListener(OtherItemFocusListener())
            }
        }
        othersGrid?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                // Every item, including the last, gets a right gap of the w_40 dimension and no
                // other offset.
                outRect.set(0, 0, resources.getDimensionPixelSize(R.dimen.w_40), 0)
            }
        })
    }

    fun loadRecentPlay() {
        if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
            view?.findViewById<View>(R.id.st_my_recent_play)?.visibility = View.GONE
        } else {
            // Signed out, the recent-play row is hidden. Signed in, the first 10 played games are
            // requested with this fragment passed to HttpUtil.
            HttpUtil.requestPlayedGames(this, pageSize = 10)
        }
    }


    fun getPopup(): CommonPopup? {
        return popup
    }

    fun setPopup(popup: CommonPopup?) {
        this.popup = popup
    }

    /**
     * Picks the st_exit_login label when there is no token and st_exit otherwise. It then
     * refreshes the profile and triggers the shared debounced row reload.
     */
    fun refreshExitButton(force: Boolean = false) {
        view?.findViewById<TextView>(R.id.st_exit)?.apply {
            text = getText(
                if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) R.string.st_exit_login
                else R.string.st_exit
            )
        }
        refreshUserInfo(force)
        // Loading goes through the 500 debounced listener rather than direct calls, so
        // back-to-back calls from onActivityReady, onResume and onHiddenChanged share one debounce
        // window.
        refreshClick.onClick(null)
    }

    /**
     * Row visibility follows data.total, not the size of the returned list. When total exceeds 4,
     * a blank DataBean is appended to the response's own list. For example, total 7 with 4
     * returned items shows 5 cells, the last one blank. setList returns Unit, so the elvis branch
     * runs only while no adapter exists yet. A total of 0 hides the row but keeps the adapter.
     */
    fun updateCollectionList(collectBean: ResponseItem<CollectBean>?) {
        LogUtils.d("updateCollectList-> size:${collectBean?.data?.data?.size}")
        val count = collectBean?.data?.total ?: 0
        if (count > 0) {
            view?.findViewById<View>(R.id.st_my_collection)?.visibility = View.VISIBLE
            if (count > 4) {
                // 添加空的对象-更多
                collectBean?.data?.data?.add(CollectBean.DataBean())
            }
            collectionAdapter?.setList(collectBean?.data?.data)
                ?: apply {
                    val collectionAdapter =
                        GameCollectionAdapter(R.layout.recent_play_item_view, collectBean?.data?.data)
                    this.collectionAdapter = collectionAdapter
                    collectionGrid?.setAdapter(collectionAdapter)
                }
        } else {
            view?.findViewById<View>(R.id.st_my_collection)?.visibility = View.GONE
        }
    }

    fun updateRecentPlayList(recentPlayBean: ResponseItem<RecentPlayBean>?) {
        LogUtils.d("updateRecentPlay->RecentPlayList size:${recentPlayBean?.data?.data?.size}")
        // This row's visibility uses the size of the returned list rather than a total.
        val recentCount = recentPlayBean?.data?.data?.size ?: 0
        if (recentCount > 0) {
            view?.findViewById<View>(R.id.st_my_recent_play)?.visibility = View.VISIBLE
            recentPlayAdapter?.setList(recentPlayBean?.data?.data)
                ?: apply {
                    recentPlayAdapter =
                        RecentPlayAdapter(R.layout.recent_play_item_view, recentPlayBean?.data?.data)
                    recentPlayAdapter?.apply {
                        // 添加adapter的头部
                        val head = Space(this@MyFragment.context)
                        head.minimumWidth = head.resources.getDimensionPixelSize(R.dimen.w_84)
                        addHeaderView(head)
                        // 设置点击事件
                        setOnItemClickListener(object : com.chad.library.adapter.base.listener.OnItemClickListener {
                            override fun onItemClick(
                                adapter: BaseQuickAdapter<*, *>,
                                view: View,
                                position: Int
                            ) {
                                recentPlayAdapter?.data?.get(position).apply {
                                    val recentPlay = this
                                    // Opens the detail screen only for a non-null item that is
                                    // marked available and whose status is neither 10 nor 2. Every
                                    // other click is ignored.
                                    if (recentPlay != null && recentPlay.status != 10 && recentPlay.status != 2 && recentPlay.available) {
                                        GameDetailActivity.start(requireActivity(), recentPlay.id)
                                    }
                                }
                            }
                        })
                        setOnItemFocusListener(RecentPlayFocusListener())

                    }
                    recentPlayGrid?.setAdapter(recentPlayAdapter)
                }
        } else {
            view?.findViewById<View>(R.id.st_my_recent_play)?.visibility = View.GONE
        }

    }

    /**
     * A static nested class holding a direct reference to the fragment. Each debounced call
     * reloads recent play first and the collection second.
     */
    private class RefreshClickListener(val fragment: MyFragment) : DebouncedClickListener(500) {
        override fun onDebouncedClick(view: View?) {
            fragment.loadRecentPlay()
            fragment.updateCollection()
        }
    }

    /**
     * Handles the profile response. Null data returns at once without posting any event. The User
     * result goes to whichever branch userUpdate matches. The fallback branch saves it through
     * AppUtil.saveCurrentUser and notifies a MainActivity or QuickMenuFragment requester. Any
     * other requester type gets no direct call.
     */
    class UserInfoCallback(requester: LoadingListener, requestCode: Int) :
        BaseResponseCallback<ResponseItem<User>>(requester, requestCode) {

        override fun onSuccess(result: ResponseItem<User>?, requester: LoadingListener?) {
            val user = result?.data ?: return
            val userUpdate: Class<*> = User::class.java
            if (userUpdate == UserBalance::class.java) {
                // Each specialised branch casts the user to its own bean class and returns without
                // posting the event if the cast fails. On success it copies only its fields into
                // the cached user.
                val balance = user as? UserBalance ?: return
                balance.copyToUser(AppUtil.getUser)
            } else if (userUpdate == UserMemberInfo::class.java) {
                val info = user as? UserMemberInfo ?: return
                Log.i("HttpUtil", "$info replace")
                AppUtil.getUser?.member_info = info.member_info
                AppUtil.getUser?.privilege = info.privilege
            } else if (userUpdate == UserBindingState::class.java) {
                val state = user as? UserBindingState ?: return
                AppUtil.getUser?.binding_state = state.binding_state
            } else {
                AppUtil.saveCurrentUser(user)
                when (requester) {
                    is MainActivity -> {
                        requester.onUserInfoLoaded(user)
                    }

                    is QuickMenuFragment -> {
                        requester.refreshUserInfo()
                    }
                }
            }
            // Posted after every branch that did not return early. It carries the BaseActivity and
            // User classes for EventBus subscribers.
            EventBus.getDefault().post(ActivityBeanEvent(BaseActivity::class.java, User::class.java))
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no bundle to be created.
         */
        fun newInstance(): MyFragment {
            return MyFragment()
        }

    }
}
