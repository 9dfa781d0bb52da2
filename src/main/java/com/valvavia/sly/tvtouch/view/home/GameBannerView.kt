/*
 * A home-screen banner for TV: a horizontal row of Hybrid items sits under one large banner image
 * and two text fields. Whichever item has focus is shown in that banner area, and then
 * onItemFocusToTopCallback runs. updateData sets up the RecyclerView, loads the list and fills the
 * banner from the first item, so the banner has content before anything takes focus. A click is
 * dropped if it comes within one second of the last accepted click. Otherwise image sections open
 * their target, or the login screen when login is needed, other items start a game as guest, and
 * each accepted click is reported to analytics.
 */
package com.valvavia.sly.tvtouch.view.home

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.LoginActivity
import com.valvavia.sly.androidtv.common.ImageLoader
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.databinding.GameBannerViewBinding
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.tvtouch.bean.Hybrid
import com.valvavia.sly.tvtouch.common.GameManager
import com.valvavia.sly.tvtouch.view.base.VbFrameLayout

class GameBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? =null) :VbFrameLayout<GameBannerViewBinding>(context,attrs) {
    /**
     * Time in milliseconds of the last click that onItemClick accepted. It starts at 0, so the
     * first click is never dropped.
     */
    private var lastClickTime:Long=0
    /**
     * Runs after a focused item has pushed its image and texts into the banner. When it is null,
     * nothing extra happens on focus.
     */
    var onItemFocusToTopCallback: (() -> Unit)? = null

