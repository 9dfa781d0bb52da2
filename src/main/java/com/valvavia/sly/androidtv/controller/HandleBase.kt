/*
 * Drives the gamepad-slot list shown in a quick menu, a connection dialog or a settings page,
 * along with the virtual-gamepad QR code next to it. Focusing or clicking an unconnected slot runs
 * requestPlayerData, which asks HttpUtil for a virtual gamepad. requestVirtualGamepad then
 * requests a QR code, onQrCodeResponse draws it and starts polling through refreshRunnable, and
 * handleError turns poll error codes into UI states or into registration with HandlerDispatcher.
 * HandlerDispatcher calls onEvent, which matches the slot list to its controllers and redraws the
 * grid. init or initView must run first to attach views and register listeners, and release undoes
 * both.
 */
package com.valvavia.sly.androidtv.controller

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.util.Consumer
import androidx.core.view.children
import androidx.leanback.widget.VerticalGridView
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus
import app.event.BaseEvent
import app.event.RequestCodeEvent
import app.event.ReplaceActivityEvent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.valvavia.sly.android.sdk.bean.ControllerBean
import com.valvavia.sly.android.sdk.bean.HandlerKey
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.GameActivity
import com.valvavia.sly.androidtv.activity.LoginActivity
import com.valvavia.sly.androidtv.adapter.StBaseAdapter
import com.valvavia.sly.androidtv.bean.QRCodeTicket
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.databinding.FragmentDialogHandlerConnectionBinding
import com.valvavia.sly.androidtv.databinding.FragmentDialogQuickMenuBinding
import com.valvavia.sly.androidtv.databinding.FragmentSettingsHandleBinding
import com.valvavia.sly.androidtv.databinding.HandleConnectBinding
import com.valvavia.sly.androidtv.dialog.CommonPopup
import com.valvavia.sly.androidtv.exception.ApiException
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.RequestLoadingView
import com.valvavia.sly.androidtv.http.ResponseItem
import java.lang.ref.WeakReference
import java.util.Random
import okhttp3.Call
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.king.zxing.util.CodeUtils

/**
 * 处理手柄基类，供手柄展示界面全局通用
 */
class HandleBase(var binding: ViewBinding?) : EventListener, RequestLoadingView {
    /**
     * Built once, on first access, from the handlers string array, with one item per entry using
     * that entry as its text. If binding or its resources are null at that moment, the list stays
     * empty for the life of this object.
     */
    private val handlers by lazy {
        mutableListOf<HandlerBean>().apply {
            binding?.root?.resources?.getStringArray(R.array.handlers)?.forEach {
                add(HandlerBean().apply {
                    itemDes = it
                })
            }
        }
    }
    /**
     * Weak handle to the latest polling call so release can cancel it. get() returns null once the
     * call has been collected.
     */
    private var requestCall: WeakReference<Call>? = null
    /**
     * Ticket from the most recent QR generation. A poll reply unlocks polling only when its ticket
     * equals this one.
     */
    private var qrCodeTicket: QRCodeTicket? = null
    /**
     * Keeps at most one poll in flight. refreshRunnable sets it. onQrCodeResponse,
     * onTicketCheckResponse or a failed reply for the current ticket clears it.
     */
    private var requesting: Boolean = false
    /**
     * Last virtualShankNo sent by the server. A later reply without one leaves it as is, so it is
     * reused for the next QR request.
     */
    private var virtualShankNo: String? = null
    /**
     * Gamepad being paired, created by requestVirtualGamepad. Its handlerKey is compared with
     * requestId in handleError, and its args carry virtualShankNo and the isPaired flag.
     */
    private var controllerBean: ControllerBean? = null
    /**
     * Item that last got focus. requestPlayerData fetches only when the item differs from it, and
     * onEvent keeps a virtual controller only on it. Expired, cancelled or reset pairings clear it
     * so the next focus fetches again.
     */
    private var selectedHandler: HandlerBean? = null
    /**
     * Appended to the log tag: _QuickMenu, _Dialog or _Settings, set by init or initView.
     */
    private var tagSuffix: String? = null
    /**
     * Set by init or initView and nulled by release. Every use of it and of connectBinding goes
     * through ?., so after release those view steps are skipped.
     */
    private var gridView: VerticalGridView? = null
    private var connectBinding: HandleConnectBinding? = null
    /**
     * Receives each event passed to onEvent, after the slot list has been updated.
     */
    var eventConsumer: Consumer<Any>? = null
    /**
     * Polls the current ticket at most once at a time. The requesting flag is cleared only by a
     * new ticket or a matching check reply. Replies are posted to the root view so UI changes
     * happen on the main thread. controllerBean must already be set by requestVirtualGamepad. Its
     * handlerKey is passed as requestId so the handlerKey checks in handleError match.
     */
    private val refreshRunnable = Runnable {
        qrCodeTicket?.let {
            val ticket = it.ticket
            if (ticket != null && !requesting) {
                requesting = true
                // The call is kept so release can cancel it. The reply is posted to the root view,
                // so it is dropped if binding is already null.
                requestCall = HttpUtil.requestQrCodePolling(ticket) { item ->
                    binding?.root?.post {
                        if (item?.isSuccess != true) {
                            if (TextUtils.equals(qrCodeTicket?.ticket, ticket)) {
                                requesting = false
                            }
                            // A null item becomes an ApiException with code 0, which handleError
                            // treats as unhandled.
                            handleError(ApiException(item?.message, item?.code ?: 0, item?.data), controllerBean!!.handlerKey)
                        } else {
                            onTicketCheckResponse(item, ticket, controllerBean!!.handlerKey)
                        }
                    }
                }
            }
        }
    }
    /**
     * Bound to the main looper, so scheduled polls run on the main thread like the view updates.
     */
    private val handler = Handler(Looper.getMainLooper())

