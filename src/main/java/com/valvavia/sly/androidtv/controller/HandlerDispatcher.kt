/*
 * Assigns game-controller input devices to player slots keyed by HandlerKey, and keeps one
 * ControllerBean per occupied slot in a concurrent map. A physical device gets a slot the first
 * time it sends input through onInputEvent. Device add/remove callbacks and USB/Bluetooth
 * broadcasts only schedule a debounced refresh on this class's own HandlerThread; that refresh
 * prunes slots whose device ids no longer exist. Virtual controllers use the ids Int.MAX_VALUE
 * down to Int.MAX_VALUE-3, are added and removed explicitly, are cached per user on disk and are
 * restored by syncVirtualHandleByUser. Listeners get integer codes: 0 on registration, 1 connect,
 * 2 disconnect, 8 user sync.
 */
package com.valvavia.sly.androidtv.controller

import android.bluetooth.BluetoothA2dp
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.input.InputManager
import android.hardware.usb.UsbManager
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.InputDevice
import android.view.InputEvent
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.lxj.xpopup.core.BasePopupView
import com.valvavia.sly.android.sdk.bean.ControllerBean
import com.valvavia.sly.android.sdk.bean.HandlerKey
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.activity.GameActivity
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.dialog.CommonPopup
import com.valvavia.sly.androidtv.dialog.HandleSwitchPopup
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.androidtv.util.ExtensionsHelper
import com.valvavia.sly.androidtv.util.KeyMappingHelper
import com.valvavia.sly.tvtouch.common.GameFloatBallManager
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class HandlerDispatcher(
    name: String = "HandleEventDispatcher",
    priority: Int = Process.THREAD_PRIORITY_FOREGROUND
) : HandlerThread(name, priority) {

    /**
     * Bound to this thread's looper, so refresh work runs off the main thread; the looper only
     * exists after start(), which getInstance performs before returning the instance.
     */
    private val mH by lazy {
        object : Handler(looper) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    MSG_REFRESH -> {
                        // Reading the property runs its getter for the side effect of pruning
                        // disconnected slots; the returned list is discarded.
                        controllerList
                        val stringBuffer = StringBuilder()
                        gameControllerDevices.values.forEach {
                            stringBuffer.append("$it \n")
                        }
                        Log.i(TAG, "getGameControllers ${gameControllerDevices.size}, $stringBuffer")
                    }
                }
            }
        }
    }

    /**
     * Wrapped so that add and remove calls from different threads are serialized.
     */
    val eventListeners: MutableList<EventListener> =
        Collections.synchronizedList(mutableListOf<EventListener>())

    /**
     * Read and written both from the handler thread during refresh and from callers of
     * onInputEvent and the virtual-controller methods, hence a concurrent map.
     */
    val gameControllerDevices by lazy {
        ConcurrentHashMap<HandlerKey, ControllerBean>(4)
    }

    private val mUsbReceiver: USBReceiver by lazy {
        USBReceiver()
    }
    private val mInputDeviceListener: DeviceListener by lazy {
        DeviceListener()
    }

    /**
     * 获取当前连接的手柄列表
     */
    private val controllerList: List<ControllerBean>
        get() {
            // Virtual ids never appear in InputDevice.getDeviceIds(), so they are collected here
            // and added to the live ids; otherwise every refresh would prune virtual slots.
            // Example: P1 holds id 5, P2 holds Int.MAX_VALUE, and the system reports [3, 7]; P1 is
            // removed and P2 is kept.
            val vrExists = LinkedHashSet<Int>()
            HandlerKey.valuesNotNull.forEach {
                val controllerBean = getController(it)
                // A missing bean maps to -1, which is outside the virtual range.
                val isVr = isVirtualDevice(controllerBean?.deviceId ?: -1)
                if (isVr) {
                    // vr设备存储到重复集合
                    Log.i(TAG, "vrExist = ${ExtensionsHelper.dumpFields(controllerBean)}")
                    controllerBean?.let {
                        vrExists.add(it.deviceId)
                    }
                }
            }
            val ids = InputDevice.getDeviceIds()
            val existedIds = ids.toMutableList()
            existedIds.addAll(vrExists)
            HandlerKey.valuesNotNull.forEach {
                val controllerBean = getController(it)
                Log.i(TAG, "移除检测${it}， ${controllerBean?.deviceId}.  ${existedIds.joinToString()}")
                // Empty slots are skipped; any occupied slot whose id is not in the combined list
                // is dropped and reported to listeners with code 2.
                if (controllerBean != null && !existedIds.contains(controllerBean.deviceId)) {
                    // 移除已断开连接的手柄
                    removeGameController(it)
                    // 通知断开连接点，2: 断开
                    eventListeners.forEach { listener ->
                        listener.onEvent(2, "手柄$it- ${controllerBean.deviceName}已移除")
                    }
                    // The toast is skipped when the device had no name.
                    if (!TextUtils.isEmpty(controllerBean.deviceName)) {
                        ActivityUtils.getTopActivity()?.let { a ->
                            if (a is BaseActivity<*>) {
                                a.showToast("手柄${controllerBean.deviceName}已断开")
                            }
                        }
                    }
                }
            }
            // Returns a snapshot of the slots that survived pruning.
            return gameControllerDevices.values.toList()
        }

    private var popupView: BasePopupView? = null
    private var commonPopup: CommonPopup? = null
    /**
     * Dismisses the start-game popup and clears every message and callback queued on mH.
     */
    fun dismissPopup() {
        commonPopup?.dismiss()
        commonPopup = null
        // A pending MSG_REFRESH is posted again after the queue is cleared.
        val refreshPending = mH.hasMessages(MSG_REFRESH)
        mH.removeCallbacksAndMessages(null)
        if (refreshPending) {
            // The re-posted refresh waits a full 100 ms again, so a device change that arrived
            // just before this call is still processed.
            scheduleRefresh()
        }
    }

    /**
     * Makes registerListeners and unregisterListeners idempotent, so the receiver is never
     * registered twice or unregistered while not registered.
     */
    private var registered = false

    /**
     * 移除手柄连接
     */
    fun removeGameController(key: HandlerKey): ControllerBean? {
        Log.i(TAG, "removeGameController ${key}")
        // Returns the removed bean, or null if the slot was empty; listeners are not notified
        // here, callers do that.
        return gameControllerDevices.remove(key)
    }

    /**
     * 移除设备id对应的所有手柄连接，返回移除数量
     */
    fun removeGameControllerByDevice(deviceId: Int): Int {
        var count = 0
        HandlerKey.valuesNotNull.forEach {
            if (getController(it)?.deviceId == deviceId) {
                removeGameController(it)
                count++
            }
        }
        return count
    }

    fun onInputEvent(event: InputEvent?) {
        // Events without a device are ignored. The slot is assigned before the lookup below, so a
        // device's first event already finds its bean.
        event?.device?.id?.let {
            handleDeviceEvent(it, event)
            getControllerByDevice(it)?.let { controllerBean ->
                if (controllerBean.activeTime < 0) {
                    // 记录操作时间
                    controllerBean.activeTime = SystemClock.uptimeMillis()
                }
            }
        }
    }

    /**
     * 处理设备事件
     *
     * @param devId 设备id
     * @param inputEvent 输入事件，可为null
     */
    private fun handleDeviceEvent(devId: Int?, inputEvent: InputEvent?) {
        // An explicit devId wins over the event's device; if both are missing, nothing happens.
        val deviceId = devId ?: inputEvent?.device?.id ?: return
        val device = InputDevice.getDevice(deviceId)
        // Joystick devices are accepted on every platform; on non-TV builds, events that
        // KeyMappingHelper classifies as gamepad input are also accepted.
        if ((KeyMappingHelper.isJoystickDevice(device)
                    || (!AppUtil.isTV && KeyMappingHelper.isGamepadInput(inputEvent)))
        ) {
            // 已知手柄设备，或者车机的按键事件
        } else {
            Log.i(TAG, "unknown gamePad. deviceId=$deviceId, $device")
            return
        }
        // 检查是否已经存在的设备
        val existingKey = findHandlerKeyByDevice(deviceId)
        Log.i(TAG, "getGameControllers $existingKey, $deviceId")

        // A device not yet mapped takes the first free slot; HandlerKey.NULL means every slot is
        // occupied.
        if (existingKey == null) {
            // 1-查找下一个可用的设备key
            val newKey = findFreeHandlerKey()

            // 2-新设备检测
            if (newKey != HandlerKey.NULL) {
                gameControllerDevices[newKey] = ControllerBean().apply {
                    this.deviceId = deviceId
                    this.deviceName = device.name
                    this.handlerKey = newKey.value
                }
            }

            // 1: 连接
            eventListeners.forEach {
                // Listeners get code 1 even when slots are full, with a message saying the limit
                // was reached.
                it.onEvent(
                    1,
                    if (newKey != HandlerKey.NULL) "手柄${newKey}连接" else "手柄连接数已达上限"
                )
            }
            // A successful connection returns here with at most a toast; the switch popup below is
            // only reached when no slot was free.
            if (newKey != HandlerKey.NULL) {
                // show connect with name
                ActivityUtils.getTopActivity()?.let { a ->
                    if (a is BaseActivity<*>) {
                        a.showToast("手柄${device.getName()}已连接")
                        return
                    }
                }
                return
            }
            // popupView is kept after dismissal, and its isShow flag alone decides whether a new
            // switch popup may open.
            if (popupView != null && popupView!!.isShow) {
                // 避免频繁弹出
                return
            }
            // 3-弹窗提示
            ActivityUtils.getTopActivity()?.let {
                popupView = HandleSwitchPopup(it).showSwitch()
            }
        } else {
            // 更新已有设备信息
            getController(existingKey)?.let { controller ->
                controller.deviceId = deviceId
                controller.deviceName = device.name
            }
        }
    }

    /**
     * Each call cancels the pending refresh and posts a new one 100 ms later, so a burst of device
     * events collapses into one refresh after the last event.
     */
    @Synchronized
    fun scheduleRefresh() {
        mH.removeMessages(MSG_REFRESH)
        mH.sendEmptyMessageDelayed(MSG_REFRESH, 100)
    }

    fun registerListeners(context: Context) {
        Log.i(TAG, "registerListener $registered")
        if (registered) {
            // 避免重复注册
            return
        }
        registered = true
        (context.getSystemService(Context.INPUT_SERVICE) as? InputManager)?.apply {
            // Passing mH delivers device callbacks on this thread rather than the caller's.
            registerInputDeviceListener(mInputDeviceListener, mH)
        }
        context.registerReceiver(
            mUsbReceiver,
            IntentFilter().apply {
                addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
                addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
                addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)
            }
        )
        // Runs an initial refresh so slots left over from before registration are checked against
        // the current devices.
        scheduleRefresh()
    }


    /**
     * A refresh that is already queued is not cancelled here.
     */
    fun unregisterListeners(context: Context) {
        if (!registered) {
            return
        }
        registered = false
        (context.getSystemService(Context.INPUT_SERVICE) as? InputManager)?.apply {
            unregisterInputDeviceListener(mInputDeviceListener)
        }
        context.unregisterReceiver(mUsbReceiver)

    }

    /**
     * 获取控制器对象
     * @param handlerKey 手柄key，P1, P2, P3, P4
     */
    fun getController(handlerKey: HandlerKey = HandlerKey.P1): ControllerBean? {
        return gameControllerDevices[handlerKey]
    }

    /**
     * 获取设备id对应的手柄key
     */
    private fun findHandlerKeyByDevice(deviceId: Int): HandlerKey? {
        // Only occupied keys are scanned; the first match in the map's iteration order is
        // returned.
        for (key in gameControllerDevices.keys) {
            if (getController(key)?.deviceId == deviceId) {
                return key
            }
        }
        return null
    }

    // 查找下一个可用的设备key
    fun findFreeHandlerKey(): HandlerKey {
        // The first slot whose bean is missing or has deviceId <= 0 wins.
        for (key in HandlerKey.valuesNotNull) {
            Log.i(TAG, "getNextHandlerKey $key")
            if (isFree(key)) {
                return key
            }
        }
        return HandlerKey.NULL
    }

    // 查找下一个可用的虚拟设备deviceId
    private fun findFreeDeviceId(): Int? {
        // Tries the four virtual ids from the top down; if Int.MAX_VALUE is already mapped, the
        // result is Int.MAX_VALUE-1, and null when all four are used.
        for (i in Int.MAX_VALUE downTo Int.MAX_VALUE - 3) {
            if (findHandlerKeyByDevice(i) == null) {
                return i
            }
        }
        return null
    }

    /**
     * 添加虚拟手柄映射
     */
    @Synchronized
    fun addGameController(
        handler: Pair<HandlerKey, ControllerBean?>? = null, deviceId: Int? = findFreeDeviceId()
    ) {
        // The slot comes from handler.first, or else from the slot already holding deviceId. With
        // handler null and the default free id, no slot holds it, so the call returns without
        // adding.
        val key = handler?.first ?: deviceId?.let { findHandlerKeyByDevice(it) }
        if (key == null || deviceId == null) {
            return
        }
        Log.i(TAG, "controllerBean ${handler?.second?.let { ExtensionsHelper.dumpFields(it) }}")
        // A new bean replaces whatever the slot held; only the name is copied from the passed
        // bean.
        val controller = ControllerBean().apply {
            this.deviceName = handler?.second?.deviceName
            this.deviceId = deviceId
            this.handlerKey = key.value
        }
        gameControllerDevices[key] = controller
        // 1: 连接
        eventListeners.forEach {
            it.onEvent(1, "虚拟手柄${controller.deviceName}连接")
        }

        // Queue mode goes up by one for each virtual controller added, and the removal and sync
        // paths keep the same count.
        AppUtil
            .setQueueMode(AppUtil.effectiveQueueMode + 1)


        ActivityUtils.getTopActivity()?.let {
            if (it is BaseActivity<*>) {
                it.showToast("虚拟手柄${controller.deviceName}已连接")
            }
        }
        // Persisted as JSON under the user-scoped key, so syncVirtualHandleByUser can restore it
        // after login.
        CacheDiskStaticUtils.put(
            getStorageKey(key), GsonUtils.toJson(controller)
        )
        showStartGamePopup()
    }

    /**
     * 解除虚拟手柄映射
     */
    @Synchronized
    fun removeVirtualHandler(key: HandlerKey) {
        val controllerBean = getController(key)
        val deviceId = controllerBean?.deviceId
        // A missing slot or a negative id is rejected before the virtual-range check.
        if (deviceId == null || deviceId < 0) {
            Log.e(TAG, "虚拟手柄参数有误")
            return
        }

        // Slots holding physical devices are left untouched; the cache entry is removed only in
        // the virtual branch, because the other branch returns.
        if (isVirtualDevice(deviceId)) {
            removeGameController(key)
            // 2: 断开
            eventListeners.forEach { l -> l.onEvent(2, "removeVirtualHandler") }

            AppUtil
                .setQueueMode(AppUtil.effectiveQueueMode - 1)

            ActivityUtils.getTopActivity()?.let { ac ->
                if (ac is BaseActivity<*>) {
                    ac.showToast("虚拟手柄${controllerBean?.deviceName}已断开")
                }
            }
        } else {
            Log.e(TAG, "非虚拟手柄")
            return
        }
        CacheDiskStaticUtils.remove(getStorageKey(key))
    }

    private fun getStorageKey(key: HandlerKey): String {
        // With no user, the template renders the uid part as the text "null".
        return "${AppUtil.getUser?.uid}_virtualHandler_" + key.value
    }

    /**
     * 是否拥有已连接手柄（遥控或虚拟手柄都算手柄连接）
     */
    fun hasConnectedHandler(containVrHandler: Boolean = true): Boolean {
        HandlerKey.valuesNotNull.forEach {
            val deviceId = getController(it)?.deviceId ?: -1
            // && binds tighter than ||. When containVrHandler is true, any positive id counts;
            // when false, only positive ids outside the virtual range count.
            val isConnect = deviceId > 0 && containVrHandler || deviceId > 0 && !isVirtualDevice(deviceId)
            if (isConnect) {
                return true
            }
        }
        return false
    }

    fun hasVirtualHandlerConnected(): Boolean {
        HandlerKey.valuesNotNull.forEach {
            // Empty slots yield -1, which is never virtual.
            val deviceId = getController(it)?.deviceId ?: -1
            if (isVirtualDevice(deviceId)) {
                return true
            }
        }
        return false
    }

    /**
     * 获取手柄设备
     *
     * @param deviceId 输入设备id
     */
    fun getControllerByDevice(deviceId: Int): ControllerBean? {
        return findHandlerKeyByDevice(deviceId)?.let(::getController)
    }

    /**
     * 是否空闲设备key
     *
     * @param key 手柄key，P1, P2, P3, P4
     */
    private fun isFree(key: HandlerKey = HandlerKey.P1): Boolean {
        return getController(key).isEmptySlot()
    }

    private fun ControllerBean?.isEmptySlot(): Boolean {
        // A bean whose deviceId is zero or negative counts as free and can be overwritten by the
        // next new device.
        return this == null || this.deviceId <= 0
    }

    fun addEventListener(eventListener: EventListener) {
        // Duplicate listeners are not added, but code 0 is still sent to the listener on every
        // call.
        if (!eventListeners.contains(eventListener)) {
            eventListeners.add(eventListener)
        }
        // 0: 初始化
        eventListener.onEvent(0, "addListener")
    }

    fun removeEventListener(eventListener: EventListener) {
        eventListeners.remove(eventListener)
    }

    private fun showStartGamePopup() {
        (ActivityUtils.getTopActivity() ?: return).let { activity ->
            if (GameFloatBallManager.getInstance().isCurrentClientType()) {
                if (activity is GameActivity) {
                    activity.quickMenuFragment?.dismiss()
                }
                return@let
            }
            // Any earlier prompt is dismissed first, so only one is open at a time.
            commonPopup?.dismiss()
            commonPopup = CommonPopup(
                activity, "温馨提示", "已连接虚拟手柄，赶快开启游戏体验吧~", "取消", "确定"
            )
            commonPopup?.setClickFastListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    // Only the OK button acts; it sends the dismiss-dialog broadcast restricted by
                    // the st_permission_msg permission.
                    if (v != null && v.id == R.id.ok_tv) {
                        if (activity is BaseActivity<*>) {
                            activity.getString(R.string.st_permission_action_dismiss_dialog)
                                .let { action -> activity.sendBroadcast(Intent(action), activity.getString(R.string.st_permission_msg)) }
                        }
                    }
                }
            })
            commonPopup!!.showPopup()
        }
    }

    /**
     * 按当前用户同步本地存储的虚拟手柄
     */
    fun syncVirtualHandleByUser() {
        // Without a token, virtual slots are cleared and queue mode is reset to 0. Otherwise, each
        // slot is restored from its cached JSON and adds one to queue mode.
        if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
            // 未登录，移除虚拟手柄
            gameControllerDevices.keys.forEach { key ->
                if (isVirtualDevice(gameControllerDevices[key]?.deviceId ?: -1)) {
                    // Removing during iteration is allowed here because ConcurrentHashMap key
                    // iterators are weakly consistent.
                    gameControllerDevices.remove(key)
                }
            }
            AppUtil
                .setQueueMode(0)
        } else {
            HandlerKey.valuesNotNull.forEach { key ->
                val vrExist = try {
                    // Missing or unparseable cache entries are treated as absent.
                    GsonUtils.fromJson(CacheDiskStaticUtils.getString(getStorageKey(key)), ControllerBean::class.java)
                } catch (ignore: Exception) {
                    null
                }
                Log.i(TAG, "vrExist = $vrExist")
                vrExist?.let {
                    if (it.deviceId > 0) {
                        AppUtil
                            .setQueueMode(AppUtil.effectiveQueueMode + 1)


                        // A restored entry overwrites the slot even if a physical device currently
                        // holds it.
                        gameControllerDevices[key] = ControllerBean().apply {
                            this.deviceId = it.deviceId
                            this.deviceName = it.deviceName
                            this.handlerKey = key.value
                        }
                    }
                }
            }
        }
        // 8: 登录同步
        eventListeners.forEach {
            it.onEvent(8, "syncVirtualHandleByUser")
        }
    }


    /**
     * 是否是手机模拟的手柄id
     * 手柄id取Int.MAX_VALUE向下的4个值
     */
    fun isVirtualDevice(deviceId: Int): Boolean {
        // Covers exactly the four ids that findFreeDeviceId hands out, Int.MAX_VALUE-3 through
        // Int.MAX_VALUE.
        val range = Int.MAX_VALUE downTo Int.MAX_VALUE - 3
        return deviceId in range
    }

    /**
     * usb广播接收器
     */
    private class USBReceiver : BroadcastReceiver() {
        /**
         * Nested classes have no outer reference, so they reach the dispatcher through
         * getInstance; all three actions only schedule a refresh.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                    Log.i(TAG, "USB设备连接")
                    getInstance().scheduleRefresh()
                }

                UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                    Log.i(TAG, "USB设备断开")
                    getInstance().scheduleRefresh()
                }
                BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED -> {
                    Log.i(TAG, "蓝牙设备状态变化")
                    getInstance().scheduleRefresh()
                }
            }
        }
    }

    /**
     * 设备拔插事件监听器
     */
    private class DeviceListener : InputManager.InputDeviceListener {
        override fun onInputDeviceAdded(deviceId: Int) {
            Log.d(TAG, "onInputDeviceAdded")
            getInstance().scheduleRefresh()
        }

        override fun onInputDeviceRemoved(deviceId: Int) {
            Log.d(TAG, "onInputDeviceRemoved")
            getInstance().scheduleRefresh()
        }

        /**
         * Device changes do not trigger a refresh; only additions and removals do.
         */
        override fun onInputDeviceChanged(deviceId: Int) {
            Log.d(TAG, "onInputDeviceChanged")
        }
    }

    companion object {
        const val TAG = "HandlerDispatcher"
        const val DEBUG = true

        /**
         * Equals 65536.
         */
        const val MSG_REFRESH = 1 shl 16

        /**
         * Creates and starts the thread exactly once, so mH always finds a looper.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HandlerDispatcher().apply {
                start()
            }
        }

        fun getInstance(): HandlerDispatcher = instanceLazy.value

    }

}
