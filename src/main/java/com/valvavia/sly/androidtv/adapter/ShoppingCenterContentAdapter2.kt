/*
 * Binds shopping goods items into tab-styled list rows, showing the title, retail price, a
 * struck-through old price, a member or per-month price badge, a description and a sell-point
 * label. On each bind, convert resets recycled row state (selection, left-focus target,
 * background, label). It then applies a background drawable and title color chosen by the tab
 * given at construction. The price badge, description and label are bound for every tab.
 * updateDesVisibility and isDesVisible are not called from convert; outside focus code can use
 * them with a row view.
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

class ShoppingCenterContentAdapter2(layoutResId: Int, data: List<SectionGoodBean.GoodsBean>?, which: String? = "") : StBaseAdapter<SectionGoodBean.GoodsBean, BaseViewHolder>(layoutResId, data?.toMutableList()) {

	val tab = which

	fun isDesVisible(view: View?):Boolean {
		return view?.findViewById<TextView>(R.id.item_goods_des)?.let {
			it.visibility == View.VISIBLE
		} ?: false
	}

	// The description is shown only when it has text and the item is focused, selected or forced
	fun updateDesVisibility(view: View?, force: Boolean = false) {
			view?.findViewById<TextView>(R.id.item_goods_des)?.run {
				this.visibility = when (ExtensionsHelper.isEmpty(this.text) || (view.run { !hasFocus() && !isSelected && !force })) {
					true -> View.GONE
					false -> View.VISIBLE
				}
			}
	}

	override fun convert(holder: BaseViewHolder, item: SectionGoodBean.GoodsBean) {
		holder.itemView.isSelected = false
		// Clears any left-focus target that earlier code set on this recycled row.
		holder.itemView.nextFocusLeftId = View.NO_ID
		holder.getViewOrNull<TextView>(R.id.item_goods_sell_point)?.visibility = View.INVISIBLE
		holder.setText(R.id.item_goods_name, item.title)

		holder.getViewOrNull<TextView>(R.id.item_goods_price_old)?.apply {
			paint.apply {
				flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
			}
			this.text = item.crossedPrice.formatPrice()
			this.visibility = if (TextUtils.equals(item.crossedPrice, item.retailPrice)) {
				// GONE lets the layout reclaim the old price's space when it equals the retail
				// price, including when both prices are null.
				View.GONE
			} else {
				View.VISIBLE
			}
		}
        holder.setText(R.id.item_goods_price, item.retailPrice)
		val goods_bg= holder.getViewOrNull<View>(R.id.goods_bg)
		// The background starts hidden, and each tab branch below turns it back on with its own
		// drawable and title color. The handler branch leaves it hidden and the title color
		// unchanged.
		goods_bg?.visibility = View.GONE
        // Tab names are matched against string resources, so the tab passed in must equal the
        // resolved resource text.
        when (tab) {
            // the handler tab keeps the background hidden
            context.getString(R.string.st_shopping_tab_handler) -> Unit
            context.getString(R.string.st_shopping_tab_member) -> {
                // Only type 5 or a "vvip" description gets the vvip background; every other item
                // on the member tab gets the vip one.
                when (item.type == 5 || item.itemDes.contains("vvip")) {
                    true -> {
                        goods_bg?.setBackgroundResource(R.drawable.ic_shop_vvip_bg)
						goods_bg?.visibility = View.VISIBLE
						holder.setTextColor(R.id.item_goods_name, Color.parseColor("#FFF2D6"))
					}
					false -> {
						goods_bg?.setBackgroundResource(R.drawable.ic_shop_vip_bg)
						goods_bg?.visibility = View.VISIBLE
						holder.setTextColor(R.id.item_goods_name, Color.parseColor("#CDE5FF"))
					}
				}
			}
			context.getString(R.string.st_shopping_tab_yoodo) -> {
				goods_bg?.setBackgroundResource(R.drawable.ic_shop_yoodo_bg)
				goods_bg?.visibility = View.VISIBLE
				holder.setTextColor(R.id.item_goods_name, Color.parseColor("#DBCFFA"))
			}
			context.getString(R.string.st_shopping_tab_fastin) -> {
				goods_bg?.setBackgroundResource(R.drawable.ic_shop_fastin_bg)
				goods_bg?.visibility = View.VISIBLE
				holder.setTextColor(R.id.item_goods_name, Color.parseColor("#D4EBF8"))
			}
			else -> {
				// Any tab that matches none of the above, including the default empty string, gets
				// the same look as the yoodo tab.
				goods_bg?.setBackgroundResource(R.drawable.ic_shop_yoodo_bg)
				goods_bg?.visibility = View.VISIBLE
				holder.setTextColor(R.id.item_goods_name, Color.parseColor("#DBCFFA"))
			}
		}

		//special price
		holder.getViewOrNull<DrawableText>(R.id.item_goods_price_member)?.run priceView@{
			val ic_label = com.valvavia.sly.androidtv.R.drawable.st_ic_member_price_label
			var goldYoodoPrice = false

			// Items marked "vip" (which includes "vvip"), type 4 or type 5 show a per-month price
			// instead of the member price.
			if (item.itemDes.contains("vip") || item.type == 4 || item.type == 5) {
				goldYoodoPrice = true
			}
			val memberP = item.memberPrice?.toFloatOrNull() ?: 0f
			// && binds tighter than ||. For example, member "29.9" against retail "39.9" shows the
			// badge, while an unparsable member price read as 0f hides it unless the per-month
			// rule applies.
			this.visibility = when (memberP > 0 && !TextUtils.equals(item.memberPrice, item.retailPrice) || goldYoodoPrice) {
				true -> View.VISIBLE
				else -> View.INVISIBLE
			}
			this.text = when (goldYoodoPrice) {
				true -> "折合${item.monthPrice.formatPrice()}/月"
				else -> item.memberPrice.formatPrice()
			}
			if (!goldYoodoPrice) {
				// Holder 16 gets the label drawable and the member background; the result, or
				// null, is then handed to applyDrawableState.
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
				// Both branches set padding and background because the two badge styles differ and
				// a recycled row may still carry the other style; values are in pixels.
				this.setPadding(0, 0, 4, 0)
			} else {
				this.setCompoundDrawables(null, null, null, null)
				// Compound drawables are cleared so a label from an earlier member-price item does
				// not stay on the row.
				this.setBackgroundResource(R.drawable.shape_white_22_8)
				this.setTextColor(this.resources.getColor(R.color.white_60))
				this.setPadding(19, 5, 19, 5)
			}
		}





		holder.getViewOrNull<TextView>(R.id.item_goods_des)?.run {
			// The description is marked selected and given this item's text, but its visibility is
			// not changed here; it is left to the layout or to updateDesVisibility calls.
			this.isSelected = true
			this.text = item.introduction
        }
        if (!TextUtils.isEmpty(item.label)) {
            holder.getViewOrNull<TextView>(R.id.item_goods_sell_point)?.apply {
                this.text = ExtensionsHelper.getValueByKey(item.label, "title")
                // The label is shown only when its "title" value is non-empty; otherwise it stays
                // INVISIBLE from the reset at the top of convert.
                if (!TextUtils.isEmpty(this.text)) this.visibility = View.VISIBLE
			}
        }

	}

	fun String?.formatPrice(currency: String? = "CNY"): String {
		// The receiver is inserted into the rmb_price_shown format string taken from the adapter's
		// context.
		return String.format(context.getString(R.string.rmb_price_shown), this)
	}
}
