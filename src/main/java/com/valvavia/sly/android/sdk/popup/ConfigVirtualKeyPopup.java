/*
 * A full-screen editor for one virtual control. The type code picks which preview view is built
 * and which option rows are shown. The preview is centred in the show frame. Its size follows the
 * seek bar, and choices made in the key-model buttons, the half-screen toggle and the delete,
 * dissolve and edit actions are passed to an optional OnConfigVkListener. Everything is set up in
 * onCreate from the fields given to the constructor, so those values must be final before the
 * popup is shown.
 */
package com.valvavia.sly.android.sdk.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.valvavia.sly.android.sdk.R;
import com.valvavia.sly.android.sdk.bean.KeyPressBean;
import com.valvavia.sly.android.sdk.bean.VirtualKey;
import com.valvavia.sly.android.sdk.listener.OnMyClickListener;
import com.valvavia.sly.android.sdk.view.BaseFloatView;
import com.valvavia.sly.android.sdk.view.ConfigZhjView;
import com.valvavia.sly.android.sdk.view.KeyPressViewNew;
import com.valvavia.sly.android.sdk.view.MouseViewNew;
import com.valvavia.sly.android.sdk.view.NoRuleView;
import com.valvavia.sly.android.sdk.view.VirtualRockerView;
import com.valvavia.sly.android.sdk.view.VirtualWheelView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import com.lxj.xpopup.XPopup;

/**
 * Implements the click handler itself, so one onClick serves every button registered in onCreate,
 * and the buttons are told apart by view id.
 */
public class ConfigVirtualKeyPopup extends FullScreenPopupView implements View.OnClickListener {

    /**
     * Range code for the control: 100–199 is a key, 200–299 a mouse, 300–399 a rocker, 400–499 a
     * wheel, 500–503 a NoRuleView, and 504–511 a key view without the model row.
     */
    private int mType;
    private int mKeyModel;//只有类型为按键的时候才会用到
    /**
     * Zero-based size step shared by the seek bar and the preview. The label shows it plus one.
     */
    private int mSizeGear;
    private KeyPressBean mKeyPressBean;
    private List<VirtualKey> mVirtualKeys;

    private BaseFloatView mBaseFloatView;

    private OnConfigVkListener mOnConfigVkListener;

    /**
     * Delegates with key model 0, which preselects none of the three model buttons, and with an
     * empty KeyPressBean.
     */
    public ConfigVirtualKeyPopup(@NonNull Context context, int type, int sizeGear) {
        this(context, type, sizeGear, 0, new KeyPressBean());
    }

    public ConfigVirtualKeyPopup(@NonNull Context context, int type, int sizeGear, KeyPressBean keyPressBean, List<VirtualKey> virtualKeys) {
        this(context, type, sizeGear, 0, keyPressBean, virtualKeys);
    }

    public ConfigVirtualKeyPopup(@NonNull Context context, int type, int sizeGear, KeyPressBean keyPressBean) {
        this(context, type, sizeGear, 0, keyPressBean);
    }

    public ConfigVirtualKeyPopup(@NonNull Context context, int type, int sizeGear, int keyModel, KeyPressBean keyPressBean) {
        this(context, type, sizeGear, keyModel, keyPressBean, new ArrayList<VirtualKey>());
    }

