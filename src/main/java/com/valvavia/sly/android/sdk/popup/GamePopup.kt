/*
 * Shows a centered dialog whose title, message, cancel and ok texts each appear only when
 * non-empty; each empty or null one is set to GONE so it takes no space. Both buttons route to
 * onClick, which calls the optional listener from setOnMyClickListener and then dismisses. The
 * listener receives the tapped view, which is the only way it can tell cancel from ok.
 */
package com.valvavia.sly.android.sdk.popup

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.valvavia.sly.android.sdk.R
import com.valvavia.sly.android.sdk.listener.OnMyClickListener

class GamePopup(
    context: Context,
    private val title: String?,
    private val message: String?,
    private val cancelText: String?,
    private val okText: String?
) : CenterPopupView(context), View.OnClickListener {

    private var mOnClickListener: OnMyClickListener? = null

    override fun getImplLayoutId() = R.layout.popup_game

    /**
     * Caps the popup width at a dimension resource, converted to whole pixels.
     */
    override fun getMaxWidth(): Int {
        return resources.getDimensionPixelSize(R.dimen.game_popup_width)
    }

    override fun onClick(v: View?) {
        // The null check duplicates the safe call below; with no listener the tap only dismisses.
        if (mOnClickListener != null) {
            mOnClickListener?.onClick(v)
        }
        // Runs whether or not a listener is set, so either button always closes the popup.
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()

        val titleTv = findViewById<TextView>(R.id.title_tv)
        val messageTv = findViewById<TextView>(R.id.message_tv)
        val cancelTv = findViewById<TextView>(R.id.cancel_tv)
        val okTv = findViewById<TextView>(R.id.ok_tv)

        if (TextUtils.isEmpty(title)) {
            titleTv.visibility = View.GONE
        } else {
            titleTv.visibility = View.VISIBLE
            titleTv.text = title
        }

        if (TextUtils.isEmpty(message)) {
            messageTv.visibility = View.GONE
        } else {
            messageTv.visibility = View.VISIBLE
            messageTv.text = message
        }

        if (TextUtils.isEmpty(cancelText)) {
            cancelTv.visibility = View.GONE
        } else {
            cancelTv.visibility = View.VISIBLE
            cancelTv.text = cancelText
        }

        if (TextUtils.isEmpty(okText)) {
            okTv.visibility = View.GONE
        } else {
            okTv.visibility = View.VISIBLE
            okTv.text = okText
        }
        // Listeners are attached even to hidden buttons, which cannot be tapped while GONE.
        cancelTv.setOnClickListener(this)
        okTv.setOnClickListener(this)
    }

    /**
     * Replaces any earlier listener; it is read at tap time, so it may be set after showing.
     */
    fun setOnMyClickListener(onClickListener: OnMyClickListener) {
        mOnClickListener = onClickListener
    }
}
