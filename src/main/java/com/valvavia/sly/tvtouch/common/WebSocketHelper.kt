/*
 * Keeps a push connection open through WebSocketHandler, decodes each binary frame as a protobuf
 * Message and acts on it on the UI thread. Authorization notifications drive the logout, ban and
 * kick-out flows. User, member, balance and recharge notifications refetch data over HTTP and
 * announce it through EventBus. Generic notifications are routed by a numeric code to views on
 * whatever activity is on top. A connection failure schedules a new attempt after five seconds
 * with the stored token, and this repeats until disconnect() sets the stop flag and clears the
 * pending retries.
 */
package com.valvavia.sly.tvtouch.common

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.valvavia.cloud.suileyoo.echo.protos.Authorization
import com.valvavia.cloud.suileyoo.echo.protos.Authorization.AuthorizationBanData
import com.valvavia.cloud.suileyoo.echo.protos.MessageOuterClass.Message
import com.valvavia.cloud.suileyoo.echo.protos.NotificationOuterClass.Notification
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.activity.GameActivity
import com.valvavia.sly.androidtv.bean.User
import com.valvavia.sly.androidtv.bean.UserBalance
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.common.WebSocketHandler
import com.valvavia.sly.androidtv.fragment.QuickMenuFragment
import com.valvavia.sly.androidtv.http.BaseResponseCallback
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.androidtv.util.SignUtil
import com.valvavia.sly.tvtouch.extension.showCommonCenterPopup
import com.tencent.bugly.crashreport.CrashReport
import app.event.ActivityBeanEvent
import app.event.ActivityTypeEvent
import app.event.ReplaceActivityEvent
import app.http.HttpManager
import app.http.LoadingListener
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import toast.ToastHelper

/**
 * Building an instance connects at once. The owner must call disconnect to stop the retry loop.
 * The activity passed in is used to run on the UI thread, as the HTTP callback context, and as the
 * target of the logout and ban actions.
 */
class WebSocketHelper(private val activity: BaseActivity<*>, token: String) {

    /**
     * Runs only the delayed reconnect posts on the main looper. Because disconnect empties this
     * handler, a retry cancelled there never runs.
     */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Written by disconnect and read by reconnect on another thread, hence volatile. Nothing sets
     * it back to false, so a disconnected instance cannot connect again.
     */
    @Volatile
    private var disconnected = false

    init {
        connectWebSocket(token)
    }

