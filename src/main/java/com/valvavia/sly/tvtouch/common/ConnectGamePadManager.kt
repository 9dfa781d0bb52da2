/*
 * Keeps track of which attached input devices look like physical gamepads or external keyboards
 * and mice, and pushes the gamepad list to GameApi. One shared instance registers an InputManager
 * listener whose callbacks run on a main-looper handler. Add and change events go through
 * checkDevice, which either shows a replace prompt or schedules a debounced rescan. Removals
 * dismiss a matching prompt and schedule a rescan. registerListener must be called first to start
 * listening and run the initial scan, and unregisterListener cancels any pending scan, empties
 * both collections and detaches the listener.
 */
package com.valvavia.sly.tvtouch.common

import android.content.Context
import android.hardware.input.InputManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.tvtouch.bean.GamePadListBean
import com.valvavia.sly.tvtouch.popup.CheckAddGamePadPopup
import solvifen.GameApi
import java.util.concurrent.ConcurrentHashMap

/**
 * 手柄检测管理器
 * 使用单例模式管理手柄设备检测
 */
class ConnectGamePadManager {
    companion object {
        /**
         * The holder object is created on the first call, so every caller and the listener share
         * one instance.
         */
        fun getInstance(): ConnectGamePadManager {
            return SingletonHolder.instance
        }

        const val TAG = "ConnectGamePadManager"
        /**
         * Delay in milliseconds that requestSync waits before rescanning.
         */
        const val RETRY_DELAY_MS = 200L
    }

    private object SingletonHolder {
        val instance = ConnectGamePadManager()
    }

    /**
     * Rebuilt from scratch by each syncInputDevices call, and every entry added there carries type
     * 1.
     */
    var gamepads = mutableListOf<GamePadListBean.Gamepad>()

    private var registered = false
    private var popup: CheckAddGamePadPopup? = null
    /**
     * The most recently scheduled rescan, kept so that a newer request or unregisterListener can
     * cancel it.
     */
    private var pendingSync: Runnable? = null

    /**
     * Keyboard or mouse devices found by the last scan, keyed by device id.
     */
    val keyboardOrMouseDevices: ConcurrentHashMap<Int, InputDevice> by lazy {
        ConcurrentHashMap()
    }
    private val inputDeviceListener: DeviceListener by lazy {
        DeviceListener()
    }
    /**
     * Listener callbacks and delayed rescans both run on this main-looper handler.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * 是否有手柄
     */
    fun hasGamepad(): Boolean {
        // Counts only entries whose type is 2; entries with any other type do not make this true.
        return gamepads.any {it.type==2}
    }

    /**
     * 上报方法，更新输入设备ID
     * @param deviceId 输入设备ID
     */
    private fun reportDevice(deviceId: Int,device: InputDevice) {
        val deviceName = device.name
        // The first argument is the slot id passed in by the caller, not this device's id, and the
        // device's own id is sent as a string.
        GameApi.updateGamepad(deviceId, deviceName, device.id.toString())
    }

    /**
     * 检查是否有手柄或键鼠设备
     */
    fun hasDevices(): Boolean {
        // True if either collection from the last scan is non-empty.
        return gamepads.isNotEmpty() || keyboardOrMouseDevices.isNotEmpty()
    }

