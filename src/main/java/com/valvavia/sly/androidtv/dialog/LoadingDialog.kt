/*
 * Loading dialog made through Builder, which inflates dialog_loading, fills or hides its tip text
 * and applies the cancel flags. On create the dialog hides the navigation bar and its background
 * view so it stays full screen.
 */
package com.valvavia.sly.androidtv.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valvavia.sly.androidtv.R

/**
 * 加载中提示对话框。
 */
class LoadingDialog(context: Context, themeResId: Int) : BaseDialog(context, themeResId) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so the base density and dismiss setup are done before
        // the system UI flags change.
        hideNavigationBar()
    }

    // 根据资源ID获得资源的名称
    fun getResourceName(resourceId: Int): String {
        // Any lookup failure, such as an id missing from resources, gives an empty name, which
        // never matches the check in hideNavigationBar.
        return try {
            context.resources.getResourceEntryName(resourceId)
        } catch (e: Exception) {
            ""
        }
    }

    // 隐藏底部导航栏代码
    fun hideNavigationBar() {
        // 不理解的意思可以去看一下 View#setSystemUiVisibility 实现过程
        val decorView = window!!.decorView as ViewGroup
        // Only direct children of the decor view are checked.
        for (i in 0 until decorView.childCount) {
            val childView = decorView.getChildAt(i)
            val id = childView.id
            // NO_ID is tested first so no resource lookup is tried for views without an id.
            if (id != View.NO_ID && "navigationBarBackground" == getResourceName(id)) {
                // 隐藏屏幕底部导航栏的背景视图
                childView.visibility = View.INVISIBLE
            }
        }
        // 隐藏底部导航栏
        var uiOptions = decorView.systemUiVisibility
        // Flags are ORed onto the current value, so system UI bits that are already set are kept.
        uiOptions =
            uiOptions or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        uiOptions =
            uiOptions or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        uiOptions =
            uiOptions or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        uiOptions =
            uiOptions or View.SYSTEM_UI_FLAG_FULLSCREEN
        uiOptions =
            uiOptions or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // IMMERSIVE keeps the navigation bar hidden while the user interacts, until it is swiped
        // back from the edge.
        uiOptions = uiOptions or View.SYSTEM_UI_FLAG_IMMERSIVE
        decorView.systemUiVisibility = uiOptions
    }

    /**
     * [LoadingDialog]
     */
    class Builder(private val context: Context) {
        // 显示的提示消息
        private var message: String? = null

        // 是否显示提示消息
        private var showMessage = true

        // 是否可以取消
        private var cancelable = false

        // 是否能够在点击之外的地方取消
        private var cancelOutside = false

        fun setMessage(message: String?): Builder {
            this.message = message
            return this
        }

        fun setShowMessage(isShowMessage: Boolean): Builder {
            showMessage = isShowMessage
            return this
        }

        fun setCancelable(isCancelable: Boolean): Builder {
            cancelable = isCancelable
            return this
        }

        fun setCancelOutside(isCancelOutside: Boolean): Builder {
            cancelOutside = isCancelOutside
            return this
        }

        fun create(): LoadingDialog {
            @SuppressLint("InflateParams") val view =
                LayoutInflater.from(context).inflate(R.layout.dialog_loading, null)
            val tipTextView = view.findViewById<TextView>(R.id.tipTextView)


            if (showMessage) {
                // A null message leaves the tip text empty but still visible.
                tipTextView.text = message
            } else {
                tipTextView.visibility = View.GONE
            }

            val dialog = LoadingDialog(context, R.style.LoadingDialogStyle)
            dialog.setContentView(view)
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(cancelOutside)
            return dialog
        }

    }
}
