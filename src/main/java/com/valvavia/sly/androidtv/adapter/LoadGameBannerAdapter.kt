/*
 * Shows a list of image URLs as full-screen banner pages. onCreateHolder builds a bare ImageView
 * that fills the page and center-crops, and ImageHolder keeps that view. onBindView then has
 * ImageLoader load each URL into it, with a 1920x1080 size request added to the URL.
 */
package com.valvavia.sly.androidtv.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.valvavia.sly.androidtv.common.ImageLoader
import com.youth.banner.adapter.BannerAdapter

class LoadGameBannerAdapter(imageResList: MutableList<String>) :
        BannerAdapter<String, LoadGameBannerAdapter.ImageHolder>(imageResList) {
    override fun onBindView(holder: ImageHolder, imagRes: String, position: Int, size: Int) {
        // The size is added as a query string straight after the URL. holder.imageView is the same
        // view that onCreateHolder created.
        ImageLoader.getInstance().loadWithListener(holder.itemView.context, "$imagRes?width=1920&height=1080", holder.imageView)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageHolder(imageView)
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView

        init {
            // The cast holds only because onCreateHolder passes an ImageView as the root view. Any
            // other root view would throw ClassCastException here.
            this.imageView = view as ImageView
        }
    }

}
