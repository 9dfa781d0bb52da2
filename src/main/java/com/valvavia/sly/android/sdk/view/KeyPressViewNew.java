/*
 * Floating key button that can show a custom label and an icon beside the standard key name, and
 * can be marked as selected with a number. It inflates a layout whose container carries the touch
 * listener for the pressed look and the down and up callbacks. The base class drag mode, returned
 * by onInterceptTouchEvent, takes touches for moving the whole key. setText picks one of three
 * layouts and keeps its arguments in a KeyPressBean, which later answers getPrimaryCode and
 * getKeyPressBean. Sizes scale by a gear number from a base length capped at 45% of screen width.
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
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.valvavia.sly.android.sdk.R;
import com.valvavia.sly.android.sdk.bean.KeyPressBean;
import com.valvavia.sly.android.sdk.bean.VirtualKey;
import com.valvavia.sly.androidtv.common.ImageLoaderHelp;
import com.valvavia.sly.android.sdk.util.AppUtils;
import com.blankj.utilcode.util.ScreenUtils;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class KeyPressViewNew extends BaseFloatView {

    private int type;
    private int keyMode = 1;
    private FrameLayout mKeyLl, mShadeFl, mShadeText;
    private TextView mKeyTvOne, mKeyTvTwo, mSelectKeyNum;
    private ImageView mShadeImg;
    private CircleImageView mKeyImg;
    private OnTouchKeyListener mOnTouchKeyListener;
    private int sizeGear = 1;

    private KeyPressBean mKeyPressBean;
    /**
     * VirtualKey list set by setText or setZhjList; this class only stores and returns it.
     */
    private List<VirtualKey> mZhjList;

    public KeyPressViewNew(Context context, int type) {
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

    private int getMinSize(){
        // Smallest of screen width, screen height and 45% of width. Landscape 2400x1080 gives
        // 1080, while portrait 1080x2400 gives 486, so keys stay smaller in portrait.
        int minSize = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        minSize = Math.min(minSize, (int)(ScreenUtils.getScreenWidth() * 0.45));
        return minSize;
    }
    private void inflate(Context context) {
        LayoutInflater.from(context).inflate(R.layout.virtual_key_view_new, this);
        mKeyLl = findViewById(R.id.key_ll);
        mShadeFl = findViewById(R.id.shade_fl);
        mKeyTvOne = findViewById(R.id.key_text_one);
        mKeyTvTwo = findViewById(R.id.key_text_two);
        mKeyImg = findViewById(R.id.key_img);
        mShadeImg = findViewById(R.id.shade_img);
        mShadeText = findViewById(R.id.shade_text);
        mSelectKeyNum = findViewById(R.id.select_key_num);
        mKeyLl.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        mKeyLl.setPressed(true);
                        if (mOnTouchKeyListener != null){
                            mOnTouchKeyListener.onActionDown();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:

                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mKeyLl.setPressed(false);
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
            // Stored gear becomes 5 for these types.
            setSizeGear(sizeGear + 4);
        } else {
            setSizeGear(sizeGear);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // True hands every touch to the base class drag handling, so the container's listener sees
        // none.
        return isInterceptTouchEvent();
    }

    public int getPrimaryCode() {
        // Reads the bean that setText builds; before the first setText the bean is null and this
        // throws.
        return mKeyPressBean.getPrimaryCode();
    }

    public int getSelectKeyNum() {
        // switchSelect writes keyNum + 1 here, so a key selected with index 0 reads back 1.
        return Integer.parseInt(mSelectKeyNum.getText().toString());
    }

    public KeyPressBean getKeyPressBean(){
        return mKeyPressBean;
    }
    public List<VirtualKey> getZhjList(){
        return mZhjList;
    }

    /**
     * The default label used in each branch below is the type text for types 500 and up, otherwise
     * the keyboard text of primaryCode.
     */
    public void setText(int primaryCode,String text,String iconUrl,boolean hasIcon,boolean hasText,List<VirtualKey> zhjList) {
        LogUtils.i("KeyPressViewNew","setText: " + hasIcon + "," + hasText);
        mZhjList = zhjList;
        // The icon layout needs both the flag and a non-empty URL; hasIcon with no URL falls to
        // the text branches.
        boolean hasIconUrl = hasIcon && !TextUtils.isEmpty(iconUrl);
        if (hasIconUrl) {
            mShadeFl.setVisibility(VISIBLE);
            mKeyTvOne.setVisibility(GONE);
            mKeyTvTwo.setVisibility(VISIBLE);
            mShadeText.setVisibility(VISIBLE);
            ImageLoaderHelp.Companion.getInstance().displayImage(getContext(),iconUrl,mKeyImg);
            // Under the icon, the custom text is used if allowed and present, otherwise the
            // default label.
            if (hasText && !TextUtils.isEmpty(text)){
                mKeyTvTwo.setText(text);
            } else {
                mKeyTvTwo.setText(type >= 500 ? AppUtils.INSTANCE.getTypeText(type) : AppUtils.INSTANCE.getKeyboardText(primaryCode));
            }
        } else if (hasText && !TextUtils.isEmpty(text) && !TextUtils.equals(type >= 500 ? AppUtils.INSTANCE.getTypeText(type) : AppUtils.INSTANCE.getKeyboardText(primaryCode), text)) {
            mShadeFl.setVisibility(GONE);
            mKeyTvOne.setVisibility(VISIBLE);
            mKeyTvTwo.setVisibility(VISIBLE);
            mShadeText.setVisibility(VISIBLE);
            mKeyTvOne.setText(text);
            mKeyTvTwo.setText(type >= 500 ? AppUtils.INSTANCE.getTypeText(type) : AppUtils.INSTANCE.getKeyboardText(primaryCode));
        } else {
            mShadeFl.setVisibility(GONE);
            mKeyTvOne.setVisibility(VISIBLE);
            mKeyTvTwo.setVisibility(GONE);
            mShadeText.setVisibility(GONE);
            mKeyTvOne.setText(type >= 500 ? AppUtils.INSTANCE.getTypeText(type) : AppUtils.INSTANCE.getKeyboardText(primaryCode));
        }
        // Saved with the raw arguments, including text and icon URL even when they were not shown.
        mKeyPressBean = new KeyPressBean(primaryCode,text,iconUrl,hasIcon,hasText);
    }
    public void setZhjList(List<VirtualKey> zhjList){
        mZhjList = zhjList;
    }

    @Override
    public void setSizeGear(int gear) {
        sizeGear = gear;
        mKeyTvOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(getMinSize() * 0.02+ getMinSize() * 0.005 * gear));
        mKeyTvTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(getMinSize()  * 0.014 + getMinSize()  * 0.00375 * gear));
        LayoutParams layoutParams = (LayoutParams) mKeyLl.getLayoutParams();
        layoutParams.width = layoutParams.height = (int)(getMinSize() * 0.08 + getMinSize() * 0.02 * gear);
        mKeyLl.setLayoutParams(layoutParams);
    }

    public int getBackgroundAlpha(){
        return mKeyLl.getBackground().getAlpha();
    }

    /**
     * Alpha 0–255 applied to the background, icon, shade image and both text colours.
     */
    public void setAlpha(int alphaInt) {
        mKeyLl.getBackground().setAlpha(alphaInt);
        mKeyImg.setImageAlpha(alphaInt);
        // mutate gives this view its own drawable state, so the alpha does not carry to other
        // users of the same background drawable.
        mShadeImg.getBackground().mutate().setAlpha(alphaInt);
        mKeyTvOne.setTextColor(Color.argb(alphaInt, 255, 255, 255));
        mKeyTvTwo.setTextColor(Color.argb(alphaInt, 255, 255, 255));
    }

    /**
     * Toggles the selection badge. Showing it writes keyNum + 1 and presses the whole view; hiding
     * it releases the view. Returns the new selected state.
     */
    public boolean switchSelect(int keyNum){
        if (mSelectKeyNum.getVisibility() == GONE){
            mSelectKeyNum.setVisibility(VISIBLE);
            mSelectKeyNum.setText(String.valueOf(keyNum + 1));
            setPressed(true);
            return true;
        } else {
            mSelectKeyNum.setVisibility(GONE);
            setPressed(false);
            return false;
        }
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