    /**
     * 判断是否是手柄设备
     */
    fun isGamepad(inputDevice: InputDevice?): Boolean {

        // Worked case: a non-virtual device with SOURCE_GAMEPAD and axes X, Y, Z, RZ passes on API
        // 30+ (four axes, AXIS_Z present). On API 29 it fails, because fewer than six axes are
        // reported there. A null device yields an empty axis list and then fails the null check.
        val axes = getMotionAxes(inputDevice)
        return inputDevice != null && (
            // Check for gamepad-like sources
            (inputDevice.sources and InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD ||
            (inputDevice.sources and InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK
            ) &&
            (axes.size > 5 || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && axes.size >= 4)) && // More than 5 axes suggests advanced controls
                // Check for common gamepad buttons (using axis presence since some may not be available as KeyCodes)
            (axes.contains("AXIS_Z") || // Often used for accelerometer or right trigger
                    axes.contains("AXIS_HAT_X") || // D-pad X
                    axes.contains("AXIS_BRAKE") || // Left trigger
                    axes.contains("AXIS_LTRIGGER")) && !inputDevice.isVirtual // Ensure it's a physical device
    }

    private fun getMotionAxes(inputDevice: InputDevice?): List<String> {
        return inputDevice?.motionRanges?.run {
            // axisToString produces names such as "AXIS_Z", which the string checks in this class
            // compare against. A null device or null ranges gives an empty list.
            map { MotionEvent.axisToString(it.axis) }
        } ?: emptyList()
    }

    private fun isKeyboardOrMouse(inputDevice: InputDevice): Boolean {
        val sources = inputDevice.sources
        val axes = getMotionAxes(inputDevice)
        // Any device that reports one of the gamepad-style axes is never treated as a keyboard or
        // mouse, even if isGamepad rejected it.
        val isConfusedAsGamepad = axes.contains("AXIS_Z") || axes.contains("AXIS_HAT_X") ||
                axes.contains("AXIS_BRAKE") || axes.contains("AXIS_LTRIGGER")

        // 检查是否包含键盘和鼠标的SOURCE标志
        val hasKeyboardAndMouse = (sources and InputDevice.SOURCE_KEYBOARD) == InputDevice.SOURCE_KEYBOARD &&
                inputDevice.keyboardType == InputDevice.KEYBOARD_TYPE_ALPHABETIC || (sources and InputDevice.SOURCE_MOUSE) == InputDevice.SOURCE_MOUSE

        val isVirtualOrExclude = inputDevice.isVirtual

        // Because && binds tighter than ||, hasKeyboardAndMouse means an alphabetic keyboard or
        // any mouse source.
        return hasKeyboardAndMouse && !isVirtualOrExclude && !isConfusedAsGamepad &&
                // Android 10+ 提供更精确的设备类型判断
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On API 29+ only devices the system marks as external are accepted.
                    inputDevice.isExternal
                } else {
                    // 回退方案：排除已知内置设备名称
                    val deviceName = inputDevice.name.lowercase()
                    // Example: "Built-In Keyboard" lowercases to "built-in keyboard", which
                    // contains "built-in", so it is excluded.
                    !listOf("aml_keypad", "gpio", "built-in", "internal", "remote", "cec").any { deviceName.contains(it) }
                })
    }

    /**
     * Reaches the manager's private members through getInstance, because this class is nested but
     * not inner.
     */
    class DeviceListener : InputManager.InputDeviceListener {
        override fun onInputDeviceAdded(deviceId: Int) {
            Log.d(TAG, "onInputDeviceAdded(deviceId=$deviceId)")
            getInstance().checkDevice(deviceId)
        }

        override fun onInputDeviceRemoved(deviceId: Int) {
            Log.d(TAG, "onInputDeviceRemoved(deviceId=$deviceId)")
            // Only the prompt that was opened for the removed device is dismissed.
            if (getInstance().popup?.isShow == true) {
                if (getInstance().popup?.deviceId == deviceId) {
                    getInstance().popup?.dismiss()
                }
            }
            getInstance().requestSync()
        }

        override fun onInputDeviceChanged(deviceId: Int) {
            Log.d(TAG, "onInputDeviceChanged(deviceId=$deviceId)")
            getInstance().checkDevice(deviceId)
        }
    }

    /**
     * A device can disappear between the event and this lookup; a null result is logged and then
     * dropped without a rescan.
     */
    private fun checkDevice(deviceId: Int) {
        val inputDevice = InputDevice.getDevice(deviceId)
        if (inputDevice == null) {
            LogUtils.w(TAG, "checkDevice: deviceId=$deviceId, device=null")
            return
        }
        val axes = getMotionAxes(inputDevice)
        val isGamepad = isGamepad(inputDevice)
        val isKeyboardOrMouse = isKeyboardOrMouse(inputDevice)
        LogUtils.i(
            TAG,
            "checkDevice: deviceId=$deviceId, name=${inputDevice.name}, sources=${inputDevice.sources}, motionRanges=$axes, isGamepad=$isGamepad, isKeyboardOrMouse=$isKeyboardOrMouse"
        )
        // The prompt appears only when the new device classifies as a gamepad and a type-2 entry
        // already exists. With no top activity, neither a prompt nor a rescan happens.
        if (isGamepad && hasGamepad()) {
            com.blankj.utilcode.util.ActivityUtils.getTopActivity()?.let { activity ->
                // 已有手柄，提示是否替换
                popup?.dismiss()
                // The popup receives a filtered copy, so later rescans do not change the list it
                // shows.
                val gamepadList = gamepads.filter { it.type == 2 }.toMutableList()

                val addPopup = CheckAddGamePadPopup(activity, gamepadList, deviceId).apply {
                    setOnClickListener(object : DebouncedClickListener() {
                        override fun onDebouncedClick(v: View?) {
                            when (v?.id) {
                                // Cancel falls back to a normal rescan, while confirm reports the
                                // device into the popup's chosen slot without rescanning.
                                R.id.cancel_tv -> requestSync()
                                R.id.ok_tv -> {
                                    // Confirms the device is still attached when the user answers,
                                    // because it may have been unplugged while the prompt was
                                    // open.
                                    val deviceIds = InputDevice.getDeviceIds()
                                    // 手柄存在
                                    if (deviceIds.contains(deviceId)) {
                                        reportDevice(getReplaceId(), inputDevice)
                                    }
                                }
                            }
                        }
                    })
                }
                addPopup.showPopup()
                // Kept so a removal event or the next prompt can dismiss it.
                popup = addPopup
            }
        } else {
            requestSync()
        }
    }

    /**
     * 延迟重新同步输入设备，重复请求只保留最后一次
     */
    private fun requestSync() {
        // Debounce: three events 100 ms apart each cancel the previous task, so one scan runs 200
        // ms after the last event.
        pendingSync?.let { handler.removeCallbacks(it) }
        val task = Runnable {
            syncInputDevices()
            pendingSync = null
        }
        pendingSync = task
        handler.postDelayed(task, RETRY_DELAY_MS)
    }

    fun syncInputDevices() {
        // Both collections are cleared before scanning, so detached devices drop out without
        // explicit removal.
        gamepads.clear()
        keyboardOrMouseDevices.clear()
        val deviceIds = InputDevice.getDeviceIds()
        LogUtils.i(TAG, "syncInputDevices: scanning deviceIds=${deviceIds?.joinToString(prefix = "[", postfix = "]")}")
        deviceIds?.forEach { deviceId ->
            val inputDevice = InputDevice.getDevice(deviceId)
            if (inputDevice != null) {
                val axes = getMotionAxes(inputDevice)
                val isGamepad = isGamepad(inputDevice)
                val isKeyboardOrMouse = isKeyboardOrMouse(inputDevice)
                LogUtils.i(
                    TAG,
                    "syncInputDevices: deviceId=$deviceId, name=${inputDevice.name}, sources=${inputDevice.sources}, motionRanges=$axes, isGamepad=$isGamepad, isKeyboardOrMouse=$isKeyboardOrMouse"
                )
                // Gamepad classification is checked first, so a device matching both goes only
                // into gamepads.
                if (isGamepad) {
                    LogUtils.d(TAG, "checkDevice: 检测到手柄设备 - $inputDevice")
                    val gamepad =
                        GamePadListBean.Gamepad(inputDevice.name, deviceId.toString(), type = 1)
                    gamepads.add(gamepad)
                } else if (isKeyboardOrMouse) {
                    LogUtils.d(TAG, "checkDevice: 检测到键鼠设备 - $inputDevice")
                    keyboardOrMouseDevices[deviceId] = inputDevice
                }
            }
        }
        LogUtils.i(
            TAG,
            "syncInputDevices: gamepadCount=${gamepads.size}, keyboardOrMouseCount=${keyboardOrMouseDevices.size}"
        )

        // Only the gamepad list is uploaded, and the keyboard and mouse map stays local.
        uploadGamepads()
    }

    fun uploadGamepads() {
        GameApi.loadGamepadList(gamepads)
    }

    fun registerListener(context: Context) {
        LogUtils.i(
            TAG,
            "registerListener: alreadyRegistered=$registered, thread=${Thread.currentThread().name}"
        )
        // Repeat calls are no-ops. The flag is set even if the input service cannot be obtained,
        // and the scan still runs in that case.
        if (registered) {
            return
        }
        registered = true
        val inputManager = context.getSystemService(Context.INPUT_SERVICE) as? InputManager
        inputManager?.registerInputDeviceListener(inputDeviceListener, handler)
        LogUtils.i(TAG, "registerListener: listener registered, start initial sync")
        // The initial scan runs right away on the calling thread, without going through the
        // debounce.
        syncInputDevices()
    }

    /**
     * 取消注册输入设备监听器
     */
    fun unregisterListener(context: Context) {
        if (!registered) return
        registered = false
        // Cancels a pending scan so it cannot refill the collections after listening stops.
        pendingSync?.let { handler.removeCallbacks(it) }
        pendingSync = null
        gamepads.clear()
        keyboardOrMouseDevices.clear()
        val inputManager = context.getSystemService(Context.INPUT_SERVICE) as? InputManager
        inputManager?.unregisterInputDeviceListener(inputDeviceListener)
    }
}
