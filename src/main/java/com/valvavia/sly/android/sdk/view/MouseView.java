/*
 * Floating mouse button control for left, middle, right, up and down. The type number given at
 * construction picks the icon and a byte button code stored in the image button's tag, which
 * getMouseButton returns. Touches on the button set its pressed look and call the listener on down
 * and on up or cancel, unless the base class drag mode intercepts them to move the control. The
 * button is a square sized from the smaller screen side and a gear number, with padding that keeps
 * the icon inset.
 */
package com.valvavia.sly.android.sdk.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.valvavia.sly.android.sdk.R;
import com.blankj.utilcode.util.ScreenUtils;

public class MouseView extends BaseFloatView {

    private int type;
    private ImageButton mMouseItemView;
    private OnTouchKeyListener mOnTouchKeyListener;
    /**
     * Starts at 1 for every type; unlike the key views, high types get no larger start.
     */
    private int sizeGear = 1;

    public MouseView(Context context, int type) {
        super(context);
        inflate(context, type);
    }

    private void inflate(Context context, int type) {
        this.type = type;
        LayoutInflater.from(context).inflate(R.layout.mouse_item_view, this);
        mMouseItemView = findViewById(R.id.mouse_view);
        mMouseItemView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        mMouseItemView.setPressed(true);
                        if (mOnTouchKeyListener != null){
                            mOnTouchKeyListener.onActionDown();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:

                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mMouseItemView.setPressed(false);
                        if (mOnTouchKeyListener != null){
                            mOnTouchKeyListener.onActionUp();
                        }
                        break;
                }
                return true;
            }
        });
        // The icon is set before sizing because the size pass changes only layout and padding.
        initMouseStyle(type);
        setSizeGear(sizeGear);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // True hands every touch to the base class drag handling, so the button's listener sees
        // none.
        return isInterceptTouchEvent();
    }

    // the tag holds the mouse button code sent for this key
    private void initMouseStyle(int type) {
        // Types 200–204 map to codes 1, 4, 2, 5, 6 in that order; any other type sets no icon and
        // no tag.
        switch (type) {
            case 200:
                mMouseItemView.setImageResource(R.drawable.cvk_mouse_left);
                mMouseItemView.setTag(Byte.valueOf((byte) 1));
                break;
            case 201:
                mMouseItemView.setImageResource(R.drawable.cvk_mouse_middle);
                mMouseItemView.setTag(Byte.valueOf((byte) 4));
                break;
            case 202:
                mMouseItemView.setImageResource(R.drawable.cvk_mouse_right);
                mMouseItemView.setTag(Byte.valueOf((byte) 2));
                break;
            case 203:
                mMouseItemView.setImageResource(R.drawable.cvk_mouse_up);
                mMouseItemView.setTag(Byte.valueOf((byte) 5));
                break;
            case 204:
                mMouseItemView.setImageResource(R.drawable.cvk_mouse_down);
                mMouseItemView.setTag(Byte.valueOf((byte) 6));
                break;
        }
    }

    public byte getMouseButton() {
        // Unboxes the tag; for a type outside 200–204 it is null and this throws.
        return (Byte) mMouseItemView.getTag();
    }

    /**
     * Sets exact pixel dimensions in place of the gear-based size; sizeGear and padding are left
     * as they were.
     */
    public void setSize(int width, int height) {
        FrameLayout.LayoutParams params = (LayoutParams) mMouseItemView.getLayoutParams();
        params.height = height;
        params.width = width;
        mMouseItemView.setLayoutParams(params);
    }

    @Override
    public void setSizeGear(int gear) {
        sizeGear = gear;
        LayoutParams layoutParams = (LayoutParams) mMouseItemView.getLayoutParams();
        // With m as the smaller screen side, the square side is m*(0.08 + 0.02*gear) and the
        // padding m*(0.02 + 0.005*gear), a quarter of the side, so the icon gets half the width.
        // For m 1080 and gear 1: side 108 px, padding 27 px, 54 px left for the icon.
        layoutParams.width = layoutParams.height = (int)(Math.min(ScreenUtils.getScreenWidth(),ScreenUtils.getScreenHeight())*0.08+ Math.min(ScreenUtils.getScreenWidth(),ScreenUtils.getScreenHeight())*0.02*gear);
        int padding = (int)(Math.min(ScreenUtils.getScreenWidth(),ScreenUtils.getScreenHeight())*0.02+ Math.min(ScreenUtils.getScreenWidth(),ScreenUtils.getScreenHeight())*0.005*gear);
        mMouseItemView.setPadding(padding,padding,padding,padding);
        mMouseItemView.setLayoutParams(layoutParams);
    }

    public int getBackgroundAlpha(){
        return mMouseItemView.getBackground().getAlpha();
    }

    /**
     * Alpha 0–255 for both the background and the icon drawable; the view's own alpha is
     * untouched.
     */
    public void setAlpha(int alpha) {
        mMouseItemView.getBackground().setAlpha(alpha);
        mMouseItemView.getDrawable().setAlpha(alpha);
    }

    public interface OnTouchKeyListener{
        void onActionDown();
        void onActionUp();
    }

    public void setOnTouchKeyListener(OnTouchKeyListener onTouchKeyListener) {
        this.mOnTouchKeyListener = onTouchKeyListener;
    }

    public int getSizeGear() {
        return sizeGear;
    }

    public int getType() {
        return type;
    }
}
