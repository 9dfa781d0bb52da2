/*
 * Shows the signed-in user's member-center page on a TV screen and keeps it in step with the
 * server's copy of the user. initViews forces refreshUserInfo(true), which sends a signed request
 * and at once draws any user that AppUtil already caches. When the reply arrives, UserInfoCallback
 * stores the new User through AppUtil and then calls refreshUserInfo() without forcing, so this
 * second pass only redraws from the cache. Focus on the two member cards switches which priority
 * panel is shown. AppUtil's cached user is the state that the request, the callback and the redraw
 * all share.
 */
package com.valvavia.sly.androidtv.fragment

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.event.ActivityBeanEvent
import app.http.HttpManager
import app.http.LoadingListener
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.LogUtils
import com.valvavia.sly.androidtv.common.ImageLoaderHelp
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.bean.User
import com.valvavia.sly.androidtv.bean.UserBalance
import com.valvavia.sly.androidtv.bean.UserBindingState
import com.valvavia.sly.androidtv.bean.UserMemberInfo
import com.valvavia.sly.androidtv.common.FocusHelper
import com.valvavia.sly.androidtv.databinding.ButtonsHintBinding
import com.valvavia.sly.androidtv.databinding.FragmentMemberCenterBinding
import com.valvavia.sly.androidtv.http.BaseResponseCallback
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.androidtv.util.SignUtil
import com.tencent.bugly.crashreport.CrashReport

class MemberCenterFragment : BaseFragment<FragmentMemberCenterBinding>(), View.OnFocusChangeListener {
    companion object {

        fun newInstance(): MemberCenterFragment {
            return MemberCenterFragment()
        }
    }

    override fun onActivityReady() {
        super.onActivityReady()
        // Both member cards send focus changes to this fragment, and onFocusChange tells them
        // apart by comparing the view with each binding field.
        nonNullBinding.stHighMember.onFocusChangeListener=this
        nonNullBinding.stStandardMember.onFocusChangeListener=this

    }

    override fun initViews() {
        nonNullBinding.stContentDescription.text ="会员中心"
        // The hint bar is bound from the fragment's root, so its views must be part of this
        // layout; only the A hint is hidden.
        var buttonsHintBinding=ButtonsHintBinding.bind(nonNullBinding.root)
        buttonsHintBinding.buttonsHintA.visibility=View.GONE

        // Passing true forces a network request even when a user is already cached, so the page is
        // refreshed each time its views are set up.
        refreshUserInfo(true)

    }
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (null == view){
            return
        }
        // Focus styling is handed off first, for both gaining and losing focus. The panel switch
        // below runs only when focus is gained, so losing focus leaves the last panel showing.
        FocusHelper.FocusDelegate(2,false)
            .onItemFocused(view,hasFocus)

