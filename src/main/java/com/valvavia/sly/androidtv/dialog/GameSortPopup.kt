/*
 * A full-screen popup that shows the user's place in a game queue, themes itself by the queue kind
 * held in isFast, and offers wait, exit and speed-up actions. onCreate binds the views, then
 * initStyle sends the card-list and queue-info requests and paints the theme. Results are applied
 * through updateCardList, updateSortUpInfo and updateUsedCardStatus, and updateSortValue carries
 * new positions. sortUpCard, set from a type 3 card result, is shared state: it chooses the
 * sort-up button's path and the flag sent by loadSortUpInfo. Until that result arrives it is null,
 * so a non-fast queue's speed-up press opens the member center.
 */
package com.valvavia.sly.androidtv.dialog

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import org.greenrobot.eventbus.EventBus
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.blankj.utilcode.util.SpanUtils
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.bean.CardListBean
import com.valvavia.sly.androidtv.bean.SortUpInfoBean
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.common.ImageLoader
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.tvtouch.activity.HomeActivity
import com.valvavia.sly.tvtouch.activity.MemberCenterActivity
import com.valvavia.sly.tvtouch.common.GameFloatBallManager
import com.valvavia.sly.tvtouch.common.GameManager
import com.valvavia.sly.tvtouch.popup.base.BaseCommonFullScreenPopup
import app.event.DismissActivityEvent
import app.event.StartActivityEvent
import app.http.LoadingListener
import toast.ToastHelper

/**
 * The lint check is suppressed because the only constructor takes extra arguments, so this view
 * cannot be inflated from XML and must be built in code.
 */
