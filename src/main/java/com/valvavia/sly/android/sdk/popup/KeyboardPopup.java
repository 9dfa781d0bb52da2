/*
 * A full-width bottom sheet holding a KeyboardView built from an XML keyboard layout. Key presses
 * come through the action listener: the cancel code closes the sheet, and every other primary code
 * is forwarded to an optional OnKeyClickListener.
 */
package com.valvavia.sly.android.sdk.popup;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.valvavia.sly.android.sdk.R;
import com.blankj.utilcode.util.ScreenUtils;

public class KeyboardPopup extends BottomPopupView {

    private OnKeyClickListener mOnKeyClickListener;

    /**
     * Parsed once in the constructor from R.xml.my_keyboard and attached to the view in onCreate.
     */
    private Keyboard mKeyboard;

    public KeyboardPopup(@NonNull Context context) {
        super(context);
        mKeyboard = new Keyboard(context, R.xml.my_keyboard);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_keyboard;
    }

    @Override
    public int getMaxWidth() {
        return ScreenUtils.getScreenWidth();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        KeyboardView keyboardView = findViewById(R.id.my_keyboard_view);
        keyboardView.setKeyboard(mKeyboard);
        keyboardView.setEnabled(true);
        // Turns off the key preview bubble that KeyboardView otherwise shows above a pressed key.
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(listener);
    }

    /**
     * Assigned during construction, before onCreate attaches it. Only onKey has behaviour; press,
     * text and swipe events are ignored.
     */
    private KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onPress(int primaryCode) {

        }

        @Override
        public void onRelease(int primaryCode) {

        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // -3 equals Keyboard.KEYCODE_CANCEL; that key closes the sheet and is not forwarded.
            if (primaryCode == -3) {
                dismiss();
            } else {
                if (mOnKeyClickListener != null) {
                    mOnKeyClickListener.onKey(primaryCode);
                }
            }
        }

        @Override
        public void onText(CharSequence text) {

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

    /**
     * Optional; with no listener set, key presses other than cancel do nothing.
     */
    public void setOnKeyClickListener(OnKeyClickListener onKeyClickListener) {
        mOnKeyClickListener = onKeyClickListener;
    }

    public interface OnKeyClickListener {
        void onKey(int keyCode);
    }
}
