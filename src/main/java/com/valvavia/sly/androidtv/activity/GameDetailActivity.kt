/*
 * Shows one game's detail page and decides what pressing start does. processExtraData resolves
 * gameId from the extra or the data URI, and refreshGameData then requests the game item, the
 * exclusive play time and a stop-game call. Public methods such as bindGameDetail, updatePlayTime,
 * onCollectResult and onHandlerListFetch take server responses and update the views and the shared
 * fields gameDetail and nightPlay. Key and motion dispatch set gamepadInput before the event
 * reaches the views, and the start button reads it to start the game directly rather than opening
 * login or requesting the gift goods. needStartGame and checkAgreementAndLogin turn a "game_start"
 * deep link into an automatic click once a token is present.
 */
package com.valvavia.sly.androidtv.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.InputDevice
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.view.MotionEventCompat
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.adapter.GameDetailTagAdapter
import com.valvavia.sly.androidtv.bean.GameDetailBean
import com.valvavia.sly.androidtv.bean.GoodsDetailBean
import com.valvavia.sly.androidtv.bean.SectionGoodBean
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.common.GameStatusManager
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.databinding.ActivityGameDetailBinding
import com.valvavia.sly.androidtv.dialog.BaseCenterPopupView
import com.valvavia.sly.androidtv.dialog.CommonPopup
import com.valvavia.sly.androidtv.dialog.HandlerPopup
import com.valvavia.sly.androidtv.fragment.HandleConnectionDialogFragment
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.presenter.GameImagePresenter
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.androidtv.util.ExtensionsHelper
import com.valvavia.sly.tvtouch.common.ConnectGamePadManager
import com.valvavia.sly.androidtv.widget.DrawableText

import app.event.ReplaceActivityEvent
import app.event.RequestCodeEvent
import app.event.BaseEvent

import com.lxj.xpopup.XPopup

import java.util.HashMap
import java.util.Locale

class GameDetailActivity : BaseActivity<ActivityGameDetailBinding>() {
    private var gameId: Long? = null
    /**
     * The last bound detail; after a successful collect call its collected flag is flipped locally
     * rather than fetched again, and collect clicks do nothing until it is set.
     */
    private var gameDetail: GameDetailBean? = null

    /**
     * True when the last play-time response had play_time_night above 0; it keeps bindGameDetail
     * from overwriting the night-play tip that updatePlayTime wrote.
     */
    @Volatile
    private var nightPlay = false
    /**
     * Set only from the "game_start" URI query in processExtraData. It stays set until
     * checkAgreementAndLogin clicks start, so a login in between still leads to an automatic
     * start.
     */
    private var needStartGame = false
    /**
     * Set by dispatchKeyEvent and dispatchGenericMotionEvent, and cleared by the start button
     * after it starts a game, so one gamepad press lets exactly one start bypass the play-time
     * check.
     */
    var gamepadInput = false
    /**
     * The handler popup currently built; it is dismissed before a new one replaces it and again in
     * onDestroy.
     */
    var popupView: BaseCenterPopupView? = null

