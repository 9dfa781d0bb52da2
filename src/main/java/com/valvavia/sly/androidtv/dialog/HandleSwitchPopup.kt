/*
 * Lists up to four virtual controllers as slots A to D and removes the one the user picks. Slot
 * index i stands for handlerKey i + 1, read from the dispatcher's virtual devices through the data
 * getter each time it is used. onCreate shows the slots that have a device and wires their clicks,
 * showSwitch displays the popup without outside-touch or back dismissal, and doAfterShow focuses
 * the first visible slot.
 */
package com.valvavia.sly.androidtv.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.valvavia.sly.android.sdk.bean.ControllerBean
import com.valvavia.sly.android.sdk.bean.HandlerKey
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.controller.HandleBase
import com.valvavia.sly.androidtv.controller.HandlerDispatcher
import com.lxj.xpopup.XPopup

/**
 * 多手柄切换弹窗
 *
 */
class HandleSwitchPopup(private val activity: Activity) : CenterPopupView(activity) {

    /**
     * Order matters: a view's position in this list is its slot index and picks its letter.
     */
    private val mIds by lazy { listOf(R.id.handle_switch_1, R.id.handle_switch_2, R.id.handle_switch_3, R.id.handle_switch_4) }

    override fun getImplLayoutId() = R.layout.popup_handle_switch

    fun showSwitch(): BasePopupView {
        XPopup.Builder(activity)
            .hasStatusBar(false)
            .hasNavigationBar(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(this)
            .show()
        return this
    }


    override fun onCreate() {
        super.onCreate()

        findViewById<View>(R.id.buttons_hint_b)?.setOnClickListener { dismiss() }

        // Example: a virtual device with handlerKey 3 matches index 2, so handle_switch_3 is shown
        // with label C; a null handlerKey becomes 0, matches index -1 and fills no slot.
        mIds.forEachIndexed { index, id ->
            var hasData = false
            //先找到当前id对应的view
            val childView = findViewById<View>(id)
            if (childView != null) {
                //判断对应id是否有数据
                run lit@{
                    data.forEach {
                        if (index == (it.getBean()?.handlerKey ?: 0) - 1) {
                            childView.visibility = View.VISIBLE
                            hasData = true
                            return@lit
                        }
                    }
                }
                //如果没有数据就隐藏对应id的view
                if (!hasData) {
                    childView.visibility = View.GONE
                }


                val handle = childView.findViewById<TextView>(R.id.handle_switch)
                handle?.text = when (id) {
                    mIds[0] -> "A"
                    mIds[1] -> "B"
                    mIds[2] -> "C"
                    mIds[3] -> "D"
                    else -> ""
                }

                childView.setOnClickListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(v: View?) {
                        // data is read again at click time, so the removal acts on the devices
                        // present now; if none has this slot's key, the click does nothing and the
                        // popup stays open.
                        data.forEach { itd ->
                            if (mIds.indexOf(v?.id) == (itd.getBean()?.handlerKey ?: 0) - 1) {
                                val dispatcher = HandlerDispatcher.getInstance()
                                dispatcher.removeVirtualHandler(HandlerKey.fromValue(itd.getBean()?.handlerKey ?: 0))

                                dismiss()
                                return
                            }
                        }
                    }

                })
            }

        }
    }

    override fun doAfterShow() {
        super.doAfterShow()
        // Posting runs the focus request after work already queued on the view, and if no slot is
        // visible, no view gets focus.
        post { focusFirstVisibleButton() }
    }

    private fun focusFirstVisibleButton() {
        mIds.forEach { id ->
            val child = findViewById<View>(id)
            if (child != null && child.visibility == View.VISIBLE) {
                child.requestFocus()
                return
            }
        }
    }

    /**
     * Builds a new list on every access, copying the name, key and id of each virtual device into
     * a fresh ControllerBean; non-virtual controllers are left out.
     */
    private val data: List<HandleBase.HandlerBean>
        get() {
            val list: MutableList<HandleBase.HandlerBean> = ArrayList()

            val dispatcher = HandlerDispatcher.getInstance()

            for (bean in dispatcher.gameControllerDevices.values) {
                if (dispatcher.isVirtualDevice(bean.deviceId)) {
                    list.add(HandleBase.HandlerBean(bean.deviceId, ControllerBean().apply {
                        deviceName = bean.deviceName
                        handlerKey = bean.handlerKey
                        deviceId = bean.deviceId
                    }))
                }
            }

            return list
        }
}
