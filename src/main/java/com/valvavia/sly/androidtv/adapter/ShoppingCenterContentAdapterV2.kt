/*
 * Binds goods items into product cards, deciding which price lines appear and what they say from
 * three inputs: whether the item counts as member goods, whether coupons apply, and whether the
 * current user is a VIP member. convert resets each recycled view, fills the text and visibility,
 * and then calls applyFocusStyle. applyFocusStyle owns the colours, the focus background, the
 * arrow and the visibility of the renewal line. refreshItemFocus and onItemFocusChanged reuse
 * applyFocusStyle to restyle one row without rebinding it. focusedPosition is a data index that
 * excludes header rows, and saleType chooses the focused background for ordinary goods.
 */
package com.valvavia.sly.androidtv.adapter

import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.bean.SectionGoodBean
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.androidtv.util.ExtensionsHelper
import com.valvavia.sly.androidtv.widget.DrawableText

class ShoppingCenterContentAdapterV2(
    layoutResId: Int,
    data: MutableList<SectionGoodBean.GoodsBean>?
) : StBaseAdapter<SectionGoodBean.GoodsBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Data index (header rows excluded) of the focused item, compared in convert during binding;
     * the starting value -1 is not a valid data index. Neither refreshItemFocus nor
     * onItemFocusChanged writes it, so the owner must keep it current or a later rebind restores
     * an old focus.
     */
    var focusedPosition: Int = -1
    /**
     * Only 1 and 2 pick a focused background and arrow in applyFocusStyle. Any other value,
     * including -1, leaves the frame with whatever background it already had, for goods that are
     * not VIP or VVIP types.
     */
    var saleType: Int = -1

    /**
     * Shrinks everything from the first dot to the end to half size, so "19.90" keeps "19" full
     * size and draws ".90" at 0.5x. A null price becomes an empty string, and a price with no dot
     * is returned as plain unstyled text.
     */
    fun styleDecimalPrice(price: String?): CharSequence {
        val text = price ?: ""
        val dotIndex = text.indexOf('.')
        if (dotIndex < 0) return text
        val spannable = SpannableString(text)
        spannable.setSpan(
            RelativeSizeSpan(0.5f),
            dotIndex,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    override fun convert(holder: BaseViewHolder, item: SectionGoodBean.GoodsBean) {
        // Views are recycled, so state left by a previous item is cleared before this one is
        // bound.
        holder.itemView.isSelected = false
        
        // INVISIBLE rather than GONE keeps the label's space in the layout; the label is shown
        // again only if a non-empty title is found further down.
        holder.getViewOrNull<TextView>(R.id.tv_goods_sell_point)?.apply {
            visibility = View.INVISIBLE
        }

        holder.setText(R.id.tv_goods_name, item.title)
        
        // 使用优惠券时，以删除线显示原价
        holder.getViewOrNull<TextView>(R.id.tv_goods_price_old)?.let { oldTip ->
            oldTip.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            // With at least one coupon, the price from AppUtil.resolvePrice is shown struck
            // through. The member branch below may overwrite or hide this view, and the non-member
            // coupon branch hides it.
            if ((item.checkResult?.use_coupons?.size ?: 0) > 0) {
                oldTip.text = formatPriceText(AppUtil.resolvePrice(item))
                oldTip.visibility = View.VISIBLE
            } else {
                oldTip.visibility = View.GONE
            }
        }
        val priceStr = AppUtil.getGoodsDisplayPrice(item)
        holder.getViewOrNull<TextView>(R.id.tv_goods_price)?.text = styleDecimalPrice(priceStr)
        // These three lines set the defaults for every bind; the branches below override only what
        // they need.
        holder.setGone(R.id.iv_member_price_label_top, true)// 左上角标，一般默认隐藏
        holder.getViewOrNull<DrawableText>(R.id.tv_goods_price_member)?.visibility = View.VISIBLE// 会员价默认显示
        holder.getViewOrNull<TextView>(R.id.tv_goods_price_old_bottom)?.visibility = View.GONE // 底部原价默认隐藏
        
        if (isMemberGoods(item)) {
            // 是否为自动续费且有首期优惠
            val external = item.external
            // A first-period offer needs cycleable true and a firstPrice that parses to a non-zero
            // number; "0", "abc" or null all give false.
            val isCycleable = (external?.cycleable == true 
                           && !TextUtils.isEmpty(external.firstPrice) 
                           && ((external.firstPrice?.toDoubleOrNull() ?: 0.0) != 0.0))
            // 非 4/5 类型商品，或有首期优惠时，显示原价
            if ((item.type != 4 && item.type != 5) || isCycleable) {
                // Types other than 4 and 5, or any cycleable offer, show a struck-through old
                // price, but only when coupons apply. It is firstPrice when cycleable and
                // retailPrice otherwise, and the member line is hidden.
                holder.getViewOrNull<TextView>(R.id.tv_goods_price_old)?.let { oldTip ->
                    oldTip.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    if ((item.checkResult?.use_coupons?.size ?: 0) > 0) {
                        if (isCycleable) {
                            oldTip.text = formatPriceText(item.external?.firstPrice)
                        } else {
                            oldTip.text = formatPriceText(item.retailPrice)
                        }
                        oldTip.visibility = View.VISIBLE
                    } else {
                        oldTip.visibility = View.GONE
                    }
                }
                holder.getViewOrNull<DrawableText>(R.id.tv_goods_price_member)?.visibility = View.GONE
            } else {
                // 是否使用优惠券
                val tip = if ((item.checkResult?.use_coupons?.size ?: 0) > 0) item.checkResult?.month_price else item.monthPrice
                // Types 4 and 5 with no first-period offer show a per-month figure: month_price
                // from checkResult when coupons apply, otherwise the item's monthPrice. Icon,
                // background and padding are cleared because a non-member bind may have left its
                // label styling on this recycled view.
                holder.getViewOrNull<DrawableText>(R.id.tv_goods_price_member)?.let { memberTip ->
                    memberTip.visibility = View.VISIBLE
                    memberTip.setCompoundDrawables(null, null, null, null)
                    memberTip.setBackgroundResource(R.color.transparent)
                    memberTip.setPadding(0, 0, 0, 0)
                    memberTip.text = "折合${formatPriceText(tip)}/月"
                }
            }
        } else {
            // 非会员商品
            
            if ((item.checkResult?.use_coupons?.size ?: 0) > 0) {
                // 显示在第三行（tv_goods_price_old_bottom）：删除线
                holder.getViewOrNull<TextView>(R.id.tv_goods_price_old)?.visibility = View.GONE
                // For non-member goods with coupons, the struck-through price moves to the bottom
                // row. It shows memberPrice, with the top-left label, only when the goods has a
                // member discount and the user is a VIP; otherwise it shows retailPrice.
                holder.getViewOrNull<TextView>(R.id.tv_goods_price_old_bottom)?.let { oldTip ->
                    oldTip.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    oldTip.visibility = View.VISIBLE
                    if (AppUtil.hasMemberDiscount(item)) {
                        if (AppUtil.isVipMember()) {
                            holder.setGone(R.id.iv_member_price_label_top, false)// 左上角标，一般默认隐藏
                            oldTip.text = formatPriceText(item.memberPrice)
                        } else {
                            oldTip.text = formatPriceText(item.retailPrice)
                        }
                    } else {
                        oldTip.text = formatPriceText(item.retailPrice)
                    }

                }
                // The member line is hidden, so coupon prices are never shown next to the member
                // label.
                holder.getViewOrNull<DrawableText>(R.id.tv_goods_price_member)?.visibility = View.GONE
            } else {
                // 未使用优惠券
                if (AppUtil.hasMemberDiscount(item)) {
                    // 根据当前是否是会员，显示不同的标签
                    if (AppUtil.isVipMember()) {
                        // 已是会员
                        holder.getViewOrNull<DrawableText>(R.id.tv_goods_price_member)?.let { memberPriceTip ->
                            memberPriceTip.setCompoundDrawables(null, null, null, null)
                            memberPriceTip.setBackgroundResource(R.color.transparent)
                            memberPriceTip.setPadding(0, 0, 0, 0)
                            // A VIP user sees the retail price here as plain text; the lines above
                            // remove any label styling an earlier bind applied.
                            memberPriceTip.text = formatPriceText(item.retailPrice)
                        }
                        
                        // 显示左上角标
                        holder.setGone(R.id.iv_member_price_label_top, false)
                    } else {
                        // 非会员：显示会员价标签
                        holder.getViewOrNull<DrawableText>(R.id.tv_goods_price_member)?.let { memberPriceTip ->
                            memberPriceTip.applyDrawableState(
                                memberPriceTip.getDrawableHolder(64)
                                    ?.also { state ->
                                        state.setVisible(true)
                                        // The drawable and background are set inside also, so if
                                        // getDrawableHolder returns null, neither runs and
                                        // applyDrawableState receives null.
                                        state.setDrawable(ContextCompat.getDrawable(memberPriceTip.context, R.mipmap.ic_member_price_label))
                                        memberPriceTip.setBackgroundResource(R.drawable.st_item_goods_member_price_bg)
                                    }
                            )
                            // setPadding works in pixels; the 15px left inset leaves room for the
                            // label icon.
                            memberPriceTip.setPadding(15, 0, 0, 0)
                            memberPriceTip.text = formatPriceText(item.memberPrice)
                        }
                    }
                } else {
                    // Without a member discount there is nothing to advertise on this line.
                    holder.getViewOrNull<DrawableText>(R.id.tv_goods_price_member)?.visibility = View.GONE
                }
            }
        }

        // 绑定促销标签
        if (!TextUtils.isEmpty(item.label)) {
            // The label string is read with the key "title" through ExtensionsHelper. The view is
            // made visible only when that value is non-empty, but its background is set either
            // way.
            holder.getViewOrNull<TextView>(R.id.tv_goods_sell_point)?.let { textView ->
                textView.text = ExtensionsHelper.getValueByKey(item.label, "title")
                if (!TextUtils.isEmpty(textView.text)) {
                    textView.visibility = View.VISIBLE
                }
                if (isMemberGoods(item)) {
                    textView.setBackgroundResource(R.drawable.st_item_goods_sell_point_bg)
                } else {
                    textView.setBackgroundResource(R.drawable.st_item_goods_sell_point_bg2)

                }
            }
        }
        
        // 绑定后续自动续费说明（第5行）
        // tv_renewal_tip 的显示/隐藏由 applyFocusStyle 方法控制
        val renewalTip = holder.getViewOrNull<TextView>(R.id.tv_renewal_tip)
        val external = item.external
        // The renewal text is built only for cycleable goods. For other goods the view may keep
        // text from a recycled row, but applyFocusStyle never shows it for them.
        if (external?.cycleable == true) {
            // 续费价格，无签约价时取零售价
            val signPriceValue = if (!TextUtils.isEmpty(external.signPrice) && 
                ((external.signPrice?.toDoubleOrNull() ?: 0.0) != 0.0)) {
                // signPrice is used only if it is non-empty and parses to a non-zero number; "0"
                // or an unparseable value falls back to retailPrice.
                external.signPrice
            } else {
                item.retailPrice
            }
            
            // 获取商品周期（根据 faceValue：1-月，3-季，12-年）
            val periodUnit = when (item.faceValue) {
                12 -> "年"
                3 -> "季"
                1 -> "月"
                else -> ""
            }
            
            // 判断是否有首月优惠
            val firstMonthPriceValue = external.firstPrice?.toDoubleOrNull() ?: 0.0
            // A null or unparseable firstPrice counts as 0.0, which means no first-period offer.
            val hasFirstMonthDiscount = (firstMonthPriceValue != 0.0)
            
            // Example: firstPrice "9.9", faceValue 1 and signPrice "25" produce
            // "首月仅9.9元，到期自动续费25元/月，可随时取消".
            if (hasFirstMonthDiscount) {
                // 有首月优惠：首仅x元，到期自动续费y元/周期，可随时取消
                renewalTip?.text = "首${periodUnit}仅${external.firstPrice}元，到期自动续费${signPriceValue}元/$periodUnit，可随时取消"
            } else {
                // 无首月优惠：到期自动续费y元/周期，可随时取消
                renewalTip?.text = "到期自动续费${signPriceValue}元/$periodUnit，可随时取消"
            }
        }
        // The line is hidden on every bind. applyFocusStyle, called next, shows it again only for
        // a focused, cycleable item, so the two calls must stay in this order.
        renewalTip?.visibility = View.GONE
        
        // 应用焦点样式（使用 Adapter 本地 focusedPosition）
        val isFocused = (holder.adapterPosition - headerLayoutCount) == focusedPosition
        // adapterPosition counts header rows while focusedPosition does not; with one header,
        // adapter position 3 is compared as data index 2.
        applyFocusStyle(holder, item, isFocused)
    }
    
    /**
     * 格式化价格显示
     * @param priceValue 价格字符串
     * @param currencyCode 货币单位（未使用）
     * @return 格式化后的价格
     */
     fun formatPriceText(
        priceValue: String?,
        currencyCode: String = "CNY"
    ): String {
           // The string resource is used as a format pattern with priceValue as its only argument,
           // under the default locale.
           return String.format(context.getString(R.string.rmb_price_shown), priceValue)

    }
    
    /**
     * 判断是否是会员商品
     */
    fun isMemberGoods(item: SectionGoodBean.GoodsBean): Boolean {
        // convert and applyFocusStyle both branch on this result to choose between the member and
        // non-member layouts.
        return AppUtil.isSpecialGoods(item)
    }
    
    /**
     * 应用焦点样式，根据 SaleType 切换背景和文字颜色
     * @param holder ViewHolder
     * @param item 商品数据
     * @param isSelected 是否被选中
     */
    fun applyFocusStyle(holder: BaseViewHolder, item: SectionGoodBean.GoodsBean, isSelected: Boolean) {
        val itemView = holder.itemView
        // Views are looked up on every call and each access uses ?., so a layout without some of
        // these ids is skipped silently instead of failing.
        val focusFrame= itemView.findViewById<FrameLayout>(R.id.focus_frame)
        // 获取所有需要改变颜色的 TextView
        val tvGoodsPriceUnit = itemView.findViewById<TextView>(R.id.tv_goods_price_unit)
        val tvGoodsPrice = itemView.findViewById<TextView>(R.id.tv_goods_price)
        val tvGoodsPriceOld = itemView.findViewById<TextView>(R.id.tv_goods_price_old)
        val tvGoodsPriceOldBottom = itemView.findViewById<TextView>(R.id.tv_goods_price_old_bottom)
        val tvGoodsName = itemView.findViewById<TextView>(R.id.tv_goods_name)
        val tvGoodsPriceMember = itemView.findViewById<TextView>(R.id.tv_goods_price_member)
        val ivArrow = itemView.findViewById<ImageView>(R.id.iv_arrow)// 焦点时右下角箭头
        val tvOffValue = itemView.findViewById<TextView>(R.id.tv_off_value)// 优惠标识
        val ivOffTag = itemView.findViewById<ImageView>(R.id.iv_off_tag)// 优惠标识
        val orOffFocus = itemView.findViewById<View>(R.id.ll_off_focus)// 优惠标识
        val tvRenewalTip = itemView.findViewById<TextView>(R.id.tv_renewal_tip)// 后续自动续费说明
        // The selection state is passed to the name view so any selected-state behaviour it has
        // follows focus.
        tvGoodsName?.isSelected = isSelected
        // 联动：有优惠券优惠 → 显示/隐藏优惠标识
        val hasCoupons = (item.checkResult?.use_coupons?.size ?: 0) > 0
        // With coupons, focus swaps the small tag for the panel showing the discount amount after
        // "已减". Losing focus swaps them back and leaves the panel text as it was.
        if (hasCoupons) {
            if (isSelected) { // 选中
                ivOffTag?.visibility = View.GONE
                orOffFocus?.visibility = View.VISIBLE
                tvOffValue?.text = "已减 ${formatPriceText(item.checkResult?.discount_money)}"
            } else {
                ivOffTag?.visibility = View.VISIBLE
                orOffFocus?.visibility =  View.GONE
            }
        } else {
            ivOffTag?.visibility = View.GONE
            orOffFocus?.visibility =  View.GONE
        }
        // 焦点时右下角显示箭头 后续自动续费说明（第5行）
        if (isSelected) {
            // 焦点时显示箭头
            ivArrow?.visibility = View.VISIBLE
            // 只有支持自动续费的商品才显示第5行
            tvRenewalTip?.visibility = if (item.external?.cycleable == true) View.VISIBLE else View.GONE
            // Types 4 and 14 get the VIP frame, arrow and one text colour, and types 5 and 15 get
            // the VVIP set. convert checks only 4 and 5, so types 14 and 15 take its other price
            // branches there.
            if (item.type== 4 || item.type== 14){ // VIP 样式
                focusFrame?.setBackgroundResource(R.mipmap.member_vip_bg)
                ivArrow?.setImageResource(R.mipmap.member_vip_arrow)
                val darkBlue = android.graphics.Color.parseColor("#1A2D52")
                tvGoodsPriceUnit?.setTextColor(darkBlue)
                tvGoodsPrice?.setTextColor(darkBlue)
                tvGoodsPriceOld?.setTextColor(darkBlue)
                tvGoodsPriceOldBottom?.setTextColor(darkBlue)
                tvGoodsName?.setTextColor(darkBlue)
                tvGoodsPriceMember?.setTextColor(darkBlue)
                tvRenewalTip?.setTextColor(darkBlue)
            }else if (item.type== 5 || item.type== 15){ // VVIP 样式
                focusFrame?.setBackgroundResource(R.mipmap.member_vvip_bg)
                ivArrow?.setImageResource(R.mipmap.member_vvip_arrow)
                val darkBrown = android.graphics.Color.parseColor("#5B1F09")
                tvGoodsPriceUnit?.setTextColor(darkBrown)
                tvGoodsPrice?.setTextColor(darkBrown)
                tvGoodsPriceOld?.setTextColor(darkBrown)
                tvGoodsPriceOldBottom?.setTextColor(darkBrown)
                tvGoodsName?.setTextColor(darkBrown)
                tvGoodsPriceMember?.setTextColor(darkBrown)
                tvRenewalTip?.setTextColor(darkBrown)
            }else {
                // Only saleType 1 or 2 changes the frame and arrow; other values keep the current
                // background, typically the default one set when the row lost focus.
                when (saleType){ // 按 saleType 切换背景与箭头
                    1 -> {
                        focusFrame?.setBackgroundResource(R.drawable.st_item_goods_playtime_bg)
                        ivArrow?.setImageResource(R.mipmap.playtime_arrow)
                    }
                    2 -> {
                        focusFrame?.setBackgroundResource(R.drawable.st_item_goods_fasttime_bg)
                        ivArrow?.setImageResource(R.mipmap.fasttime_arrow)
                    }
                }
                val orangeColor = android.graphics.Color.parseColor("#FF7736")
                tvGoodsPriceUnit?.setTextColor(orangeColor)
                tvGoodsPrice?.setTextColor(orangeColor)
                // Old prices, name and member line share one colour, and the renewal tip uses a
                // lighter one.
                tvGoodsPriceOld?.setTextColor(Color.parseColor("#333333"))
                tvGoodsPriceOldBottom?.setTextColor(Color.parseColor("#333333"))
                tvGoodsName?.setTextColor(Color.parseColor("#333333"))
                tvGoodsPriceMember?.setTextColor(Color.parseColor("#333333"))
                tvRenewalTip?.setTextColor(Color.parseColor("#999999"))
            }
        }else{ // 未选中（失焦样式）
            // Losing focus restores the default frame, hides the arrow and renewal line, and sets
            // the shared colour on the common text views.
            focusFrame?.setBackgroundResource(R.drawable.st_item_goods_default_bg)// 恢复默认背景
            ivArrow?.visibility = View.GONE// 隐藏箭头
            tvRenewalTip?.visibility = View.GONE// 隐藏第5行
            val whiteAlphaColor = android.graphics.Color.parseColor("#9AFFFFFF")// #9AFFFFFF
            tvGoodsPriceUnit?.setTextColor(whiteAlphaColor)
            tvGoodsPrice?.setTextColor(whiteAlphaColor)
            tvGoodsPriceOld?.setTextColor(whiteAlphaColor)
            tvGoodsPriceOldBottom?.setTextColor(whiteAlphaColor)
            tvGoodsName?.setTextColor(whiteAlphaColor)
            // Among member goods, only types 4 and 5 recolour the member line here; other member
            // types keep whatever colour that view last had.
            if (isMemberGoods(item)) {
                if (item.type== 4 || item.type== 5){
                    tvGoodsPriceMember?.setTextColor(whiteAlphaColor)
                }
            }else{
                if (AppUtil.hasMemberDiscount(item)){ // 有会员折扣
                    if (AppUtil.isVipMember()){ // 已是会员
                        tvGoodsPriceMember?.setTextColor(whiteAlphaColor)
                    }else{
                        // A non-VIP user viewing a discounted item gets a separate colour on the
                        // member-price label instead of the shared one.
                        tvGoodsPriceMember?.setTextColor(android.graphics.Color.parseColor("#3C2F27"))
                    }
                }else{ // 无会员折扣：
                    tvGoodsPriceMember?.setTextColor(whiteAlphaColor)
                }

            }
            tvRenewalTip?.setTextColor(whiteAlphaColor)
        }

     }

    /**
     * 更新单个 item 的焦点样式
     */
    fun refreshItemFocus(rv: RecyclerView, position: Int, isFocused: Boolean): Boolean {
        // position is a data index, so the header count is added to get the adapter position. The
        // method returns false when that row has no bound holder or the index is outside data, and
        // it leaves focusedPosition unchanged.
        val holder = rv.findViewHolderForAdapterPosition(headerLayoutCount + position)
        if (holder !is BaseViewHolder) return false
        val item = data.getOrNull(position) ?: return false
        applyFocusStyle(holder, item, isFocused)
        return true
    }
    
    /**
     * 处理 item 的焦点变化
     */
    fun onItemFocusChanged(rv: RecyclerView, v: View, position: Int, hasFocus: Boolean) {
        // Views that are not direct children of rv are ignored, because getChildViewHolder below
        // expects a direct child.
        if (v.parent != rv) return // 只处理当前 RecyclerView 的直接子项
        
        // 通过 RecyclerView 获取 ViewHolder
        val holder = rv.getChildViewHolder(v)
        if (holder !is BaseViewHolder) return
        
        // position is used as a data index, with no header offset; an index outside data ends the
        // call without restyling, and focusedPosition is not updated.
        val item = data.getOrNull(position) ?: return
        applyFocusStyle(holder, item, hasFocus)
    }
}
