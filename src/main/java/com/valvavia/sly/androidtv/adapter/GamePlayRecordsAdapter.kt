/*
 * Binds play records, with load-more paging, to rows that show the record number, start time, game
 * name, formatted play time and a cost breakdown. A free record shows one fixed text. Otherwise,
 * each cost entry fills the view picked by its type. A "+" goes in front of it when the view of
 * the type ordered just before it is already visible, so the costs read as a sum.
 */
package com.valvavia.sly.androidtv.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.bean.PlayRecordBean
import com.valvavia.sly.androidtv.util.AppUtil

class GamePlayRecordsAdapter(layoutResId: Int, data: MutableList<PlayRecordBean.DataBean>?) :
    BaseQuickAdapter<PlayRecordBean.DataBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {
    /**
     * Display order of cost types, special (4), free (1), pay (2) and yoodo (3), matching the view
     * ids in getCostViewId.
     */
    private val costTypeOrder = arrayListOf(4, 1, 2, 3)

    private fun isPrecedingCostVisible(holder: BaseViewHolder, costType: Int): Boolean {
        // indexOf gives -1 for an unknown type and 0 for the first type, so getOrNull returns null
        // and no "+" is added. For type 2, index 2 yields preceding type 1.
        val precedingCostType = costTypeOrder.indexOf(costType).let {
            costTypeOrder.getOrNull(it - 1)
        } ?: return false

        // The result depends on cost entries bound earlier in the same pass. If entries arrive as
        // type 2 and then type 1, type 2 gets no "+" because view 1 is still hidden.
        holder.getViewOrNull<View>(getCostViewId(precedingCostType))?.let {
            return it.visibility == View.VISIBLE
        }

        return false
    }

    fun getCostViewId(costType: Int): Int {
        return when (costType) {
            1 -> R.id.item_game_record_dec_free
            2 -> R.id.item_game_record_dec_pay
            3 -> R.id.item_game_record_dec_yoodo
            4 -> R.id.item_game_record_dec_special
            else -> {
                LogUtils.e("GamePlayRecord", "error on type = $costType")
                0
            }
        }
    }

    override fun convert(holder: BaseViewHolder, dataBean: PlayRecordBean.DataBean) {
        holder.setText(R.id.item_value_01, "记录编号：${dataBean.consume_no}")
        holder.setText(R.id.item_value_04, dataBean.start_at)
        holder.setText(R.id.item_value_03, dataBean.game_name)
        holder.setText(R.id.item_value_05, AppUtil.formatAvailableTime(context, dataBean.play_time.toLong()))


        // All four cost views are hidden first, so a reused row shows no costs from an earlier
        // record and the "+" check starts from a clean state.
        holder.getViewOrNull<TextView>(R.id.item_game_record_dec_free)?.run { visibility = View.GONE }
        holder.getViewOrNull<TextView>(R.id.item_game_record_dec_pay)?.run { visibility = View.GONE }
        holder.getViewOrNull<TextView>(R.id.item_game_record_dec_yoodo)?.run { visibility = View.GONE }
        holder.getViewOrNull<TextView>(R.id.item_game_record_dec_special)?.run { visibility = View.GONE }

        if (dataBean.is_free) {
            holder.getViewOrNull<TextView>(R.id.item_game_record_dec)?.run {
                text = "已享任意畅玩"
            }
        } else {
            holder.getViewOrNull<TextView>(R.id.item_game_record_dec)?.run {
                text = "游戏消耗："
            }
            dataBean.cost?.forEach {
                holder.getViewOrNull<TextView>(getCostViewId(it.type))?.run {
                    text = "${if(isPrecedingCostVisible(holder, it.type)) "+" else ""}${it.text}"
                    // An empty text hides the view, which also keeps the next type in order from
                    // getting a "+".
                    visibility = if(TextUtils.isEmpty(it.text)) View.GONE else View.VISIBLE
                }
            }
        }
    }
}
