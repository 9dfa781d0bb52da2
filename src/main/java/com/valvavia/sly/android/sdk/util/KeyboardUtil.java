/*
 * Shows an on-screen keyboard in a full-width bottom popup and forwards keys to a WebrtcVideoView
 * as data-channel messages built by NetworkByteOrderUtils.sendKeyboardMessage. The constructor
 * loads the Keyboard model from XML, and onCreate binds it to the MyKeyboardView from the popup
 * layout and installs the action listener. Most keys send two messages, one from onPress with the
 * fourth argument 1 and one from onKey with 0, each carrying a vk value from getVkCode and a
 * character value derived from the key code. Shift and cancel send nothing: cancel closes the
 * popup, and shift rewrites the key labels and flips a static case flag that is mirrored into the
 * view's cap state, which the message building then reads.
 */
package com.valvavia.sly.android.sdk.util;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.TextUtils;

import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.valvavia.sly.android.sdk.R;
import com.valvavia.sly.android.sdk.view.MyKeyboardView;
import com.valvavia.sly.android.sdk.view.WebrtcVideoView;

import java.util.List;

/**
 * Each instance sets up its keyboard model and case flag in the constructor and wires its view in
 * onCreate.
 */
public class KeyboardUtil extends BottomPopupView {
    /**
     * Static, so the case state is shared by every instance; the constructor resets it because
     * each new instance loads fresh lowercase labels from the XML.
     */
    private static boolean isCaps = false;//false表示小写

    /**
     * Null until initKeyboard runs; the listener reads its preview, cap and Chinese state on every
     * key.
     */
    private MyKeyboardView mKeyboardView;
    /**
     * The same Key objects are kept for the life of the instance, and changeKeyboardLetterCase
     * edits their labels in place.
     */
    private Keyboard mKeyboard;
    /**
     * Receives every outgoing keyboard message through sendDcMessage.
     */
    private WebrtcVideoView mWebrtcVideoView;

    public KeyboardUtil(Context context, WebrtcVideoView mWebrtcVideoView) {
        super(context);
        // Loaded per instance, so a new popup starts with the labels from the XML, which is why
        // the static flag is reset alongside it.
        mKeyboard = new Keyboard(context, R.xml.default_keyboard);
        isCaps = false;
        this.mWebrtcVideoView = mWebrtcVideoView;
    }

    @Override
    public int getImplLayoutId() {
        // Must contain my_keyboard_view, which initKeyboard looks up.
        return R.layout.popup_default_keyboard;
    }

    @Override
    public int getMaxWidth() {
        // Lets the popup span the full screen width.
        return ScreenUtils.getScreenWidth();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initKeyboard();
    }


    private void initKeyboard() {
        // Wiring happens here rather than in the constructor because the view comes from the popup
        // layout.
        mKeyboardView = findViewById(R.id.my_keyboard_view);
        mKeyboardView.setKeyboard(mKeyboard);
        mKeyboardView.setEnabled(true);
        mKeyboardView.setPreviewEnabled(true);
        mKeyboardView.setOnKeyboardActionListener(listener);
    }

