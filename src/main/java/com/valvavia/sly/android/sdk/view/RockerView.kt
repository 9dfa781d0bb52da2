/*
 * Turns a drag inside a round view into direction events. Touch events move a knob that onDraw
 * paints, and move() maps the finger's angle to one Direction, reporting it only when it differs
 * from the last one. current is cleared on every press and release, so each gesture reports its
 * first direction again.
 */
package com.valvavia.sly.android.sdk.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

/**
 * A round stick: the knob follows the finger inside the ring, and the listener hears onStart, each
 * change of direction (four or eight of them, after a dead zone of a fifth of the radius), and
 * onFinish when the finger lifts.
 */
open class RockerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    enum class Direction {
        DIRECTION_LEFT, DIRECTION_RIGHT, DIRECTION_UP, DIRECTION_DOWN,
        DIRECTION_UP_LEFT, DIRECTION_UP_RIGHT, DIRECTION_DOWN_LEFT, DIRECTION_DOWN_RIGHT, DIRECTION_CENTER
    }

    interface OnShakeListener {
        fun onStart()
        fun direction(direction: Direction?)
        fun onFinish()
    }

    var onShakeListener: OnShakeListener? = null

    /** 4 or 8 directions. */
    var directionCount = 4

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var knobX = 0f
    private var knobY = 0f
    private var current: Direction? = null

    /**
     * Half the shorter side, so the ring fits inside a view that is not square.
     */
    private val radius get() = min(width, height) / 2f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        knobX = w / 2f
        knobY = h / 2f
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = Color.argb(80, 255, 255, 255)
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
        paint.color = Color.argb(160, 255, 255, 255)
        canvas.drawCircle(knobX, knobY, radius / 3f, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                current = null
                onShakeListener?.onStart()
                move(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> move(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                knobX = width / 2f
                knobY = height / 2f
                current = null
                invalidate()
                onShakeListener?.onFinish()
            }
        }
        // Consuming every event, ACTION_DOWN included, keeps the later moves and the lift coming
        // to this view.
        return true
    }

    private fun move(x: Float, y: Float) {
        val dx = x - width / 2f
        val dy = y - height / 2f
        val distance = hypot(dx, dy)
        // Keeps the knob inside the ring: with radius 100 and the finger 200 px from the centre,
        // scale is 0.5 and the knob sits on the rim in the finger's direction.
        val scale = if (distance > radius) radius / distance else 1f
        knobX = width / 2f + dx * scale
        knobY = height / 2f + dy * scale
        invalidate()
        // Inside the dead zone the knob still moves, but no direction is sent and current is kept,
        // so returning to the same direction sends nothing new.
        if (distance < radius / 5f) return
        // dy is negated because screen y grows downward, so up comes out as 90 degrees.
        val direction = directionOf(Math.toDegrees(atan2(-dy, dx).toDouble()))
        if (direction != current) {
            current = direction
            onShakeListener?.direction(direction)
        }
    }

    /** angle: 0 is right, 90 up, counter-clockwise. */
    private fun directionOf(angle: Double): Direction {
        val a = (angle + 360) % 360
        return if (directionCount == 8) {
            // Each sector is 45 degrees wide and centred on its direction: 30 degrees gives
            // 52.5/45 = 1, up-right; 350 gives 8, which wraps to 0, right.
            when (((a + 22.5) / 45).toInt() % 8) {
                0 -> Direction.DIRECTION_RIGHT
                1 -> Direction.DIRECTION_UP_RIGHT
                2 -> Direction.DIRECTION_UP
                3 -> Direction.DIRECTION_UP_LEFT
                4 -> Direction.DIRECTION_LEFT
                5 -> Direction.DIRECTION_DOWN_LEFT
                6 -> Direction.DIRECTION_DOWN
                else -> Direction.DIRECTION_DOWN_RIGHT
            }
        } else {
            // Each sector is 90 degrees wide: 130 gives 175/90 = 1, up; 136 gives 181/90 = 2,
            // left.
            when (((a + 45) / 90).toInt() % 4) {
                0 -> Direction.DIRECTION_RIGHT
                1 -> Direction.DIRECTION_UP
                2 -> Direction.DIRECTION_LEFT
                else -> Direction.DIRECTION_DOWN
            }
        }
    }
}
