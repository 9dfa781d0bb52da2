/*
 * A floating key that stands for one mouse button or wheel direction, styled from a numeric type
 * and a pair of labels. The constructor hands everything to inflate, which stores the type, wraps
 * the labels and flags in a KeyPressBean and inflates the layout into this view. It then wires the
 * touch listener, picks icon and caption in initMouseStyle and sizes the parts through
 * setSizeGear. Touches on the inner frame toggle its pressed state and are reported through
 * OnTouchKeyListener, unless the base class's intercept flag takes the events first. The icon's
 * tag carries a byte code that getMouseButton reads back, and a number badge marks selection.
 */
package com.valvavia.sly.android.sdk.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvavia.sly.android.sdk.R;
import com.valvavia.sly.android.sdk.bean.KeyPressBean;
import com.valvavia.sly.androidtv.common.ImageLoaderHelp;
import com.blankj.utilcode.util.ScreenUtils;

/**
 * Description ：虚拟键盘 小支持度（鼠标）
 */
public class MouseViewNew extends BaseFloatView {

    /**
     * Style code given to the constructor; initMouseStyle styles only 200 to 204, and any other
     * value leaves the laid-out icon and caption untouched, with no tag for getMouseButton to
     * read.
     */
    private int type = 0;

    /**
     * Number badge whose visibility doubles as the selection state: switchSelect shows or hides it
     * and writes the 1-based number that getSelectKeyNum parses back.
     */
    private TextView mSelectKeyNum;
    private FrameLayout mMouseLl;
    private ImageView mMouseImg;
    private TextView mMouseTv;

    /**
     * Size step used by setSizeGear; each step adds a fixed share of getMinSize to the text, frame
     * and icon sizes, and the key starts at gear 1.
     */
    private int sizeGear = 1;

    /**
     * Labels and flags from the constructor, with 0 as the first argument; initMouseStyle reads
     * the key's choices from here rather than from the raw parameters.
     */
    private KeyPressBean mKeyPressBean;
    /**
     * Null until setOnTouchKeyListener is called, which is why the touch handler checks it before
     * each callback.
     */
    private OnTouchKeyListener mOnTouchKeyListener;

    public MouseViewNew(Context context, int type, String labelOne, String labelTwo, boolean keyIcon, boolean keyExplain) {
        super(context);
        inflate(context, type,labelOne,labelTwo,keyIcon,keyExplain);
    }

    /**
     * Base length for all sizing: the smallest of screen width, screen height and 45% of the
     * width. On a 1920x1080 landscape screen that is min(1920, 1080, 864) = 864.
     */
    private int getMinSize(){
        int minSize = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        int screenAreaWidth =(int)((double)(ScreenUtils.getScreenWidth()) * 0.45);
        minSize = Math.min(screenHeight, minSize);
        minSize = Math.min(minSize, screenAreaWidth);

        return minSize;
    }