    companion object {
        private const val TAG = "HandleBase"
    }

    /**
     * 请求手柄数据
     * @param handlerKey 手柄类型
     * @param handlerBean 手柄对象
     * @param force 强制刷新
     */
    private fun requestPlayerData(handlerKey: HandlerKey, handlerBean: HandlerBean, force: Boolean = false) {
        // A status above zero means a device is connected, since onEvent stores the deviceId
        // there; the panel then shows a virtual or physical connected logo. Otherwise the QR area
        // is shown, the item gets a fresh ControllerBean holding only the slot key, and a virtual
        // gamepad is requested only when the item differs from selectedHandler or force is set.
        // Moving focus back onto the same item therefore does not restart pairing.
        Log.i("$TAG$tagSuffix", "requestPlayerData $handlerKey")
        if (handlerBean.status > 0) {
            Log.i("$TAG$tagSuffix", "手柄已连接")
            connectBinding?.handlerVirtualConnect?.visibility = View.GONE
            connectBinding?.handlerConnectLogo?.visibility = View.VISIBLE
            if (HandlerDispatcher.getInstance().isVirtualDevice(handlerBean.status)) {
                connectBinding?.handlerTip?.text = "已连接虚拟手柄，如需更换手柄请点击重置~"
                connectBinding?.handlerConnectLogo?.setImageResource(R.drawable.ic_handle_vr_connected_logo)
            } else {
                connectBinding?.handlerConnectLogo?.setImageResource(R.drawable.ic_handle_connected_logo)
                connectBinding?.handlerTip?.text = "已连接实体手柄，请选择其他手柄连接吧~"
            }
            connectBinding?.handlerTipVr?.visibility = View.GONE
        } else {
            connectBinding?.handlerVirtualConnect?.visibility = View.VISIBLE
            connectBinding?.handlerConnectLogo?.visibility = View.GONE
            connectBinding?.handlerTip?.text = "请使用微信/支付宝/手机浏览器\n扫一扫连接虚拟手柄"
            // The VR tip is hidden in the dialog layout and shown in the other two.
            connectBinding?.handlerTipVr?.visibility = if (binding is FragmentDialogHandlerConnectionBinding) View.GONE else View.VISIBLE
            connectBinding?.operateTip?.let {
                // The quick menu gets the in-game wording and other layouts get the settings
                // wording.
                it.text = it.resources.getString(
                    if (binding is FragmentDialogQuickMenuBinding) R.string.vr_handle_tip_gaming
                    else R.string.vr_handle_tip_setting
                )
            }
            // The bean is replaced before the selection check, so the item's earlier device fields
            // are dropped even when no new request follows.
            handlerBean.setBean(ControllerBean().apply {
                this.handlerKey = handlerKey.value
            })
            if (selectedHandler != handlerBean || force) {
                HttpUtil.requestVirtualApply(this, handlerKey.value, handlerKey.value)
                // The QR area shows a loading state until onQrCodeResponse hides it and draws the
                // code.
                connectBinding?.qrCodeLl?.visibility = View.VISIBLE
                connectBinding?.qrCodeRefresh?.visibility = View.GONE
                connectBinding?.qrCodeStatus?.text = "加载中..."
                connectBinding?.qrCodeImg?.setImageDrawable(null)
            }
        }
    }

