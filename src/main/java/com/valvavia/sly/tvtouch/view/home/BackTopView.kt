/*
 * Provides two focusable text buttons, back-to-top and all-games, that forward clicks to a single
 * external ClickListener and restyle themselves on focus. initView registers this view as both the
 * click listener and the focus listener of each button. onClick passes the clicked child through
 * unchanged, so the receiver tells the buttons apart by view. onFocusChange swaps the text color
 * and the leading icon between a focused look and a normal look.
 */
package com.valvavia.sly.tvtouch.view.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.common.ClickListener
import com.valvavia.sly.androidtv.databinding.BackTopViewBinding
import com.valvavia.sly.tvtouch.view.base.VbFrameLayout

class BackTopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    VbFrameLayout<BackTopViewBinding>(context, attrs), View.OnClickListener,
    View.OnFocusChangeListener {

    /**
     * Receives every button click; while it is null, clicks are dropped.
     */
    private var onClickListener: ClickListener? = null

    override fun initView() {
        viewBinding?.backTopTv?.apply {
            // Called on the TextView inside apply, so this resolves to View.setOnClickListener
            // with this view as the handler, not to the ClickListener overload below.
            setOnClickListener(this@BackTopView)
            onFocusChangeListener = this@BackTopView
        }

        viewBinding?.allGameTv?.apply {
            setOnClickListener(this@BackTopView)
            onFocusChangeListener = this@BackTopView
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup, attachToParent: Boolean
    ): BackTopViewBinding {
        return BackTopViewBinding.inflate(inflater, container, attachToParent)
    }

    override fun onClick(v: View?) {
        onClickListener?.onClick(v)
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Each branch pairs white text with a focus icon when focused, and the white_80 color with
        // a normal icon otherwise; ids other than the two buttons are ignored.
        when (v?.id) {
            R.id.back_top_tv -> {
                if (hasFocus) {
                    viewBinding?.backTopTv?.run {
                        setTextColor(this@BackTopView.resources.getColor(com.just.agentweb.R.color.white))
                        setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this@BackTopView.context, R.drawable.bt_focus), null, null, null)
                    }
                } else {
                    viewBinding?.backTopTv?.run {
                        setTextColor(this@BackTopView.resources.getColor(R.color.white_80))
                        setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this@BackTopView.context, R.drawable.bt_normal), null, null, null)
                    }
                }
            }

            R.id.all_game_tv -> {
                if (hasFocus) {
                    viewBinding?.allGameTv?.run {
                        setTextColor(this@BackTopView.resources.getColor(com.just.agentweb.R.color.white))
                        setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this@BackTopView.context, R.drawable.lag_focus), null, null, null)
                    }
                } else {
                    viewBinding?.allGameTv?.run {
                        setTextColor(this@BackTopView.resources.getColor(R.color.white_80))
                        setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this@BackTopView.context, R.drawable.lag_normal), null, null, null)
                    }
                }

            }
        }
    }

    fun getOnClickListener(): ClickListener? {
        return onClickListener
    }

    /**
     * Overloads View.setOnClickListener by parameter type; passing a View.OnClickListener goes to
     * the platform method instead of this one.
     */
    fun setOnClickListener(listener: ClickListener?) {
        this.onClickListener = listener
    }
}
