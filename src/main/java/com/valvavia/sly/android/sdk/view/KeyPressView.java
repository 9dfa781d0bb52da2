/*
 * Floating single-key button that shows a keyboard label and reports presses to a listener. It
 * inflates a layout holding one text view, whose own touch listener drives the pressed look and
 * the down and up callbacks. While the base class is in drag mode, onInterceptTouchEvent takes the
 * touches instead, so the whole key moves. The key code lives in the text view's tag, written by
 * setText(int). The key's size scales with the smaller screen side through a gear number.
 */
package com.valvavia.sly.android.sdk.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valvavia.sly.android.sdk.R;
import com.valvavia.sly.android.sdk.util.AppUtils;
import com.blankj.utilcode.util.ScreenUtils;

public class KeyPressView extends BaseFloatView {

    private int type;
    private int keyMode = 1;
    private TextView mKeyTv;
    private OnTouchKeyListener mOnTouchKeyListener;
    /**
     * Size step last passed to setSizeGear, read back by getSizeGear.
     */
    private int sizeGear = 1;

    public KeyPressView(Context context, int type) {
        super(context);
        this.type = type;
        inflate(context);
    }

    public int getKeyMode() {
        return keyMode;
    }

    public void setKeyMode(int keyMode) {
        this.keyMode = keyMode;
    }

    private void inflate(Context context) {
        LayoutInflater.from(context).inflate(R.layout.virtual_key_view, this);
        mKeyTv = findViewById(R.id.key_text);
        mKeyTv.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        mKeyTv.setPressed(true);
                        if (mOnTouchKeyListener != null){
                            mOnTouchKeyListener.onActionDown();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:

                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mKeyTv.setPressed(false);
                        if (mOnTouchKeyListener != null){
                            mOnTouchKeyListener.onActionUp();
                        }
                        break;
                }
                return true;
            }
        });
        // types from 500 up start at a larger size
        if (type >= 500) {
            // Gear 1 + 4 stores 5 in sizeGear for these types.
            setSizeGear(sizeGear + 4);
        } else {
            setSizeGear(sizeGear);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the drag flag is true, touches go to the base class drag handling and never reach
        // the text view's listener.
        return isInterceptTouchEvent();
    }

    public int getPrimaryCode() {
        // Unboxes the tag written by setText(int). If only setText(String) has been called, the
        // tag is null and this throws.
        return (Integer) mKeyTv.getTag();
    }

    public String getText(){
        return mKeyTv.getText().toString();
    }

    public void setText(int primaryCode) {
        // For types 500 and above the label comes from the type, otherwise from the key code; the
        // code is stored in the tag either way.
        if (type >= 500) {
            mKeyTv.setText(AppUtils.INSTANCE.getTypeText(type));
        } else {
            mKeyTv.setText(AppUtils.INSTANCE.getKeyboardText(primaryCode));
        }

        mKeyTv.setTag(primaryCode);
    }

    public void setText(String keyText) {
        mKeyTv.setText(keyText);
    }
    /**
     * Sets exact pixel dimensions in place of the gear-based size; sizeGear and text size are left
     * as they were.
     */
    public void setSize(int width,int height){
        FrameLayout.LayoutParams params = (LayoutParams) mKeyTv.getLayoutParams();
        params.height = height;
        params.width = width;
        mKeyTv.setLayoutParams(params);
    }

    @Override
    public void setSizeGear(int gear) {
        sizeGear = gear;
        // With m as the smaller screen side, text is m*(0.02 + 0.005*gear) px and the square key
        // is m*(0.08 + 0.02*gear) px. For m 1080, gear 1 gives 27 px text in a 108 px key, and
        // gear 5 gives 48 px text in a 194 px key.
        mKeyTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(Math.min(ScreenUtils.getScreenWidth(),ScreenUtils.getScreenHeight())*0.02+ Math.min(ScreenUtils.getScreenWidth(),ScreenUtils.getScreenHeight())*0.005*gear));
        LayoutParams layoutParams = (LayoutParams) mKeyTv.getLayoutParams();
        layoutParams.width = layoutParams.height = (int)(Math.min(ScreenUtils.getScreenWidth(),ScreenUtils.getScreenHeight())*0.08+ Math.min(ScreenUtils.getScreenWidth(),ScreenUtils.getScreenHeight())*0.02*gear);
        mKeyTv.setLayoutParams(layoutParams);
    }

    public int getBackgroundAlpha(){
        return mKeyTv.getBackground().getAlpha();
    }

    /**
     * Takes 0–255 as Drawable alpha does. It fades the background and the white text, not the
     * view's own alpha.
     */
    public void setAlpha(int alphaInt) {
        mKeyTv.getBackground().setAlpha(alphaInt);
        mKeyTv.setTextColor(Color.argb(alphaInt, 255, 255, 255));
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