    /**
     * handlerKey -1 makes the <= 0 checks in onEvent treat the item as free. Int.MIN_VALUE keeps
     * its deviceId from matching a real controller. A null bean is left alone.
     */
    fun resetBean(bean: ControllerBean?) {
        bean?.apply {
            handlerKey = -1
            deviceId = Int.MIN_VALUE
            deviceName = null
        }
    }

    /**
     * Stores the new ticket, clears requesting so polling can start for it, draws qrcode as a
     * bitmap w_400 pixels wide, and schedules the first poll one second later. A null item or null
     * data changes nothing. If root is null, the image is set to null.
     */
    fun onQrCodeResponse(item: ResponseItem<QRCodeTicket>?, requestId: Int) {
        item?.data?.apply {
            connectBinding?.qrCodeLl?.visibility = View.GONE
            qrCodeTicket = this
            requesting = false
            connectBinding?.qrCodeImg?.setImageBitmap(
                binding?.root?.resources?.getDimensionPixelSize(R.dimen.w_400)?.let { CodeUtils.createQRCode(qrcode, it) }
            )
            scheduleRefresh(1000L)
        }
    }

    /**
     * A successful poll only unlocks polling for the current ticket and schedules nothing, so the
     * polling loop ends here.
     */
    fun onTicketCheckResponse(item: ResponseItem<JsonObject>?, ticket: String, requestId: Int) {
        if (TextUtils.equals(qrCodeTicket?.ticket, ticket)) {
            requesting = false
        }
    }

    fun requestVirtualGamepad(item: ResponseItem<JsonObject>?, handlerKey: Int) {
        // Gson's JsonArray.getAsString returns the element's string only for a one-element array
        // and throws otherwise. A JsonObject, JsonNull or missing key gives null.
        val jsonElement = item?.data?.get("virtualShankNo")
        val shankNo = when {
            jsonElement is JsonArray || jsonElement is JsonPrimitive -> {
                jsonElement?.asString
            }

            else -> null
        }
        // 仅在返回了新的编号时才覆盖
        shankNo?.let {
            virtualShankNo = it
        }
        // A new bean each time, so the isPaired flag from an earlier pairing starts unset.
        controllerBean = ControllerBean().apply {
            this.handlerKey = handlerKey
            deviceName = generateRandomSuffix()
            args = Bundle().apply {
                // If no number has ever arrived, toString on the null value stores the text
                // "null".
                putString("virtualShankNo", virtualShankNo.toString())
            }
        }
        var jsonString: String? = null
        val params = HashMap<String, String?>().apply {
            put("virtualShankNo", virtualShankNo)
            // The device name is the random five-character string from generateRandomSuffix.
            put("vrHandleName", controllerBean!!.deviceName)
        }
        try {
            // If serialization throws, jsonString stays null and the QR request is still sent with
            // it.
            jsonString = Gson().toJson(params, object : TypeToken<HashMap<String, String>>() {}.type)
        } catch (e: Exception) {
            LogUtils.e("ExtensionsHelper", "objectToJson", e)
        }
        HttpUtil.requestQrCodeGenerate(this, "virtualGamepadV2", jsonString, handlerKey)
    }

    /**
     * 触发按钮点击
     */
    fun clickFocusedChild() {
        // Clicks the focused row. If none has focus and the refresh button holds focus, the row of
        // the current QR code is clicked; otherwise the first row is focused and clicked. An
        // empty grid does nothing.
        gridView?.children?.forEach {
            if (it.hasFocus()) {
                it.callOnClick()
                return
            }
        }
        // Example: with one header row and key 2, the row looked up is at adapter position 1 + 2 -
        // 1 = 2. key stays 0 until requestVirtualGamepad runs, so before that only the first-child
        // fallback applies.
        val key = controllerBean?.handlerKey ?: 0
        if (key > 0 && connectBinding?.qrCodeRefresh?.hasFocus() == true) {
            (gridView?.adapter as? HandlerAdapter)?.let { adapter ->
                gridView?.findViewHolderForAdapterPosition(adapter.headerLayoutCount + key - 1)?.itemView
            }?.let {
                it.requestFocus()
                it.callOnClick()
                return
            }
        }
        gridView?.getChildAt(0)?.let {
            it.requestFocus()
            it.callOnClick()
        }
    }