    companion object {
        /**
         * game_id is put only when non-null. processExtraData then reads 0 and falls back to the data
         * URI.
         */
        fun start(activity: Activity, gameId: Long?, args: Bundle? = null) {
            val intent = Intent(activity, GameDetailActivity::class.java)
            if (gameId != null)
                intent.putExtra("game_id", gameId)

            if (args != null) {
                // args can carry jump_type; when it is 1, processExtraData takes the id from the
                // data URI even though game_id was put.
                intent.putExtra("args", args)
            }

            activity.startActivity(intent)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): ActivityGameDetailBinding {
        // The root is attached to container here, since the third argument is true.
        return ActivityGameDetailBinding.inflate(inflater, container, true)
    }

    override fun initViews() {
        viewBinding.tagRv.setHasFixedSize(true)
        viewBinding.tagRv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        viewBinding.verticalGridView.apply {
            setNumColumns(1)
            setHasFixedSize(true)
            horizontalSpacing = resources.getDimensionPixelSize(R.dimen.w_40)
            verticalSpacing = resources.getDimensionPixelSize(R.dimen.w_40)
        }
        // Focus starts on the start button so that a remote or gamepad confirm press goes straight
        // to it.
        viewBinding.startGameLl.requestFocus()
        refreshGameData()
        // Posted so it runs after the queued focus work; whichever view then holds focus is kept
        // in focusView.
        mainHandler.post { currentFocus?.let { focusView = it } }
    }

    override fun updateTipImage() {
        super.updateTipImage()
        tag = "GameDetailActivity"
    }

    override fun registerNetworkListener() {
        super.registerNetworkListener()
        // Start rule, for example: gamepadInput false, needStartGame false, play_time_free 0 and
        // play_time_paid 30 give 30 > 0, so the game starts; with no user the sum counts as 0 and
        // the click falls through to login or the goods request.
        viewBinding.startGameLl.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                if (gamepadInput || (AppUtil.getUser?.let { it.play_time_free + it.play_time_paid } ?: 0L) > 0 || needStartGame) {
                    LogUtils.iTag("sly-tv", "startGameLl onFastClick gameId=$gameId")
                    GameStatusManager.getInstance().startupConnectGame(gameId)
                    // Cleared so a later remote click without a gamepad press has to pass the
                    // play-time check again.
                    gamepadInput = false
                    return
                }

                if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
                    LoginActivity.start3(ActivityUtils.getTopActivity())
                } else {
                    // Request tag 666 is the one error() ignores, so a failed gift lookup shows
                    // nothing.
                    HttpUtil.requestSectionGoods(
                        this@GameDetailActivity,
                        "shop_super_gift",
                        page = 1,
                        requestTag = 666
                    )
                }
            }
        })
        // Label by state: collected and focused gives "取消收藏", collected and unfocused "已收藏", not
        // collected and focused "点击收藏", otherwise "收藏".
        viewBinding.gameCollect.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            val prefix = if (v.isActivated) {
                if (hasFocus) "取消" else "已"
            } else {
                if (hasFocus) "点击" else ""
            }
            viewBinding.gameCollect.text = "${prefix}收藏"
        }
        viewBinding.gameCollect.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
                    LoginActivity.start3(this@GameDetailActivity)
                } else {
                    gameDetail?.let {
                        // Sends the inverse of the current flag, so a collected game gets an
                        // uncollect request; onCollectResult receives the matching boolean for its
                        // toast.
                        HttpUtil.requestGameCollect(
                            this@GameDetailActivity,
                            it.id.toString(),
                            !it.collected
                        )
                    }
                }
            }
        })

        viewBinding.vkLl.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                showConnectionDialog()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a pending deep-link start is retried after returning from
        // login.
        checkAgreementAndLogin()
    }

    /**
     * Called from onResume, bindGameDetail and RequestCodeEvent (login), so calls are serialized.
     * Nothing runs while the privacy agreement is still required.
     */
    @Synchronized
    private fun checkAgreementAndLogin() {
        if (SharedPreferenceUtil.isPrivacyAuthorization()) {
            Log.e(tag, "need agree privacy")
            return
        }

        // A token with networkConnected false clicks start and then clears the flag; any other
        // state with a pending start opens login and leaves the flag set.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getToken()) && !networkConnected) {
            if (needStartGame) {
                // The click runs before the flag is cleared, so the listener still sees
                // needStartGame true and starts without the play-time check; clearing first would
                // send it to login or the goods request.
                viewBinding.startGameLl.callOnClick()
                needStartGame = false
            }
        } else if (needStartGame) {
            LoginActivity.start3(this@GameDetailActivity)
        }
    }

    private fun stopGameStatus() {
        // Same guard as checkAgreementAndLogin, so the stop request goes out only under the state
        // in which a start can also happen.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getToken()) && !networkConnected) {
            GameStatusManager.getInstance().requestStopGame()
        }
    }

    /**
     * Each refresh requests the detail, then the exclusive play time, then a stop of the running
     * game, for whatever gameId is currently held.
     */
    private fun refreshGameData() {
        // After processExtraData gameId is never null: a missing id becomes 0L.
        gameId?.apply {
            HttpUtil.requestGameItem(this@GameDetailActivity, this)
        }
        requestGameStatus()
        stopGameStatus()
    }

    private fun requestGameStatus() {
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
            // The elvis makes a null id count as 0, so the !! below runs only for a positive id.
            if ((gameId ?: 0L) > 0L && !networkConnected) {
                HttpUtil.requestGamePlaytimeExclusion(this@GameDetailActivity, gameId!!)
            }
        }
    }

    /**
     * A logged-in user with a yoodo value above zero always sees the tip; everyone else depends on
     * nightPlay. For example yoodo "12.5" gives 12.5 and true, while a missing user or yoodo
     * counts as 0.0.
     */
    private fun isNightPlayAvailable(): Boolean {
        val loggedIn = !TextUtils.isEmpty(SharedPreferenceUtil.getToken())
        if (loggedIn) {
            val yoodo = AppUtil.getUser?.yoodo?.let { with(ExtensionsHelper) { it.toDoubleOrZero() } } ?: 0.0
            if (yoodo > 0.0)
                return true
        }

        return nightPlay
    }

    private fun showConnectionDialog() {
        // playerId is fixed to 1, and serial is the current online game's serial, or null when
        // there is no float bean or online game.
        val args = Bundle()
        args.putInt("playerId", 1)
        args.putString("serial", GameStatusManager.getInstance().getFloatBean()?.onlineGame?.serial)
        HandleConnectionDialogFragment.create(args).show(supportFragmentManager, "HandleConnectionDialog")
    }

    /**
     * collected picks the toast text only; the local flag is flipped and the button redrawn, while
     * a failure leaves both untouched and shows a generic error toast.
     */
    fun onCollectResult(response: ResponseItem<JsonObject>?, collected: Boolean) {
        if (response?.isSuccess == true) {
            showToast(resources.getString(if (collected) R.string.collect_success else R.string.collect_cancel))

            gameDetail?.let {
                it.collected = !it.collected
            }
            gameDetail?.let { updateCollectButton(it.collected) }
        } else {
            showToast("操作异常，请稍后再试")
        }
    }

    private fun updateCollectButton(collected: Boolean) {
        viewBinding.gameCollect.apply {
            // The activated state is what the focus listener in registerNetworkListener reads to
            // choose its prefix.
            isActivated = collected

            text = "${if (isActivated) "已" else ""}收藏"
            setTopDrawable(resources.getDrawable(if (isActivated) R.drawable.ic_collected else R.drawable.ic_collect))
        }
    }

    /**
     * The persisted handler marker uses value 1 for a virtual handler and value 2 for buyable
     * gamepad goods; this method sets or clears value 2 from the response and then shows a popup
     * chosen by the combined flags.
     */
    fun onHandlerListFetch(sectionKey: String, response: ResponseItem<SectionGoodBean>?) {
        // bit 2 of the handler flags: gamepad goods are available
        if (response?.data?.total?.let { it > 0 } == true) {
            SharedPreferenceUtil.setHandlerMarker(SharedPreferenceUtil.getHandlerMarker() or 2)
        } else {
            // Clears only value 2, since 1.shl(1).inv() keeps every other bit; for example marker
            // 3 with total 0 becomes 1, which shows the virtual-only HandlerPopup.
            SharedPreferenceUtil.setHandlerMarker(SharedPreferenceUtil.getHandlerMarker() and 1.shl(1).inv())
        }
        // Dismissed first so only one popup is on screen when the new one is shown below.
        popupView?.dismiss()

        val flags = SharedPreferenceUtil.getHandlerMarker()
        // A marker of 0 means neither virtual handler nor goods, so only the notice popup is
        // offered.
        if (flags == 0) {
            popupView = CommonPopup(
                this,
                "未检测到手柄",
                "为了更好地体验云游戏，请连接手柄若已连接手柄，请使用手柄「A键」启动游戏",
                "",
                "我知道了"
            )
        } else {
            val view =
                HandlerPopup(this, isVirtual = (flags and 1) == 1, isHandlerBuy = (flags and 2) == 2)
            view.setClickFastListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    ActivityUtils.getTopActivity()?.also {
                        // Without a token every button except cancel and handler_virtual opens
                        // login; nothing runs when there is no top activity.
                        if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())
                            && (v?.id != R.id.cancel) && (v?.id != R.id.handler_virtual)
                        ) {
                            LoginActivity.start3(it)
                            return
                        }

                        when (v?.id) {
                            R.id.handler_virtual -> {
                                showConnectionDialog()
                            }
                            R.id.handler_buy -> {
                                // With a phone number the purchase is confirmed in a popup that
                                // shows the number in a separate colour, and ConfirmBuyListener
                                // requests the first goods item on OK; without one the super_gift
                                // page opens with the first goods, which may be null.
                                if (!AppUtil.getUser?.cellphone.isNullOrEmpty()) {
                                    val phone = AppUtil.getUser?.cellphone ?: ""
                                    val popup = CommonPopup(
                                        this@GameDetailActivity,
                                        "商品购买",
                                        "确认购买后，你的手机号${phone}会收到订单支付短信，请注意查收手机短信并支付订单",
                                        "取消",
                                        "确定",
                                        args = Bundle().apply {
                                            putString(
                                                "colorText",
                                                phone
                                            )
                                            putInt(
                                                "textColor",
                                                Color.parseColor("#DAAD29")
                                            )
                                        }
                                    )
                                    popup.setClickFastListener(ConfirmBuyListener(response, this@GameDetailActivity))
                                    popup.showPopup()
                                } else {
                                    CommonActivity.start(it, "super_gift", Bundle().apply {
                                        putSerializable(
                                            "goods",
                                            response?.data?.goods?.firstOrNull()
                                        )
                                    })
                                }
                            }
                            else -> {
                                Log.i("HandlerPopup", "v= $v")
                            }
                        }
                    }
                }
            })
            popupView = view
        }

        // Shows whichever popup was built above, with no navigation or status bar handling.
        XPopup.Builder(this).hasNavigationBar(false).hasStatusBar(false).asCustom(popupView).show()
    }

    fun bindGameDetail(response: ResponseItem<GameDetailBean>?) {
        // A null response or data skips all binding, but checkAgreementAndLogin still runs at the
        // end.
        response?.data?.also { data ->
            gameDetail = data

            viewBinding.gameName.text = data.name
            data.member_type?.let { (viewBinding.gameName as? DrawableText)?.setRightDrawableLevel(AppUtil.getMemberLevel(it)) }
            viewBinding.gameNameEn.text = data.name_en
            viewBinding.infoTv.text = Html.fromHtml(data.content)

            viewBinding.gameCollect.apply {
                updateCollectButton(data.collected)
            }

            viewBinding.tagRv.apply {
                this.isFocusable = false
                this.isFocusableInTouchMode = false
                // Tags arrive as one comma-separated string; null tags give the adapter a null
                // list.
                val tags = data.tags?.split(",")?.toMutableList()
                adapter = GameDetailTagAdapter(R.layout.gd_tag_item_view, tags)
            }

            viewBinding.sourceTypeTv.text = if (data.source?.type == 1) "第三方提供" else "网友上传"

            // Platform ids 1 to 6 each set an icon and label; any other value, for example 7 or
            // null, hides the icon and shows "无平台".
            when (data.platform_id) {
                1 -> {
                    viewBinding.platformImg.visibility = View.VISIBLE
                    viewBinding.platformImg.setImageResource(R.drawable.steam_1)
                    viewBinding.platformTv.text = "steam"
                }
                2 -> {
                    viewBinding.platformImg.visibility = View.VISIBLE
                    viewBinding.platformImg.setImageResource(R.drawable.uplay_2)
                    viewBinding.platformTv.text = "uplay"
                }
                3 -> {
                    viewBinding.platformImg.visibility = View.VISIBLE
                    viewBinding.platformImg.setImageResource(R.drawable.wegame_3)
                    viewBinding.platformTv.text = "wegame"
                }
                4 -> {
                    viewBinding.platformImg.visibility = View.VISIBLE
                    viewBinding.platformImg.setImageResource(R.drawable.origin_4)
                    viewBinding.platformTv.text = "ORIGIN"
                }
                5 -> {
                    viewBinding.platformImg.visibility = View.VISIBLE
                    viewBinding.platformImg.setImageResource(R.drawable.battlenet_5)
                    viewBinding.platformTv.text = "BATTLENET"
                }
                6 -> {
                    viewBinding.platformImg.visibility = View.VISIBLE
                    viewBinding.platformImg.setImageResource(R.drawable.epic_6)
                    viewBinding.platformTv.text = "EPIC"
                }
                else -> {
                    viewBinding.platformImg.visibility = View.GONE
                    viewBinding.platformTv.text = "无平台"
                }
            }

            // Only written while nightPlay is false, so a night-play tip that arrived first is
            // kept.
            if (!nightPlay) {
                updateNightPlayTip(data.price_txt)
            }

            val itemPresenter = GameImagePresenter()
            val listRowAdapter = ArrayObjectAdapter(itemPresenter)
            // Banners go in at position 0 of an empty adapter, so their order is kept.
            listRowAdapter.addAll(0, data.banner)
            val adapter = ItemBridgeAdapter(listRowAdapter)
            FocusHighlightHelper.setupBrowseItemFocusHighlight(
                adapter,
                FocusHighlight.ZOOM_FACTOR_SMALL, false
            )
            viewBinding.verticalGridView.adapter = adapter
        }
        checkAgreementAndLogin()
    }

    fun updatePlayTime(data: ResponseItem<JsonObject>?) {
        // Primitives and arrays are read with Gson's asLong, where an array yields its single
        // element; objects, JSON null and a missing key give 0.
        val playTimeExcl = data?.data?.get("play_time_excl")?.run {
            if (this is JsonPrimitive || this is JsonArray) asLong else 0L
        } ?: 0L
        // update time text
        if (playTimeExcl > 0) {
            viewBinding.gamePlaytime.text =
                String.format(getString(R.string.game_playtime), AppUtil.formatAvailableTime(this, playTimeExcl))
            viewBinding.gamePlaytime.visibility = View.VISIBLE
        } else {
            viewBinding.gamePlaytime.visibility = View.INVISIBLE
        }

        val playTimeNight = data?.data?.get("play_time_night")?.run {
            if (this is JsonPrimitive || this is JsonArray) asLong else 0L
        } ?: 0L
        val pass = playTimeNight > 0
        // The tip is rewritten only when the night state flips; for member_type "vip" it reads
        // "VIP享包夜畅玩", and without a member type just "享包夜畅玩".
        if (nightPlay != pass) {
            nightPlay = pass
            updateNightPlayTip("${gameDetail?.member_type?.uppercase(Locale.ROOT) ?: ""}享包夜畅玩")
        }
    }

    /**
     * The text is set even when the view is hidden, so it is ready if availability changes later.
     */
    private fun updateNightPlayTip(tips: String?) {
        val available = isNightPlayAvailable()
        viewBinding.yoodo.visibility = if (available) View.VISIBLE else View.GONE
        viewBinding.yoodo.text = tips
    }

    /**
     * code is only logged; the request body is built from the response's goods code, and a null
     * response or code sends nothing.
     */
    fun requestGoodsPayment(
        code: String,
        response: ResponseItem<GoodsDetailBean>?
    ) {
        Log.i("BaseActivity", "$code: response = ${response?.data}")
        response?.data?.code
            ?.let { param ->
                val map: HashMap<String?, String?> =
                    HashMap()
                map["goods_code"] = param
                var json: String? = null
                try {
                    // MapTypeToken supplies the map's generic type; if serialization throws, json
                    // stays null and the request below is still made with it.
                    json = Gson().toJson(map, MapTypeToken().type)
                } catch (e: Exception) {
                    Log.e(
                        "ExtensionsHelper",
                        "objectToJson",
                        e
                    )
                }
                HttpUtil.requestQrCodeGenerate(this, "gamepad_payment", json)
            }
    }

    fun onSmsSent(response: ResponseItem<JsonObject>?, tips: String?) {
        // Only code 0 gives feedback; any other code, or a null response, is silent.
        if (response?.code == 0) {
            showStToast("已发送短信")
        }
    }

    override fun dispatchGenericMotionEvent(ev: MotionEvent?): Boolean {
        // Mouse, joystick and gamepad motion only ever set the flag; it is cleared by the start
        // click or by a non-gamepad A or center key.
        if (MotionEventCompat.isFromSource(ev, InputDevice.SOURCE_MOUSE)
            || MotionEventCompat.isFromSource(ev, InputDevice.SOURCE_JOYSTICK)
            || MotionEventCompat.isFromSource(ev, InputDevice.SOURCE_GAMEPAD)
        ) {
            gamepadInput = true
        }
        return super.dispatchGenericMotionEvent(ev)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        when (event?.keyCode) {
            KeyEvent.KEYCODE_BUTTON_A,
            KeyEvent.KEYCODE_DPAD_CENTER -> {
                // A center or A press from a device that is neither the virtual keyboard nor a
                // gamepad clears a flag set earlier.
                gamepadInput =
                    event.deviceId == KeyCharacterMap.VIRTUAL_KEYBOARD
                            || ConnectGamePadManager.getInstance().isGamepad(event.device)
            }
            KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_SPACE -> {
                gamepadInput = true
            }
        }
        // The flag is set before super dispatches the key, so the start button's click listener
        // already sees it.
        return super.dispatchKeyEvent(event)
    }

    override fun error(e: Throwable?, requestCode: Int) {
        // errors of the shop page request are ignored
        if (requestCode == 666) {
            return
        }
        super.error(e, requestCode)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed after super so the popup does not outlive the activity.
        popupView?.dismiss()
    }

    override fun onMessageEvent(messageEvent: BaseEvent) {
        super.onMessageEvent(messageEvent)
        LogUtils.iTag("BaseActivity", "onMessageEvent", messageEvent)
        when (messageEvent) {
            is ReplaceActivityEvent -> {
                LogUtils.d("ExitGameEvent -> ${messageEvent.activityClass}")
                refreshGameData()
            }
            is RequestCodeEvent -> {
                // Refreshes first, then retries the pending start, now that a token may exist.
                refreshGameData()
                checkAgreementAndLogin()
            }
            else -> {}
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The held gameId is reused here; this method does not read the new intent.
        refreshGameData()
    }

    override fun processExtraData(savedInstanceState: Bundle?) {
        super.processExtraData(savedInstanceState)
        // Example: extra game_id 42 with no args keeps 42 and leaves needStartGame false.
        gameId = intent?.getLongExtra("game_id", 0L) ?: 0L
        if (gameId!! <= 0L || intent.getBundleExtra("args")?.getInt("jump_type") == 1) {
            // With the extra missing or jump_type 1, a URI such as game_id=42&game_start=true
            // gives 42 and true; a missing or unparsable id gives 0, and game_start only counts
            // when it is exactly "true" or "false".
            gameId = intent?.data?.getQueryParameter("game_id")?.toLongOrNull() ?: 0L
            needStartGame =
                intent?.data?.getQueryParameter("game_start")?.toBooleanStrictOrNull() ?: false
        }
        Log.i(tag, "mGameId = $gameId, mNeedStartGameByGameId=$needStartGame")
    }
}
