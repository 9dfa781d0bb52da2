/*
 * Holds one shared GTCaptcha4Client and fans its results out to any number of callers. The client
 * is wired to two internal listeners. These forward each result to every entry in successListeners
 * or failureListeners, so callers register through verifyByCaptcha rather than on the client
 * itself. getClient builds the client lazily or on forceNew, verifyByCaptcha starts a check and
 * cancelCaptcha cancels one. destroyCaptcha removes a caller's listeners and drops the client so
 * the next call builds a new one.
 */
package com.valvavia.sly.androidtv.util

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.geetest.captcha.GTCaptcha4Client
import com.geetest.captcha.GTCaptcha4Config
import java.util.HashMap
import java.util.LinkedHashSet

object CaptchaUtils {

    const val TAG = "CaptchaUtils"

    var captchaClient: GTCaptcha4Client? = null

    /**
     * LinkedHashSet notifies in registration order and ignores a listener added twice; entries
     * stay until destroyCaptcha removes them.
     */
    val successListeners = LinkedHashSet<GTCaptcha4Client.OnSuccessListener?>()
    val failureListeners = LinkedHashSet<GTCaptcha4Client.OnFailureListener?>()

    /**
     * 成功监听器
     */
    private val successListener: GTCaptcha4Client.OnSuccessListener by lazy {
        // lazy yields one instance, so every rebuilt client is given the same forwarder.
        GTCaptcha4Client.OnSuccessListener { success, s ->
            notifySuccess(success, s)
        }
    }

    /**
     * 失败监听器
     */
    private val failureListener: GTCaptcha4Client.OnFailureListener by lazy {
        GTCaptcha4Client.OnFailureListener { s -> notifyFailure(s) }
    }

    /**
     * 通知成功监听者
     */
    private fun notifySuccess(success: Boolean, s: String) {
        // Null entries are skipped by the safe call.
        successListeners.forEach { it?.onSuccess(success, s) }
    }

    /**
     * 通知失败监听者
     * @param s String
     */
    private fun notifyFailure(s: String) {
        failureListeners.forEach { it?.onFailure(s) }
    }

    fun getClient(aty: Activity, forceNew: Boolean = false): GTCaptcha4Client? {
        // Reuses the existing client unless there is none or forceNew is set, and destroys the old
        // one before replacing it. The client stays bound to the activity it was built with, and
        // later calls with another activity get it back unless forceNew is set.
        if (forceNew || captchaClient == null) {
            captchaClient?.destroy()
            val dialogStyle = "gt_dialog_style"
            val params: MutableMap<String, Any> = HashMap()
            params["hideSuccess"] = true
            params["loading"] = ""
            val configBuilder = GTCaptcha4Config.Builder()
                .setDialogStyle(dialogStyle)
                .setParams(params)
            val client = GTCaptcha4Client.getClient(aty)
            client.addOnSuccessListener(successListener)
            client.addOnFailureListener(failureListener)
            client.setLogEnable(false); // 调试接口
            // Listeners are attached before init so no result can arrive unforwarded.
            client.init("YOUR_GEETEST_CAPTCHA_ID", configBuilder.build())

            // 保存到变量中
            captchaClient = client
        }

        LogUtils.i(TAG, "getGTCaptcha4Client aty=$aty, forceNew=$forceNew. $captchaClient")

        return captchaClient
    }

    fun verifyByCaptcha(
        activity: Activity? = null,
        successListener: GTCaptcha4Client.OnSuccessListener? = null,
        failureListener: GTCaptcha4Client.OnFailureListener? = null
    ): GTCaptcha4Client? {
        LogUtils.i(TAG, "verifyByGTCaptcha4")

        // 添加成功监听者
        if (successListener != null) CaptchaUtils.successListeners.add(successListener)

        // 添加失败监听者
        if (failureListener != null) CaptchaUtils.failureListeners.add(failureListener)

        // The activity only matters when getClient has to build a new client.
        val aty = activity ?: ActivityUtils.getTopActivity()

        return getClient(aty)?.verifyWithCaptcha()
    }

    fun cancelCaptcha() {
        LogUtils.i(TAG, "cancelGTCaptcha4")

        captchaClient?.cancel()
    }

    fun destroyCaptcha(
        successListener: GTCaptcha4Client.OnSuccessListener? = null,
        failureListener: GTCaptcha4Client.OnFailureListener? = null
    ) {
        LogUtils.i(TAG, "destroyGTCaptcha4")

        // Only the given listeners are removed; any others stay registered and will receive
        // results from the next client.
        CaptchaUtils.successListeners.remove(successListener)
        CaptchaUtils.failureListeners.remove(failureListener)

        captchaClient?.destroy()
        // Cleared so the next getClient builds a fresh client.
        captchaClient = null
    }
}