    /**
     * For each dispatcher slot, the controller goes to the first item already bound to its
     * handlerKey, then to the item at index handlerKey - 1, then to the first free item. Any item
     * that did not receive a connected deviceId ends up reset. The grid redraw is posted, and the
     * result is always false.
     */
    override fun onEvent(type: Int, event: Any?): Boolean {
        Log.i("$TAG$tagSuffix", "onEvent $event")
        // Holds deviceIds, not keys, of the controllers placed in some item. The final pass resets
        // every item whose deviceId is missing from it.
        val validKeyList = mutableListOf<Int>()
        HandlerKey.valuesNotNull.forEach { key ->
            val dispatcher = HandlerDispatcher.getInstance()
            val controller = dispatcher.getController(key)
            var selected = false
            getHandlerList().forEach { handlerBean ->
                if ((controller?.handlerKey ?: 0) > 0 &&
                    handlerBean.getBean()?.handlerKey == controller?.handlerKey
                ) {
                    // 虚拟手柄只保留在当前选中的条目上
                    val connectable = if (selectedHandler != handlerBean ||
                        !dispatcher.isVirtualDevice(controller?.deviceId ?: -1)
                    ) {
                        // In effect, connectable is true for a physical device on any matching
                        // item, and for a virtual device only on selectedHandler. Example: if a
                        // virtual controller matches an item that is not focused, that item is
                        // reset.
                        !dispatcher.isVirtualDevice(controller?.deviceId ?: -1)
                    } else {
                        true
                    }
                    // Only the first matching connectable item takes the controller. Other items
                    // with the same handlerKey are reset, so in one pass a controller fills at
                    // most one item.
                    if (!selected && connectable) {
                        selected = true
                        handlerBean.status = controller!!.deviceId
                        handlerBean.itemDes = controller.deviceName.toString()
                        handlerBean.getBean()?.apply {
                            handlerKey = controller.handlerKey
                            deviceId = controller.deviceId
                            deviceName = controller.deviceName
                        }
                        validKeyList.add(controller.deviceId)
                    } else {
                        handlerBean.status = 0
                        handlerBean.itemDes = "暂未连接手柄"
                        resetBean(handlerBean.getBean())
                    }
                }
            }
            val handlerKey = controller?.handlerKey ?: 0
            // Example: handlerKey 3 tries the third item, and only if that item has no bean or a
            // key <= 0.
            if (!selected && handlerKey > 0) {
                getHandlerList().getOrNull(handlerKey - 1)?.let { handlerBean ->
                    if ((handlerBean.getBean()?.handlerKey ?: 0) <= 0) {
                        selected = true
                        handlerBean.status = controller!!.deviceId
                        handlerBean.itemDes = controller.deviceName.toString()
                        handlerBean.setBean(ControllerBean().apply {
                            this.handlerKey = controller.handlerKey
                            deviceId = controller.deviceId
                            deviceName = controller.deviceName
                        })
                        validKeyList.add(controller.deviceId)
                    }
                }
            }
            // Last fallback: the first free item in list order. If none is free, the controller is
            // shown nowhere.
            if (!selected && handlerKey > 0) {
                for (handlerBean in getHandlerList()) {
                    if ((handlerBean.getBean()?.handlerKey ?: 0) <= 0) {
                        handlerBean.status = controller!!.deviceId
                        handlerBean.itemDes = controller.deviceName.toString()
                        handlerBean.setBean(ControllerBean().apply {
                            this.handlerKey = controller.handlerKey
                            deviceId = controller.deviceId
                            deviceName = controller.deviceName
                        })
                        validKeyList.add(controller.deviceId)
                        break
                    }
                }
            }
        }
        // Example: an item holding deviceId 7 whose controller is gone gets status 0 and the
        // unconnected text. Items with no bean are also marked unconnected.
        getHandlerList().forEach {
            it.getBean()?.apply {
                if (!validKeyList.contains(deviceId)) {
                    it.status = 0
                    it.itemDes = "暂未连接手柄"
                    resetBean(it.getBean())
                }
            } ?: run {
                it.status = 0
                it.itemDes = "暂未连接手柄"
            }
        }
        // Posted to the grid's queue, so the redraw runs after the current work.
        gridView?.apply {
            post {
                gridView?.adapter?.notifyDataSetChanged()
            }
        }
        eventConsumer?.accept(event)
        return false
    }

