/*
 * Shows a full-screen quick menu dialog over the game screen: a list of menu entries beside a
 * content panel that swaps in the layout for the focused or clicked entry. showMenuItem inflates
 * each entry's layout once, stores it in viewCache and hands it to attachView, which keeps one
 * child in the panel. Clicks inside those layouts all go to onClick, which forwards game, standby,
 * quality and keyboard actions to the hosting GameActivity. A Timer started in onCreate and the
 * call in onStart both run refreshUserInfo, which sends a profile request and draws the cached
 * user. viewCache is emptied in onDestroyView and the timer is cancelled in onDestroy.
 */
package com.valvavia.sly.androidtv.fragment

import android.app.Activity
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvavia.sly.androidtv.common.ImageLoaderHelp
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.activity.GameActivity
import com.valvavia.sly.androidtv.adapter.SimpleAdapter
import com.valvavia.sly.androidtv.adapter.StBaseAdapter
import com.valvavia.sly.androidtv.bean.User
import com.valvavia.sly.androidtv.bean.UserBalance
import com.valvavia.sly.androidtv.bean.UserBindingState
import com.valvavia.sly.androidtv.bean.UserMemberInfo
import com.valvavia.sly.androidtv.bean.settings.SettingItemBean
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.databinding.FragmentDialogQuickMenuBinding
import com.valvavia.sly.androidtv.dialog.QuickMenuGuidePopup
import com.valvavia.sly.androidtv.exception.ApiException
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.tvtouch.activity.UserInfoCallback
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.androidtv.util.SignUtil
import com.valvavia.sly.androidtv.widget.SelectedButton
import com.valvavia.sly.tvtouch.activity.ShoppingActivity
import com.valvavia.sly.tvtouch.common.ConnectGamePadManager
import com.valvavia.sly.tvtouch.common.GameManager
import com.valvavia.sly.tvtouch.extension.showCommonCenterPopup
import com.valvavia.sly.tvtouch.view.game.ConnectDevicePlayGameView
import com.valvavia.sly.tvtouch.view.game.ConnectGamePadListView
import app.http.HttpManager
import toast.ToastHelper
import java.util.Timer
import java.util.TimerTask

/**
 * Implements View.OnClickListener so every cached menu layout can send its clicks to the one
 * onClick below; binding and the start, end, error and isLoadingEnable callbacks are inherited.
 */
