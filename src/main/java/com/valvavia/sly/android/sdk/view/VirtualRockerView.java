package com.valvavia.sly.android.sdk.view;

import android.content.Context;
import android.view.MotionEvent;

import com.blankj.utilcode.util.ScreenUtils;
import com.valvavia.sly.android.sdk.R;

/**
 * A draggable rocker. type 300 sends W/A/S/D, 301 the arrow keys, 302 and 303 are the left and
 * right sticks, 304 the direction pad (drawn with the direction images, four directions).
 */
public class VirtualRockerView extends BaseFloatView {

    private final int type;
    private final RockerView rockerView;
    private int rockerBitmap;
    private int sizeGear = 1;
    private boolean openLeftHalfScreenRocker;
    private boolean openRightHalfScreenRocker;

    public VirtualRockerView(Context context, int type) {
        super(context);
        this.type = type;
        rockerView = new RockerView(context);
        rockerView.setDirectionCount(type == 304 ? 4 : 8);
        addView(rockerView, new LayoutParams(0, 0));
        if (type == 304) {
            setRockerBitmap(R.drawable.direction_default);
        }
        setSizeGear(sizeGear);
    }

    public int getType() {
        return type;
    }

    public RockerView getRockerView() {
        return rockerView;
    }

    public int getRockerBitmap() {
        return rockerBitmap;
    }

    /** The direction image shown by the pad. */
    public void setRockerBitmap(int rockerBitmap) {
        this.rockerBitmap = rockerBitmap;
        rockerView.setBackgroundResource(rockerBitmap);
    }

    public boolean getOpenLeftHalfScreenRocker() {
        return openLeftHalfScreenRocker;
    }

    public void setOpenLeftHalfScreenRocker(boolean open) {
        openLeftHalfScreenRocker = open;
    }

    public boolean getOpenRightHalfScreenRocker() {
        return openRightHalfScreenRocker;
    }

    public void setOpenRightHalfScreenRocker(boolean open) {
        openRightHalfScreenRocker = open;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the keys are edited a touch drags the rocker (or opens its settings) instead of moving the stick.
        return isInterceptTouchEvent();
    }

    public int getSizeGear() {
        return sizeGear;
    }

    @Override
    public void setSizeGear(int gear) {
        sizeGear = gear;
        int minSize = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        LayoutParams layoutParams = (LayoutParams) rockerView.getLayoutParams();
        layoutParams.width = layoutParams.height = (int) (minSize * 0.2 + minSize * 0.03 * gear);
        rockerView.setLayoutParams(layoutParams);
    }
}