    /**
     * 当前区块key
     */
    var currentSectionKey:String =""

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToParent: Boolean
    ): GameBannerViewBinding {
        return GameBannerViewBinding.inflate(inflater,container,attachToParent)
    }
    override fun initView() {

    }
    /**
     * Sets the banner height from the shorter screen side times 517/960 and leaves the width
     * alone. The multiplication comes first so integer division loses less. For example, a shorter
     * side of 1080 gives 558360 / 960 = 581.
     */
    fun updateLayoutHeight(){
        val params = viewBinding?.bannerImg?.layoutParams
        val screen = ScreenUtils.getAppScreenWidth().coerceAtMost(ScreenUtils.getAppScreenHeight())
        params?.height = screen *517/960
        // Assigning the params back is what makes the new height take effect. If the binding is
        // null, nothing changes.
        viewBinding?.bannerImg?.layoutParams = params
    }

    private fun initAdapter(): BaseQuickAdapter<Hybrid, BaseViewHolder> =
        object : BaseQuickAdapter<Hybrid, BaseViewHolder>(R.layout.item_game_banner_view)  {
            override fun convert(holder: BaseViewHolder, item: Hybrid) {
                // The label is shown only for image sections whose targetType is not 2.
                holder.setVisible(R.id.label_img,TextUtils.equals(item.sectionType,"image") && item.targetType!=2)
                ImageLoader.getInstance().loadWithDiskCache(
                    context,
                    AppUtil.adjustImageUrl(item.image?:"", true),
                    holder.getView(R.id.item_img)
                )
                holder.setText(R.id.item_name, item.name)

                //会员
                holder.getView<ImageView>(R.id.member_type_icon).setImageLevel(AppUtil.getMemberLevel(item.memberType))

                // The listener is set again on every bind, so the captured item always matches the
                // data now bound to this holder.
                holder.itemView.setOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        LogUtils.d("GameBannerView","Item获得焦点，position: ${holder.layoutPosition}")
                        // Image sections with a non-empty imageBackground show that background.
                        // All other items show their adjusted image URL.
                        val image:String =
                            if(TextUtils.equals(item.sectionType,"image") && item.imageBackground.isNotEmpty())
                                item.imageBackground
                            else
                                AppUtil.adjustImageUrl(item.image)
                        ImageLoader.getInstance().loadWithDefaultPlaceholder(
                            context,
                            image,
                            viewBinding?.bannerImg
                        )
                        // Image sections show title and subtitle; other items show name and info.
                        if (TextUtils.equals(item.sectionType,"image")){
                            viewBinding?.gameNameTv?.text = item.title
                            viewBinding?.gameDetailTv?.text = item.subtitle
                        }else{
                            viewBinding?.gameNameTv?.text = item.name
                            viewBinding?.gameDetailTv?.text = item.info
                        }
                        onItemFocusToTopCallback?.invoke()
                    }
                }
                //首尾项阻止焦点左右移出列表
                if (holder.bindingAdapterPosition == 0) {
                    holder.itemView.nextFocusLeftId = holder.itemView.id
                    holder.itemView.nextFocusRightId = View.NO_ID
                } else if (holder.bindingAdapterPosition == data.size - 1) {
                    holder.itemView.nextFocusLeftId = View.NO_ID
                    holder.itemView.nextFocusRightId = holder.itemView.id
                } else {
                    holder.itemView.nextFocusLeftId = View.NO_ID
                    holder.itemView.nextFocusRightId = View.NO_ID
                }
            }

        }

    /**
     * Created once, on first use, and reused by every updateData call, so the list and click
     * listener are always swapped on the same adapter.
     */
    private val mAdapter by lazy { initAdapter() }

    /**
     * Preloads every item image first, then sets up the RecyclerView again on each call. A null or
     * empty list leaves the banner image and texts as they were.
     */
    fun updateData(list: List<Hybrid>?) {
        LogUtils.iTag("Sly-Tv","GameBannerView -> updateData size=${list?.size?:0}")
        list?.forEach {
            ImageLoader.getInstance().preloadImage(context,it.image)
        }
        viewBinding?.gameRv?.apply {
            // With no item animator, setList does not run change animations.
            itemAnimator = null
            setHasFixedSize(true)
            layoutManager = object :
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                // Index 0 is extra space before the start and index 1 is extra space after the
                // end. Asking for one screen width past the end means items just off-screen are
                // already laid out when focus moves right.
                override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
                    extraLayoutSpace[0] = 0
                    extraLayoutSpace[1] = this@apply.getResources().getDisplayMetrics().widthPixels
                }
            }
            mAdapter.setList(list)
            mAdapter.setOnItemClickListener { adapter, view, position ->
                onItemClick(mAdapter, adapter, view, position)
            }
            adapter = mAdapter
            // Keeps up to 10 off-screen item views ready so they need no rebind when scrolled back
            // into view.
            setItemViewCacheSize(10)
            // Repeats the focus listener's choice of image and text for the first item, so the
            // banner has content before any item is focused.
            list?.firstOrNull()?.also {
                val image =
                if(TextUtils.equals(it.sectionType,"image") && it.imageBackground.isNotEmpty())
                    it.imageBackground
                else
                    AppUtil.adjustImageUrl(it.image?:"")
                ImageLoader.getInstance().loadWithDefaultPlaceholder(
                    context,
                    image,
                    viewBinding?.bannerImg
                )
                if (TextUtils.equals(it.sectionType,"image")){
                    viewBinding?.gameNameTv?.text = it.title
                    viewBinding?.gameDetailTv?.text = it.subtitle
                }else{
                    viewBinding?.gameNameTv?.text = it.name
                    viewBinding?.gameDetailTv?.text = it.info
                }
            }
        }
    }

    /**
     * Clicks closer than 1000 ms to the last accepted one are ignored. For example, clicks at 5000
     * and 5800 give 800 < 1000, so the second is dropped and lastClickTime stays 5000; a click at
     * 6100 is accepted. lastClickTime is updated even when there is no top activity and nothing
     * else runs.
     */
    private fun onItemClick(
        thisAdapter: BaseQuickAdapter<Hybrid, BaseViewHolder>,
        adapter: BaseQuickAdapter<*, *>?,
        v: View?,
        position: Int
    ) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime < 1000) {
            return
        }
        lastClickTime = currentTime
        ActivityUtils.getTopActivity()?.also { activity ->
            val item = thisAdapter.data[position]
            // An image section that needs login while no token is stored goes to the login screen.
            // Otherwise it opens its target by targetType and targetValue.
            if (TextUtils.equals(item.sectionType,"image")){
                if (item.needLogin && TextUtils.isEmpty(SharedPreferenceUtil.getToken()))
                    LoginActivity.start3(ActivityUtils.getTopActivity())
                else
                    AppUtil.openTargetByType(ActivityUtils.getTopActivity(),item.targetType,item.title,item.targetValue)
            }else{
                GameManager.getInstance().startGameAsGuest(item.id)
            }
            // Runs after either branch, recording the click with the item id as the label.
            ValvaviaDataAPI.sharedInstance()
                .onEvent(activity,v,"首页","click", "banner模组", item.id.toString())
        }
    }
}
