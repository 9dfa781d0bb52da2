/*
 * Applies the response of requestUserInfo to the stored current user. Depending on which bean
 * class User's class equals, it copies balance, member info or binding state onto that user.
 * Otherwise it saves the whole response as the current user, resets the crash-report user id and
 * refreshes a QuickMenuFragment listener. Once data has been applied it posts an ActivityBeanEvent
 * so screens can refresh. A null result or null data does nothing.
 */
package com.valvavia.sly.tvtouch.activity

import app.event.ActivityBeanEvent
import app.http.LoadingListener
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.LogUtils
import com.valvavia.sly.androidtv.bean.User
import com.valvavia.sly.androidtv.bean.UserBalance
import com.valvavia.sly.androidtv.bean.UserBindingState
import com.valvavia.sly.androidtv.bean.UserMemberInfo
import com.valvavia.sly.androidtv.fragment.QuickMenuFragment
import com.valvavia.sly.androidtv.http.BaseResponseCallback
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.util.AppUtil
import com.tencent.bugly.crashreport.CrashReport

class UserInfoCallback(listener: LoadingListener?, action: Int) :
    BaseResponseCallback<ResponseItem<User?>?>(listener, action) {
    override fun onSuccess(result: ResponseItem<User?>?, listener: LoadingListener?) {
        if (result?.data != null) {
            val isBalance = User::class.java == UserBalance::class.java
            val isMemberInfo = User::class.java == UserMemberInfo::class.java
            val isBindingState = User::class.java == UserBindingState::class.java
            if (isBalance) {
                // If the cast fails, the method returns before the event is posted, so listeners
                // are not told about an update.
                val balance = result.data as? UserBalance ?: return
                LogUtils.i("HttpUtil", "$balance replace")
                balance.copyToUser(AppUtil.getUser)
            } else if (isMemberInfo) {
                val userMemberInfo = result.data as? UserMemberInfo ?: return
                LogUtils.i("HttpUtil", "$userMemberInfo replace")
                AppUtil.getUser?.member_info = userMemberInfo.member_info
                AppUtil.getUser?.privilege = userMemberInfo.privilege
            } else {
                if (isBindingState) {
                    val userBindingState = result.data as? UserBindingState ?: return
                    LogUtils.i("HttpUtil", "$userBindingState replace")
                    AppUtil.getUser?.binding_state = userBindingState.binding_state
                } else {
                    val user = result.data ?: return
                    LogUtils.i("HttpUtil", "$user replace")
                    AppUtil.saveCurrentUser(user)

                    //重新设置标识
                    CrashReport.setUserId(AppUtil.getUser?.uid?.toString())
                    // Only the full-profile path tells the calling fragment to refresh; the other
                    // paths rely on the event alone.
                    if (listener is QuickMenuFragment) {
                        listener.refreshUserInfo()
                    }
                }
            }
            // Posted after the stored user has been updated, so handlers of the event read the new
            // values.
            EventBus.getDefault().post(ActivityBeanEvent())
        }
    }
}
