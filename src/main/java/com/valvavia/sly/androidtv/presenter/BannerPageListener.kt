/*
 * Keeps a banner's caption and member-level icon in step with the page it shows, reading both from
 * the image list in the RecommendPair's first element.
 */
package com.valvavia.sly.androidtv.presenter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.recommend.RecommendPair
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.util.AppUtil
import com.youth.banner.listener.OnPageChangeListener

class BannerPageListener(private val textView: TextView, private val recommend: Any, private val view: View) : OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * The title and member level both come from the image at the selected position.
     */
    override fun onPageSelected(position: Int) {
        textView.text = ((recommend as RecommendPair).first)?.images?.get(position)?.title

        // 会员等级
        view.findViewById<ImageView>(R.id.member_type_icon).setImageLevel(AppUtil.getMemberLevel(((recommend).first)?.images?.get(position)?.description))

    }

    override fun onPageScrollStateChanged(state: Int) {

    }


}
