/*
 * Renders one purchase order per row, and LoadMoreModule turns on the base adapter's load-more
 * support. convert fills the order number with its label, the creation time, the comment, the
 * quantity, the paid total and the status text.
 */
package com.valvavia.sly.androidtv.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.bean.UserOrderBean

/**
 * 购买记录adapter
 */
class OrderRecordsAdapter(layoutResId: Int, data: List<UserOrderBean.DataBean>?) :
        BaseQuickAdapter<UserOrderBean.DataBean, BaseViewHolder>(layoutResId, data?.toMutableList()), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, dataBean: UserOrderBean.DataBean) {
        holder.setText(R.id.tv_order_no, "订单编号：" + dataBean.order_no)
        holder.setText(R.id.tv_time, dataBean.created_at)

        holder.setText(R.id.item_value_01, dataBean.comment)
        // getViewOrNull lets a layout without these views skip the step instead of failing.
        holder.getViewOrNull<TextView>(R.id.item_value_02)?.let {
            // INVISIBLE keeps the view's space in the layout. For example, goods_num 1 hides the
            // view, while 3 shows "x 3".
            it.visibility = if (dataBean.goods_num > 1) View.VISIBLE else View.INVISIBLE
            it.text = "x " + dataBean.goods_num
        }

        holder.setText(R.id.item_value_03, dataBean.total_paid)

        holder.getViewOrNull<TextView>(R.id.item_value_04)?.let {
            // Status 2 hides the status text, but the text is still assigned so a later bind only
            // has to change visibility.
            it.visibility = if (dataBean.status == 2) View.INVISIBLE else View.VISIBLE
            it.text = dataBean.status_txt
        }

    }

    /**
     * Only calls super, so click binding is the same as in the base adapter.
     */
    override fun bindViewClickListener(viewHolder: BaseViewHolder, position: Int) {
        super.bindViewClickListener(viewHolder, position)
    }
}