        if(hasFocus&& view==nonNullBinding.stHighMember){
            nonNullBinding.stHighMemberPriority.visibility=View.VISIBLE
            nonNullBinding.stStandardMemberPriority.visibility=View.GONE
            nonNullBinding.stMemberRecharge.setTopDrawable(resources.getDrawable(R.drawable.place_holder))
        }
        else if(hasFocus&& view==nonNullBinding.stStandardMember){
            nonNullBinding.stHighMemberPriority.visibility=View.GONE
            nonNullBinding.stStandardMemberPriority.visibility=View.VISIBLE
            nonNullBinding.stMemberRecharge.setTopDrawable(resources.getDrawable(R.drawable.place_holder))

        }

    }

    override fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToRoot: Boolean
    ): FragmentMemberCenterBinding {
        return FragmentMemberCenterBinding.inflate(inflater, container, attachToRoot)
    }




    /**
     * Requests the user when none is cached or when request is true, then fills the header views
     * from the cached user. If a user is cached and request is true, the old data is drawn at once
     * and drawn again after the callback saves the new user. If no user is cached, it returns
     * after sending the request and the views are drawn only from the callback.
     */
    fun refreshUserInfo(request: Boolean=false) {
        //获取用户信息
        var user = AppUtil.getUser
        if (user == null || request) {
            LogUtils.iTag("BaseFragment","refreshUserInfo")
            // This cast throws if the host activity is not a BaseActivity. That activity is also
            // passed as the request's LoadingListener.
            val baseActivity = activity as BaseActivity<*>
            LogUtils.i("HttpUtil", "requestUserInfo -4, ${User::class.java},    $baseActivity")
            // The endpoint depends on the requested bean type
            val userClass: Class<*> = User::class.java
            val param = HashMap<String, String>()
            HttpManager.putWithHeaders(
                HttpUtil.gameApiUrl(
                    when (userClass) {
                        UserBalance::class.java -> "/api/v3/user/balance"
                        UserMemberInfo::class.java -> "/api/v3/user/member/info"
                        UserBindingState::class.java -> "/api/v3/user/binding/state"
                        else -> "/api/v3/user/profile"
                    }
                ),
                SignUtil.addClientParams(param, true),
                UserInfoCallback(baseActivity, -4).apply {
                    // The callback calls back with the default request=false, so the redraw reads
                    // the freshly saved user and sends no new request. The isAdded and view checks
                    // skip the redraw once the fragment has left the screen or lost its views.
                    onUserSaved = {
                        if (this@MemberCenterFragment.isAdded && this@MemberCenterFragment.view != null) {
                            this@MemberCenterFragment.refreshUserInfo()
                        }
                    }
                }
            )
            if (user == null) {
                return
            }
        }
        // Every lookup goes through the nullable view, so when the views are gone each update
        // below is skipped and nothing fails.
        val rootView = view

        rootView?.findViewById<ImageView>(R.id.my_head)?.let { head ->
            ImageLoaderHelp.instance
                .displayImage(requireActivity(), user.avatar, head)
        }

        // Falls back to the cellphone number when the nickname is null or empty.
        rootView?.findViewById<TextView>(R.id.st_user_name)?.let { nameText ->
            nameText.setText(if (TextUtils.isEmpty(user.nickname)) user.cellphone else user.nickname)
        }

        val memberLevel: ImageView? =
            rootView?.findViewById<ImageView>(R.id.iv_member_level)
        val availableTime: TextView? =
            rootView?.findViewById<TextView>(R.id.st_user_available_time)
        val memberText: TextView? =
            rootView?.findViewById<TextView>(R.id.st_user_member)
        memberText?.visibility = View.VISIBLE
        Log.d("BaseFragment",user.toString())
        // The using field selects the level-list image level and the text, ignoring case. No tier
        // gives level 0, hvip or vvip give 2, vip gives 1, and tyvip or tyschvip give 3. Any other
        // value leaves the level and text the views already had.
        var memberTier: String?
        if (user.member_info == null || TextUtils.isEmpty(user.member_info?.using)) {
            memberLevel?.setImageLevel(0)
            memberText?.setText(resources.getText(R.string.st_user_member_description))
        } else {
            memberTier = user.member_info?.using
            if (memberTier.equals("hvip", true) || memberTier.equals("vvip", true)) {
                memberLevel?.setImageLevel(2)
                memberText?.setText(
                    String.format(
                        getString(R.string.st_user_description_member),
                        AppUtil.getMemberExpiredAt()
                    )
                )
            } else if (memberTier.equals("vip",true)) {
                memberLevel?.setImageLevel(1)
                memberText?.text = "标准会员VIP " + AppUtil.getMemberExpiredAt() + " 到期"
            } else if (memberTier.equals("tyvip",true)) {
                memberLevel?.setImageLevel(3)
                memberText?.text = "天翼会员 " + AppUtil.getMemberExpiredAt() + " 到期"
            } else if (memberTier.equals("tyschvip",true)) {
                memberLevel?.setImageLevel(3)
                memberText?.text = "天翼校园会员 " + AppUtil.getMemberExpiredAt() + " 到期"
            }
        }
        // Free and paid play time are added before formatting; for example, 30 free plus 45 paid
        // is passed as 75.
        availableTime?.text =
            AppUtil.formatAvailableTime(context,
                user.play_time_free + user.play_time_paid
            )
    }

    /**
     * Applies the server's reply to AppUtil's cached user. It branches on the bean class, which is
     * User here, so the whole user is replaced through saveCurrentUser and not patched field by
     * field as in the other branches.
     */
    internal class UserInfoCallback(listener: LoadingListener?, requestId: Int) :
        BaseResponseCallback<ResponseItem<User?>?>(listener, requestId) {
        var onUserSaved: (() -> Unit)? = null
        override fun onSuccess(
            response: ResponseItem<User?>?,
            listener: LoadingListener?,
        ) {
            val SECTION_USER_HTTP_UTIL: String = "HttpUtil"
            // If the response or its data is null, the callback ends with nothing saved and no
            // event posted.
            if (null == response || null == response.data) {
                return
            }
            val data: Any? = response.getData()
            val userClass: Class<*> = User::class.java
            if (userClass == UserBalance::class.java) {
                (data as? UserBalance)?.let {
                    LogUtils.i(SECTION_USER_HTTP_UTIL, "$it replace")
                    it.copyToUser(AppUtil.getUser)
                } ?: return
            } else if (userClass == UserMemberInfo::class.java) {
                (data as? UserMemberInfo)?.let {
                    LogUtils.i(SECTION_USER_HTTP_UTIL, "$it replace")
                    AppUtil.getUser?.member_info =
                        it.member_info
                    AppUtil.getUser?.privilege =
                        it.privilege
                }?:return

            } else if (userClass == UserBindingState::class.java) {
                (data as? UserBindingState)?.let {
                    LogUtils.i(SECTION_USER_HTTP_UTIL, "$it replace")
                    AppUtil.getUser?.binding_state =
                        it.binding_state
                }?: return

            } else {
                (data as? User)?.let { user ->
                    LogUtils.i(SECTION_USER_HTTP_UTIL, "$user replace")
                    AppUtil.saveCurrentUser(user);
                    // Tags crash reports with the uid of the user just saved; a null uid is passed
                    // as null.
                    CrashReport.setUserId(AppUtil.getUser?.uid?.toString());
                    if (listener is QuickMenuFragment) {
                        listener.refreshUserInfo()
                    }
                    // This runs after the user is saved, so the fragment's redraw sees the new
                    // data.
                    onUserSaved?.invoke()

                } ?:return
            }
            // This event is reached only after one of the branches above has stored data, so
            // subscribers can treat it as a sign that the cached user changed.
            EventBus.getDefault().post(ActivityBeanEvent())


        }
    }







}
