/*
 * Base for on-screen floating controls that the user can drag around and tap. A drag moves the
 * view by changing its translation. On release, the view is pushed back so that it lies wholly
 * inside the screen. A release within 5 px of the start position on both axes counts as a click.
 * One flag switches between this drag mode and a mode that leaves touches to a subclass's child
 * views: setInterceptTouchEvent sets both the answer subclasses return from onInterceptTouchEvent
 * and whether onTouchEvent handles anything. Subclasses override setSizeGear to size themselves;
 * the base version does nothing.
 */
package com.valvavia.sly.android.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;

public class BaseFloatView extends FrameLayout {

    private float x, y;
    /**
     * Finger position inside the view at ACTION_DOWN. The view follows the finger, so each move is
     * measured against this point.
     */
    private float moveY, moveX;
    /**
     * Running totals of the translation applied over all drags, so a new drag continues from where
     * the last one left the view.
     */
    private float translationX, translationY;
    private boolean isMove = true;

    private boolean isInterceptTouchEvent = true;

    public BaseFloatView(@NonNull Context context) {
        super(context);
    }

    public BaseFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isInterceptTouchEvent() {
        return isInterceptTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!isMove){
            return false;
        }
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN://手指按下
                moveX = event.getX();
                moveY = event.getY();
                x = getX();
                y = getY();
                break;
            case MotionEvent.ACTION_MOVE://移动
                // Event coordinates are local to the view, which earlier moves have already
                // shifted, so event.getX() - moveX is only the movement since the last step.
                // Example: down at local x 40, finger now at local 52, translation grows by 12.
                translationX = translationX + event.getX() - moveX;
                translationY = translationY + event.getY() - moveY;
                setTranslationX(translationX);
                setTranslationY(translationY);
                bringToFront();
                break;
            case MotionEvent.ACTION_UP://手指抬起

                // Compares against x and y saved at ACTION_DOWN; any larger move on either axis is
                // a drag, not a click.
                if (Math.abs(getX() - x) < 5 && Math.abs(getY() - y) < 5){
                    performClick();
                }

                if (getX() < 0){//超出左边缘
                    translationX = translationX + Math.abs(getX());
                    setTranslationX(translationX);
                }
                if (getY() < 0){//超出上边缘
                    translationY = translationY + Math.abs(getY());
                    setTranslationY(translationY);
                }
                // Example: a view 100 wide at x 1900 on a 1920-wide screen gives right 1820, so
                // the view is pulled back by 80.
                int right = ScreenUtils.getScreenWidth() - getWidth();
                if (getX() > right){//超出右边缘
                    translationX = translationX - Math.abs(getX() - right);
                    setTranslationX(translationX);
                }
                int bottom = ScreenUtils.getScreenHeight() - getHeight();
                if (getY() > bottom){//超出下边缘
                    translationY = translationY - Math.abs(getY() - bottom);
                    setTranslationY(translationY);
                }
                break;
        }
        return true;
    }

    /**
     * False makes onTouchEvent decline touches and lets subclasses pass them to their child views;
     * true makes the whole view a draggable unit.
     */
    public void setInterceptTouchEvent(boolean interceptTouchEvent) {
        isInterceptTouchEvent = interceptTouchEvent;
        isMove = interceptTouchEvent;
    }
    public void setSizeGear(int gear){
        
    }
}