    /**
     * A null or empty token returns without connecting and without posting a retry, which ends the
     * retry chain. Each call registers a new listener object.
     */
    private fun connectWebSocket(token: String?) {
        if (TextUtils.isEmpty(token)) return
        // TextUtils.isEmpty is true for null, so the non-null assertion is reached only with a
        // non-empty token.
        WebSocketHandler.connect(token!!, object: WebSocketListener() {

            // Retries read the token from SharedPreferenceUtil, not the constructor token, so a
            // token stored after construction is picked up.
            private fun reconnect() {
                if (disconnected) return
                connectWebSocket(SharedPreferenceUtil.getToken())
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                LogUtils.iTag(TAG, "connectWebSocket onOpen")
            }

            // Text frames are ignored; only binary frames carry Message data.
            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                super.onMessage(webSocket, bytes)
                // Decoding happens on the socket's callback thread. Only the parsed Message is
                // handed to the UI thread.
                val message = Message.parseFrom(bytes.toByteArray())
                LogUtils.iTag(TAG, "connectWebSocket onMessage ${message?.type}")
                // 切换到主线程来处理数据
                activity.runOnUiThread { handleMessage(message) }
            }

            // Runs on the UI thread. Each type decodes message.content into its own proto, and
            // types not listed here are dropped.
            private fun handleMessage(message: Message) {
                when (message.type) {
                    Message.Type.AUTHORIZATION_NOTIFICATION -> {
                        val notification: Authorization.AuthorizationNotification = Authorization.AuthorizationNotification.parseFrom(message.content)
                        handleAuthorization(notification)
                    }

                    Message.Type.NOTIFICATION -> {
                        val notification: Notification = Notification.parseFrom(message.content)
                        handleNotification(notification)
                    }

                    // Both types trigger the same profile refetch, whose result replaces the saved
                    // user.
                    Message.Type.USER_INFO_NOTIFICATION, Message.Type.MEMBER_INFO_NOTIFICATION -> {
                        LogUtils.i("HttpUtil", "requestUserInfo 0, ${User::class.java},    $activity")
                        val params = HashMap<String, String>()
                        HttpManager.putWithHeaders(HttpUtil.gameApiUrl("/api/v3/user/profile"), SignUtil.addClientParams(params, true),
                            object : BaseResponseCallback<ResponseItem<User>>(activity, 0) {
                                override fun onSuccess(item: ResponseItem<User>?, listener: LoadingListener?) {
                                    // A null response or null data leaves AppUtil.getUser unchanged
                                    // and posts no event.
                                    val user = item?.data ?: return
                                    LogUtils.i("HttpUtil", "$user replace")
                                    AppUtil.saveCurrentUser(user)
                                    // Reads the user back from AppUtil after saving, so the crash
                                    // reporter gets the uid of the user just stored.
                                    CrashReport.setUserId(AppUtil.getUser?.uid?.toString())
                                    // The fragment refreshes only when it is the loading listener
                                    // handed to this callback; in every other case only the event
                                    // is posted.
                                    if (listener is QuickMenuFragment) {
                                        listener.refreshUserInfo()
                                    }
                                    EventBus.getDefault().post(ActivityBeanEvent())
                                }
                            })
                    }

                    Message.Type.BALANCE_NOTIFICATION -> {
                        LogUtils.i("HttpUtil", "requestUserInfo 0, ${UserBalance::class.java},    $activity")
                        val params = HashMap<String, String>()
                        HttpManager.putWithHeaders(HttpUtil.gameApiUrl("/api/v3/user/balance"), SignUtil.addClientParams(params, true),
                            object : BaseResponseCallback<ResponseItem<UserBalance>>(activity, 0) {
                                override fun onSuccess(item: ResponseItem<UserBalance>?, listener: LoadingListener?) {
                                    // A null response or null data ends here without touching the
                                    // user or posting an event.
                                    val balance = item?.data ?: return
                                    LogUtils.i("HttpUtil", "$balance replace")
                                    // Copies the balance into the current AppUtil user instead of
                                    // replacing that user, so the other profile fields stay as
                                    // they were.
                                    balance.copyToUser(AppUtil.getUser)
                                    EventBus.getDefault().post(ActivityBeanEvent())
                                }
                            })
                    }

                    // Repeats the profile refetch of the user-info branch and also posts an
                    // ActivityTypeEvent for GameActivity.
                    Message.Type.RECHARGE_NOTIFICATION -> {
                        LogUtils.i("HttpUtil", "requestUserInfo 0, ${User::class.java},    $activity")
                        val params = HashMap<String, String>()
                        HttpManager.putWithHeaders(HttpUtil.gameApiUrl("/api/v3/user/profile"), SignUtil.addClientParams(params, true),
                            object : BaseResponseCallback<ResponseItem<User>>(activity, 0) {
                                override fun onSuccess(item: ResponseItem<User>?, listener: LoadingListener?) {
                                    val user = item?.data ?: return
                                    LogUtils.i("HttpUtil", "$user replace")
                                    AppUtil.saveCurrentUser(user)
                                    CrashReport.setUserId(AppUtil.getUser?.uid?.toString())
                                    if (listener is QuickMenuFragment) {
                                        listener.refreshUserInfo()
                                    }
                                    EventBus.getDefault().post(ActivityBeanEvent())
                                }
                            })
                        LogUtils.iTag("sly_tv", "RECHARGE_NOTIFICATION post PaymentSuccessfully")
                        // This event is posted right away, before the profile request above has
                        // answered. Listeners must not assume AppUtil.getUser already holds the
                        // post-recharge profile.
                        EventBus.getDefault().post(ActivityTypeEvent(GameActivity::class.java))
                    }
                    else -> {}
                }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosing(webSocket, code, reason)
                LogUtils.iTag(TAG, "connectWebSocket onClosing")
            }

            // Only failures lead to a reconnect; onClosing and onClosed do not. A failed retry
            // fails again and posts another, which gives one attempt every 5000 ms until one
            // succeeds, the stored token is empty, or disconnect runs.
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                LogUtils.iTag(TAG, "connectWebSocket onFailure ${response?.code}, ${response?.message}")
                handler.postDelayed({
                    reconnect()
                }, 5000)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
                LogUtils.iTag(TAG, "connectWebSocket onClose $webSocket, $code, $reason")
            }
        })
    }

    /**
     * SUCCESS refreshes the node list and the float ball. INVALID and DESTROYED call
     * launchOnlineGame and then exitLogin, in that order. EXPIRED exits the online room with
     * argument 1 before logging out. KICK_OUT does not log out; it shows the login warning only if
     * the top activity is a BaseActivity. Any other status is only logged.
     */
    private fun handleAuthorization(notification: Authorization.AuthorizationNotification) {
        when (notification.status) {
            Authorization.AuthorizationNotification.Status.SUCCESS -> {
                LogUtils.iTag(TAG, "Authorization -> 认证成功")
                GameManager.getInstance().requestNodeList()
                GameFloatBallManager.getInstance().requestRefresh()
            }
            Authorization.AuthorizationNotification.Status.INVALID -> {
                LogUtils.iTag(TAG, "Authorization -> Token无效")
                activity.launchOnlineGame()
                activity.exitLogin()
            }
            Authorization.AuthorizationNotification.Status.EXPIRED -> {
                LogUtils.iTag(TAG, "Authorization -> 认证过期")
                GameManager.getInstance().exitOnlineRoom(1)
                activity.exitLogin()
            }
            Authorization.AuthorizationNotification.Status.BAN -> {
                LogUtils.d(" Authorization -> 账号封禁")
                // The ban details sit in notification.data as nested bytes and are decoded as a
                // separate proto.
                val authorizationNotification: AuthorizationBanData = AuthorizationBanData.parseFrom(notification.data.value)
                showBanDialog(authorizationNotification)
            }
            Authorization.AuthorizationNotification.Status.KICK_OUT -> {
                LogUtils.iTag(TAG, "Authorization -> 被踢出")
                activity.launchOnlineGame()
                val currentActivity = ActivityUtils.getTopActivity()
                if (currentActivity is BaseActivity<*>) {
                    currentActivity.showAccountLoginWarning()
                }
            }
            Authorization.AuthorizationNotification.Status.DESTROYED -> {
                LogUtils.iTag(TAG, " Authorization -> 账号注销")
                ToastHelper.show( "注销成功")
                activity.launchOnlineGame()
                activity.exitLogin()
            }
            else -> {LogUtils.iTag(TAG, " Authorization -> ${notification.status}")}
        }
    }

    /**
     * Each value is wrapped in a font tag for display. A key missing from valuesMap interpolates
     * as the text null, so an absent reason becomes a font tag around null.
     */
    private fun showBanDialog(data: AuthorizationBanData) {
        LogUtils.d("parseAuthorizationBanData -> ${data.template}")
        val reason: String = "<font color='#F2BF25'>${data.valuesMap["reason"]}</font>"
        val punish: String = "<font color='#EEBC25'>${data.valuesMap["punish"]}</font>"
        val endTime: String = "<font color='#DAAD29'>${data.valuesMap["endTime"]}</font>"
        LogUtils.d("MainActivity -> Authorization -> $reason, $punish, $endTime")

        // Status 0 leaves the session: it launches the online game and calls exitLogin with a
        // Bundle carrying the flag, the template and the three formatted values. Any other status
        // shows the punish popup and keeps the user logged in.
        if (data.status == 0) {  // 直接退出到登录页
            activity.launchOnlineGame()
            val info: Bundle = Bundle()
            info.putBoolean("exitPopupByBan", true)
            info.putString("content", data.template)
            info.putString("content1", reason)
            info.putString("content2", punish)
            info.putString("content3", endTime)
            activity.exitLogin(info)
        } else {
            activity.showPunishPopup(data.template, reason, punish, endTime)
        }
    }

    /**
     * Any exception in a branch is caught and printed, so that notification is dropped without
     * reaching the socket listener. An example is a duration that is missing or not a number,
     * which makes the Double cast throw.
     */
    private fun handleNotification(notification: Notification) {
        LogUtils.iTag(TAG, "parseNotification,notification.code:${notification.code},data:${notification.data}")
        try {
            when(notification.code){
                130122 -> {
                    GameFloatBallManager.getInstance().requestRefresh()
                }
                130123 -> {
                    // Gson turns JSON numbers in an untyped Map into Double, so {"duration": 90}
                    // becomes 90.0 and then 90. A null parse result ends handling.
                    val data = GsonUtils.fromJson(notification.data, Map::class.java) ?: return
                    val activity = ActivityUtils.getTopActivity()
                    if (activity is BaseActivity<*>) {
                        // A GameActivity on top gets the remaining-time view, any other
                        // BaseActivity gets the play-time warning, and a top activity that is not
                        // a BaseActivity gets nothing.
                        if (activity is GameActivity) {
                            activity.addGameRemainingTimeView((data["duration"] as Double).toInt())
                        } else {
                            activity.showPlayTimeWarning()
                        }
                    }
                }
                // The event is posted before the top activity is looked up, and the warning goes
                // to whichever BaseActivity is on top at that moment.
                130124, 130441 -> {
                    EventBus.getDefault().post(ReplaceActivityEvent(GameActivity::class.java))
                    val activity = ActivityUtils.getTopActivity()
                    if (activity is BaseActivity<*>) {
                        activity.showWarningAndExit(notification.content)
                    }
                }
                // Unlike 130123, this acts only when a GameActivity is on top and shows nothing
                // elsewhere.
                132211 -> {
                    val data = GsonUtils.fromJson(notification.data, Map::class.java) ?: return
                    val activity = ActivityUtils.getTopActivity()
                    if (activity is GameActivity) {
                        activity.addGameRemainingTimeView((data["duration"] as Double).toInt())
                    }
                }
                // The game screen is finished first. The delayed lookup then finds the activity
                // that is on top afterwards, not the one on top now. These posts go to
                // BaseActivity.mainHandler, so disconnect does not cancel them.
                130125 -> {
                    EventBus.getDefault().post(ReplaceActivityEvent(GameActivity::class.java))
                    ActivityUtils.finishActivity( GameActivity::class.java)
                    BaseActivity.mainHandler.postDelayed({
                        showPlayTimeWarningOnTop()
                    }, 1000)
                }
                // Same sequence as 130125, but it waits 2000 ms and shows the notification content
                // as a health tip.
                130131 -> {
                    EventBus.getDefault().post(ReplaceActivityEvent(GameActivity::class.java))
                    ActivityUtils.finishActivity( GameActivity::class.java)
                    BaseActivity.mainHandler.postDelayed({
                        showNotificationContent(notification)
                    }, 2000)
                }
                130132, 130133, 130134 -> {
                    val activity = ActivityUtils.getTopActivity()
                    if (activity is BaseActivity<*>) {
                        activity.showHealthTip(notification.content)
                    }
                }
                132212 -> {
                    ToastHelper.showImageToast("当前游戏已开始计费游玩", R.drawable.syw_start_bill)
                }
                130467 -> {
                    ToastHelper.show(notification.content)
                }
                130480 -> {
                    ConnectGamePadManager.getInstance().syncInputDevices()
                }
                else -> {
                    val activity = ActivityUtils.getTopActivity()
                    activity?.let { it.showCommonCenterPopup("温馨提示", notification.content, okText = "好的") }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The top activity is resolved when the delayed post runs. If it is not a BaseActivity,
     * nothing is shown.
     */
    private fun showNotificationContent(notification: Notification) {
        val currentActivity = ActivityUtils.getTopActivity()
        if (currentActivity is BaseActivity<*>) {
            currentActivity.showHealthTip(notification.content)
        }
    }

    private fun showPlayTimeWarningOnTop() {
        val currentActivity = ActivityUtils.getTopActivity()
        if (currentActivity is BaseActivity<*>) {
            currentActivity.showPlayTimeWarning()
        }
    }

    /**
     * Closes the connection through WebSocketHandler and removes retries already posted to
     * handler.
     */
    fun disconnect() {
        // The flag is set before the handler is cleared. A failure that arrives afterwards can
        // still post a retry, and reconnect then returns at the flag check.
        disconnected = true
        handler.removeCallbacksAndMessages(null)
        WebSocketHandler.closeConnection()
    }

    companion object {
        /**
         * Used for connection and authorization logs; the HTTP refetch branches log under their
         * own tag.
         */
        const val TAG: String = "WebSocketHelper"
    }
}
