/*
 * Shows a full-screen guide popup that requests focus and steps through a fixed list of layouts
 * inside one container, then closes after the last one. onCreate finds the container and shows the
 * first page. Each later page comes from either a click on the current page's action view or a
 * D-pad center press, and both call showNextLayout. currentLayIndex is the shared cursor: it is
 * checked against the list size and post-incremented as each page is inflated, so with two pages
 * the third advance dismisses the popup.
 */
package com.valvavia.sly.androidtv.dialog

import android.app.Activity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.MainThread

import com.blankj.utilcode.util.LogUtils
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.util.AppUtil
import com.lxj.xpopup.XPopup

class QuickMenuGuidePopup(val hostActivity: Activity) : BaseFullScreenPopupView(hostActivity) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_quick_menu_guide
    }

    /**
     * The first page depends on AppUtil.isTV and the second is shared. The list size sets
     * how many advances happen before the popup closes.
     */
    private val mLayResIds by lazy {
        mutableListOf<Int>().apply {
            this.add(if (AppUtil.isTV) R.layout.popup_quick_menu_guide_0 else R.layout.popup_quick_menu_guide_3)
            this.add(R.layout.popup_quick_menu_guide_1)
        }
    }

    fun showPopup() {
        XPopup.Builder(hostActivity)
            .isRequestFocus(true)
            .hasNavigationBar(false)
            .hasStatusBar(false)
            .asCustom(this).show()
    }

    private var currentLayIndex = 0
    private var container: FrameLayout? = null
    override fun onCreate() {
        super.onCreate()
        container = findViewById(R.id.container)

        showNextLayout()
        LogUtils.i("BaseFullScreenPopupView", "QuickMenuGuidePopup onCreate")
    }

    @MainThread
    fun showNextLayout() {
        // Before onCreate has set the container, a call returns here without moving the index.
        val container = container ?: return
        if (currentLayIndex >= mLayResIds.size) {
            dismiss()
            return
        }
        container.removeAllViews()
        // The post-increment moves the cursor past the page being shown, so the next call either
        // inflates the next entry or reaches the size check and dismisses.
        mLayResIds.getOrNull(currentLayIndex++)?.apply {
            // With a root and no attach flag, inflate attaches the page and returns the container
            // itself, so the action lookup searches the whole container.
            val root = LayoutInflater.from(container.context).inflate(this, container)
            root.findViewById<FrameLayout>(R.id.action)?.setOnClickListener { showNextLayout() }
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            if (event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                showNextLayout()
            }
        }
        // The event still goes to super, so a center press both advances the page and gets the
        // normal key handling.
        return super.dispatchKeyEvent(event)
    }
}
