/*
 * Places child views in rows that wrap when the next child would pass the available width, or in
 * columns that wrap on the height when orientation is VERTICAL. onMeasure does all the placement:
 * it measures each visible child, decides the line breaks, stores each child's top-left corner in
 * its TagLayoutParams and sizes the layout. onLayout only reads those stored corners back. Spacing
 * comes from a child's params when set there, otherwise from the layout's horizontalSpacing and
 * verticalSpacing, and debugMode draws that spacing over the children.
 */
package com.valvavia.sly.tvtouch.view.tagview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.valvavia.sly.androidtv.R;

public class FlowLayout extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public int horizontalSpacing = 0;
    public int verticalSpacing = 0;
    public int orientation = HORIZONTAL;
    /**
     * When true, drawChild overlays spacing arrows and line-break ticks on each child.
     */
    public boolean debugMode = false;

    public final Paint createPaint(int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(2);
        return paint;
    }

    /**
     * The arrow colour shows where a spacing came from: yellow for a value on the child's params,
     * green for the layout default. A red tick on the leading edge marks a forced line break.
     * Arrows start at the child's right or bottom edge, run the length of the spacing and end in
     * two 4 px strokes.
     */
    public final void drawDebugMarkers(Canvas canvas, View child) {
        if (!debugMode) return;

        final Paint hp = createPaint(Color.YELLOW);
        final Paint vp = createPaint(Color.GREEN);
        final Paint nlp = createPaint(Color.RED);

        TagLayoutParams lp = (TagLayoutParams) child.getLayoutParams();

        // UNSET is -1, so this branch runs only when the child sets a positive spacing.
        if (TagLayoutParams.getHorizontalSpacingOf(lp) > 0) {
            float x = child.getRight();
            float y = child.getTop() + child.getHeight() / 2f;
            canvas.drawLine(x, y, x + TagLayoutParams.getHorizontalSpacingOf(lp), y, hp);
            canvas.drawLine(x + TagLayoutParams.getHorizontalSpacingOf(lp) - 4, y - 4, x + TagLayoutParams.getHorizontalSpacingOf(lp), y, hp);
            canvas.drawLine(x + TagLayoutParams.getHorizontalSpacingOf(lp) - 4, y + 4, x + TagLayoutParams.getHorizontalSpacingOf(lp), y, hp);
        } else if (horizontalSpacing > 0) {
            float x = child.getRight();
            float y = child.getTop() + child.getHeight() / 2f;
            canvas.drawLine(x, y, x + horizontalSpacing, y, vp);
            canvas.drawLine(x + horizontalSpacing - 4, y - 4, x + horizontalSpacing, y, vp);
            canvas.drawLine(x + horizontalSpacing - 4, y + 4, x + horizontalSpacing, y, vp);
        }

        if (TagLayoutParams.getVerticalSpacingOf(lp) > 0) {
            float x = child.getLeft() + child.getWidth() / 2f;
            float y = child.getBottom();
            canvas.drawLine(x, y, x, y + TagLayoutParams.getVerticalSpacingOf(lp), hp);
            canvas.drawLine(x - 4, y + TagLayoutParams.getVerticalSpacingOf(lp) - 4, x, y + TagLayoutParams.getVerticalSpacingOf(lp), hp);
            canvas.drawLine(x + 4, y + TagLayoutParams.getVerticalSpacingOf(lp) - 4, x, y + TagLayoutParams.getVerticalSpacingOf(lp), hp);
        } else if (verticalSpacing > 0) {
            float x = child.getLeft() + child.getWidth() / 2f;
            float y = child.getBottom();
            canvas.drawLine(x, y, x, y + verticalSpacing, vp);
            canvas.drawLine(x - 4, y + verticalSpacing - 4, x, y + verticalSpacing, vp);
            canvas.drawLine(x + 4, y + verticalSpacing - 4, x, y + verticalSpacing, vp);
        }

        // The tick sits on the left edge for rows and on the top edge for columns, where the new
        // line begins.
        if (TagLayoutParams.isForceNewLine(lp)) {
            if (orientation == HORIZONTAL) {
                float x = child.getLeft();
                float y = child.getTop() + child.getHeight() / 2f;
                canvas.drawLine(x, y - 6, x, y + 6, nlp);
            } else {
                float x = child.getLeft() + child.getWidth() / 2f;
                float y = child.getTop();
                canvas.drawLine(x - 6, y, x + 6, y, nlp);
            }
        }
    }

    @Override
    public TagLayoutParams generateDefaultLayoutParams() {
        return new TagLayoutParams(TagLayoutParams.WRAP_CONTENT, TagLayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Rejecting other params makes ViewGroup convert them through
        // generateLayoutParams(LayoutParams). That keeps width and height but leaves both spacings
        // UNSET and forceNewLine false.
        return p instanceof TagLayoutParams;
    }

    @Override
    public TagLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new TagLayoutParams(getContext(), attrs);
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean c = super.drawChild(canvas, child, drawingTime);
        // Drawn after the child so the markers sit on top of it.
        drawDebugMarkers(canvas, child);
        return c;
    }

    @Override
    public TagLayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new TagLayoutParams(p);
    }

    public final int getHorizontalSpacing(TagLayoutParams lp) {
        // A child value, including 0, overrides the layout default; only UNSET falls back.
        return lp.hasHorizontalSpacing() ? TagLayoutParams.getHorizontalSpacingOf(lp) : horizontalSpacing;
    }

    public final int getVerticalSpacing(TagLayoutParams lp) {
        return lp.hasVerticalSpacing() ? TagLayoutParams.getVerticalSpacingOf(lp) : verticalSpacing;
    }

    public final void readAttributes(Context c, AttributeSet attrs) {
        // Values are read by raw index into R.styleable.FlowLayout, so each index must match the
        // position of the intended attribute in that array. The second argument is the fallback
        // when the attribute is absent.
        TypedArray ta = c.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        try {
            horizontalSpacing = ta.getDimensionPixelSize(1, 0);
            verticalSpacing = ta.getDimensionPixelSize(5, 0);
            orientation = ta.getInteger(4, HORIZONTAL);
            debugMode = ta.getBoolean(0, false);
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading throws.
            ta.recycle();
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            TagLayoutParams lp = (TagLayoutParams) child.getLayoutParams();

            // Uses the corner that onMeasure stored for each child, so a measure pass must come
            // first.
            child.layout(
                    TagLayoutParams.getX(lp),
                    TagLayoutParams.getY(lp),
                    TagLayoutParams.getX(lp) + child.getMeasuredWidth(),
                    TagLayoutParams.getY(lp) + child.getMeasuredHeight());
        }
    }

    @Override
    public void onMeasure(int wms, int hms) {
        int index;
        // Along a line, lineSize is where the next child starts and knownSize is where the current
        // one ends. Across lines, availableSize is the offset of the current line, lineStart is
        // the thickest child on it plus spacing, and lineThickness is the thickest child without
        // spacing.
        int knownSize = 0;
        int lineSize = 0;
        int lineStart = 0;
        int lineThickness = 0;
        int maxKnownSize = 0;
        int availableSize = 0;
        int totalThickness = 0;

        // Content space in the line direction, with padding removed.
        int size = MeasureSpec.getSize(wms) - getPaddingRight() - getPaddingLeft();
        int heightSize = MeasureSpec.getSize(hms) - getPaddingTop() - getPaddingBottom();
        int mode = MeasureSpec.getMode(wms);
        int heightMode = MeasureSpec.getMode(hms);

        // In vertical orientation lines run along the height
        if (orientation != HORIZONTAL) {
            size = heightSize;
            mode = heightMode;
        }

        int vs;
        final int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                continue;
            }

            TagLayoutParams lp = (TagLayoutParams) child.getLayoutParams();

            // Each child is measured against the whole content area, whatever line it ends up on.
            child.measure(
                    ViewGroup.getChildMeasureSpec(wms, getPaddingLeft() + getPaddingRight(), lp.width),
                    ViewGroup.getChildMeasureSpec(hms, getPaddingTop() + getPaddingBottom(), lp.height));

            int hs = getHorizontalSpacing(lp);
            int vs2 = getVerticalSpacing(lp);

            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            if (orientation == HORIZONTAL) {
                vs = vs2;
            } else {
                // For columns, width and height and the two spacings are swapped, so the rest of
                // the loop treats height as the line direction.
                vs = hs;
                hs = vs2;
                int temp = ch;
                ch = cw;
                cw = temp;
            }

            // knownSize leaves out the trailing spacing, so a child whose edge just reaches the
            // limit still fits even when its spacing would not.
            knownSize = lineSize + cw;
            lineSize = knownSize + hs;

            // Wraps on a forced break or on overflow. With an UNSPECIFIED spec, lines never wrap
            // on size. Example for rows: 100 px wide, 10 px horizontal and 5 px vertical spacing,
            // three 40x20 children. The first ends at 40, the second at 90 and fits, and the third
            // would end at 140, so it wraps.
            if (TagLayoutParams.isForceNewLine(lp) || (mode != MeasureSpec.UNSPECIFIED && knownSize > size)) {
                // The finished line's thickness plus spacing moves the offset down; in the example
                // availableSize becomes 25. On the first child lineStart is still 0, so a forced
                // break there opens no empty line.
                availableSize += lineStart;
                lineStart = ch + vs;
                lineSize = cw + hs;
                lineThickness = ch;
                knownSize = cw;
            }

            maxKnownSize = Math.max(maxKnownSize, knownSize);
            lineStart = Math.max(lineStart, ch + vs);
            lineThickness = Math.max(lineThickness, ch);

            int x, y;

            if (orientation == HORIZONTAL) {
                // lineSize minus this child's size and spacing gives its start. In the example
                // that is 100 - 50 = 50 for the second child and 50 - 50 = 0 for the wrapped
                // third.
                x = getPaddingLeft() + lineSize - (cw + hs);
                y = getPaddingTop() + availableSize;
            } else {
                x = getPaddingLeft() + availableSize;
                y = getPaddingTop() + lineSize - (cw + hs);
            }

            lp.setPosition(x, y);
            // Extent across all lines, without the last line's trailing spacing: 25 + 20 = 45 in
            // the example.
            totalThickness = availableSize + lineThickness;
        }

        if (orientation == HORIZONTAL) {
            // index becomes the size along lines and vs the size across them, each starting from
            // the matching padding.
            index = getPaddingLeft() + getPaddingRight();
            vs = getPaddingBottom() + getPaddingTop();
        } else {
            index = getPaddingBottom() + getPaddingTop();
            vs = getPaddingLeft() + getPaddingRight();
        }

        index += maxKnownSize;
        vs += totalThickness;

        // resolveSize fits each wanted size to the parent's spec. In the example, rows ask for 90
        // px plus horizontal padding by 45 px plus vertical padding.
        if (orientation == HORIZONTAL) {
            setMeasuredDimension(View.resolveSize(index, wms), View.resolveSize(vs, hms));
        } else {
            setMeasuredDimension(View.resolveSize(vs, wms), View.resolveSize(index, hms));
        }
    }

    public FlowLayout(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    /**
     * Per-child settings for FlowLayout, plus the top-left position that onMeasure computes and
     * onLayout reads.
     */
    public static class TagLayoutParams extends ViewGroup.LayoutParams {
        /**
         * Marks a spacing that the child did not set, so the layout default applies.
         */
        public static int UNSET = -1;
        public int horizontalSpacing = UNSET;
        public int verticalSpacing = UNSET;
        public int x;
        public int y;
        public boolean forceNewLine = false;

        public static boolean isForceNewLine(TagLayoutParams lp) {
            return lp.forceNewLine;
        }

        public static int getVerticalSpacingOf(TagLayoutParams lp) {
            return lp.verticalSpacing;
        }

        public static int getHorizontalSpacingOf(TagLayoutParams lp) {
            return lp.horizontalSpacing;
        }

        public static int getX(TagLayoutParams lp) {
            return lp.x;
        }

        public static int getY(TagLayoutParams lp) {
            return lp.y;
        }

        public boolean hasHorizontalSpacing() {
            return horizontalSpacing != UNSET;
        }

        /**
         * Same raw-index reading as FlowLayout.readAttributes, against
         * R.styleable.FlowLayout_LayoutParams. Spacings that are absent stay UNSET.
         */
        public final void readAttributes(Context c, AttributeSet attrs) {
            TypedArray ta = c.obtainStyledAttributes(attrs, R.styleable.FlowLayout_LayoutParams);
            try {
                horizontalSpacing = ta.getDimensionPixelSize(0, UNSET);
                verticalSpacing = ta.getDimensionPixelSize(2, UNSET);
                forceNewLine = ta.getBoolean(1, false);
            } finally {
                ta.recycle();
            }
        }

        public void setPosition(int x, int y) {
            this.x = x;
            this.y = y;
        }

        public boolean hasVerticalSpacing() {
            return verticalSpacing != UNSET;
        }

        public TagLayoutParams(int width, int height) {
            super(width, height);
        }

        public TagLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            readAttributes(c, attrs);
        }

        /**
         * Copies only width and height from the source.
         */
        public TagLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
