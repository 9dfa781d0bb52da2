/*
 * Draws a TextView's text scrolling upward in a loop when there is more text than fits, but only
 * after a delay and only when AppUtil.INSTANCE.isTV() returns true. setText resets the scroll
 * state and posts startScrollTask, which after 2000 ms calls enableScrolling; that sets canScroll
 * and requests a redraw. Each onDraw then calls shouldScroll. While it holds, onDraw draws the
 * layout shifted up by scrollOffset and schedules the next frame, pausing 3000 ms each time the
 * text comes back to its starting point; otherwise the normal TextView drawing runs.
 */
package com.valvavia.sly.androidtv.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.valvavia.sly.androidtv.util.AppUtil;

public class AutoLongitudinalRollingText extends AppCompatTextView {
    /**
     * Vertical shift of the text in pixels. Negative values put the text below its start, so it
     * slides in from the bottom.
     */
    public float scrollOffset = 0f;
    /**
     * Static, so every instance shares one value, and each measureLineHeight call overwrites it.
     */
    public static float lineHeight = 1;
    public int lineCount = 0;
    public int visibleHeight = 0;
    public boolean atStart = true;
    public boolean canScroll = false;

    public AutoLongitudinalRollingText(Context context) {
        super(context);
    }

    public AutoLongitudinalRollingText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLongitudinalRollingText(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static float measureLineHeight(@NonNull final Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Full line pitch: the font's top-to-bottom extent plus its leading.
        lineHeight = fontMetrics.bottom - fontMetrics.top + fontMetrics.leading;
        return lineHeight;
    }
    private void enableScrolling() {
        if (AppUtil.INSTANCE.isTV()) {
            canScroll = true;
        } else {
            canScroll = false;
        }
        postInvalidate();
    }
    private int getAvailableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }
    public final boolean shouldScroll() {
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        float width = paint.measureText(getText().toString());
        visibleHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // How many whole lines fit, e.g. 130 px of visible height with 40 px lines gives 3.
        lineCount = (int) (visibleHeight / measureLineHeight(paint));
        // All three must hold: scrolling is enabled, the text is wider than the content width, and
        // the layout has more lines than fit.
        return canScroll && width > getAvailableWidth() && getLayout().getLineCount() > lineCount;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (shouldScroll()) {
            canvas.save();
            canvas.clipRect(0, getPaddingTop(), getWidth(), getHeight() - getPaddingBottom());
            canvas.translate(getPaddingLeft(), getPaddingTop() - scrollOffset);

            Layout layout = getLayout();
            if (layout != null) {
                layout.draw(canvas);
            }
            canvas.restore();

            // Advances 0.75 px per frame. The first frame after a reset only reaches 0.75, and the
            // atStart pause then holds it there.
            scrollOffset = scrollOffset + 0.75f;
            if (scrollOffset < 0) {
                postInvalidate();
            } else if (atStart || scrollOffset == 0) {
                // Pause at the top before scrolling on
                postInvalidateDelayed(3000);
                atStart = false;
                return;
            }
            // The limit scales the visible height by how many screens the text fills, e.g. 120 px
            // visible, 3 lines fitting and 6 laid out gives 240 px.
            if (layout != null && scrollOffset > visibleHeight * (layout.getLineCount() * 1.0f / lineCount)) {
                // Past the end: restart from below the visible area
                scrollOffset = -(visibleHeight - getPaddingBottom());
                atStart = true;
                postInvalidate();
            } else {
                postInvalidate();
            }
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        measureLineHeight(getPaint());
        // Cancels any pending start and turns scrolling off, so new text first shows unscrolled
        // for 2000 ms.
        removeCallbacks(startScrollTask);
        scrollTo(0, 0);
        canScroll = false;
        super.setText(text, type);
        atStart = true;
        scrollOffset = 0;
        // setText can run from the superclass constructor before startScrollTask is assigned, so
        // the field may be null here and the method reference is posted instead.
        postDelayed(startScrollTask != null ? startScrollTask : (Runnable) this::enableScrolling, 2000);

    }

    public final Runnable startScrollTask = () -> enableScrolling();
}
