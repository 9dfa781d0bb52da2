/*
 * Styles every row of a Leanback list and sends clicks on its items to the right screen.
 * initializeRowViewHolder lets the base presenter set up the holder, then widens the spacing of
 * the row's horizontal grid and restyles the header text. It also installs a click listener that
 * uses the activity passed to the constructor to start either the section list or the game detail
 * screen.
 */
package com.valvavia.sly.androidtv.presenter

import android.app.Activity
import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.widget.TextView

import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.RowPresenter

import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.CommonActivity
import com.valvavia.sly.androidtv.activity.GameDetailActivityV2
import com.valvavia.sly.androidtv.bean.RecommendBean

class CustomListRowPresenter(@JvmField val activity: Activity) : BaseListRowPresenter() {
    public override fun initializeRowViewHolder(vh: RowPresenter.ViewHolder?) {
        // The base setup runs first, so the spacing, header styling and listener below are applied
        // after it.
        super.initializeRowViewHolder(vh)

        // This is an unchecked cast, so a null holder or a holder of any other type throws here.
        val listRowViewHolder = vh as ListRowPresenter.ViewHolder

        listRowViewHolder.let {

            val horizontalGridView = it.gridView

            horizontalGridView.horizontalSpacing = horizontalGridView.context.resources.getDimensionPixelSize(R.dimen.w_56)

            val rowHeaderView: TextView = it.headerViewHolder.view.findViewById(R.id.row_header)

            rowHeaderView.setPadding(
                0, 0,
                0, rowHeaderView.context.resources.getDimensionPixelSize(R.dimen.w_48)
            )
            rowHeaderView.setTextColor(rowHeaderView.context.resources.getColor(android.R.color.white))

            // COMPLEX_UNIT_PX is needed because getDimension already returns pixels, and a scaled
            // unit would convert the value a second time.
            rowHeaderView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                rowHeaderView.context.resources.getDimension(R.dimen.w_52)
            )

            // Bold header text
            val paint: Paint = rowHeaderView.paint
            paint.isFakeBoldText = true

            // Each row's holder gets the same handler, so all rows share one click behaviour.
            it.onItemViewClickedListener =
                OnItemViewClickedListener { _, item, _, _ ->

                    // Handle on-click actions for sub-row items here.
                    val itemId = (item as RecommendBean.GamesBean).id
                    // An id of 0 marks the "more" entry, which opens the section list
                    if (itemId == 0L) {
                        // The item's name and tags are passed under the keys "title" and "type",
                        // with "SECTION" telling CommonActivity which screen to show.
                        val data = Bundle()
                        data.putString("title", item.name)
                        data.putString("type", item.tags)
                        CommonActivity.start(activity, "SECTION", data)
                    } else {
                        // Any other id, including a negative one, is treated as a game id.
                        GameDetailActivityV2.start(activity, itemId)
                    }
                }
        }
    }
}
