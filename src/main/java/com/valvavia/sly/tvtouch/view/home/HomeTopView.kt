/*
 * Builds the home screen's top bar: a user card, tiles for the personal center, membership, shop,
 * game library and search, and an optional banner ad. initView makes this view the click and focus
 * listener of each tile, fills the user card and requests the banner section. bindBanner keeps the
 * first banner entry in the banner field, which onClick later reads to open its target. Clicks are
 * routed by view id, focus changes restyle each tile's icon and text, and while attached the view
 * listens on the default EventBus to refresh the user card.
 */
package com.valvavia.sly.tvtouch.view.home

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.ActivityUtils
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.LoginActivity
import com.valvavia.sly.androidtv.common.ImageLoader
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.databinding.HomeTopViewBinding
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.androidtv.util.ChannelHelper
import com.valvavia.sly.tvtouch.activity.GameLibraryActivity
import com.valvavia.sly.tvtouch.activity.MemberCenterActivity
import com.valvavia.sly.tvtouch.activity.PersonalCenterActivity
import com.valvavia.sly.tvtouch.activity.SearchActivityV3
import com.valvavia.sly.tvtouch.activity.ShoppingActivity
import com.valvavia.sly.tvtouch.bean.SectionImageBean
import com.valvavia.sly.tvtouch.view.base.VbFrameLayout

import org.greenrobot.eventbus.EventBus

import solvifen.GameApi

import app.event.ActivityBeanEvent
import app.event.BaseEvent
import app.event.ForegroundActivityEvent

import kotlin.jvm.JvmOverloads

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Is the listener for all its own tiles, so onClick and onFocusChange branch on the view id
 * instead of using one listener per tile.
 */
class HomeTopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    VbFrameLayout<HomeTopViewBinding>(context, attrs), View.OnClickListener,
    View.OnFocusChangeListener {
    /**
     * Set only by bindBanner and read by onClick; it stays null until a banner response with at
     * least one image entry arrives.
     */
    @JvmField
    var banner: SectionImageBean.SectionBean? = null

    /**
     * The five tiles get both click and focus handling, while the banner frame only gets click
     * handling, so focusing it never restyles anything here.
     */
    override fun initView() {
        viewBinding?.myPage?.run {
            setOnClickListener(this@HomeTopView)
            onFocusChangeListener = this@HomeTopView
        }
        viewBinding?.memberPage?.run {
            setOnClickListener(this@HomeTopView)
            onFocusChangeListener = this@HomeTopView
        }
        viewBinding?.shopPage?.run {
            setOnClickListener(this@HomeTopView)
            onFocusChangeListener = this@HomeTopView
        }
        viewBinding?.glPage?.run {
            setOnClickListener(this@HomeTopView)
            onFocusChangeListener = this@HomeTopView
        }
        viewBinding?.searchPage?.run {
            setOnClickListener(this@HomeTopView)
            onFocusChangeListener = this@HomeTopView
        }
        viewBinding?.bannerAdFl?.setOnClickListener(this@HomeTopView)

        //用户信息绑定
        bindUserInfo()
        // The label is shown only for channels in the audio-visual list, but its text is still set
        // whenever a label exists, even if the view stays hidden.
        viewBinding?.stbTv?.visibility =
            if (ChannelHelper.isInAudioVisualList(context)) View.VISIBLE else View.GONE
        ChannelHelper.getAudioVisualLabel()?.let { label ->
            viewBinding?.stbTv?.text = label
        }
        // Requests the section images under this key with this view passed along; bindBanner
        // accepts the same SectionImageBean response type.
        GameApi.loadSectionImage(this, "tv_home_top_banner_ad")
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToParent: Boolean
    ): HomeTopViewBinding {
        return HomeTopViewBinding.inflate(inflater, container, attachToParent)
    }

    /**
     * Shows the banner only when its first entry has a non-empty image, and rewires right-key
     * focus from the search tile to match.
     */
    fun bindBanner(item: ResponseItem<SectionImageBean>?) {
        // Only the first image is used; a null item, null data or empty list all leave banner
        // null.
        banner = item?.data?.images?.let { it.firstOrNull() }
        // Example: an empty images list gives banner null, so banner?.image is null, isNullOrEmpty
        // is true and the else branch hides the frame.
        if (!banner?.image.isNullOrEmpty()) {
            viewBinding?.bannerAdFl?.visibility = View.VISIBLE
            ImageLoader.getInstance().loadWithDiskCache(context, banner?.image, viewBinding?.bannerAdImg)
            // With the banner visible, pressing right on the search tile moves focus onto the
            // banner frame.
            viewBinding?.searchPage?.nextFocusRightId = R.id.banner_ad_fl
        } else {
            viewBinding?.bannerAdFl?.visibility = View.GONE
            // Pointing nextFocusRightId at the tile's own id keeps focus in place on a right press
            // instead of moving toward the hidden banner.
            viewBinding?.searchPage?.run {
                nextFocusRightId = id
            }
        }
    }

    /**
     * Called from initView and again on events, so each branch sets every field it shows to
     * overwrite what an earlier user left behind.
     */
    fun bindUserInfo() {
        val user = AppUtil.getUser
        if (user != null) {
            ImageLoader.getInstance().loadWithDefaultPlaceholder(
                context,
                user.avatar,
                viewBinding?.avatarImg
            )
            viewBinding?.nameTv?.text = user.nickname
            viewBinding?.memberTv?.visibility = View.VISIBLE
            // A user with no membership value shows the no-membership text; any non-empty value
            // shows the expiry date, even one none of the cases below match.
            if (user.member_info != null && !user.member_info?.using.isNullOrEmpty()) {
                // The matches ignore case, so "VVIP" selects level 2 like "vvip"; an unmatched
                // value leaves the icon on whatever level it had before.
                if (user.member_info?.using.equals("hvip", true)
                    || user.member_info?.using.equals("vvip", true)
                ) {
                    viewBinding?.memberTypeIcon?.setImageLevel(2)
                } else if (user.member_info?.using.equals("vip", true)) {
                    viewBinding?.memberTypeIcon?.setImageLevel(1)
                } else if (user.member_info?.using.equals("tyvip", true)) {
                    viewBinding?.memberTypeIcon?.setImageLevel(3)
                } else if (user.member_info?.using.equals("tyschvip", true)) {
                    viewBinding?.memberTypeIcon?.setImageLevel(3)
                }
                // The date comes from AppUtil rather than from member_info, so it is read
                // separately from the value checked above.
                viewBinding?.memberTv?.text = "${AppUtil.getMemberExpiredAt()}到期"
            } else {
                viewBinding?.memberTv?.text = "未开通会员"
            }
        } else {
            // A logged-out user gets the placeholder avatar and prompt text, and the membership
            // line is hidden.
            viewBinding?.avatarImg?.setImageResource(R.mipmap.personal_place_holder)
            viewBinding?.nameTv?.text = "您还没有登录哦~"
            viewBinding?.memberTv?.visibility = View.GONE
        }
    }

    /**
     * Registering here and unregistering on detach means events only update the view while it is
     * in a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    /**
     * Login is judged by whether a token is saved, not by AppUtil.getUser, so the user card and
     * these checks can disagree.
     */
    override fun onClick(v: View?) {
        //未登录，跳登录页
        when (v?.id) {
            // Opens login or the personal center; unlike the other tiles this one sends no
            // analytics event.
            R.id.my_page -> {
                if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
                    LoginActivity.start3(ActivityUtils.getTopActivity())
                } else {
                    PersonalCenterActivity.start(context)
                }
            }
            // The analytics event is sent whether the tap went to login or to the member center.
            R.id.member_page -> {
                if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
                    LoginActivity.start3(ActivityUtils.getTopActivity())
                } else {
                    MemberCenterActivity.start(context)
                }

                //头部点击埋点
                ValvaviaDataAPI.sharedInstance().onEvent(ActivityUtils.getTopActivity(), v, "首页", "click", "会员中心", "")
            }
            R.id.shop_page -> {
                if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
                    LoginActivity.start3(ActivityUtils.getTopActivity())
                } else {
                    ShoppingActivity.start(context)
                }

                //头部点击埋点
                ValvaviaDataAPI.sharedInstance().onEvent(ActivityUtils.getTopActivity(), v, "首页", "click", "商城", "")
            }
            // The game library and search open without any login check.
            R.id.gl_page -> {
                GameLibraryActivity.start(context)

                //头部点击埋点
                ValvaviaDataAPI.sharedInstance().onEvent(ActivityUtils.getTopActivity(), v, "首页", "click", "游戏库", "")
            }
            R.id.search_page -> {
                SearchActivityV3.start(context)

                //头部点击埋点
                ValvaviaDataAPI.sharedInstance().onEvent(ActivityUtils.getTopActivity(), v, "首页", "click", "搜索", "")
            }
            // The banner frame is only clickable while visible, which bindBanner allows only when
            // banner has an image.
            R.id.banner_ad_fl -> {
                // Only banners flagged need_login demand a token; others open their target even
                // when logged out.
                if (banner?.need_login == true && TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
                    LoginActivity.start3(ActivityUtils.getTopActivity())
                } else {
                    // A missing target_type falls back to 0, so a banner with type "3" passes 3
                    // and one with none passes 0.
                    AppUtil.openTargetByType(
                        ActivityUtils.getTopActivity(),
                        banner?.target_type?.toInt() ?: 0,
                        banner?.title,
                        banner?.target_value
                    )
                }
            }
        }
    }

    /**
     * Must match the register in onAttachedToWindow so the bus stops delivering to a detached
     * view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Each tile has a focused and an unfocused style; both branches must set the same views so a
     * tile regains its normal look on blur.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (v?.id) {
            // The user card changes its text colors and avatar border rather than swapping an icon
            // like the other tiles.
            R.id.my_page -> {
                if (hasFocus) {
                    viewBinding?.nameTv?.setTextColor(resources.getColor(R.color.black))
                    viewBinding?.memberTv?.setTextColor(Color.parseColor("#666666"))
                    viewBinding?.avatarImg?.borderColor =
                        context.resources.getColor(android.R.color.black)
                } else {
                    viewBinding?.nameTv?.setTextColor(resources.getColor(R.color.white_80))
                    viewBinding?.memberTv?.setTextColor(resources.getColor(R.color.white_60))
                    viewBinding?.avatarImg?.borderColor =
                        context.resources.getColor(android.R.color.transparent)
                }
            }
            R.id.member_page -> {
                if (hasFocus) {
                    viewBinding?.memberImg?.setImageResource(R.drawable.icon_member_ht_focus)
                    viewBinding?.memberCenterTv?.setTextColor(Color.parseColor("#571A00"))
                } else {
                    viewBinding?.memberImg?.setImageResource(R.drawable.icon_member_ht)
                    viewBinding?.memberCenterTv?.setTextColor(Color.parseColor("#FFE6B2"))
                }
            }
            R.id.shop_page -> {
                if (hasFocus) {
                    viewBinding?.shopImg?.setImageResource(R.drawable.icon_shop_ht_focus)
                    viewBinding?.shopTv?.setTextColor(
                        resources.getColor(
                            com.just.agentweb.R.color.white
                        )
                    )
                } else {
                    viewBinding?.shopImg?.setImageResource(R.drawable.icon_shop_ht)
                    viewBinding?.shopTv?.setTextColor(Color.parseColor("#FF756F"))
                }
            }
            R.id.gl_page -> {
                if (hasFocus) {
                    viewBinding?.glImg?.setImageResource(R.drawable.icon_gl_ht_focus)
                    viewBinding?.glTv?.setTextColor(
                        resources.getColor(
                            R.color.black
                        )
                    )
                } else {
                    viewBinding?.glImg?.setImageResource(R.drawable.icon_gl_ht)
                    viewBinding?.glTv?.setTextColor(resources.getColor(R.color.white_80))
                }
            }
            R.id.search_page -> {
                if (hasFocus) {
                    viewBinding?.searchImg?.setImageResource(R.drawable.icon_search_ht_focus)
                    viewBinding?.searchTv?.setTextColor(resources.getColor(R.color.black))
                } else {
                    viewBinding?.searchImg?.setImageResource(R.drawable.icon_search_ht)
                    viewBinding?.searchTv?.setTextColor(resources.getColor(R.color.white_80))
                }
            }
        }
    }

    /**
     * Runs on the main thread, so bindUserInfo can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: BaseEvent) {
        // Both event types lead to the same refresh; other BaseEvent subclasses are ignored.
        if (messageEvent is ActivityBeanEvent) {
            bindUserInfo()
        } else if (messageEvent is ForegroundActivityEvent) {
            bindUserInfo()
        }
    }
}
