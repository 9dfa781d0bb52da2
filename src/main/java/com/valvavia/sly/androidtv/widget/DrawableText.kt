/*
 * Text view that takes four compound drawables and their pixel sizes from custom XML attributes.
 * Each side is kept in a DrawableState holder keyed by a bit flag. Holders are built lazily,
 * filled in init, then handed to setCompoundDrawables, which draws each drawable at its bounds. At
 * runtime, activation toggles the left drawable's alpha, setRightDrawableLevel sets the right
 * drawable's level, and setTopDrawable swaps the top one. Each of these goes through
 * applyDrawableState, which re-sets all four sides. When auto_resize is true, applyDrawableState
 * returns early and none of these runtime changes reach the view.
 */
package com.valvavia.sly.androidtv.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.widget.DrawableText.DrawableIndex.Companion.DRAWABLE_BOTTOM
import com.valvavia.sly.androidtv.widget.DrawableText.DrawableIndex.Companion.DRAWABLE_LEFT
import com.valvavia.sly.androidtv.widget.DrawableText.DrawableIndex.Companion.DRAWABLE_RIGHT
import com.valvavia.sly.androidtv.widget.DrawableText.DrawableIndex.Companion.DRAWABLE_TOP
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.jvm.JvmOverloads

open class DrawableText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Marks Int values meant to be one of the side flags below; the compiler does not check values
     * against it.
     */
    @Retention(AnnotationRetention.BINARY)
    @Target(
        AnnotationTarget.FUNCTION,
        AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.PROPERTY_SETTER,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.LOCAL_VARIABLE,
        AnnotationTarget.ANNOTATION_CLASS,
        AnnotationTarget.CLASS,
        AnnotationTarget.TYPE
    )
    annotation class DrawableIndex {
        companion object {
            /**
             * Each side has its own bit (16, 32, 64, 128), so applyDrawableState can test them
             * with `and`; DRAWABLE_ALL is 240.
             */
            const val DRAWABLE_LEFT = 1 shl 4
            const val DRAWABLE_TOP = 1 shl 5
            const val DRAWABLE_RIGHT = 1 shl 6
            const val DRAWABLE_BOTTOM = 1 shl 7
            const val DRAWABLE_ALL = DRAWABLE_LEFT or DRAWABLE_TOP or DRAWABLE_RIGHT or DRAWABLE_BOTTOM
        }
    }

    /**
     * Holds one side's drawable, target size, level and visibility. Bounds are applied only when a
     * drawable and both sizes are present, so setDrawable and setSize can come in either order. A
     * null drawable or a non-positive size is ignored, so neither can be cleared. Level starts at
     * -1 and visible at false.
     */
    class DrawableState(@DrawableIndex private val index: Int) {
        private var drawable: Drawable? = null
        private var width: Int = 0
        private var height: Int = 0
        private var level = -1
        private var visible: Boolean = false

        fun getDrawable(): Drawable? {
            return drawable
        }

        fun getLevel(): Int {
            return level
        }

        fun getIndex(): Int {
            return index
        }

        fun isVisible(): Boolean {
            return visible
        }

        fun applyBounds() {
            if (drawable != null && width > 0 && height > 0) {
                drawable!!.setBounds(0, 0, width, height)
            }
        }

        fun setDrawable(drawable: Drawable?) {
            if (drawable == null) return
            this.drawable = drawable
            applyBounds()
        }

        fun setSize(width: Int, height: Int) {
            if (width <= 0 || height <= 0) return
            this.width = width
            this.height = height
            applyBounds()
        }

        fun setLevel(level: Int) {
            this.level = level
        }

        fun setVisible(visible: Boolean) {
            this.visible = visible
        }
    }

    /**
     * Created on first access, which happens in init. All four keys are present and the map is
     * never changed afterwards.
     */
    private val mDrawables: HashMap<Int, DrawableState> by lazy {
        hashMapOf(
            DRAWABLE_LEFT to DrawableState(DRAWABLE_LEFT),
            DRAWABLE_TOP to DrawableState(DRAWABLE_TOP),
            DRAWABLE_RIGHT to DrawableState(DRAWABLE_RIGHT),
            DRAWABLE_BOTTOM to DrawableState(DRAWABLE_BOTTOM)
        )
    }
    /**
     * Declared above init so its false initializer runs before init assigns the attribute; moving
     * it below init would reset the value to false.
     */
    var mAutoSizeDrawables = false

    /**
     * An explicit positive size wins; otherwise the drawable's intrinsic size is used, or 0 with
     * no drawable. For example, (0, drawable of 48px) → 48. An intrinsic -1 passes through and
     * setSize then ignores it.
     */
    fun resolveHeight(drawableHeight: Int, drawable: Drawable?): Int {
        var mDrawableHeight = drawableHeight
        if (mDrawableHeight <= 0) {
            mDrawableHeight = if (drawable != null) drawable.intrinsicHeight else 0
        }
        return mDrawableHeight
    }

    fun resolveWidth(drawableWidth: Int, drawable: Drawable?): Int {
        var mDrawableWidth = drawableWidth
        if (mDrawableWidth <= 0) {
            mDrawableWidth = if (drawable != null) drawable.intrinsicWidth else 0
        }
        return mDrawableWidth
    }

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.DrawableText)
        mAutoSizeDrawables = attributes.getBoolean(R.styleable.DrawableText_auto_resize, false)

        // Drawables are set before sizes are resolved, because resolveWidth and resolveHeight read
        // the intrinsic size from them.
        mDrawables[DRAWABLE_LEFT]?.setDrawable(attributes.getDrawable(R.styleable.DrawableText_drawableLeftRes))
        mDrawables[DRAWABLE_TOP]?.setDrawable(attributes.getDrawable(R.styleable.DrawableText_drawableTopRes))
        mDrawables[DRAWABLE_RIGHT]?.setDrawable(attributes.getDrawable(R.styleable.DrawableText_drawableRightRes))
        mDrawables[DRAWABLE_BOTTOM]?.setDrawable(attributes.getDrawable(R.styleable.DrawableText_drawableBottomRes))
        val drawableHeight = attributes.getDimensionPixelSize(R.styleable.DrawableText_drawableHeight, 0)
        val drawableWidth = attributes.getDimensionPixelSize(R.styleable.DrawableText_drawableWidth, 0)
        // Per side, the shared drawableWidth/Height act as defaults that side-specific attributes
        // override. With drawableWidth=24px and drawableRightWidth=32px, the left side gets 24 and
        // the right side gets 32.
        mDrawables[DRAWABLE_LEFT]?.apply {
            val autoWidth = resolveWidth(drawableWidth, this.getDrawable())
            val autoHeight = resolveHeight(drawableHeight, this.getDrawable())
            val finalWidth = attributes.getDimensionPixelSize(R.styleable.DrawableText_drawableLeftWidth, autoWidth)
            val finalHeight = attributes.getDimensionPixelSize(R.styleable.DrawableText_drawableLeftHeight, autoHeight)
            setSize(finalWidth, finalHeight)
        }
        mDrawables[DRAWABLE_TOP]?.apply {
            val autoWidth = resolveWidth(drawableWidth, this.getDrawable())
            val autoHeight = resolveHeight(drawableHeight, this.getDrawable())
            val finalWidth = attributes.getDimensionPixelSize(R.styleable.DrawableText_drawableTopWidth, autoWidth)
            val finalHeight = attributes.getDimensionPixelSize(R.styleable.DrawableText_drawableTopHeight, autoHeight)
            setSize(finalWidth, finalHeight)
        }
        mDrawables[DRAWABLE_RIGHT]?.apply {
            val autoWidth = resolveWidth(drawableWidth, this.getDrawable())
            val autoHeight = resolveHeight(drawableHeight, this.getDrawable())
            val finalWidth = attributes.getDimensionPixelSize(R.styleable.DrawableText_drawableRightWidth, autoWidth)
            val finalHeight = attributes.getDimensionPixelSize(R.styleable.DrawableText_drawableRightHeight, autoHeight)
            setSize(finalWidth, finalHeight)
            // The level attribute goes straight onto the Drawable, not into the holder, so the
            // holder's level stays -1.
            getDrawable()?.apply {
                this.setLevel(
                    attributes.getInt(
                        R.styleable.DrawableText_drawableRightLevel, -1
                    )
                )
            }
        }
        mDrawables[DRAWABLE_BOTTOM]?.apply {
            val autoWidth = resolveWidth(drawableWidth, this.getDrawable())
            val autoHeight = resolveHeight(drawableHeight, this.getDrawable())
            val finalWidth = attributes.getDimensionPixelSize(R.styleable.DrawableText_drawableBottomWidth, autoWidth)
            val finalHeight = attributes.getDimensionPixelSize(R.styleable.DrawableText_drawableBottomHeight, autoHeight)
            setSize(finalWidth, finalHeight)
        }
        // Sides whose size resolved to 0 or less keep whatever bounds their drawable already had.
        setCompoundDrawables(
            mDrawables[DRAWABLE_LEFT]?.getDrawable(),
            mDrawables[DRAWABLE_TOP]?.getDrawable(),
            mDrawables[DRAWABLE_RIGHT]?.getDrawable(),
            mDrawables[DRAWABLE_BOTTOM]?.getDrawable()
        )
        // Recycled only after every attribute read above; later reads would fail.
        attributes.recycle()
    }

    /**
     * Returns the live holder; changes made to it appear only after applyDrawableState runs.
     */
    fun getDrawableHolder(@DrawableIndex index: Int): DrawableState? {
        return mDrawables[index]
    }

    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        // force=true re-applies the left alpha even when visibility is unchanged.
        updateDrawableLeftStatus(activated, true)
    }

    /**
     * Visibility is shown as alpha 255 or 0 rather than by removing the drawable, so the text
     * keeps its left padding either way.
     */
    fun updateDrawableLeftStatus(visible: Boolean, force: Boolean = false) {
        val drawableLeft = mDrawables[DRAWABLE_LEFT] ?: DrawableState(DRAWABLE_LEFT)
        if (drawableLeft.isVisible() != visible || force) {
            drawableLeft.setVisible(visible)
            applyDrawableState(drawableLeft)
        }
    }

    fun setRightDrawableLevel(level: Int) {
        val drawableRight = mDrawables[DRAWABLE_RIGHT] ?: DrawableState(DRAWABLE_RIGHT)
        // Compares against the holder's level, which init leaves at -1, so calling with -1 does
        // nothing.
        if (drawableRight.getLevel() != level) {
            drawableRight.setLevel(level)
            applyDrawableState(drawableRight)
        }
    }

    /**
     * Each branch acts only when the state's index has that side's bit and the holder has a
     * drawable. mutate() comes before changing alpha or level, so the change does not leak to
     * other drawables sharing the same constant state. With auto-size on, callers still update
     * holder fields, but the view is not refreshed.
     */
    fun applyDrawableState(state: DrawableState?) {
        if (state == null) {
            return
        }
        if (mAutoSizeDrawables) {
            return
        }
        if ((state.getIndex() and DRAWABLE_LEFT) == DRAWABLE_LEFT && mDrawables[DRAWABLE_LEFT]?.getDrawable() != null) {
            val leftHolder = mDrawables[DRAWABLE_LEFT]!!
            val leftDrawable = leftHolder.getDrawable()
            leftDrawable?.mutate()
            val alphaHolder = mDrawables[DRAWABLE_LEFT]!!
            val alphaDrawable = alphaHolder.getDrawable()
            alphaDrawable?.alpha = if (state.isVisible()) 255 else 0
        }
        // Setting the holder's drawable again re-applies its stored width and height as bounds.
        if ((state.getIndex() and DRAWABLE_TOP) == DRAWABLE_TOP && state.getDrawable() != null) {
            val topHolder = mDrawables[DRAWABLE_TOP]
            topHolder?.setDrawable(state.getDrawable())
        }
        if (mDrawables[DRAWABLE_RIGHT]?.getDrawable() != null
            && (state.getIndex() and DRAWABLE_RIGHT) == DRAWABLE_RIGHT
        ) {
            val rightHolder = mDrawables[DRAWABLE_RIGHT]!!
            val rightDrawable = rightHolder.getDrawable()!!
            rightDrawable.mutate()
            val levelHolder = mDrawables[DRAWABLE_RIGHT]!!
            val levelDrawable = levelHolder.getDrawable()!!
            levelDrawable.setLevel(state.getLevel())
        }
        // Re-setting all four sides makes the view pick up the new alpha, level or top drawable.
        setCompoundDrawables(
            mDrawables[DRAWABLE_LEFT]?.getDrawable(),
            mDrawables[DRAWABLE_TOP]?.getDrawable(),
            mDrawables[DRAWABLE_RIGHT]?.getDrawable(),
            mDrawables[DRAWABLE_BOTTOM]?.getDrawable()
        )
    }

    fun setTopDrawable(drawable: Drawable?) {
        if (drawable == null) return
        val drawableTop = mDrawables[DRAWABLE_TOP] ?: DrawableState(DRAWABLE_TOP)
        // Uses equals, which for drawables is normally identity, so passing the same instance
        // again skips the update.
        if (drawableTop.getDrawable() != drawable) {
            drawableTop.setDrawable(drawable)
            applyDrawableState(drawableTop)
        }
    }
}