class QuickMenuFragment : BaseDialogFragment<FragmentDialogQuickMenuBinding>(),
    View.OnClickListener {

    /**
     * Menu layouts keyed by entry description string, so showing an entry again reuses the same
     * inflated view and the listeners set on it; emptied in onDestroyView.
     */
    val viewCache = mutableMapOf<String, View>()

    /**
     * Standby button ids in display order; the array index is the position used by getButtonIndex
     * and updateStandbyButtons, so reordering changes the values sent.
     */
    val standbyIds = arrayOf<Int>(
        R.id.st_quick_standby_0,
        R.id.st_quick_standby_1,
        R.id.st_quick_standby_2
    )
    /**
     * Quality button ids in display order; the position matches the quality index compared in
     * updateQualityButtons and sent from onClick.
     */
    val qualityIds = arrayOf<Int>(
        R.id.st_quick_quality_0,
        R.id.st_quick_quality_1,
        R.id.st_quick_quality_2,
        R.id.st_quick_quality_3
    )
    /**
     * Periodic refresh timer, created once in onCreate and cancelled and cleared in onDestroy.
     */
    var timer: Timer? = null
    override fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToRoot: Boolean
    ): FragmentDialogQuickMenuBinding {
        return FragmentDialogQuickMenuBinding.inflate(inflater, container, attachToRoot)
    }

    /**
     * One entry per string in st_quick_menu_des, in array order; adapter positions index this
     * list, and the lazy init reads resources, so first access must happen while attached.
     */
    val menuItems: MutableList<SettingItemBean> by lazy {
        ArrayList<SettingItemBean>().apply {
            resources.getStringArray(R.array.st_quick_menu_des).forEach {
                SettingItemBean(0).apply {
                    itemDes = it
                    add(this)
                }
            }
        }
    }

    /**
     * Makes child the only view in parent at index. Nothing happens when it already sits there;
     * otherwise it is detached from any old parent, parent is cleared and child is added with
     * params, which default to wrap width and match height. Example: entry A's view is in the
     * panel and entry B is chosen; B's view has no parent, so the panel drops A and takes B.
     */
    @Synchronized
    fun attachView(
        child: View,
        parent: ViewGroup,
        index: Int = 0,
        params: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    ) {
        val viewParent = child.parent as ViewGroup?
        if (viewParent != parent || viewParent?.indexOfChild(child) != index) {
            viewParent?.removeView(child)
            parent.removeAllViews()
            parent.addView(child, index, params)
        }
    }

    /**
     * Chooses the layout by comparing itemDes with the five description strings, inflates it on
     * first use and caches it. An unmatched description logs an error and yields null, so the
     * panel keeps its current content.
     */
    fun showMenuItem(itemDes: String, itemTopView: View?, parent: ViewGroup) {
        val itemView = viewCache[itemDes] ?: run {
            val rid = when (itemDes) {
                getString(R.string.st_quick_menu_des_0) -> R.layout.st_quick_menu_item_game
                getString(R.string.st_quick_menu_des_1) -> R.layout.st_quick_menu_item_quality
                getString(R.string.st_quick_menu_des_2) -> R.layout.st_quick_menu_item_standby
                getString(R.string.st_quick_menu_des_3) -> R.layout.st_quick_menu_item_handle
                getString(R.string.st_quick_menu_des_4) -> R.layout.st_quick_menu_item_keyboard
                else -> 0
            }
            if (rid > 0) {
                // Inflated with no parent; attachView adds it later. The setup below runs once per
                // description, because later calls take the cached view.
                layoutInflater.inflate(rid, null, false).apply {
                    viewCache[itemDes] = this
                    // Marks the entry's top view activated while focus is inside this layout; the
                    // listener keeps the itemTopView passed on this first call.
                    viewTreeObserver.addOnGlobalFocusChangeListener { oldFocus, newFocus ->
                        LogUtils.iTag(TAG, "addOnGlobalFocusChangeListener:$newFocus")
                        itemTopView?.isActivated = hasFocus()
                    }
                    // The keyboard layout's root is clickable itself, so its own id reaches
                    // onClick as well as its children's ids.
                    if (rid == R.layout.st_quick_menu_item_keyboard) {
                        setOnClickListener(object : DebouncedClickListener() {
                            override fun onDebouncedClick(v: View?) {
                                this@QuickMenuFragment.onClick(v)
                            }
                        })
                    }
                    // Only direct children get a click listener; the size check keeps the do-while
                    // from calling getChildAt(0) on an empty group.
                    if (this is ViewGroup) {
                        val childCount = childCount
                        if (childCount > 0) {
                            var i = 0
                            do {
                                val itemChild = getChildAt(i++)
                                itemChild.setOnClickListener(object : DebouncedClickListener() {
                                    override fun onDebouncedClick(v: View?) {
                                        this@QuickMenuFragment.onClick(v)
                                    }
                                })
                            } while ((i < childCount))
                        }
                    }
                    // Sets each page's first state: the current gamepad list for the handle page,
                    // and the activity's saved quality or standby time for the selection buttons.
                    // Outside a GameActivity the buttons are left as inflated.
                    when (rid) {
                        R.layout.st_quick_menu_item_handle -> {
                            findViewById<ConnectGamePadListView?>(R.id.connect_gp_list)?.showGamepadList(
                                ConnectGamePadManager.getInstance().gamepads
                            )
                        }

                        R.layout.st_quick_menu_item_quality -> {
                            (activity as? GameActivity)?.let { act ->
                                updateQualityButtons(act.savedQuality, this)
                            }
                        }

                        R.layout.st_quick_menu_item_standby -> {
                            (activity as? GameActivity)?.let { act ->
                                act.standbyTime.let {
                                    updateStandbyButtons(it, this, -1)
                                }
                            }
                        }
                    }
                }
            } else {
                LogUtils.e(TAG, "error: bindView resId")
                null
            }
        }
        // The handle entry also shows the device connection container and syncs input devices; any
        // other entry hides that container before its view is attached.
        itemView?.also { aview ->
            LogUtils.d(TAG, "replaceView $aview")
            if(itemDes == getString(R.string.st_quick_menu_des_3)) {
                binding?.handlerConnectContainer?.visibility = View.VISIBLE
                binding?.connectDeviceView?.showPosition = ConnectDevicePlayGameView.ShowPosition.QUICK_MENU
                ConnectGamePadManager.getInstance().syncInputDevices()
            } else {
                binding?.handlerConnectContainer?.visibility = View.GONE
            }
            attachView(aview, parent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.stQuickMenuDes?.setColumnWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        // Clicking an entry shows its page and records the selected position for the adapter to
        // redraw; focus alone shows the page without changing the selection.
        SimpleAdapter(R.layout.item_view_menu, menuItems).apply {
            setOnItemClickListener { adapter, v, position ->
                binding?.stQuickMenuDesContent?.let { itemTop ->
                    showMenuItem(menuItems[position].itemDes, v, itemTop)
                    selectedPosition = position
                    notifyDataSetChanged()
                }
            }
            setOnItemFocusListener(object : StBaseAdapter.OnItemFocusListener {
                override fun onItemFocusChange(
                    adapter: BaseQuickAdapter<*, *>,
                    itemView: View,
                    hasFocus: Boolean,
                    position: Int
                ) {
                    if (hasFocus) {
                        binding?.stQuickMenuDesContent?.let { itemTop ->
                            showMenuItem(menuItems[position].itemDes, itemView, itemTop)
                        }
                    }
                }
            })
        }.let {
            binding?.stQuickMenuDes?.setAdapter(it)
        }

        // The guide popup appears only while the stored flag is false, and the flag is set before
        // showing, so it appears once.
        ActivityUtils.getTopActivity()?.let {
            val guideShown = SharedPreferenceUtil.isQuickMenuGuide()
            LogUtils.i(
                TAG,
                "QuickMenuGuidePopup $guideShown"
            )
            if (!guideShown) {
                SharedPreferenceUtil.setQuickMenuGuide(true)
                QuickMenuGuidePopup(it).showPopup()
            }
        }
        // The hint button closes the dialog, allowing state loss so it also works after state has
        // been saved.
        binding?.buttonsHintAb?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Posted so focus is requested after layout; the keyboard/mouse label below uses the same
        // texts as refreshGamePadList.
        view?.post {
            binding?.stQuickMenuDes?.requestFocus()
        }
        //这里再次刷新键鼠状态
        if(ConnectGamePadManager.getInstance().keyboardOrMouseDevices.isEmpty()) {
            binding?.kmTv?.text = "暂未连接键鼠"
        } else {
            binding?.kmTv?.text = "已连接键鼠"
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stretches the dialog window to match parent in both directions (-1) with a transparent
        // background; on API 28 and above the content may also extend into short-edge display
        // cutouts.
        dialog?.window?.apply {
            setLayout(-1, -1)
            setBackgroundDrawableResource(android.R.color.transparent)

            if (Build.VERSION.SDK_INT >= 28) {
                attributes = attributes.apply {
                    layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Forces a profile request each time the dialog starts, then hides the status and
        // navigation bars on the dialog window.
        refreshUserInfo(true)
        dialog?.window?.apply {
            BarUtils.setStatusBarVisibility(this, false)
            BarUtils.setNavBarVisibility(this, false)
        }
    }

    override fun start(action: Int) {

    }

    override fun end(action: Int) {

    }

    /**
     * Only ApiException codes are handled: 20150 calls showRealNamePopup on a BaseActivity host,
     * 20151 to 20153 toast the server message, and any other error is ignored.
     */
    override fun error(t: Throwable?, action: Int) {
        if (t is ApiException) {
            when (t.errorCode) {
                20150 -> {
                    (activity as? BaseActivity<*>)?.let {
                        it.showRealNamePopup()
                    }
                }

                20151, 20152, 20153 -> {
                    ToastHelper.show(t.message)
                }
            }
        }
    }

    override fun isLoadingEnable(action: Int): Boolean {
        return false
    }

    /**
     * Resets the user panel to the placeholder avatar, default name text, badge level 0 and empty
     * time; used when no token is stored.
     */
    fun clearUserInfo() {
        binding?.stUserDes?.run {
            //显示提示
            avatar.setImageResource(R.mipmap.place_holder)
            userName.setText(R.string.st_user_name_description)
            memberLevelIcon.setImageLevel(0)
            availableTime.setText("")
        }
    }

    /**
     * Does nothing until the dialog exists, and clears the panel when no token is stored. When
     * there is no cached user or showAvaliable is true, it sends a PUT with the signed client
     * params, handled by UserInfoCallback with action -4. With no cached user it stops there;
     * otherwise it draws the cached user at once.
     */
    fun refreshUserInfo(showAvaliable: Boolean = false) {
        if (dialog == null) {
            return
        }
        if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
            clearUserInfo()
            return
        }
        val user = AppUtil.getUser
        if (user == null || showAvaliable) {
            LogUtils.i("HttpUtil", "requestUserInfo -4, ${User::class.java},    $this")
            // the request path depends on the requested bean type
            val requestClass: Class<*> = User::class.java
            // requestClass is always User here, so the else branch picks the profile path.
            val path = when (requestClass) {
                UserBalance::class.java -> "/api/v3/user/balance"
                UserMemberInfo::class.java -> "/api/v3/user/member/info"
                UserBindingState::class.java -> "/api/v3/user/binding/state"
                else -> "/api/v3/user/profile"
            }
            HttpManager.putWithHeaders(
                HttpUtil.gameApiUrl(path),
                SignUtil.addClientParams(HashMap<String, String>(), true),
                UserInfoCallback(this@QuickMenuFragment, -4))
            if (user == null) {
                return
            }
        }

        LogUtils.iTag(TAG, "refreshUserInfo $showAvaliable, $user")

        binding?.stUserDes?.apply {
            ImageLoaderHelp.instance
                .displayImage(requireActivity(), user.avatar, avatar)
            // Falls back to the phone number when the nickname is empty.
            userName.text = if (TextUtils.isEmpty(user.nickname)) user.cellphone else user.nickname

            memberText.visibility = View.GONE
            //自定义徽标
            memberLevelIcon.setImageLevel(getMemberLevel(user.member_info?.using))

            // Shows the sum of free and paid play time, formatted by AppUtil.
            availableTime.setText(
                AppUtil.formatAvailableTime(
                    context, user.play_time_free + user.play_time_paid
                )
            )

            //云豆
            yoodoLayout.visibility = View.VISIBLE
            yoodoAvailable.setText(user.yoodo)
            // The more button opens the shopping screen; the listener is set again on every
            // refresh.
            yoodoMore.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    activity?.let {
                        ShoppingActivity.start(it)
                    }
                }

            })
        }
    }

    /**
     * Maps a membership code to the badge image level, checked in order: AppUtil.isTyVip first
     * gives 3, then hvip or vvip in any letter case give 2, vip gives 1, anything else 0. Example:
     * "VVIP" gives 2 unless isTyVip accepts it first; null gives 0 unless isTyVip accepts null.
     */
    fun getMemberLevel(memberDes: String?): Int {
        return if (AppUtil.isTyVip(memberDes = memberDes)) {
            3
        } else if (memberDes.equals("hvip", true) || memberDes.equals("vvip", true)) {
            2
        } else if (memberDes.equals("vip", true)) {
            1
        } else {
            0
        }
    }

    companion object {
        const val TAG = "QuickMenuFragment"
        /**
         * Refresh interval in milliseconds, one minute.
         */
        const val REFRESH_PERIOD_MS = 60000
    }

    /**
     * The timer fires after one second, then every minute on its own thread. Each tick posts the
     * refresh to the view's thread, and ticks while there is no view are dropped. The null check
     * keeps a second timer from being created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (null == timer) {
            timer = Timer()
            timer?.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    view?.post {
                        refreshUserInfo(true)
                    }
                }

            }, 1000, REFRESH_PERIOD_MS.toLong())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the timer so no further ticks are posted after destruction.
        timer?.cancel()
        timer = null
        // drop pending callbacks of the DialogFragment's internal handler
        try {
            // Reads the private mHandler field of DialogFragment by reflection and calls
            // removeCallbacksAndMessages(null) on it, which clears all pending messages of that
            // handler; any reflection failure is only logged.
            val declaredField = DialogFragment::class.java.getDeclaredField("mHandler")
            val declaredMethod =
                Handler::class.java.getDeclaredMethod("removeCallbacksAndMessages", Any::class.java)
            declaredField.isAccessible = true
            declaredMethod.isAccessible = true
            declaredMethod.invoke(declaredField.get(this), null)
        } catch (e: Exception) {
            LogUtils.e("ExtensionsHelper", "clearHandler", e)
        }
    }

    /**
     * After dismissal, asks the game's video view to take pointer capture again when a
     * GameActivity is on top.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val topActivity: Activity? = ActivityUtils.getTopActivity()
        (topActivity as? GameActivity)?.mSlyVideoView?.postRequestPointerCapture()
    }

    /**
     * Cached menu views belong to the hierarchy being destroyed, so the cache is emptied and the
     * next showMenuItem inflates fresh ones.
     */
    override fun onDestroyView() {
        viewCache.clear()
        super.onDestroyView()
    }

    /**
     * Ignores clicks unless the host is a GameActivity. Standby and quality buttons send a request
     * only when the tapped view is a SelectedButton that is not already chosen. Example:
     * st_quick_standby_2 sends 3 with action 4101; st_quick_quality_2 sends 2 with 4102.
     */
    override fun onClick(v: View?) {
        if (v == null) return
        LogUtils.d(TAG, "onClick $v")
        if (activity !is GameActivity) return
        val buttonView = v as? SelectedButton
        val vid = buttonView?.id ?: v.id
        val gameActivity = activity as? GameActivity
        if (vid == R.id.st_quick_game_exit) {
            GameManager.getInstance().exitGame()
        } else if (vid == R.id.st_quick_game_restart) {
            activity?.let {
                val tip = getString(R.string.restart_game_hint)
                // Restart waits for confirmation; on confirm the dialog closes before the session
                // restarts.
                it.showCommonCenterPopup(
                    "重启游戏",
                    tip,
                    "取消",
                    "立即重启",
                    onOk = {
                        dismissAllowingStateLoss()
                        gameActivity?.restartGameSession()
                    })
            }
        } else if (vid == R.id.st_quick_game_fix) {
            // Fix closes the dialog, then calls start(4097) on the activity before retryGame.
            this@QuickMenuFragment.dismissAllowingStateLoss()
            gameActivity?.start(4097)
            gameActivity?.retryGame()
        } else if (vid == R.id.st_quick_keyboard_open || vid == R.id.st_quick_keyboard_ll) {
            this@QuickMenuFragment.dismissAllowingStateLoss()
            gameActivity?.showSoftKeyboard()
        } else if (vid in standbyIds) {
            if (null != buttonView && buttonView.isChosen == false) {
                gameActivity?.sendStandbyRequest(
                    getButtonIndex(vid) + 1,
                    4101
                )
            }
        } else if (vid in qualityIds) {
            if (null != buttonView && buttonView.isChosen == false) {
                gameActivity?.sendGameActionRequest(
                    getButtonIndex(vid),
                    4102
                )
            }
        }
    }

    /**
     * Returns a button's position within standbyIds or qualityIds, which share positions 0 to 2;
     * any unknown id returns 0.
     */
    fun getButtonIndex(vid: Int): Int {
        when (vid) {
            standbyIds[0], qualityIds[0] -> {
                return 0
            }

            standbyIds[1], qualityIds[1] -> {
                return 1
            }

            standbyIds[2], qualityIds[2] -> {
                return 2
            }

            qualityIds[3] -> {
                return 3
            }

        }
        return 0
    }

    /**
     * Shows the selection mark only on the button whose index equals savedQuality, so a value
     * outside 0 to 3 marks none. The last quality button gets level 3 for VIP and 1 otherwise.
     */
    fun updateQualityButtons(savedQuality: Int, view: View? = this.view, isVIP: Boolean = AppUtil.isTyVip()) {
        qualityIds.forEachIndexed { index, id ->
            view?.findViewById<SelectedButton>(id)?.setSelectedVisible(index == savedQuality)
        }
        view?.findViewById<SelectedButton>(R.id.st_quick_quality_3)
            ?.setLevel(if (isVIP) 3 else 1)
    }

    /**
     * standbyTime is one-based: 2 marks st_quick_standby_1, and 0 or any value above 3 marks none.
     * outSavedTime is only logged. For VIP the second button gets level -1 and the third 3;
     * otherwise 1 and 2.
     */
    fun updateStandbyButtons(
        standbyTime: Int,
        view: View? = this.view,
        outSavedTime: Int = -1,
        isVIP: Boolean = AppUtil.isTyVip()
    ) {
        LogUtils.d(TAG, "updateStandbyWithState $standbyTime, $outSavedTime, $isVIP")
        //实际时间，减1是显示的位置
        standbyIds.forEachIndexed { index, id ->
            view?.findViewById<SelectedButton>(id)?.setSelectedVisible(standbyTime - 1 == index)
        }

        view?.findViewById<SelectedButton>(R.id.st_quick_standby_1)
            ?.setLevel(if (isVIP) -1 else 1)
        view?.findViewById<SelectedButton>(R.id.st_quick_standby_2)
            ?.setLevel(if (isVIP) 3 else 2)
    }

    /**
     * Updates the keyboard/mouse label; only while the handle page's container is visible does it
     * also refresh the cached gamepad list and the connection state.
     */
    fun refreshGamePadList() {
        LogUtils.iTag(TAG,"refreshGamePadList")
        if(ConnectGamePadManager.getInstance().keyboardOrMouseDevices.isEmpty()) {
            binding?.kmTv?.text = "暂未连接键鼠"
        } else {
            binding?.kmTv?.text = "已连接键鼠"
        }
        binding?.handlerConnectContainer?.let {
            if(it.visibility == View.VISIBLE) {
                viewCache[getString(R.string.st_quick_menu_des_3)]?.let {
                    it.findViewById<ConnectGamePadListView?>(R.id.connect_gp_list)?.updateGamepadList(ConnectGamePadManager.getInstance().gamepads)
                }
                binding?.connectDeviceView?.updateConnectionState()
            }
        }


    }
}
