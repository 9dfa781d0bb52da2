/*
 * Lays out a list of VirtualKey entries as key views spaced evenly on a circle around this view's
 * centre, with the radius set by a size gear. setWheelKeys rebuilds the children and keyViews in
 * list order, then calls setSizeGear, which sizes each key, moves it to its place on the ring and
 * sets the view's minimum size.
 */
package com.valvavia.sly.android.sdk.view;

import android.content.Context;
import android.view.Gravity;

import com.valvavia.sly.android.sdk.bean.VirtualKey;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel: keys merged into one control (type 400), laid out on a circle. In the editor
 * (isPreview) the keys only show; on the game view each key sends like a single key.
 */
public class VirtualWheelView extends BaseFloatView {

    private final int type;
    private final boolean isPreview;
    private int sizeGear = 1;
    private List<VirtualKey> wheelVkList = new ArrayList<>();
    private final List<KeyPressViewNew> keyViews = new ArrayList<>();

    public VirtualWheelView(Context context, int type, boolean isPreview) {
        super(context);
        this.type = type;
        this.isPreview = isPreview;
    }

    public int getType() {
        return type;
    }

    public List<VirtualKey> getWheelVkList() {
        return wheelVkList;
    }

    public List<KeyPressViewNew> getKeyViews() {
        return keyViews;
    }

    public void setWheelKeys(List<VirtualKey> keys, String labelOne, String labelTwo, boolean keyIcon, boolean keyExplain) {
        wheelVkList = keys;
        removeAllViews();
        keyViews.clear();
        for (VirtualKey vk : keys) {
            KeyPressViewNew keyView = new KeyPressViewNew(getContext(), vk.getType());
            keyView.setInterceptTouchEvent(false);
            keyView.setText(vk.getPrimaryCode(), vk.getText(), vk.getIconUrl(), keyIcon, keyExplain, vk.getZhjList());
            // In preview the keys are disabled, so they show but do not respond.
            keyView.setEnabled(!isPreview);
            keyViews.add(keyView);
            // Centre gravity puts every key at the middle, so the translations below measure from
            // the centre.
            addView(keyView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        setSizeGear(sizeGear);
    }

    public int getSizeGear() {
        return sizeGear;
    }

    @Override
    public void setSizeGear(int gear) {
        sizeGear = gear;
        // Radius in pixels: at gear 1 and density 2 it is 2 × (48 + 8) = 112.
        float distance = getResources().getDisplayMetrics().density * (48 + 8 * gear);
        for (int i = 0; i < keyViews.size(); i++) {
            KeyPressViewNew keyView = keyViews.get(i);
            keyView.setSizeGear(gear);
            // Keys are spaced a 1/n turn apart, starting at the right. Y is negated because screen
            // y grows downward, so four keys go right, top, left, bottom.
            double angle = 2 * Math.PI * i / keyViews.size();
            keyView.setTranslationX((float) (distance * Math.cos(angle)));
            keyView.setTranslationY((float) (-distance * Math.sin(angle)));
        }
        // Diameter plus 96 dp of room for the keys: 2 × 112 + 192 = 416 at the example above. The
        // height matches, keeping the view square.
        setMinimumWidth((int) (2 * distance + 96 * getResources().getDisplayMetrics().density));
        setMinimumHeight(getMinimumWidth());
    }
}
