/*
 * Shows a bottom popup as wide as the screen, with an instruction message that has highlighted
 * words and seven item views. Every item click goes to one OnMyClickListener, which must tell the
 * items apart by view id.
 */
package com.valvavia.sly.android.sdk.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.valvavia.sly.android.sdk.R;
import com.valvavia.sly.android.sdk.listener.OnMyClickListener;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;

public class MouseRockerPopup extends BottomPopupView implements View.OnClickListener {

    /**
     * May be null; clicks are then dropped.
     */
    private OnMyClickListener mOnMyClickListener;

    public MouseRockerPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_mouse_rocker;
    }

    @Override
    public int getMaxWidth() {
        // Uses the full screen width instead of a dimension resource, so the panel spans the
        // screen.
        return ScreenUtils.getScreenWidth();
    }

    @Override
    public void onClick(View v) {
        if (mOnMyClickListener != null) mOnMyClickListener.onClick(v);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // SpanUtils applies setForegroundColor to the segment appended just before it, so only
        // those segments are drawn in orange and the rest keep the default color.
        SpanUtils.with((TextView) findViewById(R.id.mr_message))
                .append("点击按钮").setForegroundColor(Color.parseColor("#F56F28"))
                .append("可在屏幕中")
                .append("添加").setForegroundColor(Color.parseColor("#F56F28"))
                .append("对应按键，").append("点击").setForegroundColor(Color.parseColor("#F56F28"))
                .append("空白处关闭界面")
                .create();

        // The popup never dismisses itself on an item click; closing is left to the listener or to
        // a tap outside.
        findViewById(R.id.mr_item_01).setOnClickListener(this);
        findViewById(R.id.mr_item_02).setOnClickListener(this);
        findViewById(R.id.mr_item_03).setOnClickListener(this);
        findViewById(R.id.mr_item_04).setOnClickListener(this);
        findViewById(R.id.mr_item_05).setOnClickListener(this);
        findViewById(R.id.mr_item_06).setOnClickListener(this);
        findViewById(R.id.mr_item_07).setOnClickListener(this);
    }

    public void setOnMyClickListener(OnMyClickListener listener) {
        this.mOnMyClickListener = listener;
    }
}
