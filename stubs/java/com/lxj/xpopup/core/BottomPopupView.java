// Stand-in for the XPopup library (com.lxj.xpopup), which Maven Central does not serve: a popup
// whose impl layout spans the bottom of the screen (up to getMaxWidth) and slides up.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }
}
