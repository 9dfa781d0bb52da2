/*
 * Shows settings content as a full-height panel on the right edge of the screen, with a
 * transparent background and no dimming. Content comes from one of two setView overloads, either
 * placed inside a lazily inflated parent layout that holds a title, or used on its own. title,
 * setView and setOnClickListener return the dialog so calls can be chained. setOnClickListener and
 * the update methods act on the view tree that setView installs, so setView must be called first.
 */
package com.valvavia.sly.androidtv.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.valvavia.sly.androidtv.R

class StDialog(context: Context) : Dialog(context) {

    companion object {
        const val TAG = "StDialog"
    }

    private var mView: View? = null

    /**
     * Inflated only on first use; this layout holds the title TextView that title(String?) writes
     * to.
     */
    private val mParent: ViewGroup by lazy {
        layoutInflater.inflate(R.layout.st_settings_dialog, null, false) as ViewGroup
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let {
            it.setDimAmount(0F)
            val defaultDisplay: Display = it.windowManager.defaultDisplay
            // The window height is set to the display height while the width wraps content, and
            // END gravity turns this into a right-side panel.
            it.attributes.height = defaultDisplay.height
            it.attributes.width = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes.gravity = Gravity.END
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun title(title: String?): StDialog {
        mParent.findViewById<TextView>(R.id.st_settings_dialog_title).text = title
        return this
    }

    fun title(view: View): StDialog {
        if (view is SelectedCard) {
            // Only a SelectedCard supplies a title, through its mContent; any other view leaves
            // the title unchanged.
            return title(view.mContent)
        }
        return this
    }

    fun setView(
        content: View?,
        lp: ViewGroup.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        ),
        defaultParent: Boolean = true,
        parentLp: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    ): StDialog {
        mView = content
        content?.let {
            if (defaultParent) {
                mParent.addView(it, lp)
                setContentView(mParent, parentLp)
            } else {
                setContentView(it, parentLp)
            }
        }
        return this
    }

    fun setView(
        layResId: Int,
        defaultParent: Boolean = true,
        parentLp: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    ): StDialog {
        if (layResId != 0) {
            mView =
                layoutInflater.inflate(layResId, if (defaultParent) mParent else null, defaultParent)
            setContentView(if (defaultParent) mParent else mView!!, parentLp)
        }
        return this
    }


    /**
     * Only direct children of mView get the listener, and nothing happens when mView is not a
     * ViewGroup.
     */
    fun setOnClickListener(onClickListener: View.OnClickListener): StDialog {
        (mView as? ViewGroup)?.children?.forEach {
            it.setOnClickListener(onClickListener)
        }
        return this
    }

    fun updateDrawableTextStatus(idRes: Int, array: Array<Int>) {
        for (item in array) {
            // Turns on the entry whose id equals idRes and turns off each other id in array; for
            // example, idRes B with [A, B, C] turns on only B.
            findViewById<DrawableText>(item).updateDrawableLeftStatus(item == idRes, true)
        }
    }

    fun updateDrawableLevelStatus(idRes: Int, imageLevel: Int) {
        findViewById<DrawableText>(idRes).setRightDrawableLevel(imageLevel)
    }
}
