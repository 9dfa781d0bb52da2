/*
 * Shows one member benefit as a vertical row of tag image, title and description, filled from a
 * MemberPrivilege according to a style code. bind stores the privilege so refresh can redraw it
 * later with another code. The list extension refreshes every item with the selected goods' type.
 * An item hides itself when its code is listed in the privilege's hideTypes or the chosen
 * description is blank.
 */
package com.valvavia.sly.tvtouch.view.member

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.bean.SectionGoodBean
import com.valvavia.sly.androidtv.common.ImageLoader
import com.valvavia.sly.androidtv.util.ExtensionsHelper
import com.valvavia.sly.tvtouch.bean.MemberPrivilege

class MemberBenefitItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {


    /**
     * Last bound privilege; it stays null until bind runs, so refresh does nothing before then.
     */
    var mData: MemberPrivilege? = null
    val ivTag: ImageView
    val tvTitle: TextView
    val tvDesc: TextView

    init {
        orientation = VERTICAL
        gravity = Gravity.START
        LayoutInflater.from(context).inflate(R.layout.view_member_benefit_item, this, true)
        ivTag = findViewById<ImageView>(R.id.ivTag)
        tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvDesc = findViewById<TextView>(R.id.tvDesc)
    }


    /**
     * Each branch picks the description and image variant and the title color for its style group.
     * Any code other than 4, 14, 5 or 15 uses the default variant, and the default argument 5
     * picks the VVIP variant.
     */
    fun bind(privilege: MemberPrivilege, styleType: Int = 5) {
        mData = privilege
        visibility = View.VISIBLE
        when (styleType) {
            // VIP styles
            4, 14 -> {
                tvTitle.text = privilege.title
                tvDesc.text = privilege.desc?.vip
                val img = privilege.img?.vip
                ImageLoader.getInstance().loadWithDefaultPlaceholder(context, img, ivTag)
                tvTitle.setTextColor(context.resources.getColor(R.color.vip_member_color))
            }
            // VVIP styles
            5, 15 -> {
                tvTitle.text = privilege.title
                tvDesc.text = privilege.desc?.vvip
                val img = privilege.img?.vvip
                ImageLoader.getInstance().loadWithDefaultPlaceholder(context, img, ivTag)
                tvTitle.setTextColor(context.resources.getColor(R.color.vvip_member_color))
            }
            else -> {
                tvTitle.text = privilege.title
                tvDesc.text = privilege.desc?.default
                val img = privilege.img?.default
                ImageLoader.getInstance().loadWithDefaultPlaceholder(context, img, ivTag)
                tvTitle.setTextColor(context.resources.getColor(R.color.white_80))
            }
        }

        // The description is read back from tvDesc, so the test applies to the variant just
        // chosen. A null hideTypes counts as not hidden. For example, hideTypes [4] with style
        // code 14 stays visible unless the description test hides it.
        val hide = (privilege.hideTypes?.contains(styleType) ?: false)
                || ExtensionsHelper.isBlankOrNullString(tvDesc.text.toString())

        visibility = if (hide) View.GONE else View.VISIBLE
    }

    /**
     * Rebinds the stored privilege with a new style code.
     */
    fun refresh(styleType: Int) {
        mData?.let {
            bind(it, styleType)
        }
    }
}

/** Shows each benefit in the style of the goods' member type. */
fun List<MemberBenefitItemView>.bindSelectedGoods(goods: SectionGoodBean.GoodsBean) {
    // The goods' type is passed as the style code.
    forEach { it.refresh(goods.type) }
}