    /**
     * Order matters: the bean must exist before initMouseStyle reads it, the views must be found
     * before the listener and style touch them, and setSizeGear comes last because it edits the
     * layout params the inflated children already carry.
     */
    private void inflate(Context context, int type, String labelOne, String labelTwo , boolean keyIcon, boolean keyExplain) {
        this.type = type;
        this.mKeyPressBean = new KeyPressBean(0, labelOne, labelTwo, keyIcon, keyExplain);
        // With this view passed as the root, the layout's views are attached as its children here,
        // so the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.mouse_item_view_new, this);
        mMouseLl = findViewById(R.id.mouse_ll);
        mMouseImg = findViewById(R.id.mouse_img);
        mMouseTv = findViewById(R.id.mouse_tv);
        mSelectKeyNum = findViewById(R.id.select_key_num);

        // Returning true for every event keeps this view the target of the gesture; answering
        // false on ACTION_DOWN would stop ACTION_UP from arriving. Only DOWN, UP and CANCEL change the
        // pressed state and notify the listener.
        mMouseLl.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //按下
                        mMouseLl.setPressed(true);
                        if (mOnTouchKeyListener!=null){
                            mOnTouchKeyListener.onActionDown();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        //松开
                        mMouseLl.setPressed(false);
                        if (mOnTouchKeyListener!=null){
                            mOnTouchKeyListener.onActionUp();
                        }
                        break;
                }
                return true;
            }
        });
        initMouseStyle(type);
        setSizeGear(sizeGear);
    }

    /**
     * Picks icon, caption and button tag for the type, with the same tree in every case. With
     * keyIcon set and a non-empty labelTwo, labelTwo is loaded as the icon with the case's
     * drawable in all three resource slots, and the caption is shown: labelOne when keyExplain
     * holds and labelOne is non-empty, else a built-in default. In every other combination the
     * drawable is set directly, and the caption shows labelOne under that same condition or is
     * hidden. For example, keyIcon true, labelTwo empty, keyExplain true and labelOne "Fire" give
     * the built-in icon captioned "Fire".
     */
    private void initMouseStyle(int type) {
        // Tag bytes per type: 200 gives 1, 202 gives 2, 201 gives 4, 203 gives 5 and 204 gives 6;
        // the cases are not in numeric order.
        switch (type) {
            case 200:
                if (mKeyPressBean.isKeyIcon()) {
                    if (!TextUtils.isEmpty(mKeyPressBean.getLabelTwo())) {
                        ImageLoaderHelp.Companion.getInstance().displayImage(getContext(), mKeyPressBean.getLabelTwo(), R.drawable.cvk_mouse_left, R.drawable.cvk_mouse_left, R.drawable.cvk_mouse_left, mMouseImg);
                        // The tag is set whether or not the remote image load succeeds, so
                        // getMouseButton does not depend on the loader.
                        mMouseImg.setTag((byte) 1);
                        mMouseTv.setVisibility(VISIBLE);
                        if (mKeyPressBean.isKeyExplain() && !TextUtils.isEmpty(mKeyPressBean.getLabelOne())) {
                            mMouseTv.setText(mKeyPressBean.getLabelOne());
                        } else {
                            // The built-in default caption appears only on this remote-icon path;
                            // the other branches hide the caption instead.
                            mMouseTv.setText("左键");
                        }
                    } else if (mKeyPressBean.isKeyExplain() && !TextUtils.isEmpty(mKeyPressBean.getLabelOne())) {
                        mMouseImg.setImageResource(R.drawable.cvk_mouse_left);
                        mMouseImg.setTag((byte) 1);
                        mMouseTv.setVisibility(VISIBLE);
                        mMouseTv.setText(mKeyPressBean.getLabelOne());
                    } else {
                        mMouseImg.setImageResource(R.drawable.cvk_mouse_left);
                        mMouseImg.setTag((byte) 1);
                        mMouseTv.setVisibility(GONE);
                    }
                } else if (mKeyPressBean.isKeyExplain() && !TextUtils.isEmpty(mKeyPressBean.getLabelOne())) {
                    mMouseImg.setImageResource(R.drawable.cvk_mouse_left);
                    mMouseImg.setTag((byte) 1);
                    mMouseTv.setVisibility(VISIBLE);
                    mMouseTv.setText(mKeyPressBean.getLabelOne());
                } else {
                    mMouseImg.setImageResource(R.drawable.cvk_mouse_left);
                    mMouseImg.setTag((byte) 1);
                    mMouseTv.setVisibility(GONE);
                }
                break;
            case 202:
                if (mKeyPressBean.isKeyIcon()) {
                    if (!TextUtils.isEmpty(mKeyPressBean.getLabelTwo())) {
                        ImageLoaderHelp.Companion.getInstance().displayImage(getContext(), mKeyPressBean.getLabelTwo(), R.drawable.cvk_mouse_right, R.drawable.cvk_mouse_right, R.drawable.cvk_mouse_right, mMouseImg);
                        mMouseImg.setTag((byte) 2);
                        mMouseTv.setVisibility(VISIBLE);
                        if (mKeyPressBean.isKeyExplain() && !TextUtils.isEmpty(mKeyPressBean.getLabelOne())) {
                            mMouseTv.setText(mKeyPressBean.getLabelOne());
                        } else {
                            mMouseTv.setText("右键");
                        }
                    } else if (mKeyPressBean.isKeyExplain() && !TextUtils.isEmpty(mKeyPressBean.getLabelOne())) {
                        mMouseImg.setImageResource(R.drawable.cvk_mouse_right);
                        mMouseImg.setTag((byte) 2);
                        mMouseTv.setVisibility(VISIBLE);
                        mMouseTv.setText(mKeyPressBean.getLabelOne());
                    } else {
                        mMouseImg.setImageResource(R.drawable.cvk_mouse_right);
                        mMouseImg.setTag((byte) 2);
                        mMouseTv.setVisibility(GONE);
                    }
                } else if (mKeyPressBean.isKeyExplain() && !TextUtils.isEmpty(mKeyPressBean.getLabelOne())) {
                    mMouseImg.setImageResource(R.drawable.cvk_mouse_right);
                    mMouseImg.setTag((byte) 2);
                    mMouseTv.setVisibility(VISIBLE);
                    mMouseTv.setText(mKeyPressBean.getLabelOne());
                } else {
                    mMouseImg.setImageResource(R.drawable.cvk_mouse_right);
                    mMouseImg.setTag((byte) 2);
                    mMouseTv.setVisibility(GONE);
                }
                break;
            case 203:
                if (mKeyPressBean.isKeyIcon()) {
                    if (!TextUtils.isEmpty(mKeyPressBean.getLabelTwo())) {
                        ImageLoaderHelp.Companion.getInstance().displayImage(getContext(), mKeyPressBean.getLabelTwo(), R.drawable.cvk_mouse_up, R.drawable.cvk_mouse_up, R.drawable.cvk_mouse_up, mMouseImg);
                        mMouseImg.setTag((byte) 5);
                        mMouseTv.setVisibility(VISIBLE);
                        if (mKeyPressBean.isKeyExplain() && !TextUtils.isEmpty(mKeyPressBean.getLabelOne())) {
                            mMouseTv.setText(mKeyPressBean.getLabelOne());
                        } else {
                            mMouseTv.setText("滚轮上");
                        }
                    } else if (mKeyPressBean.isKeyExplain() && !TextUtils.isEmpty(mKeyPressBean.getLabelOne())) {
                        mMouseImg.setImageResource(R.drawable.cvk_mouse_up);
                        mMouseImg.setTag((byte) 5);
                        mMouseTv.setVisibility(VISIBLE);
                        mMouseTv.setText(mKeyPressBean.getLabelOne());
                    } else {
                        mMouseImg.setImageResource(R.drawable.cvk_mouse_up);
                        mMouseImg.setTag((byte) 5);
                        mMouseTv.setVisibility(GONE);
                    }
                } else if (mKeyPressBean.isKeyExplain() && !TextUtils.isEmpty(mKeyPressBean.getLabelOne())) {
                    mMouseImg.setImageResource(R.drawable.cvk_mouse_up);
                    mMouseImg.setTag((byte) 5);
                    mMouseTv.setVisibility(VISIBLE);
                    mMouseTv.setText(mKeyPressBean.getLabelOne());
                } else {
                    mMouseImg.setImageResource(R.drawable.cvk_mouse_up);
                    mMouseImg.setTag((byte) 5);
                    mMouseTv.setVisibility(GONE);
                }
                break;
            case 204:
                if (mKeyPressBean.isKeyIcon()) {
                    if (!TextUtils.isEmpty(mKeyPressBean.getLabelTwo())) {
                        ImageLoaderHelp.Companion.getInstance().displayImage(getContext(), mKeyPressBean.getLabelTwo(), R.drawable.cvk_mouse_down, R.drawable.cvk_mouse_down, R.drawable.cvk_mouse_down, mMouseImg);
                        mMouseImg.setTag((byte) 6);
                        mMouseTv.setVisibility(VISIBLE);
                        if (mKeyPressBean.isKeyExplain() && !TextUtils.isEmpty(mKeyPressBean.getLabelOne())) {
                            mMouseTv.setText(mKeyPressBean.getLabelOne());
                        } else {
                            mMouseTv.setText("滚轮下");
                        }
                    } else if (mKeyPressBean.isKeyExplain() && !TextUtils.isEmpty(mKeyPressBean.getLabelOne())) {
                        mMouseImg.setImageResource(R.drawable.cvk_mouse_down);
                        mMouseImg.setTag((byte) 6);
                        mMouseTv.setVisibility(VISIBLE);
                        mMouseTv.setText(mKeyPressBean.getLabelOne());
                    } else {
                        mMouseImg.setImageResource(R.drawable.cvk_mouse_down);
                        mMouseImg.setTag((byte) 6);
                        mMouseTv.setVisibility(GONE);
                    }
                } else if (mKeyPressBean.isKeyExplain() && !TextUtils.isEmpty(mKeyPressBean.getLabelOne())) {
                    mMouseImg.setImageResource(R.drawable.cvk_mouse_down);
                    mMouseImg.setTag((byte) 6);
                    mMouseTv.setVisibility(VISIBLE);
                    mMouseTv.setText(mKeyPressBean.getLabelOne());
                } else {
                    mMouseImg.setImageResource(R.drawable.cvk_mouse_down);
                    mMouseImg.setTag((byte) 6);
                    mMouseTv.setVisibility(GONE);
                }
                break;
            case 201:
                if (mKeyPressBean.isKeyIcon()) {
                    if (!TextUtils.isEmpty(mKeyPressBean.getLabelTwo())) {
                        ImageLoaderHelp.Companion.getInstance().displayImage(getContext(), mKeyPressBean.getLabelTwo(), R.drawable.cvk_mouse_middle, R.drawable.cvk_mouse_middle, R.drawable.cvk_mouse_middle, mMouseImg);
                        mMouseImg.setTag((byte) 4);
                        mMouseTv.setVisibility(VISIBLE);
                        if (mKeyPressBean.isKeyExplain() && !TextUtils.isEmpty(mKeyPressBean.getLabelOne())) {
                            mMouseTv.setText(mKeyPressBean.getLabelOne());
                        } else {
                            mMouseTv.setText("中键");
                        }
                    } else if (mKeyPressBean.isKeyExplain() && !TextUtils.isEmpty(mKeyPressBean.getLabelOne())) {
                        mMouseImg.setImageResource(R.drawable.cvk_mouse_middle);
                        mMouseImg.setTag((byte) 4);
                        mMouseTv.setVisibility(VISIBLE);
                        mMouseTv.setText(mKeyPressBean.getLabelOne());
                    } else {
                        mMouseImg.setImageResource(R.drawable.cvk_mouse_middle);
                        mMouseImg.setTag((byte) 4);
                        mMouseTv.setVisibility(GONE);
                    }
                } else if (mKeyPressBean.isKeyExplain() && !TextUtils.isEmpty(mKeyPressBean.getLabelOne())) {
                    mMouseImg.setImageResource(R.drawable.cvk_mouse_middle);
                    mMouseImg.setTag((byte) 4);
                    mMouseTv.setVisibility(VISIBLE);
                    mMouseTv.setText(mKeyPressBean.getLabelOne());
                } else {
                    mMouseImg.setImageResource(R.drawable.cvk_mouse_middle);
                    mMouseImg.setTag((byte) 4);
                    mMouseTv.setVisibility(GONE);
                }
                break;
        }
    }

    public KeyPressBean getKeyPressBean() {
        return mKeyPressBean;
    }

    public int getSizeGear() {
        return sizeGear;
    }

    public int getType() {
        return type;
    }

    /**
     * 获取按键透明度
     *
     * @return 按键透明度
     */
    public int getBackgroundAlpha() {
        // Reads the alpha from the frame's background drawable, the same value setAlpha writes, so
        // it reflects the last setAlpha call or the drawable's starting alpha.
        return mMouseLl.getBackground().getAlpha();
    }

    /**
     * 设置按键透明度
     *
     * @param alpha 透明度
     */
    public void setAlpha(int alpha) {
        // An int overload, separate from View.setAlpha(float), that takes 0 to 255. The same value
        // fades the background, the icon and the caption. The caption colour is always rebuilt as
        // white with that alpha, so any text colour from the layout is replaced.
        mMouseLl.getBackground().setAlpha(alpha);
        mMouseImg.setImageAlpha(alpha);
        mMouseTv.setTextColor(Color.argb(alpha, 0xFF, 0xFF, 0xFF));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the base class's flag is true, touches stop at this view and go to its own
        // onTouchEvent. The inner frame's listener then sees no DOWN or UP, and no callback fires.
        return isInterceptTouchEvent();
    }

    @Override
    public void setSizeGear(int sizeGear) {
        this.sizeGear = sizeGear;
        // Text size in pixels grows linearly with the gear and is cut to an int. With getMinSize
        // 864 and gear 1, 864 × 0.014 + 864 × 0.00375 = 15.336, giving 15 px; gear 2 gives 18.576,
        // so 18 px.
        mMouseTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) ((double) getMinSize() * 0.014 + (double) getMinSize() * 0.00375 * sizeGear));

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mMouseLl.getLayoutParams();
        // The frame is square, 0.08 of the base length plus 0.02 per gear: 69.12 + 17.28 = 86.4,
        // so 86 px at base 864 and gear 1.
        layoutParams.width = layoutParams.height = (int) ((double) getMinSize() * 0.08 + (double) getMinSize() * 0.02 * sizeGear);

        LinearLayout.LayoutParams imgLayoutParams = (LinearLayout.LayoutParams) mMouseImg.getLayoutParams();
        // The icon uses exactly half the frame's factors, 0.04 plus 0.01 per gear, so at base 864
        // and gear 1 it is 43 px inside the 86 px frame.
        imgLayoutParams.width = imgLayoutParams.height = (int) ((double) getMinSize() * 0.04 + (double) getMinSize() * 0.01 * sizeGear);
        mMouseImg.setLayoutParams(imgLayoutParams);
    }

    /**
     * 获取选中键的序号
     *
     * @return 选中键的序号
     */
    public int getSelectKeyNum() {
        // Parses the badge text, which only switchSelect writes as num + 1, so the result is
        // 1-based. Call it after switchSelect has written the number, since parseInt throws
        // NumberFormatException on text that is not an integer.
        return Integer.parseInt(mSelectKeyNum.getText().toString());
    }

    /**
     * 切换按键选取
     */
    public boolean switchSelect(int num) {
        // Toggles on the badge's visibility. When the badge is GONE it is shown with num + 1 (num
        // 0 shows 1), the whole view is pressed and true is returned. Any other visibility counts
        // as selected: the badge is hidden, the view unpressed and false returned.
        if (mSelectKeyNum.getVisibility() == View.GONE) {
            mSelectKeyNum.setVisibility(View.VISIBLE);
            mSelectKeyNum.setText(String.valueOf(num+1));
            setPressed(true);
            return true;
        } else {
            mSelectKeyNum.setVisibility(View.GONE);
            setPressed(false);
            return false;
        }
    }

    /**
     * 获取鼠标按钮
     *
     * @return 鼠标按钮
     */
    public byte getMouseButton() {
        // Unboxes the Byte tag set in initMouseStyle. The type must be 200 to 204, because for any
        // other type no tag is set and unboxing null throws NullPointerException.
        return (byte) mMouseImg.getTag();
    }

    /**
     * Holds one listener; a new call replaces the previous one, and null turns the callbacks off.
     */
    public void setOnTouchKeyListener(OnTouchKeyListener l){
        this.mOnTouchKeyListener = l;
    }

    /**
     * Callbacks from the frame's touch listener: onActionDown on DOWN, and onActionUp on both UP
     * and CANCEL, so a cancelled gesture still ends with onActionUp.
     */
    public interface OnTouchKeyListener{
        void onActionDown();
        void onActionUp();
    }
}
