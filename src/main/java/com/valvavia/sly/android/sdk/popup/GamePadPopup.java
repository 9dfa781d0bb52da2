/*
 * A bottom sheet that spans the full screen width. It shows a coloured hint line and fifteen item
 * buttons. Every item click is forwarded unchanged to one OnMyClickListener, which tells the items
 * apart by view id, so this popup holds no selection state itself.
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

/**
 * 虚拟手柄
 */
public class GamePadPopup extends BottomPopupView implements View.OnClickListener {

    /**
     * Optional receiver for item clicks; when it is null, clicks are ignored.
     */
    private OnMyClickListener mOnMyClickListener;

    public GamePadPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_game_pad;
    }

    /**
     * Returns the screen width as the cap, so the sheet may stretch across the whole width.
     */
    @Override
    public int getMaxWidth() {
        return ScreenUtils.getScreenWidth();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // In SpanUtils, setForegroundColor colours the segment appended just before it. Here the
        // four coloured parts are the first "点击按钮", "添加", the second "点击" and "空白处关闭界面"; the rest
        // keep the TextView's colour.
        SpanUtils.with((TextView) findViewById(R.id.mr_message))
                .append("点击按钮")
                .setForegroundColor(Color.parseColor("#F56F28"))
                .append("可在屏幕中")
                .append("添加")
                .setForegroundColor(Color.parseColor("#F56F28"))
                .append("对应按键，")
                .append("点击")
                .setForegroundColor(Color.parseColor("#F56F28"))
                .append("空白处关闭界面")
                .setForegroundColor(Color.parseColor("#F56F28"))
                .create();

        // The same handler serves all fifteen items; adding an item to the layout needs another
        // registration here.
        findViewById(R.id.gp_item_01).setOnClickListener(this);
        findViewById(R.id.gp_item_02).setOnClickListener(this);
        findViewById(R.id.gp_item_03).setOnClickListener(this);
        findViewById(R.id.gp_item_04).setOnClickListener(this);
        findViewById(R.id.gp_item_05).setOnClickListener(this);
        findViewById(R.id.gp_item_06).setOnClickListener(this);
        findViewById(R.id.gp_item_07).setOnClickListener(this);
        findViewById(R.id.gp_item_08).setOnClickListener(this);
        findViewById(R.id.gp_item_09).setOnClickListener(this);
        findViewById(R.id.gp_item_10).setOnClickListener(this);
        findViewById(R.id.gp_item_11).setOnClickListener(this);
        findViewById(R.id.gp_item_12).setOnClickListener(this);
        findViewById(R.id.gp_item_13).setOnClickListener(this);
        findViewById(R.id.gp_item_14).setOnClickListener(this);
        findViewById(R.id.gp_item_15).setOnClickListener(this);
    }

    /**
     * Passes the clicked view straight through without dismissing, so the caller decides by its id
     * what to add and whether to close.
     */
    @Override
    public void onClick(View v) {
        if (mOnMyClickListener != null) {
            mOnMyClickListener.onClick(v);
        }
    }

    public void setOnMyClickListener(OnMyClickListener onMyClickListener) {
        mOnMyClickListener = onMyClickListener;
    }
}