    /**
     * Created as a field initializer, so it already exists when initKeyboard registers it.
     */
    private KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onPress(int primaryCode) {
            // -8: 中英文切换键
            if (mKeyboardView.isPreviewEnabled() && primaryCode == -8) {
                mKeyboardView.setPreviewEnabled(false);
            } else {
                mKeyboardView.setPreviewEnabled(true);
            }

            // Cancel and shift are handled locally in onKey and send nothing on press.
            if (primaryCode == Keyboard.KEYCODE_CANCEL || primaryCode == Keyboard.KEYCODE_SHIFT) {
                return;
            }
            if (primaryCode == -8) {
                // The vk value is 1 | 64 = 65 and the character is 0; onKey sends the same pair
                // again with the fourth argument 0.
                mWebrtcVideoView.sendDcMessage(NetworkByteOrderUtils.sendKeyboardMessage(2097154, getVkCode(Keyboard.KEYCODE_MODE_CHANGE) | getVkCode(Keyboard.KEYCODE_DONE), (short) 0, (byte) 1, (byte) 0x00));
            } else {
                // While isCap() is true, the vk field is the mode-change value 1 for keys that
                // have no vk mapping of their own. The character field is 0 for keys that have a vk
                // mapping. Otherwise primaryCode is narrowed to a byte and sign-extended, so 97
                // stays 97 but 200 becomes -56.
                mWebrtcVideoView.sendDcMessage(NetworkByteOrderUtils.sendKeyboardMessage(2097154, mKeyboardView.isCap() && getVkCode(primaryCode) == 0 ? getVkCode(Keyboard.KEYCODE_MODE_CHANGE) : getVkCode(primaryCode), (short) (byte) (getVkCode(primaryCode) != 0 ? 0 : primaryCode), (byte) 1, (byte) 0x00));
            }
        }

