/*
 * Wraps Glide image loading behind one shared ImageLoader, with variants for local resources,
 * placeholders, cross-fade, disk caching, preloading and a listener that retries on failure. Most
 * load methods first return early when the Context is an Activity that is finishing or destroyed,
 * because Glide.with rejects a destroyed Activity. loadWithDefaultPlaceholder delegates to
 * loadWithPlaceholders, and the listener's retry delegates to loadWithDiskCache. pauseAll and
 * resumeAll toggle requests on the RequestManager for the given context.
 */
package com.valvavia.sly.androidtv.common

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valvavia.sly.androidtv.R

class ImageLoader {
    companion object {
        fun getInstance(): ImageLoader = SingletonHolder.getInstance()
    }

    /**
     * Kotlin initializes this object on first access, so every getInstance call returns the same
     * ImageLoader.
     */
    object SingletonHolder {
        private val imageLoader = ImageLoader()

        fun getInstance(): ImageLoader {
            return imageLoader
        }
    }

    // 加载资源图片（本地资源）
    fun loadResource(context: Context, @DrawableRes resId: Int, imageView: ImageView?) {
        // A null target view is ignored and never handed to Glide.
        if (imageView == null) return
        if (context is Activity) {
            val activity = context
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
        }
        Glide.with(context).load(resId).into(imageView)
    }

    // 加载网络图片并设置占位符
    fun loadWithPlaceholders(
        context: Context,
        url: String?,
        @DrawableRes placeholder: Int,
        @DrawableRes errorRes: Int,
        @DrawableRes fallbackRes: Int,
        imageView: ImageView,
        priority: Priority = Priority.NORMAL
    ) {
        if (context is Activity) {
            val activity = context
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
        }
        // When the view already has a background, no placeholder, error or fallback drawable is
        // applied; otherwise Glide shows placeholder while loading, errorRes on failure and
        // fallbackRes when url is null.
        if (imageView.background != null) {
            Glide.with(context).load(url).priority(priority).into(imageView)
        } else {
            Glide.with(context).load(url).placeholder(placeholder).error(errorRes)
                .fallback(fallbackRes).priority(priority).into(imageView)
        }
    }


    // 简化版：仅使用默认占位符
    fun loadWithDefaultPlaceholder(
        context: Context,
        url: String?,
        imageView: ImageView?,
        priority: Priority = Priority.NORMAL
    ) {
        if (imageView == null) return
        // All three drawable slots use place_holder, so loading, failure and a null url look the
        // same.
        loadWithPlaceholders(
            context,
            url,
            R.drawable.place_holder,
            R.drawable.place_holder,
            R.drawable.place_holder,
            imageView,
            priority
        )
    }


    // 渐显过渡加载
    fun loadWithTransform(
        context: Context, url: String?, imageView: ImageView?, durationMs: Int = 300
    ) {

        if (context is Activity) {
            val activity = context
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
        }
        // A null url returns here without touching the view, so whatever image it already shows
        // stays in place.
        if (imageView == null || url == null) return


        // DiskCacheStrategy.DATA caches the original fetched bytes rather than decoded results;
        // the cross-fade lasts durationMs, 300 ms by default.
        Glide.with(context)
            .load(url) // 网络图片URL
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .transition(DrawableTransitionOptions.withCrossFade(durationMs))
            .into(imageView)
    }

    // 使用指定磁盘缓存策略加载
    fun loadWithDiskCache(context: Context, url: String?, imageView: ImageView?) {
        if (context is Activity) {
            val activity = context
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
        }

        if (imageView == null || url == null) return
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(imageView)
    }

    // 生命周期管理
    fun pauseAll(context: Context) {
        // Pauses the requests of this context's RequestManager until resumeAll is called with the
        // same context.
        Glide.with(context).pauseRequests()
    }

    // 预加载图片
    fun preloadImage(context: Context, url: String?) {

        if (context is Activity) {
            val activity = context
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
        }
        // Fetches into Glide's caches without any target, so a later DATA-strategy load of the
        // same url can be served from disk.
        Glide.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .preload()
    }

    fun resumeAll(context: Context) {
        Glide.with(context).resumeRequests()
    }

    // 使用Glide监听
    fun loadWithListener(
        context: Context, url: String?, imageView: ImageView?
    ) {

        if (context is Activity && context.isDestroyed) return // 避免在已销毁的Activity中操作
        // TextUtils.isEmpty rejects both a null and an empty url.
        if (TextUtils.isEmpty(url) || imageView == null) return
        Glide.with(context).load(url)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // 失败后在主线程重新加载
                    val handler = Handler(Looper.getMainLooper())
                    // On failure the same url is requested again through loadWithDiskCache, posted
                    // to the main looper so the new request starts from the UI thread; that
                    // request has no listener, so it is retried only once.
                    handler.post { loadWithDiskCache(context, url, imageView) }
                    // Returning true tells Glide the failure is handled, so Glide applies no error
                    // drawable itself.
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // 确保在TV UI线程安全更新ImageView
                    imageView.post { imageView.setImageDrawable(resource) }
                    // Returning true stops Glide from setting the resource on the target, so the
                    // posted setImageDrawable above is what displays the image.
                    return true
                }
            }).into(imageView) // 绑定到View提交请求
    }
}
