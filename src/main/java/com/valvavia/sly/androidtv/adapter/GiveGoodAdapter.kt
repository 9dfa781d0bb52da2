/*
 * Binds reward goods to items showing the name, the expiry text and a count written as "x" plus
 * the number. For example, goodsNum 3 becomes x3.
 */
package com.valvavia.sly.androidtv.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.bean.GiveGoodBean

class GiveGoodAdapter(
    layoutResId: Int,
    data: MutableList<GiveGoodBean>?
) : BaseQuickAdapter<GiveGoodBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, dataBean: GiveGoodBean) {
        holder.setText(R.id.title, dataBean.name)
        holder.setText(R.id.title_des, dataBean.expireTxt)
        holder.setText(R.id.num, "x${dataBean.goodsNum}")

        // Types 2 and 3 both set the duration drawable. Other types leave bg unchanged, so a
        // reused holder keeps the image it already had.
        if (dataBean.type == 2) {
            holder.setImageResource(R.id.bg, R.drawable.ic_reward_game_duration)
        } else if (dataBean.type == 3) {
            holder.setImageResource(R.id.bg, R.drawable.ic_reward_game_duration)
        }

        holder.getView<TextView>(R.id.title_tag).let {
            // The tag is shown only when sourceTypeTxt is non-empty; TextUtils.isEmpty treats null
            // as empty too.
            if (TextUtils.isEmpty(dataBean.sourceTypeTxt)) {
                it.visibility = View.GONE
            } else {
                it.text = dataBean.sourceTypeTxt
                it.visibility = View.VISIBLE
            }
        }
    }
}
