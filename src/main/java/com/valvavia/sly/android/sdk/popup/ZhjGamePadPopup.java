/*
 * Shows a full-screen popup of gamepad buttons for building a combination key. Each of the twelve
 * button ids maps to a fixed integer code sent to onClickGpKey, zh_btn asks the listener to save,
 * and zh_close notifies the listener and dismisses the popup. The show and dismiss lifecycle
 * events are forwarded to the same listener. The AddZhjView is exposed so the owner can update the
 * combination display. showPopup turns off back-press and outside-touch dismissal, so within this
 * class only zh_close closes the popup.
 */
package com.valvavia.sly.android.sdk.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.valvavia.sly.android.sdk.R;
import com.blankj.utilcode.util.SpanUtils;
import com.valvavia.sly.android.sdk.view.AddZhjView;

import com.lxj.xpopup.XPopup;

public class ZhjGamePadPopup extends FullScreenPopupView implements View.OnClickListener {

    /**
     * All callbacks check for null, so the popup works without a listener but reports nothing.
     */
    private OnZhjGamePadListener mOnZhjGamePadListener;

    public ZhjGamePadPopup(@NonNull Context context) {
        super(context);
    }

    /**
     * Set in onCreate; the getter returns null before the popup has been created.
     */
    private AddZhjView mAddZhjView;
    public AddZhjView getAddZhjView(){
        return mAddZhjView;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_zhj_game_pad;
    }

    @Override
    public void onClick(View v) {
        // Fixed table from button id to key code. The codes do not follow the id order; for
        // example, gp_item_07 sends 509 while gp_item_08 sends 508, so changing a layout id also
        // means checking its code here.
        if(v.getId() == R.id.gp_item_01){
            if(mOnZhjGamePadListener != null) mOnZhjGamePadListener.onClickGpKey(500);
        }else if(v.getId() == R.id.gp_item_02){
            if(mOnZhjGamePadListener != null) mOnZhjGamePadListener.onClickGpKey(501);
        }else if(v.getId() == R.id.gp_item_03){
            if(mOnZhjGamePadListener != null) mOnZhjGamePadListener.onClickGpKey(504);
        }else if(v.getId() == R.id.gp_item_04){
            if(mOnZhjGamePadListener != null) mOnZhjGamePadListener.onClickGpKey(505);
        }else if(v.getId() == R.id.gp_item_07){
            if(mOnZhjGamePadListener != null) mOnZhjGamePadListener.onClickGpKey(509);
        }else if(v.getId() == R.id.gp_item_08){
            if(mOnZhjGamePadListener != null) mOnZhjGamePadListener.onClickGpKey(508);
        }else if(v.getId() == R.id.gp_item_09){
            if(mOnZhjGamePadListener != null) mOnZhjGamePadListener.onClickGpKey(511);
        }else if(v.getId() == R.id.gp_item_10){
            if(mOnZhjGamePadListener != null) mOnZhjGamePadListener.onClickGpKey(510);
        }else if(v.getId() == R.id.gp_item_12){
            if(mOnZhjGamePadListener != null) mOnZhjGamePadListener.onClickGpKey(502);
        }else if(v.getId() == R.id.gp_item_13){
            if(mOnZhjGamePadListener != null) mOnZhjGamePadListener.onClickGpKey(503);
        }else if(v.getId() == R.id.gp_item_14){
            if(mOnZhjGamePadListener != null) mOnZhjGamePadListener.onClickGpKey(506);
        }else if(v.getId() == R.id.gp_item_15){
            if(mOnZhjGamePadListener != null) mOnZhjGamePadListener.onClickGpKey(507);
        }else if(v.getId() == R.id.zh_btn){
            // Saving does not dismiss the popup, so it stays open after the listener is called.
            if(mOnZhjGamePadListener != null) mOnZhjGamePadListener.saveZhj();
        }else if(v.getId() == R.id.zh_close){
            // onClose runs before the dismiss request, while the popup is still showing.
            if(mOnZhjGamePadListener != null) mOnZhjGamePadListener.onClose();
            dismiss();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mAddZhjView = findViewById(R.id.add_zhj_view);
        // The limit of 3 keys appears only in this message; nothing in this class counts the
        // selected keys.
        SpanUtils.with(((TextView)findViewById(R.id.zh_message)))
                .append("点击").append("选择").setForegroundColor(Color.parseColor("#F56F28"))
                .append("下方按键添加组合键，最多可选择")
                .append("3个").setForegroundColor(Color.parseColor("#F56F28"))
                .append("按键")
                .create();
        findViewById(R.id.gp_item_01).setOnClickListener(this);
        findViewById(R.id.gp_item_02).setOnClickListener(this);
        findViewById(R.id.gp_item_03).setOnClickListener(this);
        findViewById(R.id.gp_item_04).setOnClickListener(this);
        findViewById(R.id.gp_item_07).setOnClickListener(this);
        findViewById(R.id.gp_item_08).setOnClickListener(this);
        findViewById(R.id.gp_item_09).setOnClickListener(this);
        findViewById(R.id.gp_item_10).setOnClickListener(this);
        findViewById(R.id.gp_item_12).setOnClickListener(this);
        findViewById(R.id.gp_item_13).setOnClickListener(this);
        findViewById(R.id.gp_item_14).setOnClickListener(this);
        findViewById(R.id.gp_item_15).setOnClickListener(this);
        findViewById(R.id.zh_close).setOnClickListener(this);
        findViewById(R.id.zh_btn).setOnClickListener(this);
    }

    /**
     * Forwards the show and dismiss lifecycle events so the owner can react, for example by
     * pausing input, while the editor is open.
     */
    @Override
    public void onShow() {
        if (mOnZhjGamePadListener != null) mOnZhjGamePadListener.onShow();
    }

    @Override
    public void onDismiss() {
        if (mOnZhjGamePadListener != null) mOnZhjGamePadListener.onDismiss();
    }


    public void setOnZhjGamePadListener(OnZhjGamePadListener listener) {
        this.mOnZhjGamePadListener = listener;
    }

    /**
     * Builds the popup with no status bar, navigation bar or shadow, and with back-press and
     * outside-touch dismissal turned off, so the user must leave through zh_close.
     */
    public void showPopup(){
        new XPopup.Builder(getContext())
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .hasShadowBg(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(this)
                .show();
    }

    /**
     * Implemented by the owner: onClickGpKey receives the button codes from onClick, and saveZhj
     * and onClose come from the two action buttons.
     */
    public interface OnZhjGamePadListener {
        void onShow();
        void onDismiss();
        void onClose();
        void saveZhj();
        void onClickGpKey(int key);
    }
}
