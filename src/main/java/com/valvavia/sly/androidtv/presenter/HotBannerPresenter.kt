/*
 * Binds the hot row from a RecommendPair. Its first element feeds an auto-looping image banner,
 * and its second feeds a small grid of games. BannerPageListener updates the caption and member
 * icon as pages change. Clicks on the banner frame or on a game card open the game detail screen.
 * The banner's views are made unfocusable after layout.
 */
package com.valvavia.sly.androidtv.presenter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.Presenter
import app.recommend.RecommendPair
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.GameDetailActivityV2
import com.valvavia.sly.androidtv.adapter.BannerImageAdapter
import com.valvavia.sly.androidtv.bean.RecommendBean
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.tvtouch.activity.HomeActivity
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator

class HotBannerPresenter(private val activity: Activity) : Presenter() {

    /**
     * Clears both focus flags on this view and, depth first, on every descendant. A null view ends
     * the recursion.
     */
    fun disableFocusRecursively(view: View?) {
        if (view == null) {
            return
        }
        view.isFocusable = false
        view.isFocusableInTouchMode = false
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                disableFocusRecursively(view.getChildAt(i))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val mView = inflater.inflate(R.layout.rf_game_view_01, parent, false)
        return ViewHolder(mView)
    }

    /**
     * Needs item to be a RecommendPair, and the constructor Activity to be a HomeActivity for the
     * lifecycle observer below; otherwise a cast throws ClassCastException.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        if (viewHolder == null || viewHolder.view == null) {
            return
        }
        val mView = viewHolder.view

        val banner = mView!!.findViewById<Banner<RecommendBean.ImagesBean, BannerImageAdapter>>(R.id.banner)
        val title = mView.findViewById<TextView>(R.id.banner_title)
        banner.addBannerLifecycleObserver(activity as HomeActivity)
        banner.setIndicator(RectangleIndicator(banner.context))


        // Swiping is disabled, so pages advance only through the auto loop, every 5000 ms.
        banner.setUserInputEnabled(false)
        banner.isAutoLoop(true)
        banner.setLoopTime(5000)

        val rp = item as RecommendPair
        val bannerBean = rp.first

        banner.setAdapter(BannerImageAdapter(bannerBean?.images))

        // The caption and member icon start from image 0. getOrNull gives null when the image list
        // is empty or absent.
        title.text = bannerBean?.images?.getOrNull(0)?.title

        mView.findViewById<ImageView>(R.id.member_type_icon).setImageLevel(AppUtil.getMemberLevel(bannerBean?.images?.getOrNull(0)?.description))

        fun onBannerPosted() {
            // banner 及其子 View 不获取焦点
            disableFocusRecursively(banner)
        }

        banner.addOnPageChangeListener(BannerPageListener(title, item, mView))
        // Posting delays the focus stripping until queued UI work has run, so page views the
        // banner adds during layout are covered too.
        banner.post(::onBannerPosted)

        // Does nothing when the adapter is empty. Opens the detail screen only when the shown
        // image's target_type is 2.
        fun onBannerClick(view: View?) {
            val bannerAdapter = banner.adapter as BannerImageAdapter
            val itemCount = bannerAdapter.itemCount
            if (itemCount <= 0) {
                return
            }
            // The pager's currentItem includes the extra pages the banner uses for looping;
            // getRealPosition maps it back to an index into the image list.
            val realPosition = bannerAdapter.getRealPosition(banner.viewPager2.currentItem);
            (bannerAdapter.getData(realPosition) as RecommendBean.ImagesBean).let {
                if (it.target_type == 2) {
                    GameDetailActivityV2.start(activity, it.target_value?.toLong())
                }
            }
        }

        val bannerFl = mView.findViewById<View>(R.id.banner_fl)
        bannerFl.setOnClickListener(::onBannerClick)

        fun logViewSize(view: View?) {
            LogUtils.iTag("HotBannerPresenter", "width=${view?.width}, height=${view?.height}, ${ScreenUtils.getAppScreenWidth()}X${ScreenUtils.getAppScreenHeight()}")
        }


        bannerFl.post { logViewSize(bannerFl) }

        val hGridView = mView.findViewById<HorizontalGridView>(R.id.horizontal_grid_view)
        hGridView.setHasFixedSize(true)

        hGridView.horizontalSpacing = mView.context.resources.getDimensionPixelSize(R.dimen.w_56)

        val gamesAdapter = ArrayObjectAdapter(HotGamePresenter());
        // Keeps at most two games. A list of two or more is cut to indices 0 and 1, a shorter list
        // passes through unchanged, and a null list becomes empty.
        gamesAdapter.addAll(0, (rp.second?.games ?: emptyList()).let {
            if (it.size > 1) {
                return@let it.subList(0, 2);
            }
            return@let it
        })

        val bridgeAdapter = ItemBridgeAdapter(gamesAdapter);
        bridgeAdapter.setAdapterListener(object : ItemBridgeAdapter.AdapterListener() {
            override fun onCreate(viewHolder: ItemBridgeAdapter.ViewHolder?) {
                viewHolder?.itemView?.setOnClickListener {
                    // The position is read when the click happens, so it matches the card's
                    // current place in gamesAdapter.
                    val position: Int = viewHolder.adapterPosition
                    (gamesAdapter.get(position) as RecommendBean.GamesBean).let {
                        GameDetailActivityV2.start(activity, it.id)
                    }
                }
            }
        })
        // Focused cards zoom slightly; false turns off dimming of the unfocused cards.
        FocusHighlightHelper.setupBrowseItemFocusHighlight(bridgeAdapter, FocusHighlight.ZOOM_FACTOR_SMALL, false)
        hGridView.adapter = bridgeAdapter
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {

    }

    /**
     * Requests focus for the row's root view each time it is attached.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder?) {
        super.onViewAttachedToWindow(holder)
        holder?.view?.requestFocus()
    }
}
