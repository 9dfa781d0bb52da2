/*
 * Full-screen controller-connection dialog that hands its views and behaviour to a HandleBase
 * built from the inflated binding. Lifecycle callbacks reach that helper in a fixed order:
 * initAdapter in onPrepare, initView in setupHintButton, bindClickListeners in onActivityReady,
 * and release in onDestroyView. The window hides the system bars and stretches over the navigation
 * bar area. It uses a decoded bitmap background, which is recycled when the view is destroyed.
 */
package com.valvavia.sly.androidtv.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.BarUtils
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.controller.HandleBase
import com.valvavia.sly.androidtv.databinding.ButtonsHintBinding
import com.valvavia.sly.androidtv.databinding.FragmentDialogHandlerConnectionBinding

class HandleConnectionDialogFragment : BaseDialogFragment<FragmentDialogHandlerConnectionBinding>() {

    private var handleBase: HandleBase? = null
    private var background: Bitmap? = null

    /**
     * Errors go to the helper first, and the base handling runs only if handleError returns false.
     * While handleBase is null, the error is dropped.
     */
    override fun error(e: Throwable?, code: Int) {
        handleBase?.run {
            if (!handleError(e, code)) {
                super.error(e, code)
            }
        }
    }

    override fun onActivityReady() {
        handleBase?.bindClickListeners()
    }

    override fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToRoot: Boolean
    ): FragmentDialogHandlerConnectionBinding {
        return FragmentDialogHandlerConnectionBinding.inflate(inflater,container,attachToRoot).also {
            // The helper is created at inflation, so the callbacks above can use it only after
            // this point.
            handleBase = HandleBase(it)
        }
    }

    override fun setupHintButton() {
        super.setupHintButton()
        handleBase?.initView()
    }

    override fun onPrepare() {
        nonNullBinding.stContentDescription.text = resources.getString(R.string.st_handler_connection)
        // The hint row is bound from the dialog root, and only the A-button hint is hidden.
        ButtonsHintBinding.bind(nonNullBinding.root).apply {
            buttonsHintA.visibility = View.GONE
        }
        handleBase?.initAdapter()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.run {
            window?.run {
                BarUtils.setStatusBarVisibility(this, false)
                BarUtils.setNavBarVisibility(this, false)
                //取消窗口背景变暗
                setDimAmount(.0f)
                val defaultDisplay = windowManager.defaultDisplay
                // The navigation bar height is added so the window also covers that strip. For
                // example, a 1080-pixel display with a 48-pixel bar gives 1128.
                attributes.height = defaultDisplay.height + BarUtils.getNavBarHeight()
                attributes.width = defaultDisplay.width
                // The bitmap is kept in a field so onDestroyView can recycle it.
                background = BitmapFactory.decodeResource(resources, R.drawable.main_bg)
                if (null != background && !background!!.isRecycled) {
                    setBackgroundDrawable(BitmapDrawable(resources, background))
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handleBase?.release()
        // A null or already recycled bitmap is skipped. Clearing the field afterwards makes a
        // repeated call do nothing.
        if (null == background || background!!.isRecycled) return
        background!!.recycle()
        background = null
    }

    companion object {
        const val TAG = "HandleConnectionDialog"

        fun create(bundle: Bundle? = null): HandleConnectionDialogFragment {
            return HandleConnectionDialogFragment().also {
                it.arguments = bundle
            }
        }
    }


}