    override fun error(e: Throwable?, requestId: Int) {
        // The boolean from handleError is dropped here.
        handleError(e, requestId)
    }

    fun bindClickListeners() {
        // While the refresh button has focus, clickFocusedChild clicks the row for
        // controllerBean's handlerKey, which forces a new request when that slot is unconnected.
        connectBinding?.qrCodeRefresh?.setOnClickListener {
            Log.i("$TAG$tagSuffix", "qrCodeRefresh click")
            clickFocusedChild()
        }
    }

    /**
     * 获取手柄名字
     * @param handlerKey 手柄枚举
     * @return 手柄名字
     */
    private fun getHandlerName(handlerKey: HandlerKey): String {
        // Example: P2 with a virtual device gives "虚拟手柄B". A key outside P1 to P4 gives only the
        // prefix, or an empty string.
        var tag = ""
        val slotName = when (handlerKey) {
            HandlerKey.P1 -> "手柄A"
            HandlerKey.P2 -> "手柄B"
            HandlerKey.P3 -> "手柄C"
            HandlerKey.P4 -> "手柄D"
            else -> ""
        }
        val dispatcher = HandlerDispatcher.getInstance()
        if (dispatcher.isVirtualDevice(dispatcher.getController(handlerKey)?.deviceId ?: -1)) {
            tag = "虚拟"
        }
        return "$tag$slotName"
    }

    /**
     * 获取默认的手柄数据
     * @return 默认手柄数据
     */
    fun getHandlerList(): MutableList<HandlerBean> {
        // The same lazy list the adapter was built with, so edits to it are what the grid shows
        // after notifyDataSetChanged.
        return handlers
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: BaseEvent) {
        // After login, marks the status text and clicks the focused row again to retry the QR
        // request.
        if (messageEvent is RequestCodeEvent) {
            Log.i("$TAG$tagSuffix", "afterLogin")
            connectBinding?.qrCodeStatus?.text = "已登录"
            clickFocusedChild()
        }
    }

