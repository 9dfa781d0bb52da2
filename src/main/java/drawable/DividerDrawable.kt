package drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A dashed divider line through the middle of its bounds, along the longer side: dashes of
 * dashLength with gaps of gapLength, strokeWidth thick, all in pixels.
 */
class DividerDrawable(color: Int, dashLength: Float, gapLength: Float, strokeWidth: Float) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        this.strokeWidth = strokeWidth
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(floatArrayOf(dashLength, gapLength), 0f)
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        if (b.width() >= b.height()) {
            canvas.drawLine(b.left.toFloat(), b.exactCenterY(), b.right.toFloat(), b.exactCenterY(), paint)
        } else {
            canvas.drawLine(b.exactCenterX(), b.top.toFloat(), b.exactCenterX(), b.bottom.toFloat(), paint)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
