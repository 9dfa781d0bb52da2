/*
 * Refreshes the cached current user from one of several user endpoints. The reply is converted to
 * the dataType chosen at construction, which decides whether balance, membership, binding state or
 * the whole user is updated through AppUtil. After any successful update an ActivityBeanEvent is
 * posted on the default EventBus so listeners can re-read the user.
 */
package com.valvavia.sly.androidtv.http

import org.greenrobot.eventbus.EventBus
import app.http.LoadingListener
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.valvavia.sly.androidtv.bean.User
import com.valvavia.sly.androidtv.bean.UserBalance
import com.valvavia.sly.androidtv.bean.UserBindingState
import com.valvavia.sly.androidtv.bean.UserMemberInfo
import com.valvavia.sly.androidtv.fragment.QuickMenuFragment
import com.valvavia.sly.androidtv.util.AppUtil
import com.tencent.bugly.crashreport.CrashReport
import app.event.ActivityBeanEvent

/**
 * dataType is the bean that the requested endpoint answers with (User, UserBalance,
 * UserMemberInfo or UserBindingState); the reply's data is read as that bean.
 */
class UserRefreshCallback(callback: LoadingListener, requestId: Int, private val dataType: Class<*> = User::class.java) :
    BaseResponseCallback<ResponseItem<*>?>(callback, requestId) {

    /**
     * 刷新用户信息
     */
    override fun onSuccess(data: ResponseItem<*>?, callback: LoadingListener?) {
        // Round-trips data through a Gson JSON tree to rebuild it as dataType, whatever object the
        // wildcard type was parsed into; null data returns before any event.
        val dataBody = data?.data?.let { Gson().fromJson(Gson().toJsonTree(it), dataType) } ?: return
        if (dataType == UserBalance::class.java) {
            val userBalance = dataBody as? UserBalance ?: return
            LogUtils.i("HttpUtil", "$userBalance replace")
            userBalance.copyToUser(AppUtil.getUser)
        } else if (dataType == UserMemberInfo::class.java) {
            val userMemberInfo = dataBody as? UserMemberInfo ?: return
            LogUtils.i("HttpUtil", "$userMemberInfo replace")
            // If no user is cached, the safe calls skip these writes but the event is still
            // posted.
            AppUtil.getUser?.member_info = userMemberInfo.member_info
            AppUtil.getUser?.privilege = userMemberInfo.privilege
        } else if (dataType == UserBindingState::class.java) {
            val userBindingState = dataBody as? UserBindingState ?: return
            LogUtils.i("HttpUtil", "$userBindingState replace")
            AppUtil.getUser?.binding_state = userBindingState.binding_state
        } else {
            // Any dataType outside the three branches above ends here, and the cast returns early
            // unless the bean is a User.
            val user = dataBody as? User ?: return
            LogUtils.i("HttpUtil", "$user replace")
            AppUtil.saveCurrentUser(user)
            //崩溃上报用户ID设置
            CrashReport.setUserId(AppUtil.getUser?.uid?.toString())
            if (callback is QuickMenuFragment) {
                callback.refreshUserInfo()
            }
        }

        EventBus.getDefault().post(ActivityBeanEvent())
    }
}