@SuppressLint("ViewConstructor")
class GameSortPopup(
    context: Context,
    private val gameName: String?,
    private val gameLogo: String?,
    private val gameImageVertical: String?,
    private val sort: Long,
    private var isFast: Int,
) : BaseCommonFullScreenPopup(context),
    LoadingListener {
    /**
     * Card list from the latest type 3 result. A null item or null data sets it back to null.
     */
    var sortUpCard: CardListBean? = null
    /**
     * Data from the latest type 2 card list result.
     */
    var timeUpCard: CardListBean? = null

    /**
     * Views stay null until findView runs from onCreate. Every use goes through ?., so a call
     * before then, or an id missing from the layout, is silently skipped.
     */
    private var frame: FrameLayout? = null
    private var nameText: TextView? = null
    private var verticalImage: ImageView? = null
    private var logoImage: ImageView? = null
    private var sortImage: ImageView? = null
    private var lottieView: LottieAnimationView? = null
    private var sortNameText: TextView? = null
    private var sortNumberText01: TextView? = null
    private var sortNumberValue: TextView? = null
    private var sortNumberText02: TextView? = null
    private var okText: TextView? = null
    private var cancelText: TextView? = null
    private var sortUpText: TextView? = null
    private var sortUpContentText: TextView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_game_sort
    }

    /**
     * Returns false for every request, so requests made with this popup as listener show no loading
     * state.
     */
    override fun isLoadingEnable(requestId: Int): Boolean {
        return false
    }

    /**
     * The request callbacks are empty, so a failed request leaves the popup as it was and shows no
     * message.
     */
    override fun start(requestId: Int) {
    }

    override fun end(requestId: Int) {
    }

    override fun error(
        error: Throwable?,
        requestId: Int,
    ) {
    }

    fun onPrepared() {
    }

    /**
     * findView must run before initStyle and setListener, because both read the view fields. In
     * any other order their ?. calls would do nothing.
     */
    override fun onCreate() {
        super.onCreate()
        findView()
        initStyle()
        setListener()
    }

    override fun onShow() {
        super.onShow()
        // Drops this key from the in-memory cache each time the popup is shown.
        CacheMemoryStaticUtils.remove("startup_connect_game")
    }

    fun setListener() {
        // Cancel goes through this class's onClick, which forwards it to onClickListener, so the
        // owner of the popup decides what cancel does.
        cancelText?.setOnClickListener(this)
        // In the fast queue (isFast 1) this button is labelled as exiting the queue and calls
        // exitSort. In every other queue it posts StartActivityEvent and closes the popup. The
        // debounce drops rapid repeat presses.
        okText?.setOnClickListener(
            object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View?) {
                    if (isFast == 1) {
                        GameManager.getInstance().exitSort()
                    } else {
                        EventBus.getDefault().post(StartActivityEvent())
                        dismiss()
                    }
                }
            },
        )
        sortUpText?.setOnClickListener(
            object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View?) {
                    // In the fast queue the sort-up button takes the wait path, matching the label
                    // that updateCardList gives it for isFast 1.
                    if (isFast == 1) {
                        EventBus.getDefault().post(StartActivityEvent())
                        dismiss()
                    } else {
                        // With at least one speed-up card, the first card is activated. With no
                        // card result yet, or an empty list, the member center opens at the
                        // section named in the bundle.
                        if (!sortUpCard?.data.isNullOrEmpty()) {
                            useFirstCard(sortUpCard)
                        } else {
                            MemberCenterActivity
                                .start(
                                    activity,
                                    Bundle().apply {
                                        putString("SECTION_KEY", "shop_queue_accelerate")
                                    },
                                )
                        }
                    }
                }
            },
        )
    }

    fun findView() {
        frame = findViewById(R.id.gs_fl)
        nameText = findViewById(R.id.gs_name)
        verticalImage = findViewById(R.id.gs_image)

        lottieView = findViewById(R.id.lottie_animation_view)

        sortNameText = findViewById(R.id.sort_name_tv)
        sortNumberText01 = findViewById(R.id.sort_number_text01)
        sortNumberText02 = findViewById(R.id.sort_number_text02)
        sortNumberValue = findViewById(R.id.sort_number_value)
        cancelText = findViewById(R.id.cancel_tv)
        okText = findViewById(R.id.ok_tv)
        sortUpText = findViewById(R.id.sort_up)

        logoImage = findViewById(R.id.game_img)
        sortImage = findViewById(R.id.sort_img)
        sortUpContentText = findViewById(R.id.sort_up_content)
    }

    /**
     * The default type 3 asks for speed-up cards, which updateCardList stores in sortUpCard.
     */
    fun requestCard(type: Int = 3) {
        HttpUtil.requestCardList(this, type, 1)
    }

    /**
     * 排队信息
     */
    fun loadSortUpInfo() {
        // Sends 1 only when speed-up cards are known and the queue is not the fast one, and null
        // otherwise. For example, isFast 4 with two cards sends 1, while isFast 1 sends null. The
        // first call from initStyle usually runs before any card result, so updateCardList calls
        // it again once cards arrive.
        HttpUtil.requestGameChannelSize(this, if (sortUpCard?.data.isNullOrEmpty().not() && isFast != 1) 1 else null)
    }

    fun initStyle() {
        // These requests go out on every initStyle call, so each restyle from updateSortValue also
        // fetches the card list and queue info again.
        requestCard()
        loadSortUpInfo()
        nameText?.text = gameName
        ImageLoader.getInstance().loadWithDefaultPlaceholder(context, gameImageVertical, verticalImage)
        // Shared defaults come first and the branches below override them. This reset matters when
        // updateSortValue restyles from the fast queue, which hid cancel and changed the ok label.
        cancelText?.visibility = VISIBLE
        okText?.text = "浮窗等待"
        okText?.setTextColor(Color.WHITE)
        cancelText?.setTextColor(Color.WHITE)
        sortUpText?.setTextColor(Color.WHITE)
        sortNameText?.setTextColor(Color.WHITE)
        sortNumberText01?.setTextColor(Color.WHITE)
        sortNumberText02?.setTextColor(Color.WHITE)
        sortNumberValue?.setTextColor(Color.WHITE)
        // 1 is the fast queue and 2 to 6 are named queues. Any other value, including 0 or a
        // negative, falls to the normal theme. Each branch sets the background, the Lottie file,
        // the queue name and the position from the constructor's sort.
        when (isFast) {
            1 -> {
                frame?.setBackgroundResource(R.drawable.fast_sort)
                lottieView?.setAnimation(R.raw.lottie_sort_animation_fast)

                sortNameText?.setTextColor(resources.getColor(R.color.sort_fast_name_color))
                sortNameText?.text = "速进队列"
                sortNumberText01?.setTextColor(resources.getColor(R.color.sort_normal_number_color))
                sortNumberText02?.setTextColor(resources.getColor(R.color.sort_normal_number_color))
                sortNumberValue?.setTextColor(resources.getColor(R.color.sort_normal_number_color))
                sortNumberValue?.text = "$sort"

                okText?.setBackgroundResource(R.drawable.selector_fast_cancel)
                cancelText?.setBackgroundResource(R.drawable.selector_fast_cancel)
                sortUpText?.setBackgroundResource(R.drawable.selector_fast_ok)

                // The fast theme hides the speed-up hint and the cancel button.
                sortUpContentText?.visibility = INVISIBLE

                cancelText?.visibility = INVISIBLE

                okText?.text = "退出排队"

                // Clearing both images keeps a previous theme's logo and badge from staying on
                // screen after a restyle.
                logoImage?.setImageDrawable(null)
                sortImage?.setImageDrawable(null)
            }

            2 -> {
                ImageLoader.getInstance().loadWithDefaultPlaceholder(context, gameLogo, logoImage)
                frame?.setBackgroundResource(R.drawable.ty_sort)
                lottieView?.setAnimation(R.raw.lottie_sort_animation_tianyi)

                sortNameText?.text = "天翼队列"
                sortNumberValue?.text = "$sort"

                okText?.setBackgroundResource(R.drawable.selector_night_cancel)
                cancelText?.setBackgroundResource(R.drawable.selector_night_cancel)
                sortUpText?.setBackgroundResource(R.drawable.selector_night_ok)

                sortUpContentText?.visibility = VISIBLE

                sortImage?.setImageResource(R.drawable.tianyi_sort_img)
            }

            3 -> {
                ImageLoader.getInstance().loadWithDefaultPlaceholder(context, gameLogo, logoImage)
                frame?.setBackgroundResource(R.drawable.hvip_sort)
                lottieView?.setAnimation(R.raw.lottie_sort_animation_svip)

                sortNameText?.text = "高级会员队列"
                sortNumberValue?.text = "$sort"

                okText?.setBackgroundResource(R.drawable.selector_sort_default)
                cancelText?.setBackgroundResource(R.drawable.selector_sort_default)
                sortUpText?.setBackgroundResource(R.drawable.selector_vvip_ok)
                // Overrides the white label color set above to suit this branch's sort-up
                // background.
                sortUpText?.setTextColor(Color.parseColor("#571A00"))

                sortUpContentText?.visibility = VISIBLE

                sortImage?.setImageResource(R.drawable.svip_sort_img)
            }

            4 -> {
                ImageLoader.getInstance().loadWithDefaultPlaceholder(context, gameLogo, logoImage)
                frame?.setBackgroundResource(R.drawable.vip_sort)
                lottieView?.setAnimation(R.raw.lottie_sort_animation_vip)

                sortNameText?.text = "会员队列"
                sortNumberValue?.text = "$sort"

                okText?.setBackgroundResource(R.drawable.selector_vip_cancel)
                cancelText?.setBackgroundResource(R.drawable.selector_vip_cancel)
                sortUpText?.setBackgroundResource(R.drawable.selector_vip_ok)
                sortUpText?.setTextColor(Color.parseColor("#1A2D52"))

                sortUpContentText?.visibility = VISIBLE

                sortImage?.setImageResource(R.drawable.vip_sort_img)
            }

            5 -> {
                ImageLoader.getInstance().loadWithDefaultPlaceholder(context, gameLogo, logoImage)
                frame?.setBackgroundResource(R.drawable.night_sort)
                lottieView?.setAnimation(R.raw.lottie_sort_animation_night)

                sortNameText?.text = "包夜畅玩队列"
                sortNumberValue?.text = "$sort"

                sortImage?.setImageResource(R.drawable.night_sort_img)

                okText?.setBackgroundResource(R.drawable.selector_night_cancel)
                okText?.setTextColor(resources.getColor(android.R.color.white))
                cancelText?.setBackgroundResource(R.drawable.selector_night_cancel)

                sortUpText?.setBackgroundResource(R.drawable.selector_night_ok)

                sortUpContentText?.visibility = VISIBLE
            }

            6 -> {
                ImageLoader.getInstance().loadWithDefaultPlaceholder(context, gameLogo, logoImage)
                frame?.setBackgroundResource(R.drawable.day_sort)
                lottieView?.setAnimation(R.raw.lottie_sort_animation_day)

                sortNameText?.text = "包日畅玩队列"
                sortNumberValue?.text = "$sort"

                sortImage?.setImageResource(R.drawable.day_sort_img)

                okText?.setBackgroundResource(R.drawable.selector_day_cancel)
                okText?.setTextColor(resources.getColor(android.R.color.white))
                cancelText?.setBackgroundResource(R.drawable.selector_day_cancel)

                sortUpText?.setBackgroundResource(R.drawable.selector_day_ok)

                sortUpContentText?.visibility = VISIBLE
            }

            else -> {
                ImageLoader.getInstance().loadWithDefaultPlaceholder(context, gameLogo, logoImage)
                frame?.setBackgroundResource(R.drawable.normal_sort)
                lottieView?.setAnimation(R.raw.lottie_sort_animation_df)

                sortNameText?.text = "普通队列"
                sortNumberValue?.text = "$sort"

                okText?.setBackgroundResource(R.drawable.selector_sort_default)
                okText?.setTextColor(resources.getColor(android.R.color.white))
                cancelText?.setBackgroundResource(R.drawable.selector_sort_default)

                sortUpText?.setBackgroundResource(R.drawable.selector_sort_normal)
                sortUpText?.setTextColor(Color.parseColor("#FFFFFF"))

                sortUpContentText?.visibility = VISIBLE

                sortImage?.setImageResource(R.drawable.df_sort_img)
            }
        }

        // setAnimation runs in every branch, so each restyle loops the new theme's animation
        // without end.
        lottieView?.apply {
            setRepeatCount(ValueAnimator.INFINITE)
            playAnimation()
        }
    }

    /**
     * Forwards to the listener held by the base popup. With none set, the click does nothing.
     */
    override fun onClick(v: View?) {
        onClickListener?.onClick(v)
    }

    /**
     * 处理卡片列表结果：类型 3 为速进卡，类型 2 为时长卡
     */
    fun updateCardList(
        item: ResponseItem<CardListBean>?,
        type: Int,
    ) {
        // Type 2 only stores timeUpCard. Type 3 stores sortUpCard and relabels the sort-up button,
        // and any other type is ignored.
        if (type != 2) {
            if (type == 3) {
                val card = item?.data
                sortUpCard = card
                // In the fast queue the label reads as floating-window wait whether or not cards
                // exist, because the click path ignores cards there.
                if (isFast == 1) {
                    sortUpText?.text = "浮窗等待"
                } else {
                    // With cards, the label offers to use a speed-up card. Queue info is fetched
                    // again so the request now carries flag 1. Without cards, the label offers to
                    // speed up now, which leads to the member center.
                    if (card != null && !card.data.isNullOrEmpty()) {
                        sortUpText?.text = "使用速进卡"
                        loadSortUpInfo()
                    } else {
                        sortUpText?.text = "立即加速"
                    }
                }
            }
        } else {
            timeUpCard = item?.data
        }
    }

    /**
     * Restyles only when the queue type differs from the current one, so repeated updates for the
     * same queue skip the full restyle, then shows the new position over the one the style set.
     */
    fun updateSortValue(
        sortValue: Long,
        queueType: Int,
    ) {
        if (queueType != this.isFast) {
            this.isFast = queueType
            initStyle()
        }
        // After a restyle, initStyle has shown the constructor's sort. This line replaces it with
        // the newest position, so the number shown is always sortValue.
        sortNumberValue?.text = "$sortValue"
        // When a restyle happened, this is the second queue-info request of the call, because
        // initStyle already sent one.
        loadSortUpInfo()
    }

    fun updateSortUpInfo(response: ResponseItem<SortUpInfoBean?>?) {
        // Without the hint view there is nothing to fill, so the response is ignored.
        sortUpContentText ?: return
        // A null response or null data leaves the previous hint text in place.
        response?.data?.let { info ->
            post {
                SpanUtils
                    .with(sortUpContentText)
                    .append(info.name)
                    .append(" ${info.preSort} ")
                    .setForegroundColor(resources.getColor(R.color.sort_up_text_color))
                    .append("人")
                    .create()
            }
        }
    }

    /**
     * Runs after a card activation. goodsType is only logged. The float ball is refreshed, the
     * queue info is fetched again, and HomeActivity is asked to close.
     */
    fun updateUsedCardStatus(goodsType: Int) {
        LogUtils.i("updateUsedCardStatus", "goods_types=$goodsType")
        ToastHelper.show(resources.getString(R.string.fast_in_card_use_success))
        GameFloatBallManager.getInstance().requestRefresh()
        loadSortUpInfo()
        EventBus.getDefault().post(DismissActivityEvent(HomeActivity::class.java))
    }

    /**
     * 使用第一张卡直接加速
     */
    fun useFirstCard(
        card: CardListBean?,
        type: Int = 3,
    ) {
        // A null card, null data or an empty list sends no request and gives no feedback. Only the
        // first card's id is activated, with type 3 unless another type is passed.
        card?.let {
            it.data?.let {
                it.firstOrNull()?.let { first ->
                    HttpUtil.requestCardActivate(this, first.id, type, 1)
                }
            }
        }
    }
}
