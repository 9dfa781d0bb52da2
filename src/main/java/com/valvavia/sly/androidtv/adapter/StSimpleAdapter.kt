/*
 * Binds list items of three kinds into BaseQuickAdapter rows and relays row focus changes. convert
 * picks views by item type: OtherBean fills a DrawableText, PersonalAssetBean fills a title plus
 * optional text and icon, and String fills one text view; any other type leaves the row untouched.
 * Each bind installs a focus listener that passes the holder's adapter position and focus state to
 * an optional PositionFocusListener and, while focus stats are enabled, to a FocusHelper delegate.
 */
package com.valvavia.sly.androidtv.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.bean.OtherBean
import com.valvavia.sly.androidtv.fragment.PersonalAssetFragment
import com.valvavia.sly.androidtv.widget.DrawableText
import com.valvavia.sly.androidtv.common.FocusHelper

@Deprecated("suggest StBaseAdapter")
class StSimpleAdapter<T>(
    layoutResId: Int,
    data: List<T>?,
) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data?.toMutableList()) {
    /**
     * Focus listener that also carries a row index, written into position just before each
     * onFocusChange call.
     */
    abstract class PositionFocusListener : View.OnFocusChangeListener {
        var position = 0
    }

    private var focusListener: PositionFocusListener? = null

    private var focusStatsEnabled = true

    /**
     * Position is stored on the shared listener before onFocusChange so the callback can read
     * which row changed; a new FocusDelegate is built for each event.
     */
    private fun StSimpleAdapter<*>.dispatchFocusChange(current: Int, v: View?, hasFocus: Boolean) {
        this@dispatchFocusChange.focusListener?.let {
            it.position = current
        }
        this@dispatchFocusChange.focusListener?.onFocusChange(v, hasFocus)

        if (focusStatsEnabled) {
            FocusHelper.FocusDelegate(2, false).onItemFocused(v, hasFocus)
        }
    }

    override fun convert(helper: BaseViewHolder, item: T) {
        when (item) {
            is OtherBean -> {
                val drawableText = helper.getView<DrawableText>(R.id.st_other_item)
                drawableText.setText(item.desStrId)
                drawableText.setTopDrawable(ContextCompat.getDrawable(context, item.iconResId))

            }
            is PersonalAssetFragment.PersonalAssetBean   -> {
                helper.setText(R.id.st_tv_content_des, item.title)
                // Content and icon are optional; when null, those views are not set here.
                item.content?.let {
                    helper.setText(R.id.st_tv_content, it)

                }

                item.iconResId?.let {

                    helper.setImageDrawable(R.id.st_iv_content, ContextCompat.getDrawable(context, it))

                }

            }
            is String                -> {
                helper.setText(R.id.st_bt_quick_content, item.toString())

            }
        }

    }

    fun isFocusStatsEnabled() = focusStatsEnabled

    fun setFocusStatsEnabled(focusStatsEnabled: Boolean) {
        this.focusStatsEnabled = focusStatsEnabled
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)


        // The listener is replaced on every bind and reads the holder's current position on focus.
        holder.itemView.setOnFocusChangeListener { v, hasFocus ->

            dispatchFocusChange(holder.adapterPosition, v, hasFocus)


        }

    }

    fun setOnItemFocusChangedListener(onItemFocusChangedListener: PositionFocusListener) {
        this.focusListener = onItemFocusChangedListener

    }
}
