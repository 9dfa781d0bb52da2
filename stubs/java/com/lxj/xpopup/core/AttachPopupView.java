// Stand-in for the XPopup library (com.lxj.xpopup), which Maven Central does not serve: a popup
// meant to sit beside a view. The code never gives it one, so it sits in the middle.
package com.lxj.xpopup.core;

import android.content.Context;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }
}
