/*
 * A ViewPager whose swiping and built-in key paging are both off until their flags are set. Each
 * override checks its flag first. Because && short-circuits, the ViewPager handling is not even
 * invoked when the flag is false, and the event is reported as unhandled.
 */
package com.valvavia.sly.androidtv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class LeanbackViewPager extends ViewPager {
    /**
     * Both flags start false, so a new pager ignores touch and keys.
     */
    public boolean touchEnabled = false;
    public boolean keyEventsEnabled = false;

    public LeanbackViewPager(@NonNull Context context) {
        super(context);
    }

    public LeanbackViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean executeKeyEvent(@NonNull KeyEvent event) {
        return keyEventsEnabled && super.executeKeyEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent ev) {
        return touchEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        return touchEnabled && super.onTouchEvent(event);
    }

    public void setKeyEventsEnabled(boolean keyEventsEnabled) {
        this.keyEventsEnabled = keyEventsEnabled;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }
}