    /**
     * All other constructors end here. Only stores the arguments; no view exists until onCreate
     * runs.
     */
    public ConfigVirtualKeyPopup(@NonNull Context context, int type, int sizeGear, int keyModel, KeyPressBean keyPressBean, List<VirtualKey> virtualKeys) {
        super(context);
        mType = type;
        mKeyModel = keyModel;
        mSizeGear = sizeGear;
        mKeyPressBean = keyPressBean;
        mVirtualKeys = virtualKeys;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_config_virtual_key;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // -2 is WRAP_CONTENT, so the preview keeps its own size and sits centred in the frame.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = Gravity.CENTER;

        FrameLayout flShow = findViewById(R.id.cvk_show_fl);

        // Only key types show the key-model row, and only here is one of its three buttons
        // preselected from mKeyModel.
        if (mType >= 100 && mType < 200) {//按键
            findViewById(R.id.cvk_key_model_tv).setVisibility(VISIBLE);
            findViewById(R.id.cvk_key_model_ll).setVisibility(VISIBLE);

            if (mKeyModel == 1) {
                findViewById(R.id.cvk_key_model_01).setSelected(true);
            } else if (mKeyModel == 2) {
                findViewById(R.id.cvk_key_model_02).setSelected(true);
            } else if (mKeyModel == 3) {
                findViewById(R.id.cvk_key_model_03).setSelected(true);
            }

            mBaseFloatView = new KeyPressViewNew(getContext(), mType);
            mBaseFloatView.setInterceptTouchEvent(false);
            ((KeyPressViewNew) mBaseFloatView).setText(mKeyPressBean.getPrimaryCode(), mKeyPressBean.getLabelOne(), mKeyPressBean.getLabelTwo(), mKeyPressBean.isKeyIcon(), mKeyPressBean.isKeyExplain(), mVirtualKeys);

            // Type 105 also gets an edit button and a relabelled delete. It adds a ConfigZhjView
            // pinned to the bottom margin, filled from the list the key preview built in setText
            // just above, so that call must come first.
            if (mType == 105) {
                findViewById(R.id.cvk_edit).setVisibility(VISIBLE);

                ((TextView) findViewById(R.id.cvk_delete)).setText("删除");

                FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams1.gravity = Gravity.BOTTOM | Gravity.CENTER;
                layoutParams1.bottomMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.zhj_config_bottom_margin);
                ConfigZhjView configZhjView = new ConfigZhjView(getContext());
                configZhjView.setZhjList(((KeyPressViewNew) mBaseFloatView).getZhjList());
                flShow.addView(configZhjView, layoutParams1);
            }
        } else if (mType >= 200 && mType < 300) {//鼠标
            findViewById(R.id.cvk_key_model_tv).setVisibility(GONE);
            findViewById(R.id.cvk_key_model_ll).setVisibility(GONE);

            mBaseFloatView = new MouseViewNew(getContext(), mType, mKeyPressBean.getLabelOne(), mKeyPressBean.getLabelTwo(), mKeyPressBean.isKeyIcon(), mKeyPressBean.isKeyExplain());
            mBaseFloatView.setInterceptTouchEvent(false);
        } else if (mType >= 300 && mType < 400) {//摇杆
            findViewById(R.id.cvk_key_model_tv).setVisibility(GONE);
            findViewById(R.id.cvk_key_model_ll).setVisibility(GONE);

            // Only rockers 302 and 303 show the half-screen row. The checkbox starts from the
            // matching left or right flag in the bean, and onClick later reports toggles to the
            // matching callback.
            if (mType == 302) {//左半屏
                findViewById(R.id.r_rocker_ll).setVisibility(VISIBLE);
                ((TextView) findViewById(R.id.cvk_r_tv)).setText("启用左半屏控制摇杆");
                findViewById(R.id.cvk_r_checkbox).setSelected(mKeyPressBean.isOpenLeftHalfScreenRocker());
            } else if (mType == 303) {
                findViewById(R.id.r_rocker_ll).setVisibility(VISIBLE);
                ((TextView) findViewById(R.id.cvk_r_tv)).setText("启用右半屏控制摇杆");
                findViewById(R.id.cvk_r_checkbox).setSelected(mKeyPressBean.isOpenRightHalfScreenRocker());
            }
            mBaseFloatView = new VirtualRockerView(getContext(), mType);
            mBaseFloatView.setInterceptTouchEvent(false);
        } else if (mType >= 400 && mType < 500) {//轮盘
            findViewById(R.id.cvk_key_model_tv).setVisibility(GONE);
            findViewById(R.id.cvk_key_model_ll).setVisibility(GONE);

            findViewById(R.id.cvk_jiesa).setVisibility(VISIBLE);
            findViewById(R.id.cvk_edit).setVisibility(VISIBLE);
            ((TextView) findViewById(R.id.cvk_delete)).setText("删除");

            mBaseFloatView = new VirtualWheelView(getContext(), mType, true);
            mBaseFloatView.setInterceptTouchEvent(false);
            ((VirtualWheelView) mBaseFloatView).setWheelKeys(mVirtualKeys, mKeyPressBean.getLabelOne(), mKeyPressBean.getLabelTwo(), mKeyPressBean.isKeyIcon(), mKeyPressBean.isKeyExplain());
        } else if (mType >= 500 && mType <= 503) {
            findViewById(R.id.cvk_key_model_tv).setVisibility(GONE);
            findViewById(R.id.cvk_key_model_ll).setVisibility(GONE);

            mBaseFloatView = new NoRuleView(getContext(), mType);
            mBaseFloatView.setInterceptTouchEvent(false);
            ((NoRuleView) mBaseFloatView).setText(mKeyPressBean.getLabelOne(), mKeyPressBean.getLabelTwo(), mKeyPressBean.isKeyIcon(), mKeyPressBean.isKeyExplain());
        } else if (mType >= 504 && mType <= 511) {
            findViewById(R.id.cvk_key_model_tv).setVisibility(GONE);
            findViewById(R.id.cvk_key_model_ll).setVisibility(GONE);

            mBaseFloatView = new KeyPressViewNew(getContext(), mType);
            mBaseFloatView.setInterceptTouchEvent(false);
            ((KeyPressViewNew) mBaseFloatView).setText(mKeyPressBean.getPrimaryCode(), mKeyPressBean.getLabelOne(), mKeyPressBean.getLabelTwo(), mKeyPressBean.isKeyIcon(), mKeyPressBean.isKeyExplain(), mVirtualKeys);
        }

