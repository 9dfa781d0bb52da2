/*
 * Binds shopping goods items into list rows on the TV shopping screen, showing the title, retail
 * price, a struck-through old price, a member or per-month price badge, a description and a
 * sell-point label. The base adapter calls convert for each bind. Because rows are recycled,
 * convert first resets selection and label visibility, then fills each view. The tab chosen at
 * construction decides whether the badge, description and label section is bound at all. Focus or
 * selection code outside convert can call updateDesVisibility with a row view to show or hide its
 * description after binding.
 */
package com.valvavia.sly.androidtv.adapter

import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.bean.SectionGoodBean
import com.valvavia.sly.androidtv.util.ExtensionsHelper
import com.valvavia.sly.androidtv.widget.DrawableText

class ShoppingCenterContentAdapter(layoutResId: Int, data: List<SectionGoodBean.GoodsBean>?, which: String? = "") : StBaseAdapter<SectionGoodBean.GoodsBean, BaseViewHolder>(layoutResId, data?.toMutableList()) {

	/**
	 * Compared in convert with the handler-tab string resource; on that tab only the title and
	 * prices are bound.
	 */
	val tab = which

	/**
	 * Returns false when the view is null or has no description child, so callers can pass any row
	 * view.
	 */
	fun isDesVisible(view: View?):Boolean {
		return view?.findViewById<TextView>(R.id.item_goods_des)?.let {
			it.visibility == View.VISIBLE
		} ?: false
	}

	// The description is shown only when it has text and the item is focused, selected or forced
	fun updateDesVisibility(view: View?, force: Boolean = false) {
			view?.findViewById<TextView>(R.id.item_goods_des)?.run {
				// Because convert clears isSelected before calling this, a freshly bound row shows
				// its description only if it already has focus or force is true.
				this.visibility = when (ExtensionsHelper.isEmpty(this.text) || (view.run { !hasFocus() && !isSelected && !force })) {
					true -> View.GONE
					false -> View.VISIBLE
				}
			}
	}

	override fun convert(holder: BaseViewHolder, item: SectionGoodBean.GoodsBean) {
		// The selected state and sell-point label left by a previous item are cleared here; the
		// label is shown again below only when this item's label has a title.
		holder.itemView.isSelected = false
		holder.getViewOrNull<TextView>(R.id.item_goods_sell_point)?.visibility = View.INVISIBLE
		holder.setText(R.id.item_goods_name, item.title)

		holder.getViewOrNull<TextView>(R.id.item_goods_price_old)?.apply {
			paint.apply {
				// Assigning flags replaces every existing paint flag with strike-through plus
				// anti-aliasing.
				flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
			}
			this.text = item.crossedPrice.formatPrice()
			// TextUtils.equals counts two nulls as equal, so an item with neither price hides the
			// old price; INVISIBLE keeps its layout space.
			this.visibility = if (TextUtils.equals(item.crossedPrice, item.retailPrice)) {
				View.INVISIBLE
			} else {
				View.VISIBLE
			}
		}
        holder.setText(R.id.item_goods_price, item.retailPrice)
        if (tab != context.getString(R.string.st_shopping_tab_handler)) {
            //special price
			holder.getViewOrNull<DrawableText>(R.id.item_goods_price_member)?.run priceView@{
                val ic_label = com.valvavia.sly.androidtv.R.drawable.st_ic_member_price_label
                var goldYoodoPrice = false

                // "vvip" also contains "vip", so both tiers take the per-month text.
                if (item.itemDes.contains("vip") || item.type == 4 || item.type == 5) {
                    goldYoodoPrice = true
                }
                val memberP = item.memberPrice?.toFloatOrNull() ?: 0f
                // && binds tighter than ||. For example, member "29.9" against retail "39.9" shows
                // the badge, while member "39.9" against retail "39.9", or an unparsable value
                // read as 0f, hides it unless the item takes the per-month text.
                this.visibility = when (memberP > 0 && !TextUtils.equals(item.memberPrice, item.retailPrice) || goldYoodoPrice) {
                    true -> View.VISIBLE
                    else -> View.INVISIBLE
                }
				this.text = when (goldYoodoPrice) {
					true -> "折合${item.monthPrice.formatPrice()}/月"
					else -> item.memberPrice.formatPrice()
				}
				if (!goldYoodoPrice) {
                    // Non-gold prices get the label drawable in holder 16 and the member
                    // background; the holder returned by the block, or null, is then passed to
                    // applyDrawableState.
                    this.getDrawableHolder(16)?.run {
                        setVisible(true)
                        setDrawable(
                            ContextCompat.getDrawable(
                                this@priceView.context,
                                ic_label
                            )
                        )
                        this@priceView.setBackgroundResource(R.drawable.st_item_goods_member_price_bg)
                        this
                    }.run { this@priceView.applyDrawableState(this) }
                    this.setTextColor(Color.parseColor("#3C2F27"))
                } else {
                    // Drawables and background are removed so a recycled row does not keep the
                    // label from an earlier member-price item.
                    this.setCompoundDrawables(null, null, null, null)
                    this.background = null
                    this.setTextColor(this.resources.getColor(R.color.white_60))
                }
            }


			holder.getViewOrNull<TextView>(R.id.item_goods_des)?.run {
				this.text = item.introduction
                // Runs after the text is set, so the emptiness check sees this item's
                // introduction.
                updateDesVisibility(holder.itemView)
            }
            if (!TextUtils.isEmpty(item.label)) {
                holder.getViewOrNull<TextView>(R.id.item_goods_sell_point)?.apply {
                    this.text = ExtensionsHelper.getValueByKey(item.label, "title")
                    if (!TextUtils.isEmpty(this.text)) this.visibility = View.VISIBLE
                }
            }
        }
	}

	fun String?.formatPrice(currency: String? = "CNY"): String {
		// The receiver is inserted into the rmb_price_shown format string taken from the adapter's
		// context.
		return String.format(context.getString(R.string.rmb_price_shown), this)
	}
}