    /**
     * Returns true only for an ApiException with a handled code; any other throwable or code
     * returns false. Codes 20140, 20141 and 20143 act only when requestId equals the handlerKey of
     * controllerBean. Among them, only 20142 schedules another poll.
     */
    fun handleError(t: Throwable?, requestId: Int): Boolean {
        Log.i("$TAG$tagSuffix", "onError: $requestId, $t")
        if (t is ApiException) {
            when (t.errorCode) {
                20119 -> {
                    (ActivityUtils.getTopActivity() ?: return false).apply {
                        connectBinding?.qrCodeLl?.visibility = View.VISIBLE
                        connectBinding?.qrCodeRefresh?.apply {
                            visibility = View.VISIBLE
                            requestFocus()
                        }
                        connectBinding?.qrCodeStatus?.text = "未登录"
                        // The replace event is posted before GameActivity is finished, and the
                        // login screen opens last.
                        EventBus.getDefault().post(ReplaceActivityEvent(GameActivity::class.java))
                        ActivityUtils.finishActivity(GameActivity::class.java)
                        LoginActivity.start3(this)
                    }
                }

                20140 -> {
                    controllerBean?.apply {
                        if (requestId == handlerKey) {
                            connectBinding?.qrCodeLl?.visibility = View.VISIBLE
                            connectBinding?.qrCodeRefresh?.apply {
                                visibility = View.VISIBLE
                                requestFocus()
                            }
                            connectBinding?.qrCodeStatus?.text = "二维码已失效\n请重新获取"
                            // Clearing selectedHandler lets the next focus on any item fetch a new
                            // code.
                            selectedHandler = null
                        }
                    }
                }

                20141 -> {
                    controllerBean?.apply {
                        if (requestId == handlerKey) {
                            connectBinding?.qrCodeLl?.visibility = View.VISIBLE
                            connectBinding?.qrCodeStatus?.text = "二维码已取消"
                            selectedHandler = null
                        }
                    }
                }

                20142 -> {
                    connectBinding?.qrCodeLl?.visibility = View.GONE
                    // Means the code has not been scanned yet, so polling continues every second.
                    scheduleRefresh(1000L)
                }

                20143 -> {
                    controllerBean?.apply {
                        if (requestId == handlerKey) {
                            // The flag makes sure the dispatcher receives this bean at most once.
                            // Repeated 20143 replies only leave the scanned message in place.
                            val paired = args?.getBoolean("isPaired") ?: false
                            if (!paired) {
                                connectBinding?.qrCodeStatus?.text = "扫码成功\n请在手机上点击连接"
                                HandlerDispatcher.getInstance().addGameController(
                                    Pair(HandlerKey.fromValue(requestId), controllerBean)
                                )
                                // args is normally set by requestVirtualGamepad, so the flag goes
                                // into that bundle. The null branch installs a new bundle instead.
                                val bundle = args ?: Bundle()
                                bundle.putBoolean("isPaired", true)
                                if (controllerBean?.args == null) {
                                    controllerBean?.args = bundle
                                }
                            }
                        }
                    }
                }

                else -> {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * 延迟触发二维码状态轮询
     */
    fun scheduleRefresh(delayMillis: Long = 0L) {
        // Removing first keeps at most one poll pending. A delay of 0 runs it on the next loop
        // pass.
        handler.removeCallbacks(refreshRunnable)
        handler.postDelayed(refreshRunnable, delayMillis)
    }

    /**
     * Locks on this instance. Each of the 5 characters draws 0..35: a draw of 3 gives 'D', while a
     * draw of 30 appends a digit from a second draw. So each position is a letter with odds 26 in
     * 36.
     */
    @Synchronized
    fun generateRandomSuffix(): String {
        val sb = StringBuilder()
        for (i in 0 until 5) {
            val rand = Random()
            val choice = rand.nextInt(36)
            if (choice < 26) {
                sb.append(('A' + choice))
            } else {
                sb.append(('0' + rand.nextInt(10)))
            }
        }
        return sb.toString()
    }

    /**
     * 初始化快捷菜单中的手柄连接列表
     * @param verticalGridView 列表实例
     * @param handlerConnect 手柄连接区域的 ViewBinding 实例
     */
    fun init(verticalGridView: VerticalGridView, handlerConnect: HandleConnectBinding) {
        // Sets up the quick menu, builds the adapter, binds the refresh button, and then
        // registers. EventBus throws on a second registration of the same subscriber, so this must
        // run at most once before release.
        Log.i("$TAG$tagSuffix", "init")
        tagSuffix = "_QuickMenu"
        this.gridView = verticalGridView
        this.connectBinding = handlerConnect
        this.connectBinding?.handlerVirtualConnect?.apply {
            layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = 0
            }
        }
        this.connectBinding?.handlerTip?.apply {
            layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = context.resources.getDimensionPixelSize(R.dimen.w_40)
            }
        }
        initAdapter()
        bindClickListeners()
        HandlerDispatcher.getInstance().addEventListener(this)
        EventBus.getDefault().register(this)
    }

    /**
     * 根据构造时传入的 ViewBinding 初始化列表与手柄连接区域
     */
    fun initView() {
        // Selects the dialog or settings views. Unlike init, it does not build the adapter or bind
        // the refresh button. An unknown binding is logged and still registered.
        val viewBinding = binding
        if (viewBinding is FragmentDialogHandlerConnectionBinding) {
            tagSuffix = "_Dialog"
            gridView = viewBinding.recyclerViewHandlers
            connectBinding = viewBinding.handlerConnect
        } else if (viewBinding is FragmentSettingsHandleBinding) {
            tagSuffix = "_Settings"
            gridView = viewBinding.recyclerViewHandlers
            connectBinding = viewBinding.handlerConnect
            connectBinding?.handlerVirtualConnect?.apply {
                layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    topMargin = 0
                }
            }
            connectBinding?.handlerTip?.apply {
                layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    topMargin = context.resources.getDimensionPixelSize(R.dimen.w_40)
                }
            }
        } else {
            Log.e(TAG, "unknown initView $binding")
        }
        HandlerDispatcher.getInstance().addEventListener(this)
        EventBus.getDefault().register(this)
    }

