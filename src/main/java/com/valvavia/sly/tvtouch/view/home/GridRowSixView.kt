/*
 * A titled grid of games laid out five to a row. Each cell shows the game's vertical image, its
 * name and a member-level icon, and the cell's border is highlighted while it has focus. Left and
 * right focus are held inside each row. Clicking a cell opens that game's detail screen and
 * records an analytics event.
 */
package com.valvavia.sly.tvtouch.view.home

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.GameDetailActivityV2
import com.valvavia.sly.androidtv.common.ImageLoader
import com.valvavia.sly.androidtv.databinding.GridRowSixBinding
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.tvtouch.bean.SectionGameBean
import com.valvavia.sly.tvtouch.view.base.VbFrameLayout

class GridRowSixView @JvmOverloads constructor(context: Context, attrs: AttributeSet? =null) :VbFrameLayout<GridRowSixBinding>(context,attrs) {
    /**
     * 当前区块key
     */
    var currentSectionKey:String =""
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToParent: Boolean
    ): GridRowSixBinding {
        return GridRowSixBinding.inflate(inflater,container,attachToParent)
    }

    override fun initView() {

    }


    /**
     * The view is touched only when the value changes, so setting the initial empty string does
     * nothing to titleTv.
     */
    var title = ""
        set(value) {
            if (!TextUtils.equals(field, value)) {
                field = value
                viewBinding?.titleTv?.text = value
            }
        }

    /**
     * Swaps the background of the cell's border frame between the focus shape and the transparent
     * one.
     */
    private fun onFocusChange(holder: BaseViewHolder, v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            holder.setBackgroundResource(R.id.border_fl, R.drawable.shape_focus_bg)
        } else {
            holder.setBackgroundResource(R.id.border_fl, R.drawable.shape_transparent_bg)
        }
    }
    private fun initAdapter(): BaseQuickAdapter<SectionGameBean.Game, BaseViewHolder> =
        object : BaseQuickAdapter<SectionGameBean.Game, BaseViewHolder>(R.layout.item_row_six_view) {
            override fun convert(holder: BaseViewHolder, item: SectionGameBean.Game) {
                ImageLoader.getInstance().loadWithDefaultPlaceholder(
                    context,
                    item.imageVertical,
                    holder.getView(R.id.item_img)
                )
                holder.setText(R.id.item_name, item.name)

                //会员
                holder.getView<ImageView>(R.id.member_type_icon).setImageLevel(AppUtil.getMemberLevel(item.memberType))
                // The listener is set again on each bind, so it always acts on the current holder.
                holder.itemView.setOnFocusChangeListener { v, hasFocus ->
                    onFocusChange(holder, v,hasFocus)
                }
                //每行首尾项阻止焦点左右移出列表
                if (holder.bindingAdapterPosition % 5 == 0) {
                    holder.itemView.nextFocusLeftId = holder.itemView.id
                    holder.itemView.nextFocusRightId = View.NO_ID
                } else if (holder.bindingAdapterPosition % 5 == 4) {
                    holder.itemView.nextFocusLeftId = View.NO_ID
                    holder.itemView.nextFocusRightId = holder.itemView.id
                } else if (holder.bindingAdapterPosition == data.size - 1) {
                    holder.itemView.nextFocusLeftId = View.NO_ID
                    holder.itemView.nextFocusRightId = holder.itemView.id
                } else {
                    holder.itemView.nextFocusLeftId = View.NO_ID
                    holder.itemView.nextFocusRightId = View.NO_ID
                }
            }

        }

    private val mAdapter by lazy { initAdapter() }

    /**
     * A new GridLayoutManager is set on every call, and the list replaces the adapter's data.
     */
    fun updateData(list: List<SectionGameBean.Game>?) {
        viewBinding?.gameRv?.apply  {
            setHasFixedSize(true)
            // Five columns, the same count that the % 5 focus rules in convert rely on.
            layoutManager = GridLayoutManager(context, 5)
            mAdapter.setList(list)
            mAdapter.setOnItemClickListener { adapter, view, position ->
                onItemClick(mAdapter, adapter, view, position)
            }
            adapter = mAdapter
        }
    }

    /**
     * Has no click throttle. When there is a top activity, opens the game detail for the item id
     * and logs the click with that id; otherwise nothing happens.
     */
    private fun onItemClick(
        thisAdapter: BaseQuickAdapter<SectionGameBean.Game, BaseViewHolder>,
        adapter: BaseQuickAdapter<*, *>?,
        v: View?,
        position: Int
    ) {
        ActivityUtils.getTopActivity()?.also { activity ->
            val item = thisAdapter.data[position]
            GameDetailActivityV2.start(activity,item.id)
            ValvaviaDataAPI.sharedInstance()
                .onEvent(activity,v,"首页","click", "两行五模组", item.id.toString())
        }
    }
}
