/*
 * Feeds a list of recommended game entries into a banner carousel, one full-size rounded image
 * page per entry. The carousel calls onCreateHolder to build a bare RoundedImageView in code, with
 * no layout inflation, and wraps it in ImageHolder. Later, onBindView loads that entry's image
 * into the same view through ImageLoader with its default placeholder.
 */
package com.valvavia.sly.androidtv.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.bean.RecommendBean
import com.valvavia.sly.androidtv.common.ImageLoader
import com.youth.banner.adapter.BannerAdapter

class BannerGameAdapter(banners: List<RecommendBean.GamesBean>?) :
    BannerAdapter<RecommendBean.GamesBean, BannerGameAdapter.ImageHolder>(banners) {

    /**
     * The holder's root view is the image itself, which is why ImageHolder can cast its view
     * straight to ImageView.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val imageView = RoundedImageView(parent.context).apply {
            cornerRadius = parent.context.resources.getDimension(R.dimen.w_12)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return ImageHolder(imageView)
    }

    override fun onBindView(
        holder: ImageHolder, data: RecommendBean.GamesBean?, position: Int, size: Int
    ) {
        // data is nullable, so data?.image passes null when there is no entry; what is then shown
        // is left to ImageLoader.
        ImageLoader.getInstance()
            .loadWithDefaultPlaceholder(holder.itemView.context, data?.image, holder.imageView)
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast holds because onCreateHolder always passes an ImageView; any other view type
         * would throw ClassCastException here.
         */
        var imageView: ImageView = view as ImageView
    }
}
