/*
 * A tag view built on AdaptiveFocusTextView. Every constructor ends in initView, which clears the
 * text and sets the selector_setting_card_bg drawable as the background, replacing any background
 * given in XML.
 */
package com.valvavia.sly.tvtouch.view.tagview;

import android.content.Context;
import android.util.AttributeSet;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusTextView;

public class TagView extends AdaptiveFocusTextView {
    public TagView(Context context) {
        super(context);
        initView();
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        initView();
    }

    public final void initView() {
        setText("");
        setBackground(getResources().getDrawable(R.drawable.selector_setting_card_bg));
    }

}