        // mType must fall in one of the ranges above; otherwise no branch assigns mBaseFloatView
        // and it is still null here.
        mBaseFloatView.setSizeGear(mSizeGear);
        flShow.addView(mBaseFloatView, layoutParams);

        // Listeners are attached even to rows hidden for this type. A hidden view receives no
        // clicks, so the unused branches of onClick stay idle.
        findViewById(R.id.cvk_back).setOnClickListener(this);
        findViewById(R.id.cvk_key_model_01).setOnClickListener(this);
        findViewById(R.id.cvk_key_model_02).setOnClickListener(this);
        findViewById(R.id.cvk_key_model_03).setOnClickListener(this);
        findViewById(R.id.cvk_jiesa).setOnClickListener(this);
        findViewById(R.id.cvk_edit).setOnClickListener(this);
        findViewById(R.id.cvk_delete).setOnClickListener(this);

        ((TextView) findViewById(R.id.cvk_key_size_tv)).setText(String.valueOf(mSizeGear + 1));
        ((SeekBar) findViewById(R.id.cvk_key_size_seekbar)).setProgress(mSizeGear);

        ((SeekBar) findViewById(R.id.cvk_key_size_seekbar)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Attached after setProgress above, so the starting gear fires no onSizeChanged. Each
            // later change, from touch or code, updates the label, the preview and the listener
            // with the zero-based progress.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ((TextView) findViewById(R.id.cvk_key_size_tv)).setText(String.valueOf(progress + 1));
                if (mBaseFloatView != null) {
                    mBaseFloatView.setSizeGear(progress);
                }
                if (mOnConfigVkListener != null) {
                    mOnConfigVkListener.onSizeChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        findViewById(R.id.cvk_r_checkbox).setOnClickListener(this);
        findViewById(R.id.cvk_r_info).setOnClickListener(this);
    }

    /**
     * Clears all three model buttons so that the one selected next is the only one marked, giving
     * them radio-button behaviour.
     */
    private void clearAllKeyModel() {
        findViewById(R.id.cvk_key_model_01).setSelected(false);
        findViewById(R.id.cvk_key_model_02).setSelected(false);
        findViewById(R.id.cvk_key_model_03).setSelected(false);
    }

    @Override
    public void onClick(View v) {
        // Model buttons report 1, 2 or 3, the same numbers onCreate uses to preselect from
        // mKeyModel.
        if (v.getId() == R.id.cvk_key_model_01) {
            clearAllKeyModel();
            findViewById(R.id.cvk_key_model_01).setSelected(true);
            if (mOnConfigVkListener != null) {
                mOnConfigVkListener.onKeyModelChanged(1);
            }
        } else if (v.getId() == R.id.cvk_key_model_02) {
            clearAllKeyModel();
            findViewById(R.id.cvk_key_model_02).setSelected(true);
            if (mOnConfigVkListener != null) {
                mOnConfigVkListener.onKeyModelChanged(2);
            }
        } else if (v.getId() == R.id.cvk_key_model_03) {
            clearAllKeyModel();
            findViewById(R.id.cvk_key_model_03).setSelected(true);
            if (mOnConfigVkListener != null) {
                mOnConfigVkListener.onKeyModelChanged(3);
            }
        } else if (v.getId() == R.id.cvk_back) {
            // Back closes the popup without any listener callback.
            dismiss();
        } else if (v.getId() == R.id.cvk_delete) {
            // Deletion goes through a confirmation popup. Only its ok_tv button calls onDelete and
            // closes this editor; any other button leaves the editor open.
            GamePopup popup = new GamePopup(getContext(), "删除按键", "按键删除后不可恢复，确定要删除吗？", "取消", "删除");
            popup.setOnMyClickListener(new OnMyClickListener() {
                @Override
                public void onClick(@Nullable View view) {
                    if (view.getId() == R.id.ok_tv) {
                        if (mOnConfigVkListener != null) {
                            mOnConfigVkListener.onDelete();
                        }
                        dismiss();
                    }
                }
            });
            new XPopup.Builder(getContext()).asCustom(popup).show();
        } else if (v.getId() == R.id.cvk_jiesa) {
            // Same confirm-then-close flow as delete, but the confirmation calls onJieSa.
            GamePopup popup = new GamePopup(getContext(), "解散按键", "解散后，当前被合并按键将会恢复为单按键模式，确定要解散吗?", "取消", "解散");
            popup.setOnMyClickListener(new OnMyClickListener() {
                @Override
                public void onClick(@Nullable View view) {
                    if (view.getId() == R.id.ok_tv) {
                        if (mOnConfigVkListener != null) {
                            mOnConfigVkListener.onJieSa();
                        }
                        dismiss();
                    }
                }
            });
            new XPopup.Builder(getContext()).asCustom(popup).show();
        } else if (v.getId() == R.id.cvk_edit) {
            // Edit needs no confirmation: it notifies the listener and then closes the editor.
            if (mOnConfigVkListener != null) {
                mOnConfigVkListener.onEdit();
            }
            dismiss();
        } else if (v.getId() == R.id.cvk_r_checkbox) {
            // Flips the checkbox's selected state first and reports the new state. Type 302 goes
            // to the left-half callback and every other type to the right-half one.
            ImageView checkbox = findViewById(R.id.cvk_r_checkbox);
            checkbox.setSelected(!checkbox.isSelected());
            if (mOnConfigVkListener != null) {
                if (mType == 302) {
                    mOnConfigVkListener.onLeftHalfScreenForRocker(checkbox.isSelected());
                } else {
                    mOnConfigVkListener.onRightHalfScreenForRocker(checkbox.isSelected());
                }
            }
        } else if (v.getId() == R.id.cvk_r_info) {
            // Info follows the same split: 302 opens the left-half popup and anything else the
            // right-half popup.
            if (mType == 302) {
                new LeftHalfScreenPopup(getContext()).showPopup();
            } else {
                new RightHalfScreenPopup(getContext()).showPopup();
            }
        }
    }

    /**
     * Optional; every callback site checks for null, so without a listener the UI still updates
     * but nothing is reported.
     */
    public void setOnConfigVkListener(OnConfigVkListener onConfigVkListener) {
        mOnConfigVkListener = onConfigVkListener;
    }

    /**
     * Receives the editor's results. sizeGear is zero-based and keyModel is 1 to 3.
     */
    public interface OnConfigVkListener {
        void onKeyModelChanged(int keyModel);

        void onDelete();

        void onJieSa();

        void onEdit();

        void onSizeChanged(int sizeGear);

        void onLeftHalfScreenForRocker(boolean selected);

        void onRightHalfScreenForRocker(boolean selected);
    }
}
