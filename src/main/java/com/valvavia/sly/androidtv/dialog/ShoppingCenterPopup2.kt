package com.valvavia.sly.androidtv.dialog

import android.view.View
import androidx.leanback.widget.VerticalGridView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvavia.sly.androidtv.adapter.StBaseAdapter
import com.valvavia.sly.androidtv.fragment.ShoppingCenterFragment2
import com.valvavia.sly.androidtv.widget.DrawableText
import com.valvavia.sly.androidtv.widget.LeanbackViewPager

/**
 * 购物中心界面
 */
class ShoppingCenterPopup2 {

    /**
     * 标签栏聚焦监听
     */
    class TabClickListener(
        private val verticalGridView: VerticalGridView,
        private val pager: LeanbackViewPager,
        private val popup: ShoppingCenterPopup2
    ) : StBaseAdapter.OnItemFocusListener {

        /**
         * 通用条目聚焦监听
         */
        override fun onItemClick(
            adapter: BaseQuickAdapter<*, *>,
            clickedView: View, selected: Boolean,
            position: Int
        ) {
            // Read before the loop below resets activation, so this holds the row's earlier state.
            val holder = verticalGridView.findViewHolderForAdapterPosition(position)
            val itemView = holder?.itemView
            val activated = itemView?.isActivated ?: false

            (adapter as? StBaseAdapter<*, *>)?.data?.forEachIndexed { index, item ->
                item as StBaseAdapter.ItemDescribable
                val holder = verticalGridView.findViewHolderForAdapterPosition(index)
                holder?.itemView?.isActivated =
                    pager.currentItem == index && !(itemView?.hasFocus() ?: false)
            }
            // Select again when the row points at another page, or at the current page but was not
            // yet activated.
            if (selected && selected && (pager.currentItem != position || !activated)) {
                popup.selectTab(position, false)
                var tab: DrawableText? = null
                if (itemView is DrawableText) {
                    tab = itemView
                }
                // The content title is taken from the row text only when the row view is a
                // DrawableText.
                tab?.let {
                    popup.updateTabContent(it.text.toString())
                }

                val fragments = popup.fragments
                // getOrNull gives null past the end of the list; a fragment not yet added is left
                // alone.
                val fragment = fragments.getOrNull(position) as ShoppingCenterFragment2?
                if (fragment != null && fragment.isAdded)
                    fragment.hideDescription(false)
            }
        }

    }
}
