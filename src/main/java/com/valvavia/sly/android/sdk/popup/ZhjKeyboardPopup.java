/*
 * Shows a full-screen popup for building a keyboard and mouse combination key. A platform
 * KeyboardView loaded from R.xml.my_keyboard reports key codes through onKey, and five mouse
 * buttons send the fixed codes 200 to 204 through onClickMouse. zh_btn asks the listener to save,
 * and zh_close notifies the listener and dismisses the popup. The keyboard is parsed in the
 * constructor and attached to the view in onCreate. The lifecycle events are forwarded, and
 * showPopup turns off back-press and outside-touch dismissal.
 */
package com.valvavia.sly.android.sdk.popup;

import android.content.Context;
import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.valvavia.sly.android.sdk.R;
import com.blankj.utilcode.util.SpanUtils;
import com.valvavia.sly.android.sdk.view.AddZhjView;

import com.lxj.xpopup.XPopup;

public class ZhjKeyboardPopup extends FullScreenPopupView implements View.OnClickListener {

    private OnKeyClickListener mOnKeyClickListener;
    /**
     * Parsed once per popup instance, so showing the same instance again reuses it.
     */
    private Keyboard mKeyboard;

    public ZhjKeyboardPopup(@NonNull Context context) {
        super(context);
        mKeyboard = new Keyboard(context, R.xml.my_keyboard);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_zhj_keyboard;
    }

    /**
     * Set in onCreate; the getter returns null before the popup has been created.
     */
    private AddZhjView mAddZhjView;
    public AddZhjView getAddZhjView(){
        return mAddZhjView;
    }

    @Override
    public void onClick(View v) {
        // Fixed codes for the five mouse buttons: left 200, middle 201, right 202, up 203, down
        // 204.
        if(v.getId() == R.id.mouse_left){
            if(mOnKeyClickListener != null) mOnKeyClickListener.onClickMouse(200);
        }else if(v.getId() == R.id.mouse_middle){
            if(mOnKeyClickListener != null) mOnKeyClickListener.onClickMouse(201);
        }else if(v.getId() == R.id.mouse_right){
            if(mOnKeyClickListener != null) mOnKeyClickListener.onClickMouse(202);
        }else if(v.getId() == R.id.mouse_up){
            if(mOnKeyClickListener != null) mOnKeyClickListener.onClickMouse(203);
        }else if(v.getId() == R.id.mouse_down){
            if(mOnKeyClickListener != null) mOnKeyClickListener.onClickMouse(204);
        }else if(v.getId() == R.id.zh_btn){//确定
            if(mOnKeyClickListener != null) mOnKeyClickListener.saveZhj();
        }else if(v.getId() == R.id.zh_close){//关闭
            if(mOnKeyClickListener != null) mOnKeyClickListener.onClose();
            // onClose runs before the dismiss request, unlike the keyboard's cancel key, which
            // dismisses without calling onClose.
            dismiss();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mAddZhjView = findViewById(R.id.add_zhj_view);
        findViewById(R.id.zh_close).setOnClickListener(this);
        findViewById(R.id.zh_btn).setOnClickListener(this);
        SpanUtils.with(((TextView)findViewById(R.id.zh_message)))
                .append("点击").append("选择").setForegroundColor(Color.parseColor("#F56F28"))
                .append("下方按键添加组合键，最多可选择")
                .append("3个").setForegroundColor(Color.parseColor("#F56F28"))
                .append("按键")
                .create();

        findViewById(R.id.mouse_left).setOnClickListener(this);
        findViewById(R.id.mouse_middle).setOnClickListener(this);
        findViewById(R.id.mouse_right).setOnClickListener(this);
        findViewById(R.id.mouse_up).setOnClickListener(this);
        findViewById(R.id.mouse_down).setOnClickListener(this);

        KeyboardView keyboardView = findViewById(R.id.my_keyboard_view);
        keyboardView.setKeyboard(mKeyboard);
        keyboardView.setEnabled(true);
        // Turning off the preview means a pressed key shows no enlarged preview bubble.
        keyboardView.setPreviewEnabled(false);
        //设置软键盘按键的监听器
        keyboardView.setOnKeyboardActionListener(listener);
    }

    /**
     * Created as a field initializer, so it already exists when onCreate attaches it. Only onKey
     * acts; the other callbacks are left empty on purpose.
     */
    private KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onPress(int i) {

        }

        @Override
        public void onRelease(int i) {

        }

        @Override
        public void onKey(int i, int[] ints) {
            // Keyboard.KEYCODE_CANCEL closes the popup without notifying onClose. Every other
            // code, including the other special Keyboard constants, is passed to the listener
            // unchanged.
            if (i == Keyboard.KEYCODE_CANCEL) {//取消
                dismiss();
            }else {
                if(mOnKeyClickListener != null) mOnKeyClickListener.onKey(i);
            }
        }

        @Override
        public void onText(CharSequence charSequence) {

        }

        @Override
        public void swipeLeft() {

        }

        @Override
        public void swipeRight() {

        }

        @Override
        public void swipeDown() {

        }

        @Override
        public void swipeUp() {

        }
    };

    @Override
    public void onShow() {
        if (mOnKeyClickListener != null) mOnKeyClickListener.onShow();
    }

    @Override
    public void onDismiss() {
        if (mOnKeyClickListener != null) mOnKeyClickListener.onDismiss();
    }


    public void setOnKeyClickListener(OnKeyClickListener listener) {
        this.mOnKeyClickListener = listener;
    }

    /**
     * Same display settings as the gamepad editor: full screen with no bars or shadow, and
     * back-press and outside-touch dismissal turned off.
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
     * Implemented by the owner: onKey receives KeyboardView codes, onClickMouse receives the codes
     * 200 to 204, and saveZhj and onClose come from the action buttons.
     */
    public interface OnKeyClickListener {
        void onShow();
        void onDismiss();
        void onClose();
        void saveZhj();
        void onKey(int key);
        void onClickMouse(int key);
    }
}
