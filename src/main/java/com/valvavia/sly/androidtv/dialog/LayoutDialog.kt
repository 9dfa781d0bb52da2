/*
 * Dialog that shows the given layout resource, keeps its id in layoutRes, and ignores outside
 * touches.
 */
package com.valvavia.sly.androidtv.dialog

import android.content.Context

class LayoutDialog(context: Context, theme: Int, res: Int) :
    BaseDialog(context, theme) {

    val layoutRes: Int

    init {
        setContentView(res)
        layoutRes = res
        setCanceledOnTouchOutside(false)
    }
}
