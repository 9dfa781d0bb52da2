/*
 * Shows a "my assets" screen as a horizontal list of four cards (play time, fast-in, yoodo,
 * coupons), filled from the cached current user. refreshUserInfo is the hub. When no user or token
 * is stored, it asks the profile endpoint through UserInfoCallback and stops. The callback saves
 * the user and posts an ActivityBeanEvent, which onMessageEvent turns into another refreshUserInfo
 * that now fills the cards. The bean list is built once and changed in place, and the adapter is
 * created on the first filled refresh and only updated after that, while updateCouponCount writes
 * the coupon card separately from the user data.
 */
package com.valvavia.sly.androidtv.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.ActivityBeanEvent
import app.event.BaseEvent
import app.http.HttpManager
import app.http.LoadingListener
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.JsonObject
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.adapter.StBaseAdapter
import com.valvavia.sly.androidtv.bean.User
import com.valvavia.sly.androidtv.bean.UserBalance
import com.valvavia.sly.androidtv.bean.UserBindingState
import com.valvavia.sly.androidtv.bean.UserMemberInfo
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.databinding.FragmentMyContentViewBinding
import com.valvavia.sly.androidtv.http.BaseResponseCallback
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.androidtv.util.ExtensionsHelper.toDoubleOrZero
import com.valvavia.sly.androidtv.util.SignUtil
import com.valvavia.sly.tvtouch.activity.CouponListActivity
import com.valvavia.sly.tvtouch.activity.ShoppingActivity
import com.tencent.bugly.crashreport.CrashReport
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonalAssetFragment : BaseFragment<FragmentMyContentViewBinding>() {

    /**
     * The order fixes card positions: index 0 play time, 1 fast-in, 2 yoodo, 3 coupons, which the
     * click handler relies on through position <= 1. Titles are the keys that refreshUserInfo and
     * the adapter match on, so they must stay distinct; lazy defers getString until first use,
     * when the fragment is attached.
     */
    private val mBeans: List<PersonalAssetBean> by lazy {
        listOf(
            PersonalAssetBean("游戏时长", null, null),
            PersonalAssetBean(getString(R.string.st_shopping_tab_fastin), null, null),
            PersonalAssetBean(getString(R.string.st_shopping_tab_yoodo), null, null),
            PersonalAssetBean("优惠券", null, null)
        )
    }

    /**
     * Null until the first refreshUserInfo that finds a cached user; that call creates the adapter
     * and attaches it to the RecyclerView, and later calls only push the list again.
     */
    private var adapter: StBaseAdapter<PersonalAssetBean, BaseViewHolder>? = null

    override fun onActivityReady() {
        super.onActivityReady()

        nonNullBinding.llTitle.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                activity?.onBackPressed()
            }
        })
    }

    override fun initViews() {
        this.fragmentTag = "PersonalAssetFragment"
        // Paired with the unregister in onDestroy, so ActivityBeanEvents reach onMessageEvent from
        // here until the fragment is destroyed.
        EventBus.getDefault().register(this)

        nonNullBinding.stContentDescription.text = "我的资产"
        nonNullBinding.stContentCount.visibility = View.INVISIBLE
        nonNullBinding.stRecyclerView.apply {
            setHasFixedSize(true)
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER

            addItemDecoration(PersonalAssetItemDecoration(this))
            //宽度和高度 和左右上下边距
            (layoutParams as ConstraintLayout.LayoutParams?)?.apply {
                width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

                leftMargin = resources.getDimensionPixelSize(R.dimen.w_60)
                bottomMargin = resources.getDimensionPixelSize(R.dimen.w_120)
            }

            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }

        // Draws whatever user is cached right now, then issues the user info and card total
        // requests.
        refreshUserInfo()
        HttpUtil.requestUserInfo<User>(this)
        HttpUtil.requestCardTotal(this)
    }

    override fun onPrepare() {
        super.onPrepare()

        // INVISIBLE rather than GONE keeps the icon's space in the layout on TV.
        nonNullBinding.ivBackpress.visibility = if (AppUtil.isTV) View.INVISIBLE else View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEvent) {
        LogUtils.i(fragmentTag, "onMessageEvent $event")
        // Other BaseEvent types are only logged.
        if (event is ActivityBeanEvent) {
            refreshUserInfo()
        }
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup, attachToRoot: Boolean): FragmentMyContentViewBinding {
        return FragmentMyContentViewBinding.inflate(inflater, container, attachToRoot)
    }

    private fun openShopping(content: String?) {
        val args = Bundle().apply {
            // Only the fast-in title maps to shop_card_queue; any other title, including play time
            // at position 0, opens shop_card_time.
            val section_key = if (content == getString(R.string.st_shopping_tab_fastin)) "shop_card_queue"
            else "shop_card_time"
            putString("section_key", section_key)
        }

        // Skipped when the fragment is detached and has no context.
        context?.let { ShoppingActivity.start(it, args) }
    }

    companion object {
        fun newInstance(): PersonalAssetFragment {
            return PersonalAssetFragment()
        }
    }

    fun refreshUserInfo() {
        val user = AppUtil.getUser
        if (user == null || TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
            // 本地没有用户信息或 token 时重新请求用户资料
            LogUtils.iTag("BaseFragment", "refreshUserInfo requestUserData")
            // The host must be a BaseActivity, which also serves as the request's LoadingListener;
            // the cast fails if the fragment is detached or hosted by another activity type.
            val baseActivity = activity as BaseActivity<*>
            LogUtils.i("HttpUtil", "requestUserInfo -4, ${User::class.java},    $baseActivity")
            val params = HashMap<String, String>()
            HttpManager.putWithHeaders(
                HttpUtil.gameApiUrl("/api/v3/user/profile"),
                SignUtil.addClientParams(params, true),
                UserInfoCallback(baseActivity, -4)
            )
            // Cards are left untouched here; they are filled when the callback's ActivityBeanEvent
            // comes back through onMessageEvent and this method runs again with the saved user.
            return
        }

        mBeans.forEach { bean ->
            when (bean.title) {
                getString(R.string.st_shopping_tab_yoodo) -> {
                    bean.iconResId = R.drawable.st_selector_asset_yoodo
                    bean.content = user.yoodo
                    // Expiry text is set only when the user has an expiry date, and stays blank
                    // unless the balance parses above zero: content "12" with date D gives
                    // "有效期至：D", content "0" gives "".
                    user.yoodo_expired_at?.let { str ->
                        bean.itemDes = if (bean.content.toDoubleOrZero() > 0) "有效期至：$str" else ""
                    }

                }
                "游戏时长" -> {
                    bean.iconResId = R.drawable.st_selector_asset_playtime
                    // Free and paid play time are summed before formatting, so 30 free plus 90
                    // paid is shown as one amount of 120.
                    bean.content = AppUtil.formatAvailableTime(context, user.play_time_free + user.play_time_paid)
                }
                getString(R.string.st_shopping_tab_fastin) -> {
                    bean.iconResId = R.drawable.st_selector_asset_fasttime
                    // The fast-enter remaining time is read as seconds.
                    bean.content =
                        AppUtil.formatAvailableTime(context, user.fast_enter_expires_in, TimeUnit.SECONDS)
                }
                "优惠券" -> {
                    // Only the icon is set here; the coupon count comes from updateCouponCount and
                    // survives refreshes because the same bean object is reused.
                    bean.iconResId = R.drawable.st_selector_asset_coupon
                }
            }
        }
        // Beans were changed in place, so later calls just hand the same list back to the existing
        // adapter.
        adapter?.apply {
            setList(mBeans)
        } ?: run {
            adapter = object :
                StBaseAdapter<PersonalAssetBean, BaseViewHolder>(R.layout.st_item_view_personal_asset, mBeans.toMutableList()) {
                override fun convert(viewHolder: BaseViewHolder, item: PersonalAssetBean) {
                    item.iconResId?.let {
                        viewHolder.getViewOrNull<LinearLayout>(R.id.st_ll_root)
                            ?.setBackgroundResource(it)
                    }
                    viewHolder.setText(R.id.st_tv_content_des, item.title)

                    // Each branch sets every view's visibility and text, because recycled holders
                    // keep whatever the previous card left behind.
                    if (item.title == getString(R.string.st_shopping_tab_yoodo)) {
                        viewHolder.getViewOrNull<Button>(R.id.st_bt_action)?.also {
                            it.visibility = View.GONE
                        }
                        viewHolder.getViewOrNull<TextView>(R.id.st_tv_expire)?.apply {
                            text = item.itemDes
                            visibility = View.VISIBLE
                        }

                        //yoodo 用"hour"显示
                        viewHolder.setGone(R.id.hour, false)
                        viewHolder.setGone(R.id.hour_unit, true)
                        viewHolder.setGone(R.id.minute, true)
                        viewHolder.setGone(R.id.minute_unit, true)

                        item.content?.apply {
                            viewHolder.setText(R.id.hour, this)
                        }
                    } else if (item.title == "优惠券") {
                        viewHolder.getViewOrNull<Button>(R.id.st_bt_action)?.also {
                            it.visibility = View.VISIBLE
                            it.text = "查看"
                        }
                        viewHolder.getViewOrNull<TextView>(R.id.st_tv_expire)?.apply {
                            text = ""
                            visibility = View.GONE
                        }

                        viewHolder.setGone(R.id.hour, false)
                        viewHolder.setGone(R.id.hour_unit, false)
                        // A coupon card with no count yet shows 0.
                        viewHolder.setText(R.id.hour, item.content ?: "0")
                        viewHolder.setText(R.id.hour_unit, " 张")
                        viewHolder.setGone(R.id.minute, true)
                        viewHolder.setGone(R.id.minute_unit, true)
                    } else {
                        viewHolder.getViewOrNull<Button>(R.id.st_bt_action)?.also {
                            it.visibility = View.VISIBLE
                        }
                        viewHolder.getViewOrNull<TextView>(R.id.st_tv_expire)?.apply {
                            text = ""
                            visibility = View.GONE
                        }

                        // Time cards are split back out of the formatted string: "2 小时 30 分钟"
                        // yields hour 2 and minute 30, while "45 分钟" hides the hour pair and shows
                        // only minute 45.
                        val hourPattern = "(\\d+) 小时".toRegex()
                        val hourMatch = hourPattern.find(item.content ?: "")
                        val minutePattern = "(\\d+) 分钟".toRegex()
                        val minuteMatch = minutePattern.find(item.content ?: "")

                        // Each number and its unit are shown or hidden together, depending on
                        // whether that part was found.
                        if (hourMatch != null) {
                            viewHolder.setGone(R.id.hour, false)
                            viewHolder.setGone(R.id.hour_unit, false)
                            viewHolder.setText(R.id.hour, hourMatch.groupValues[1])
                        } else {
                            viewHolder.setGone(R.id.hour, true)
                            viewHolder.setGone(R.id.hour_unit, true)
                        }

                        if (minuteMatch != null) {
                            viewHolder.setGone(R.id.minute, false)
                            viewHolder.setGone(R.id.minute_unit, false)
                            viewHolder.setText(R.id.minute, minuteMatch.groupValues[1])
                        } else {
                            viewHolder.setGone(R.id.minute, true)
                            viewHolder.setGone(R.id.minute_unit, true)
                        }
                    }

                }
            }.also {
                it.setOnItemClickListener(object : StBaseAdapter.DebouncedItemClickListener() {
                    override fun onDebouncedItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        // Items that are not PersonalAssetBean are ignored.
                        val bean = adapter.getItem(position) as? PersonalAssetBean ?: return
                        if (bean.title == "优惠券") {
                            context?.let {
                                CouponListActivity.start(it)
                            }
                        } else if (position <= 1) {
                            openShopping(bean.title)
                        }
                    }
                })
            }

            nonNullBinding.stRecyclerView.adapter = adapter
        }
    }

    fun updateCouponCount(responseItem: ResponseItem<JsonObject>?) {
        responseItem ?: return
        responseItem.data?.apply {
            // The count is read from key "3" of the data object, and a missing key gives 0.
            val couponCount = get("3")?.asInt ?: 0
            val coupon = mBeans.find { it.title == "优惠券" }
            coupon?.content = "$couponCount"
            // Redraws the whole list; if the adapter does not exist yet, the stored count appears
            // once it is created.
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * type defaults to the DEFAULT ordinal and is passed on to AdapterItem; iconResId and content
     * start null and are filled by refreshUserInfo or updateCouponCount.
     */
    data class PersonalAssetBean(
        val title: String?,
        @DrawableRes var iconResId: Int?,
        var content: String?,
        var type: Int = StBaseAdapter.Type.DEFAULT.ordinal,
    ): StBaseAdapter.AdapterItem(type)

    /**
     * Handles the profile response requested by refreshUserInfo, with the host activity as its
     * loading listener.
     */
    class UserInfoCallback(
        loadingListener: LoadingListener?,
        tag: Int,
    ) : BaseResponseCallback<ResponseItem<User>>(loadingListener, tag) {

        override fun onSuccess(result: ResponseItem<User>?, listener: LoadingListener?) {
            result?.data?.run {
                // 按响应数据类型更新当前用户
                val responseType: Class<*> = User::class.java
                // responseType is fixed to User::class.java, so the branch is chosen by that class
                // and not by the runtime type of data.
                when (responseType) {
                    UserBalance::class.java -> {
                        (this as? UserBalance ?: return).apply {
                            LogUtils.i("HttpUtil", "$this replace")
                            // Copies the balance fields onto the current user, if one is stored.
                            copyToUser(AppUtil.getUser)
                        }
                    }
                    UserMemberInfo::class.java -> {
                        (this as? UserMemberInfo ?: return).apply {
                            LogUtils.i("HttpUtil", "$this replace")
                            AppUtil.getUser?.also {
                                it.member_info = member_info
                            }
                            AppUtil.getUser?.also {
                                it.privilege = privilege
                            }
                        }
                    }
                    UserBindingState::class.java -> {
                        (this as? UserBindingState ?: return).apply {
                            LogUtils.i("HttpUtil", "$this replace")
                            AppUtil.getUser?.also {
                                it.binding_state = binding_state
                            }
                        }
                    }
                    else -> {
                        this.apply {
                            LogUtils.i("HttpUtil", "$this replace")
                            // Saves the response as the current user and tags crash reports with
                            // that user's uid.
                            AppUtil.saveCurrentUser(this)
                            CrashReport.setUserId(AppUtil.getUser?.uid?.toString())
                            (listener as? QuickMenuFragment)?.refreshUserInfo()
                        }
                    }
                }
                // Posted after any branch that completes; a failed cast returns from onSuccess
                // first, and a null result or data posts nothing. PersonalAssetFragment's
                // onMessageEvent picks this up and redraws.
                EventBus.getDefault().post(ActivityBeanEvent())
            }

        }
    }

    class PersonalAssetItemDecoration(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration()

}
