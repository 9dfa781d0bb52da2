/*
 * Resizes and repositions views by changing their layout params and assigning them back, which
 * makes the view request a new layout. The window and real screen sizes are measured once through
 * the app's WindowManager and kept in lazy properties, so later rotation or display changes don't
 * update the min and max sides. The ratio helpers take those cached sides as defaults. Every
 * helper returns quietly on a null view.
 */
package com.valvavia.sly.androidtv.util

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager

import com.blankj.utilcode.util.Utils

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

object ViewUtils {

    /**
     * Measured at first access. If no WindowManager is available, the Point stays 0×0 and that
     * value is cached too.
     */
    private val windowSize by lazy {
        measureWindowSize()
    }

    /**
     * For a 1920×1080 window, this is 1080 and maxWindowSide is 1920.
     */
    val minWindowSide by lazy { min(windowSize.x, windowSize.y) }

    val maxWindowSide by lazy { max(windowSize.x, windowSize.y) }

    private val screenSize by lazy {
        measureScreenSize()
    }

    val minScreenSide by lazy { min(screenSize.x, screenSize.y) }

    val maxScreenSide by lazy { max(screenSize.x, screenSize.y) }

    /**
     * A density-scaled distance in pixels, read once from the app context.
     */
    val touchSlop by lazy { ViewConfiguration.get(Utils.getApp()).scaledTouchSlop }

    /**
     * 复制布局参数
     */
    fun View?.copyLayoutParams(
        srcLayoutParams: ViewGroup.MarginLayoutParams?,
        replaceAll: Boolean = true
    ) {
        // Null when the view is null or its params are not MarginLayoutParams.
        val target = this?.layoutParams as? ViewGroup.MarginLayoutParams
        val isSameType = target != null && srcLayoutParams != null
        // The values are copied into the view's own params, so the two views never share one object;
        // replaceAll copies every margin, otherwise only the positive ones.
        val result = if (isSameType) {
            srcLayoutParams as ViewGroup.MarginLayoutParams
            // With replaceAll false, zero or negative source margins leave the target's own value
            // in place.
            if (replaceAll || srcLayoutParams.marginStart > 0) target!!.marginStart = srcLayoutParams.marginStart
            if (replaceAll || srcLayoutParams.marginEnd > 0) target!!.marginEnd = srcLayoutParams.marginEnd
            if (replaceAll || srcLayoutParams.rightMargin > 0) target!!.rightMargin = srcLayoutParams.rightMargin
            if (replaceAll || srcLayoutParams.leftMargin > 0) target!!.leftMargin = srcLayoutParams.leftMargin
            if (replaceAll || srcLayoutParams.topMargin > 0) target!!.topMargin = srcLayoutParams.topMargin
            if (replaceAll || srcLayoutParams.bottomMargin > 0) target!!.bottomMargin = srcLayoutParams.bottomMargin
            target!!.width = srcLayoutParams.width
            target.height = srcLayoutParams.height
            target
        } else {
            // When either side is null, the source object itself is assigned, so the view then
            // shares it with its other holder.
            srcLayoutParams
        }
        // A null result, which comes from null source params, leaves the view untouched.
        this?.layoutParams = result ?: return
    }

    /**
     * 设置 Margin
     */
    fun View?.setMargins(
        marginStart: Int? = null,
        marginTop: Int? = null,
        marginEnd: Int? = null,
        marginBottom: Int? = null,
    ) {
        // Views whose params carry no margins are left unchanged; null arguments keep that side's
        // current margin.
        val marginLayoutParams = this?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        marginStart?.let { marginLayoutParams.marginStart = it }
        marginTop?.let { marginLayoutParams.topMargin = it }
        marginEnd?.let { marginLayoutParams.marginEnd = it }
        marginBottom?.let { marginLayoutParams.bottomMargin = it }
        this?.layoutParams = marginLayoutParams
    }

    fun setViewSize(view: View?, height: Int, width: Int) {
        view ?: return
        val lp = view.layoutParams ?: return
        lp.height = height
        lp.width = width
        view.layoutParams = lp
    }

    /**
     * Example: ratio 0.5625 with source 1080 equal to minWindowSide sets width 1080 and height
     * 608, since 607.5 rounds up. Any other source switches the default so source becomes the
     * height.
     */
    fun View?.setSizeByRatio(
        ratio: Float,
        source: Int = minWindowSide,
        targetWidthFirst: Boolean = source == minWindowSide
    ) {
        if (this == null) return
        val lp = layoutParams ?: return
        if (targetWidthFirst) {
            lp.height = (source * ratio).roundToInt()
            lp.width = source
        } else {
            lp.height = source
            lp.width = (source * ratio).roundToInt()
        }
        layoutParams = lp
    }

    /**
     * Example: firstRatio 0.5, firstSize 1920 and nextRatio 0.75 give height 960 and width 720,
     * because 1920 is not the min side and so height comes first.
     */
    fun View?.setChainedRatioSize(
        firstRatio: Float,
        firstSize: Int = maxWindowSide,
        nextRatio: Float,
        targetWidthFirst: Boolean = firstSize == minWindowSide
    ) {
        if (this == null) return
        val lp = layoutParams ?: return
        // The second side is derived from the rounded first side, not from firstSize.
        val first = (firstSize * firstRatio).roundToInt()
        if (targetWidthFirst) {
            lp.width = first
            lp.height = (first * nextRatio).roundToInt()
        } else {
            lp.height = first
            lp.width = (first * nextRatio).roundToInt()
        }
        layoutParams = lp
    }

    fun setViewWidth(view: View?, width: Int) {
        if (view == null) {
            return
        }
        val lp = view.layoutParams
        if (lp == null) {
            return
        } else {
            lp.width = width
            view.layoutParams = lp
        }
    }

    fun setViewHeight(view: View?, height: Int) {
        if (view == null) {
            return
        }
        val lp = view.layoutParams
        if (lp == null) {
            return
        } else {
            lp.height = height
            view.layoutParams = lp
        }
    }

    /**
     * 测量屏幕大小
     */
    fun measureWindowSize(): Point {
        // getSize gives the area usable by the app, without system decorations;
        // measureScreenSize's getRealSize includes them. Both return 0×0 when the service is not a
        // WindowManager.
        val point = Point()
        ((Utils.getApp().getSystemService(Context.WINDOW_SERVICE)) as? WindowManager)?.apply {
            defaultDisplay.getSize(point)
        } ?: return point
        return point
    }

    fun measureScreenSize(): Point {
        val point = Point()
        ((Utils.getApp().getSystemService(Context.WINDOW_SERVICE)) as? WindowManager)?.apply {
            defaultDisplay.getRealSize(point)
        } ?: return point
        return point
    }
}
