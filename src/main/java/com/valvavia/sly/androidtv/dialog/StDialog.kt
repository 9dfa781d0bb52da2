/*
 * Builds a dialog pinned to the end edge of the screen, with full display height, wrap-content
 * width, no dim, no title and hidden system bars. Content is either placed inside a lazily
 * inflated st_settings_dialog parent, which also holds the title view, or set directly as the
 * dialog content. setContentLayout and setContentViewCustom record it in contentView. The other
 * builder methods return this for chaining and act on that content: they set the title, put one
 * listener on each direct child, and set drawable state on DrawableText items found by id.
 */
package com.valvavia.sly.androidtv.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.view.children

import com.blankj.utilcode.util.BarUtils
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.widget.DrawableText
import com.valvavia.sly.androidtv.widget.SelectedCard

/**
 * 单选，多选，开关
 */
class StDialog(context: Context) : BaseDialog(context) {
    companion object {
        const val TAG = "StDialog"

    }

    init {
        // requestWindowFeature must run before any content is set, and doing it in init puts it
        // ahead of every setContent call.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    private val mParent by lazy {
        layoutInflater.inflate(R.layout.st_settings_dialog, null, false) as ViewGroup
    }

    private var contentView: View? = null

    /**
     *
     * 设置内容View
     * [parentLp] 默认是全屏，外部需要设置其他LayoutParams
     * [defaultParent] 默认是添加到 st_settings_dialog 布局里面
     */

    fun setContentLayout(
        @LayoutRes layResId: Int,
        defaultParent: Boolean = true,
        parentLp: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    ): StDialog {
        // A zero id leaves the current content and contentView unchanged.
        if (layResId != 0) {
            val parent = if (defaultParent) mParent else null
            // With defaultParent, inflate attaches the layout to mParent and returns mParent, so
            // contentView holds mParent and not the layout's root. Without defaultParent,
            // contentView is the layout root.
            contentView = layoutInflater.inflate(layResId, parent, defaultParent)
            // parentLp sizes whichever view becomes the dialog content.
            setContentView(if (defaultParent) mParent else contentView!!, parentLp)
        }
        return this
    }

    fun setContentViewCustom(
        content: View?,
        lp: ViewGroup.LayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ),
        defaultParent: Boolean = true,
        parentLp: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    ): StDialog {
        contentView = content
        if (content != null) {
            if (defaultParent) {
                // Unlike setContentLayout, contentView here is the added view itself. It sits
                // beside any children mParent already has.
                mParent.addView(content, lp)
                setContentView(mParent, parentLp)
            } else {
                setContentView(content, parentLp)
            }
        }
        return this
    }

    /**
     *
     * 设置所有item点击
     */
    fun setAllClickListeners(onClickListener: View.OnClickListener): StDialog {
        (contentView as? ViewGroup)?.run {
            // Only direct children get the listener. When contentView is mParent from
            // setContentLayout, these are mParent's own children, not the views inside the
            // inflated layout.
            children.forEach{
                it.setOnClickListener(onClickListener)
            }
        }
        return this
    }

    /**
     *
     * 设置dialog标题
     */
    fun setTitleFromCard(view: View?): StDialog {
        // A null view or one that is not a SelectedCard leaves the title unchanged.
        if (view !is SelectedCard) return this
        return setDialogTitle(view.mContent)
    }

    /**
     *
     * 设置dialog标题
     */
    fun setDialogTitle(title: String?): StDialog {
        // The title is always looked up in mParent, whichever way the content was set.
        mParent.findViewById<TextView>(R.id.st_settings_dialog_title).run {
            setText(title)
        }
        return this
    }


    /**
     *
     * 设置指定DrawableText右侧drawable的level
     */
    fun setItemState(@IdRes id: Int, level: Int): Unit {
        findViewById<DrawableText>(id).setRightDrawableLevel(level)
    }

    /**
     * 选中 [idRes] 对应的DrawableText，取消数组中其他项的选中
     */
    fun selectItem(@IdRes idRes: Int, array: Array<Int>){
        // Every id in the array is updated, and only the one equal to idRes is marked selected.
        // With [a, b, c] and idRes b, only b is selected; an idRes outside the array clears all
        // three.
        array.forEach {
            (findViewById<DrawableText>(it)).updateDrawableLeftStatus(idRes == it, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a window there is nothing to size.
        val window = this.window ?: return
        val defaultDisplay: Display = window.windowManager.defaultDisplay
        // The display height becomes the window height, so the panel spans the full screen height
        // on the end side while its width follows the content.
        val heightPx = defaultDisplay.height
        window.setDimAmount(0f)
        window.attributes.height = heightPx
        window.attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes.gravity = Gravity.END
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        BarUtils.setNavBarVisibility(window, false)
        BarUtils.setStatusBarVisibility(window, false)
    }
}