        @Override
        public void onRelease(int primaryCode) {

        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                // Cancel only closes the popup, matching the early return in onPress.
                dismiss();
            } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
                //切换大小写
                changeKeyboardLetterCase();
                // Only labels changed, so the same Keyboard is set again to make the view redraw
                // the edited labels.
                mKeyboardView.setKeyboard(mKeyboard);
            } else if (primaryCode == -8) {
                // The view's Chinese flag is toggled locally before the matching release message
                // for the switch key is sent.
                mKeyboardView.setChinese(!mKeyboardView.isChinese());
                mWebrtcVideoView.sendDcMessage(NetworkByteOrderUtils.sendKeyboardMessage(2097154, getVkCode(Keyboard.KEYCODE_MODE_CHANGE) | getVkCode(Keyboard.KEYCODE_DONE), (short) 0, (byte) 0x00, (byte) 0x00));
            } else {
                // Release counterpart of the press message, with the fourth argument 0. For
                // example, KEYCODE_DELETE gives vk 256 and character 0, and 'a' (97) gives vk 0
                // and character 97 with caps off, or vk 1 and character 97 with caps on.
                mWebrtcVideoView.sendDcMessage(NetworkByteOrderUtils.sendKeyboardMessage(2097154, mKeyboardView.isCap() && getVkCode(primaryCode) == 0 ? getVkCode(Keyboard.KEYCODE_MODE_CHANGE) : getVkCode(primaryCode), (short) (byte) (getVkCode(primaryCode) != 0 ? 0 : primaryCode), (byte) 0x00, (byte) 0x00));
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


    private boolean isUpCaseLetter(String s) {
        // contains matches any contiguous run, so a multi-letter label such as "AB" or an empty
        // label also counts; callers rule out null first.
        return "ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(s);
    }

    private boolean isLowCaseLetter(String s) {
        // Same substring rule as isUpCaseLetter, for lowercase runs.
        return "abcdefghijklmnopqrstuvwxyz".contains(s);
    }

    //改变键盘大小写
    private void changeKeyboardLetterCase() {
        // Only labels are edited, never key codes, so a key showing 'A' still reports the same
        // primaryCode as 'a'. The case reaches the remote side only through the cap-based vk value
        // in the listener.
        List<Keyboard.Key> keys = mKeyboard.getKeys();
        // The current flag picks the direction: from caps, letters are lowercased, shifted symbols
        // go back to their unshifted partners on a US layout, and the 小写 label becomes 大写.
        if (isCaps) {//大写切换为小写
            for (Keyboard.Key key : keys) {
                if (key.label != null && isUpCaseLetter(key.label.toString())) {
                    key.label = key.label.toString().toLowerCase();
                } else {
                    if (key.label != null && TextUtils.equals(key.label.toString(), "~")) {
                        key.label = "`";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "!")) {
                        key.label = "1";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "@")) {
                        key.label = "2";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "#")) {
                        key.label = "3";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "$")) {
                        key.label = "4";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "%")) {
                        key.label = "5";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "^")) {
                        key.label = "6";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "&")) {
                        key.label = "7";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "*")) {
                        key.label = "8";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "(")) {
                        key.label = "9";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), ")")) {
                        key.label = "0";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "_")) {
                        key.label = "-";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "+")) {
                        key.label = "=";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), ":")) {
                        key.label = ";";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "\"")) {
                        key.label = "'";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "{")) {
                        key.label = "[";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "}")) {
                        key.label = "]";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "|")) {
                        key.label = "\\";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "<")) {
                        key.label = ",";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), ">")) {
                        key.label = ".";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "?")) {
                        key.label = "/";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "小写")) {
                        key.label = "大写";
                    }
                }
            }
        } else {
            // From lowercase, letters are uppercased, each unshifted symbol takes its shifted
            // partner, and 大写 becomes 小写. Labels not listed, including null, are left unchanged.
            for (Keyboard.Key key : keys) {
                if (key.label != null && isLowCaseLetter(key.label.toString())) {
                    key.label = key.label.toString().toUpperCase();
                } else {
                    if (key.label != null && TextUtils.equals(key.label.toString(), "`")) {
                        key.label = "~";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "1")) {
                        key.label = "!";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "2")) {
                        key.label = "@";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "3")) {
                        key.label = "#";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "4")) {
                        key.label = "$";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "5")) {
                        key.label = "%";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "6")) {
                        key.label = "^";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "7")) {
                        key.label = "&";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "8")) {
                        key.label = "*";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "9")) {
                        key.label = "(";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "0")) {
                        key.label = ")";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "-")) {
                        key.label = "_";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "=")) {
                        key.label = "+";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), ";")) {
                        key.label = ":";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "'")) {
                        key.label = "\"";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "[")) {
                        key.label = "{";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "]")) {
                        key.label = "}";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "\\")) {
                        key.label = "|";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), ",")) {
                        key.label = "<";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), ".")) {
                        key.label = ">";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "/")) {
                        key.label = "?";
                    } else if (key.label != null && TextUtils.equals(key.label.toString(), "大写")) {
                        key.label = "小写";
                    }
                }
            }
        }
        // The flag flips only after the loops, because they read the old value to choose their
        // direction. setCap then copies it into the view that onPress and onKey query through
        // isCap().
        isCaps = !isCaps;
        mKeyboardView.setCap(isCaps);
    }

    /**
     * Maps the four special Keyboard codes to 256, 64, 1 and 2. Any other code, including
     * printable characters, gives 0, which the listener takes as a cue to send the code in the
     * character field. The results are distinct bits, so they can be combined, as in 1 | 64 = 65
     * for the -8 key.
     */
    public int getVkCode(int primaryCode) {
        int vkCode = 0x00;
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                vkCode = 256;
                break;
            case Keyboard.KEYCODE_DONE:
                vkCode = 64;
                break;
            case Keyboard.KEYCODE_MODE_CHANGE:
                vkCode = 1;
                break;
            case Keyboard.KEYCODE_SHIFT:
                vkCode = 2;
                break;
        }
        return vkCode;
    }

    public int getVkCode(int primaryCode, boolean isOn) {
        // Returns 0 whenever isOn is true, otherwise the single-argument mapping. For example,
        // (KEYCODE_SHIFT, false) gives 2 and (KEYCODE_SHIFT, true) gives 0.
        return isOn ? 0x00 : getVkCode(primaryCode);
    }

    public short getScanCode(int primaryCode) {
        // Replaces the four special codes with fixed values and passes any other code through. The
        // final cast keeps the low 16 bits, so 97 stays 97 and 65601 becomes 65.
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                primaryCode = 226;
                break;
            case Keyboard.KEYCODE_DONE:
                primaryCode = 224;
                break;
            case Keyboard.KEYCODE_MODE_CHANGE:
                primaryCode = 225;
                break;
            case Keyboard.KEYCODE_SHIFT:
                primaryCode = 229;
                break;
        }
        return (short) primaryCode;
    }
}
