/*
 * A corner-shaped floating key whose type, 500 to 503, picks its background selector, text
 * rotation, image mask and shade. The constructor stores the type, inflates the layout, wires the
 * touch listener and sizes the frame at gear 2. The caller must then call setText, which fills the
 * labels or starts a Glide load whose bitmap is cut to the corner shape. setText then applies the
 * type's style and only after that creates the KeyPressBean. Touches report through
 * OnTouchKeyListener in the same way as the mouse key in this package.
 */
package com.valvavia.sly.android.sdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.valvavia.sly.android.sdk.R;
import com.valvavia.sly.android.sdk.bean.KeyPressBean;
import com.valvavia.sly.android.sdk.util.AppUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

/**
 * Description ：无规则键
 */
public class NoRuleView extends BaseFloatView {

    private int type = 0;

    private NoRuleFrameLayout mNoRuleFrameLayout;
    private ImageView mItemImg;
    private ImageView mItemShade;
    private LinearLayout mTextLl;
    private TextView mCenterTv;
    private TextView mBottomTv;

    /**
     * Starts at gear 2, one step above the mouse key, and is applied during inflate.
     */
    private int sizeGear = 2;

    /**
     * Null until setText runs, so getKeyPressBean returns null before then.
     */
    private KeyPressBean mKeyPressBean;
    private OnTouchKeyListener mOnTouchKeyListener;

    public NoRuleView(Context context, int type) {
        super(context);
        this.type = type;
        inflate(context);
    }

    /**
     * Cuts bitmap to the shape of the type's mask drawable and, as a side effect, sets the
     * matching shade image. The result has the mask's size, and the source is read over the mask's
     * width and height, so bitmap must be at least that large or getPixels throws
     * IllegalArgumentException.
     */
    private Bitmap covertImageByMould(int type, Bitmap bitmap) {
        Bitmap bitmapMould = null;
        switch (type) {
            case 500:
                bitmapMould = ImageUtils.drawable2Bitmap(getContext().getResources().getDrawable(R.drawable.cvk_lt_mb));
                mItemShade.setImageResource(R.drawable.cvk_lt_shade);
                break;
            case 501:
                bitmapMould = ImageUtils.drawable2Bitmap(getContext().getResources().getDrawable(R.drawable.cvk_lb_mb));
                mItemShade.setImageResource(R.drawable.cvk_lb_shade);
                break;
            case 502:
                bitmapMould = ImageUtils.drawable2Bitmap(getContext().getResources().getDrawable(R.drawable.cvk_rt_mb));
                mItemShade.setImageResource(R.drawable.cvk_rt_shade);
                break;
            case 503:
                bitmapMould = ImageUtils.drawable2Bitmap(getContext().getResources().getDrawable(R.drawable.cvk_rb_mb));
                mItemShade.setImageResource(R.drawable.cvk_rb_shade);
                break;
        }
        // Types other than 500 to 503 have no mask; null is returned, which leaves mItemImg with
        // no image and the shade unchanged.
        if (bitmapMould == null) {
            return null;
        }
        Bitmap resultBitmap;
        int width = bitmapMould.getWidth();
        int height = bitmapMould.getHeight();

        // A fresh ARGB_8888 bitmap is created because setPixels works only on a mutable bitmap,
        // and the decoded source may not be mutable.
        resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        int[] mouldPixels = new int[width * height];
        bitmapMould.getPixels(mouldPixels, 0, width, 0, 0, width, height);

        int[] bitmapPixels = new int[width * height];
        bitmap.getPixels(bitmapPixels, 0, width, 0, 0, width, height);

        for (int i = 0; i < mouldPixels.length; i++) {
            // Only pixels exactly equal to Color.TRANSPARENT (0) are cleared. A mask pixel with
            // any alpha or colour keeps the source pixel unchanged, so semi-transparent mask edges
            // do not blend.
            if (mouldPixels[i] == Color.TRANSPARENT) {
                bitmapPixels[i] = mouldPixels[i];
            }
        }

        resultBitmap.setPixels(bitmapPixels, 0, width, 0, 0, width, height);

        return resultBitmap;
    }

