/*
 * Shows a game tip in a scrollable text view with an OK button and a check box, and hands
 * check-box changes to a listener the caller supplies. onCreate binds the layout, sends OK clicks
 * to the popup itself, and routes check-box changes through onCheckedChanged to the stored
 * listener. When the focused text is scrolled to its end, focus moves to the check box after a
 * short delay, so remote navigation reaches the check box only after the text has been read down.
 */
package com.valvavia.sly.androidtv.dialog

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.bean.GameStartTipBean
import com.valvavia.sly.androidtv.databinding.PopupGameTipBinding
import com.valvavia.sly.tvtouch.popup.base.BaseCommonCenterPopup

/**
 * 游戏提示弹窗
 *
 */
class GameTipPopup(context: Context, private val gameStartTip: GameStartTipBean?) : BaseCommonCenterPopup(context), CompoundButton.OnCheckedChangeListener {
    var binding: PopupGameTipBinding? = null
    /**
     * Set by setOnCheckedChangeListener; while it is null, check-box changes are dropped.
     */
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    override fun getImplLayoutId() = R.layout.popup_game_tip

    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        checkedChangeListener?.onCheckedChanged(compoundButton, isChecked)
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopupGameTipBinding.bind(popupImplView)

        binding?.run {
            okText.setOnClickListener(this@GameTipPopup)
            checkBox.setOnCheckedChangeListener(this@GameTipPopup)

            messageText.run {
                movementMethod = ScrollingMovementMethod()
                // A non-empty plain tip wins; otherwise yoodoText is parsed as HTML, and a null
                // bean or null yoodoText gives empty text from an empty string.
                text = if (TextUtils.isEmpty(gameStartTip?.tip)) {
                    Html.fromHtml(gameStartTip?.yoodoText ?: "")
                } else {
                    gameStartTip?.tip
                }

                // setOnScrollChangeListener needs API 23, so on older devices the focus hand-off
                // to the check box never happens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    setOnScrollChangeListener { v, _, currentScrollY, _, oldScrollY ->
                        val isScrollTop = !this.canScrollVertically(-1)
                        val isScrollBottom = !this.canScrollVertically(1)
                        LogUtils.iTag("GameTipPopup", "messageTv scrollY=$currentScrollY oldScrollY=$oldScrollY atTop=$isScrollTop atBottom=$isScrollBottom")

                        if (isScrollBottom && this.isFocused) {
                            //延迟 200毫秒后将焦点切到 checkBox
                            checkBox?.postDelayed({
                                val result = checkBox?.requestFocus()
                                LogUtils.iTag("GameTipPopup", "switch focus to checkBox, result=$result")
                            }, 200)
                        }
                    }
                }
                // On gaining focus, a one-pixel nudge (up if it can scroll up, else down) gives
                // the scroll listener an event, so the bottom check can run before the user
                // scrolls.
                setOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        if (this.canScrollVertically(-1)) {
                            v?.scrollBy(0, -1)
                        } else {
                            v?.scrollBy(0, 1)
                        }
                    }
                }
            }
        }
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        checkedChangeListener = listener
    }
}
