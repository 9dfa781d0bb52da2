/*
 * Wraps Glide to load a URL or a drawable resource into an ImageView, to preload a URL into
 * Glide's caches, and to pause or resume a context's requests. Each load first returns without
 * starting a request when the context is an Activity that is finishing or destroyed, and then
 * builds one Glide request chain. The class keeps no state, and callers share one instance through
 * the companion's instance property.
 */
package com.valvavia.sly.androidtv.common

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valvavia.sly.androidtv.R

class ImageLoaderHelp {

    /**
     * The JVM initialises this holder on first access, so the shared instance is created once,
     * lazily, with no explicit locking.
     */
    private object ImageLoaderHelpHolder {
        val INSTANCE = ImageLoaderHelp()
    }

    /**
     * A null imageView makes the call do nothing; otherwise it delegates to the full overload with
     * place_holder as the placeholder, fallback and error image.
     */
    @JvmOverloads
    fun displayImage(context: Context, path: String?, imageView: ImageView?, priority: Priority = Priority.NORMAL) {
        imageView?.let {
            displayImage(
                context,
                path,
                R.drawable.place_holder,
                R.drawable.place_holder,
                R.drawable.place_holder,
                it,
                priority
            )
        }
    }

    /**
     * DATA keeps only the fetched source bytes on disk, as preloadImage does; this method skips
     * the load only when the Activity is destroyed.
     */
    fun displayPreloadImage(context: Context, url: String?, imageView: ImageView) {
        if (context is Activity) {
            val activity: Activity = context
            if (activity.isDestroyed) {
                return
            }
        }
        Glide
            .with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(imageView)
    }

    fun displayImage(context: Context, imgRes: Int, imageView: ImageView) {
        if (context is Activity) {
            val activity: Activity = context
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
        }
        Glide
            .with(context)
            .load(imgRes)
            .into(imageView)
    }

    /**
     * placeholder shows while loading, fallback shows when path is null, and error shows when the
     * load fails.
     */
    @JvmOverloads
    fun displayImage(
        context: Context,
        path: String?,
        placeholder: Int,
        fallback: Int,
        error: Int,
        imageView: ImageView,
        priority: Priority = Priority.NORMAL
    ) {
        if (context is Activity) {
            val activity: Activity = context
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
        }
        Glide
            .with(context)
            .load(path)
            .placeholder(placeholder)
            .fallback(fallback)
            .error(error)
            .priority(priority)
            .into(imageView)
    }

    /**
     * Fetches with no target, so a later load of the same URL with DATA caching can be served from
     * disk.
     */
    fun preloadImage(context: Context, url: String?) {
        if (context is Activity) {
            val activity: Activity = context
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
        }
        Glide
            .with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .preload()
    }

    /**
     * Requests Glide tracks for this context stay paused until resumeRequests is called with the
     * same context.
     */
    fun pauseRequests(context: Context) {
        Glide
            .with(context)
            .pauseRequests()
    }

    fun resumeRequests(context: Context) {
        Glide
            .with(context)
            .resumeRequests()
    }

    companion object {
        val instance: ImageLoaderHelp
            get() = ImageLoaderHelpHolder.INSTANCE
    }
}
