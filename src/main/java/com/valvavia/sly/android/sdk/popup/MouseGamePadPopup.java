/*
 * Shows an attached popup where the user picks between a key-and-mouse mode (1) and a gamepad mode
 * (2), then one of three action items. onCreate applies the mode stored in the config's vk
 * settings through setModeLayout, wires the click handlers, and shows or hides the gamepad and
 * key-mouse rows from the constructor flags. setModeLayout writes the chosen mode back into the
 * config and marks one tab as selected. onClick reads that selected state to decide which listener
 * callback to fire. Tab clicks only report a requested mode to the listener; item clicks fire a
 * callback and then dismiss the popup.
 */
package com.valvavia.sly.android.sdk.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.valvavia.sly.android.sdk.R;
import com.valvavia.sly.android.sdk.bean.GameConfigInfo;

public class MouseGamePadPopup extends AttachPopupView implements View.OnClickListener {

    /**
     * While this is null every click is ignored, and item clicks then do not dismiss the popup
     * either.
     */
    private OnMouseGamePadListener mOnMouseGamePadListener;
    /**
     * The mode is read from getVkConfig() in onCreate and overwritten by setModeLayout, so the
     * config and its vk config must be non-null before the popup is created.
     */
    private GameConfigInfo         mGameConfigInfo;
    //是否支持手柄
    private boolean                mSupportHandle;
    /**
     * When true, the key-mouse row game_km_ll is hidden in onCreate.
     */
    private boolean                mHideKeyMouseModel;

    /**
     * Only stores the arguments; no view is touched until onCreate, after the layout is inflated.
     */
    public MouseGamePadPopup(@NonNull Context context, GameConfigInfo gameConfigInfo, boolean supportHandle, boolean hideKeyMouseModel) {
        super(context);
        this.mGameConfigInfo = gameConfigInfo;
        this.mSupportHandle = supportHandle;
        this.mHideKeyMouseModel = hideKeyMouseModel;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_cvk_mode_view;
    }

    @Override
    public int getMaxWidth() {
        return getResources().getDimensionPixelSize(R.dimen.mouse_gamepad_width);
    }

    @Override
    public void onClick(View v) {
        if (mOnMouseGamePadListener == null) return;

        // A tab click only asks for a switch when the other tab is selected. For example, tapping
        // key_mouse_tv while game_pad_tv is selected sends changeMode(1), and tapping the tab that
        // is already selected does nothing. The layout is not changed here, so the owner must call
        // setModeLayout to show the new mode.
        if (v.getId() == R.id.key_mouse_tv) {
            if (findViewById(R.id.game_pad_tv).isSelected()) {
                mOnMouseGamePadListener.changeMode(1);
            }
        } else if (v.getId() == R.id.game_pad_tv) {
            if (findViewById(R.id.key_mouse_tv).isSelected()) {
                mOnMouseGamePadListener.changeMode(2);
            }
        } else if (v.getId() == R.id.cvk_item_01) {
            if (findViewById(R.id.game_pad_tv).isSelected()) {
                mOnMouseGamePadListener.clickGamePad(false);
            } else {
                mOnMouseGamePadListener.clickMouseRocker();
            }
            this.dismiss();
        } else if (v.getId() == R.id.cvk_item_02) {
            mOnMouseGamePadListener.clickKeyboard(false);
            this.dismiss();
        } else if (v.getId() == R.id.cvk_item_03) {
            if (findViewById(R.id.game_pad_tv).isSelected()) {
                mOnMouseGamePadListener.clickGamePad(true);
            } else {
                mOnMouseGamePadListener.clickKeyboard(true);
            }
            this.dismiss();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // super.onCreate() must run first so that findViewById can find the inflated views used
        // here.
        setModeLayout(mGameConfigInfo.getVkConfig().getMode());
        findViewById(R.id.key_mouse_tv).setOnClickListener(this);
        findViewById(R.id.game_pad_tv).setOnClickListener(this);
        findViewById(R.id.cvk_item_01).setOnClickListener(this);
        findViewById(R.id.cvk_item_02).setOnClickListener(this);
        findViewById(R.id.cvk_item_03).setOnClickListener(this);

        if (mSupportHandle) {
            findViewById(R.id.game_pad_ll).setVisibility(VISIBLE);
        } else {
            findViewById(R.id.game_pad_ll).setVisibility(GONE);
        }
        if (mHideKeyMouseModel) {
            findViewById(R.id.game_km_ll).setVisibility(GONE);
        } else {
            findViewById(R.id.game_km_ll).setVisibility(VISIBLE);
        }

    }

    /**
     * Any mode other than 1 is treated as gamepad mode and saved back as 2; for example, an input
     * of 0 or 3 is stored as 2. This is public but calls findViewById, so it works only after
     * onCreate.
     */
    public void setModeLayout(int mode) {
        cleanAllSelected();
        if (mode == 1) {
            findViewById(R.id.key_mouse_tv).setSelected(true);
            findViewById(R.id.key_mouse_line).setVisibility(VISIBLE);
            ((TextView) findViewById(R.id.cvk_item_01)).setText("鼠标与摇杆");
            findViewById(R.id.cvk_item_02).setVisibility(VISIBLE);
            findViewById(R.id.cvk_item_03).setVisibility(VISIBLE);
            mGameConfigInfo.getVkConfig().setMode(1);
        } else {
            findViewById(R.id.game_pad_tv).setSelected(true);
            findViewById(R.id.game_pad_line).setVisibility(VISIBLE);
            ((TextView) findViewById(R.id.cvk_item_01)).setText("手柄");
            findViewById(R.id.cvk_item_02).setVisibility(GONE);
            findViewById(R.id.cvk_item_03).setVisibility(VISIBLE);
            mGameConfigInfo.getVkConfig().setMode(2);
        }
    }


    /**
     * Clears both tabs and both underline views so that setModeLayout leaves exactly one tab
     * selected.
     */
    private void cleanAllSelected() {
        findViewById(R.id.key_mouse_tv).setSelected(false);
        findViewById(R.id.key_mouse_line).setVisibility(GONE);
        findViewById(R.id.game_pad_tv).setSelected(false);
        findViewById(R.id.game_pad_line).setVisibility(GONE);
    }

    public void setOnMouseGamePadListener(OnMouseGamePadListener listener) {
        this.mOnMouseGamePadListener = listener;
    }

    /**
     * Implemented by the owner to receive a requested mode (1 or 2) and the item chosen in each
     * mode.
     */
    public interface OnMouseGamePadListener {
        void changeMode(int mode);
        void clickMouseRocker();
        void clickKeyboard(boolean isZhj);
        void clickGamePad(boolean isZhj);
    }
}