    /**
     * 解除监听并取消未完成的请求
     */
    fun release() {
        // Besides unregistering, this resets the dispatcher, drops any pending poll and cancels
        // the last polling call if it is still held.
        handler.removeCallbacks(refreshRunnable)
        HandlerDispatcher.getInstance().removeEventListener(this)
        HandlerDispatcher.getInstance().dismissPopup()
        EventBus.getDefault().unregister(this)
        gridView = null
        connectBinding = null
        binding = null
        // get() may return null if the reference was cleared or no poll ever ran.
        HttpUtil.cancelCall(call = requestCall?.get())
    }

    fun initAdapter() {
        // Does nothing when gridView is not set yet.
        gridView?.apply grid@{
            setHasFixedSize(true)
            val spacing = resources.getDimensionPixelSize(R.dimen.w_24)
            setVerticalSpacing(spacing)
            // The settings and dialog bindings get their own row layouts. Any other binding gets
            // the quick-menu layout.
            HandlerAdapter(
                this@HandleBase,
                when (binding) {
                    is FragmentSettingsHandleBinding -> {
                        R.layout.item_view_handle_connection_settings
                    }

                    is FragmentDialogHandlerConnectionBinding -> {
                        R.layout.item_view_handle_connection
                    }

                    else -> {
                        R.layout.item_view_handle_connection_quick_menu
                    }
                },
                getHandlerList()
            ).apply {
                setOnItemFocusListener(object : StBaseAdapter.OnItemFocusListener {
                    override fun onItemFocusChange(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        hasFocus: Boolean,
                        position: Int,
                    ) {
                        if (hasFocus) {
                            Log.i("$TAG$tagSuffix", "onItemFocusChanged $position")
                            // While the QR area shows the logged-out status set by code 20119, the
                            // fetch is skipped so focus moves do not retry. selectedHandler is
                            // still updated.
                            val displayQrcode =
                                connectBinding?.qrCodeLl?.visibility == View.VISIBLE
                            if (displayQrcode) {
                                val visible =
                                    !TextUtils.equals(connectBinding?.qrCodeStatus?.text, "未登录")
                                if (visible) {
                                    // Row 0 maps to slot value 1, row 1 to 2, and so on.
                                    requestPlayerData(HandlerKey.fromValue(position + 1), data[position])
                                }
                            } else {
                                requestPlayerData(HandlerKey.fromValue(position + 1), data[position])
                            }
                            // Set after requestPlayerData, so that call compares against the
                            // previously focused item.
                            selectedHandler = data[position]
                        } else {
                            view.isSelected = false
                        }
                    }
                })
                setOnItemClickListener(
                    HandlerItemClickListener(
                        this,
                        this@HandleBase
                    )
                )
                val tv = TextView(this@grid.context).apply {
                    text = "虚拟手柄仅可在游戏中使用"
                }
                // Outside the dialog, exactly one header is present, since the old ones are
                // removed first. headerLayoutCount is therefore 1 there and 0 in the dialog, which
                // the position math in clickFocusedChild depends on.
                if (binding !is FragmentDialogHandlerConnectionBinding) {
                    removeAllHeaderView()
                    tv.apply {
                        setTextColor(resources.getColor(R.color.white_60))
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            resources.getDimensionPixelSize(R.dimen.w_28).toFloat()
                        )
                        addHeaderView(this)
                        layoutParams = layoutParams as? ViewGroup.MarginLayoutParams
                    }
                }
                gridView?.adapter = this
            }
        }
    }

    class HandlerAdapter(
        private val handleBase: HandleBase,
        layoutRes: Int,
        data: MutableList<HandlerBean>,
    ) : StBaseAdapter<HandlerBean, BaseViewHolder>(layoutRes, data) {

        override fun convert(holder: BaseViewHolder, item: HandlerBean) {
            // status above zero shows the connected view with the slot name and device name.
            // Virtual devices also show the operation view and the VR icon.
            if (item.status > 0) {
                holder.getViewOrNull<View>(R.id.item_des)?.visibility =
                    View.VISIBLE
                holder.getViewOrNull<View>(R.id.item_default)?.visibility =
                    View.GONE
                holder.getViewOrNull<TextView>(R.id.item_tag)
                    ?.let { tag ->
                        item.getBean()?.let {
                            // The slot name comes from the bean's handlerKey, so an item without a
                            // bean keeps its old tag text.
                            tag.text = handleBase.getHandlerName(
                                HandlerKey.fromValue(it.handlerKey)
                            )
                        }
                    }
                holder.getViewOrNull<TextView>(R.id.item_name)?.apply {
                    isSelected = true
                    text = item.itemDes
                }
                if (HandlerDispatcher.getInstance().isVirtualDevice(item.status)) {
                    holder.getViewOrNull<TextView>(R.id.item_operation)?.visibility =
                        View.VISIBLE
                    holder.getViewOrNull<ImageView>(R.id.item_img)
                        ?.setImageResource(R.drawable.ic_handle_vr_connected)
                } else {
                    holder.getViewOrNull<TextView>(R.id.item_operation)?.visibility =
                        View.GONE
                    holder.getViewOrNull<ImageView>(R.id.item_img)
                        ?.setImageResource(R.drawable.ic_handle_connected)
                }
            } else {
                // Unconnected rows hide the details and operation views and show the default view
                // with the disconnected icon.
                holder.getViewOrNull<TextView>(R.id.item_operation)?.visibility =
                    View.GONE
                holder.getViewOrNull<View>(R.id.item_des)?.visibility =
                    View.GONE
                holder.getViewOrNull<View>(R.id.item_default)?.visibility =
                    View.VISIBLE
                holder.getViewOrNull<ImageView>(R.id.item_img)
                    ?.setImageResource(R.drawable.ic_handle_disconnected)
            }
        }
    }

    /**
     * 手柄连接列表 item 点击实现
     * @param handlerAdapter adapter
     * @param handleBase base
     */
    class HandlerItemClickListener(
        private val handlerAdapter: HandlerAdapter,
        private val handleBase: HandleBase,
    ) : StBaseAdapter.DebouncedItemClickListener() {

        override fun onDebouncedItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // A virtual device asks for confirmation before reset. An unconnected slot forces a
            // new request. A connected physical device ignores the click.
            if (HandlerDispatcher.getInstance().isVirtualDevice(handlerAdapter.data[position].status)) {
                val act = ActivityUtils.getTopActivity() ?: return
                CommonPopup(act, "温馨提示", "重置会断开已有手柄连接，确定重置吗？", "取消", "确定").apply {
                    setClickFastListener(ConfirmResetClickListener(handleBase, handlerAdapter, position))
                    showPopup()
                }
            } else {
                if (handlerAdapter.data[position].status <= 0) {
                    Log.i("$TAG${handleBase.tagSuffix}", "onItemClickFast $position")
                    handleBase.gridView?.requestFocus()
                    // force makes the request run even when this item is already selectedHandler.
                    handleBase.requestPlayerData(HandlerKey.fromValue(position + 1), handlerAdapter.data[position], true)
                }
            }
        }

        /**
         * 弹窗点击监听
         * @param handleBase 绑定处理类
         * @param handlerAdapter adapter
         * @param position item 位置索引
         */
        class ConfirmResetClickListener(
            private val handleBase: HandleBase,
            private val handlerAdapter: HandlerAdapter,
            private val position: Int,
        ) : DebouncedClickListener() {

            override fun onDebouncedClick(clickedView: View?) {
                clickedView?.apply {
                    // Only the confirm button acts. Clearing selectedHandler makes the next focus
                    // fetch again, and the dispatcher drops the virtual handler for this item's
                    // key.
                    if (id == R.id.ok_tv) {
                        handleBase.selectedHandler = null
                        handlerAdapter.data[position].getBean()?.let {
                            HandlerDispatcher.getInstance()
                                .removeVirtualHandler(HandlerKey.fromValue(it.handlerKey))
                        }
                        handleBase.gridView?.requestFocus()
                    }
                }
            }
        }
    }

    /**
     * 手柄 item 属性
     * @param status 手柄连接状态
     * @param controllerBean 连接详情
     */
    data class HandlerBean(var status: Int = 0, private var controllerBean: ControllerBean? = null) :
        StBaseAdapter.AdapterItem() {
        /**
         * Being a data class, == and != on items, as in requestPlayerData and onEvent, compare
         * status and controllerBean rather than identity. status holds the connected deviceId, or
         * 0 when the item is free.
         */
        fun getBean(): ControllerBean? {
            return controllerBean
        }

        fun setBean(bean: ControllerBean?) {
            controllerBean = bean
        }
    }
}