    /**
     * Same base length as the mouse key: the smallest of screen width, screen height and 45% of
     * the width.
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
     * Sets up views, touch handling and size only; the background selector and rotation wait for
     * initStyle, which setText calls.
     */
    private void inflate(Context context) {
        LayoutInflater.from(context).inflate(R.layout.no_rule_item_view, this);
        mNoRuleFrameLayout = findViewById(R.id.no_rule_view);
        mItemImg = findViewById(R.id.item_img);
        mItemShade = findViewById(R.id.item_shade);
        mTextLl = findViewById(R.id.text_ll);
        mCenterTv = findViewById(R.id.center_tv);
        mBottomTv = findViewById(R.id.bottom_tv);
        // Returns true for every event so that UP and CANCEL reach this listener after DOWN; both
        // clear the pressed state and call onActionUp.
        mNoRuleFrameLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //按下
                        mNoRuleFrameLayout.setPressed(true);
                        if (mOnTouchKeyListener!=null){
                            mOnTouchKeyListener.onActionDown();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        //松开
                        mNoRuleFrameLayout.setPressed(false);
                        if (mOnTouchKeyListener!=null){
                            mOnTouchKeyListener.onActionUp();
                        }
                        break;
                }
                return true;
            }
        });
        setSizeGear(sizeGear);
    }

    /**
     * Types 500 and 501 turn the text 315 degrees, and 502 and 503 turn it 45. Any other type
     * keeps the layout's background and no rotation.
     */
    private void initStyle(int type) {
        switch (type) {
            case 500:
                mNoRuleFrameLayout.setBackgroundResource(R.drawable.selector_cvk_lt);
                mTextLl.setRotation(315);
                break;
            case 501:
                mNoRuleFrameLayout.setBackgroundResource(R.drawable.selector_cvk_lb);
                mTextLl.setRotation(315);
                break;
            case 502:
                mNoRuleFrameLayout.setBackgroundResource(R.drawable.selector_cvk_rt);
                mTextLl.setRotation(45);
                break;
            case 503:
                mNoRuleFrameLayout.setBackgroundResource(R.drawable.selector_cvk_rb);
                mTextLl.setRotation(45);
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

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isInterceptTouchEvent();
    }

    /**
     * 设置按键透明度
     *
     * @param alpha 透明度
     */
    public void setAlpha(int alpha) {
        // Needs the frame to have a background, from the layout or from initStyle. The same alpha
        // fades both images and sets both captions to white at that alpha.
        mNoRuleFrameLayout.getBackground().setAlpha(alpha);
        mItemImg.setImageAlpha(alpha);
        mItemShade.setImageAlpha(alpha);
        mCenterTv.setTextColor(Color.argb(alpha, 0xFF, 0xFF, 0xFF));
        mBottomTv.setTextColor(Color.argb(alpha, 0xFF, 0xFF, 0xFF));
    }

    public void setOnTouchKeyListener(OnTouchKeyListener l){
        this.mOnTouchKeyListener = l;
    }

    public interface OnTouchKeyListener{
        void onActionDown();
        void onActionUp();
    }

    @Override
    public void setSizeGear(int sizeGear) {
        this.sizeGear = sizeGear;

        // Centre text is 0.02 of the base plus 0.005 per gear, and bottom text is 0.014 plus
        // 0.00375 per gear, both kept as float. At base 864 and gear 2 they are 25.92 px and
        // 18.576 px.
        mCenterTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ((double)getMinSize() * 0.02 + (double)getMinSize() * 0.005 * sizeGear));
        mBottomTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ((double)getMinSize() * 0.014 + (double)getMinSize() * 0.00375 * sizeGear));

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mNoRuleFrameLayout.getLayoutParams();
        // Square frame of 0.12 plus 0.04 per gear: at base 864 and gear 2, 103.68 + 69.12 = 172.8,
        // so 172 px. Unlike the icon size alone, this change is handed back through
        // setLayoutParams.
        layoutParams.width = layoutParams.height = (int) ((double)getMinSize() * 0.12 + (double)getMinSize() * 0.04 * sizeGear);
        mNoRuleFrameLayout.setLayoutParams(layoutParams);
    }

    /**
     * Three outcomes: an image from labelTwo when keyIcon is set and labelTwo is non-empty; centre
     * type text with labelOne below when keyExplain holds and labelOne is non-empty; or centre
     * type text alone. The image path is asynchronous, so initStyle and the bean are applied
     * before the bitmap arrives, and the captions change only if onResourceReady is reached.
     */
    public void setText(String labelOne, String labelTwo, boolean keyIcon, boolean keyExplain) {
        if (keyIcon && !TextUtils.isEmpty(labelTwo)) {
            int size = getContext().getResources().getDimensionPixelOffset(R.dimen.no_rule_size);
            // Requests a square bitmap of the no_rule_size dimension; covertImageByMould then
            // reads it over the mask's own size.
            CustomTarget<Bitmap> target = new CustomTarget<Bitmap>(size, size) {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }

                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    // Reads the type field, so the mask matches the type given to the constructor.
                    mItemImg.setImageBitmap(covertImageByMould(type, bitmap));
                    if (keyExplain && !TextUtils.isEmpty(labelOne)) {
                        mBottomTv.setText(labelOne);
                    } else {
                        mBottomTv.setText(AppUtils.INSTANCE.getTypeText(type));
                    }
                    // INVISIBLE rather than GONE hides the centre text but keeps its layout space.
                    mCenterTv.setVisibility(INVISIBLE);
                }
            };
            Glide.with(getContext())
                    .asBitmap()
                    .load(labelTwo)
                    .into(target);
        } else if (keyExplain && !TextUtils.isEmpty(labelOne)) {
            mCenterTv.setText(AppUtils.INSTANCE.getTypeText(type));
            mBottomTv.setText(labelOne);
            mItemImg.setVisibility(GONE);
            mItemShade.setVisibility(GONE);
        } else {
            mCenterTv.setText(AppUtils.INSTANCE.getTypeText(type));
            mBottomTv.setVisibility(GONE);
            mItemImg.setVisibility(GONE);
            mItemShade.setVisibility(GONE);
        }
        initStyle(type);
        // Built from the raw arguments with 0 as the first value, replacing any bean from an
        // earlier setText call.
        this.mKeyPressBean = new KeyPressBean(0, labelOne, labelTwo, keyIcon, keyExplain);
    }

}
