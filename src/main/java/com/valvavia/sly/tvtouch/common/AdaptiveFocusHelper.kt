/*
 * Drives a view's focus feedback: a scale-up animated by one progress value from 0 to 1, and a
 * swap between a focused and a default background. An instance comes from one of two factories,
 * from arguments or from styled XML attributes. Its owner then feeds it focus changes through
 * updateFocusState, animateFocus or setFocused. These paths share progress and the running
 * animator, so each one cancels any animation in flight before it writes progress, and focus
 * gained in touch mode is treated as no focus.
 */
package com.valvavia.sly.tvtouch.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import com.valvavia.sly.androidtv.R

class AdaptiveFocusHelper private constructor(
    private val view: View,
    private val config: AdaptiveFocusConfig
) {
    companion object {
        /** 动画持续时间 */
        const val ANIMATION_DURATION_MS = 150L
        
        /** 小缩放（5%） */
        const val ZOOM_SMALL = 1.05f
        /** 中缩放（10%） */
        const val ZOOM_MEDIUM = 1.10f
        /** 大缩放（15%） */
        const val ZOOM_LARGE = 1.15f
        /** 特大缩放（20%） */
        const val ZOOM_XLARGE = 1.20f

        /**
         * Builds the helper from code and always turns the border on; if both backgrounds are left
         * null, applyBorder never changes the background.
         */
        fun create(view: View, zoomScale: Float = ZOOM_LARGE, focusBackground: Drawable? = null, defaultBackground: Drawable? = null, enableZoom: Boolean = true): AdaptiveFocusHelper {
            val config = AdaptiveFocusConfig(
                zoomScale = zoomScale,
                focusBackground = focusBackground,
                defaultBackground = defaultBackground,
                showBorder = true,
                enableZoom = enableZoom
            )
            return AdaptiveFocusHelper(view, config)
        }

        fun createFromAttributes(view: View, attrs: AttributeSet?, defStyleAttr: Int = 0): AdaptiveFocusHelper {
            val typedArray = view.context.obtainStyledAttributes(
                attrs,
                R.styleable.AdaptiveFocusView,
                defStyleAttr,
                0
            )
            // Index 3 is read as a level from 0 to 3; a missing attribute defaults to 2, and any
            // other value also falls back to ZOOM_LARGE.
            val scaleValueType = typedArray.getInt(3, 2)
            val zoomScale = when (scaleValueType) {
                0 -> ZOOM_SMALL          // small
                1 -> ZOOM_MEDIUM         // medium
                2 -> ZOOM_LARGE          // large
                3 -> ZOOM_XLARGE         // xlarge
                else -> ZOOM_LARGE
            }
            val enableZoom = typedArray.getBoolean(2, true)
            val showBorder = typedArray.getBoolean(4, true)
            val focusBackground = typedArray.getDrawable(1)
            val defaultBackground = typedArray.getDrawable(0)
            // Every value is read before recycle, because the TypedArray must not be used after
            // it.
            typedArray.recycle()
            val config = AdaptiveFocusConfig(
                zoomScale = zoomScale,
                focusBackground = focusBackground,
                defaultBackground = defaultBackground,
                showBorder = showBorder,
                enableZoom = enableZoom
            )
            return AdaptiveFocusHelper(view, config)
        }
    }
    
    /**
     * 聚焦缩放 UI 配置，用于控制背景、
     * 边框和是否启用动画缩放
     */
    data class AdaptiveFocusConfig(
        /** 聚焦放大倍数，1.15 表示 115% */
        val zoomScale: Float = ZOOM_LARGE,
        /** 聚焦时展示的背景 Drawable */
        val focusBackground: Drawable? = null,
        /** 非聚焦时的默认背景，用于在还原时恢复原始 UI */
        val defaultBackground: Drawable? = null,
        /** 是否显示聚焦边框效果 */
        val showBorder: Boolean = true,
        /** 是否启用整体缩放动画 */
        val enableZoom: Boolean = true
    )
    
    /** 动画进度：0f 表示未聚焦，1f 表示完全聚焦 */
    private var progress = 0f
    
    /** 当前执行中的动画实例，统一管理方便取消 */
    private var animator: ValueAnimator? = null
    
    /** 根据配置计算的缩放差值 */
    private val zoomDelta: Float = config.zoomScale - 1f
    
    /**
     * Animates from the current progress, not from 0 or 1, so a reversal midway continues
     * smoothly: at progress 0.4, losing focus runs 0.4 to 0 over the full 150 ms. With zoom
     * disabled, only progress is set and the view's scale is left as it is.
     */
    fun animateFocus(hasFocus: Boolean) {
        if (!config.enableZoom) {
            progress = if (hasFocus) 1f else 0f
            return
        }
        // Cancelling also fires onAnimationEnd, which clears animator before the new one is
        // stored.
        animator?.cancel()
        
        val target = if (hasFocus) 1f else 0f
        if (progress == target) return
        
        animator = ValueAnimator.ofFloat(progress, target).apply {
            duration = ANIMATION_DURATION_MS
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation ->
                progress = animation.animatedValue as Float
                applyScale(progress)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animator = null
                }
            })
            start()
        }
    }
    
    /**
     * Snaps straight to the end state with no animation, and touch mode forces the unfocused look.
     */
    fun setFocused(hasFocus: Boolean) {
        animator?.cancel()
        progress = if (hasFocus && !view.isInTouchMode) 1f else 0f
        if (config.enableZoom) {
            applyScale(progress)
        }
        applyBorder(hasFocus && !view.isInTouchMode)
    }
    
    /**
     * Maps progress to a scale factor: with ZOOM_LARGE, zoomDelta is 0.15, so progress 0.5 gives
     * 1.075 and progress 1 gives 1.15.
     */
    private fun applyScale(scale: Float) {
        val adjustedScale = 1f + zoomDelta * scale
        view.scaleX = adjustedScale
        view.scaleY = adjustedScale
    }

    /**
     * Stops any animation and sets the scale back to 1 at once, without touching the background.
     */
    fun reset() {
        animator?.cancel()
        animator = null
        view.scaleX = 1f
        view.scaleY = 1f
    }
    
    fun clearBorder() {
        if (!config.showBorder) return
        applyBorder(false)
    }
    
    /**
     * Main entry point for focus changes: the scale animates while the background switches at
     * once.
     */
    fun updateFocusState(hasFocus: Boolean) {
        if (hasFocus && !view.isInTouchMode) {
            animateFocus(true)
            applyBorder(true)
        } else {
            animateFocus(false)
            applyBorder(false)
        }
    }
    
    fun isFocusedNow(): Boolean {
        return !view.isInTouchMode && view.isFocused
    }
    
    /**
     * Returns without change when the border is off or neither background is set; on API 19 and
     * lower, a focused ViewGroup keeps its current background.
     */
    private fun applyBorder(hasFocus: Boolean) {
        if (!config.showBorder) return
        if (config.focusBackground == null && config.defaultBackground == null) return

        // API <= 19 时 ViewGroup 聚焦不设置背景
        if (hasFocus && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT && view is ViewGroup) return

        // Each call installs a fresh mutated copy, so state changes on this view's background do
        // not reach other views that share the source drawable. A null background, or one without
        // a constant state, clears the view's background.
        val bg = if (hasFocus) config.focusBackground else config.defaultBackground
        // 使用 constantState.newDrawable() 确保为每个 View 创建独立实例
        view.background = bg?.constantState?.newDrawable()?.mutate()
    }

    val tagText: String get() = view.tag?.toString() ?: ""
}
