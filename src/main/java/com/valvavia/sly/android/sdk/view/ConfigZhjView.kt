/*
 * Shows up to three virtual keys in a row, and each slot has a text view and an image view from
 * the inflated layout. setZhjList sends each list entry to the slot for its index, and updateVk
 * picks, by key type, whether that slot shows text or an icon. Views are only ever set visible
 * here, so slots filled by an earlier call stay shown.
 */
package com.valvavia.sly.android.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.valvavia.sly.android.sdk.R
import com.valvavia.sly.android.sdk.bean.VirtualKey
import com.valvavia.sly.android.sdk.util.AppUtils

/**
 * 最多展示三个按键的配置视图
 */
class ConfigZhjView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {

    private lateinit var mKeyTvOne: TextView
    private lateinit var mKeyImgOne: ImageView
    private lateinit var mKeyTvTwo: TextView
    private lateinit var mKeyImgTwo: ImageView
    private lateinit var mKeyTvThree: TextView
    private lateinit var mKeyImgThree: ImageView
    /**
     * Separator before the third slot, shown only when a third key is present.
     */
    private lateinit var mPlusThree: TextView

    init {
        inflate(context)
    }

    /**
     * Attaches the layout to this FrameLayout and binds the lateinit fields, so it must run (it
     * does, from init) before setZhjList touches them.
     */
    private fun inflate(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.config_zhj_view, this)
        mKeyTvOne = findViewById(R.id.key_tv_one)
        mKeyImgOne = findViewById(R.id.key_img_one)
        mKeyTvTwo = findViewById(R.id.key_tv_two)
        mKeyImgTwo = findViewById(R.id.key_img_two)
        mKeyTvThree = findViewById(R.id.key_tv_three)
        mKeyImgThree = findViewById(R.id.key_img_three)
        mPlusThree = findViewById(R.id.plus_three)
    }

    /**
     * A list of four keys fills slots for indices 0, 1 and 2, and index 3 matches no branch and is
     * dropped; an empty list changes nothing.
     */
    fun setZhjList(zhjList: List<VirtualKey>) {
        zhjList.forEachIndexed { index, virtualKey ->
            when (index) {
                0 -> {
                    updateVk(mKeyTvOne, mKeyImgOne, virtualKey)
                }
                1 -> {
                    updateVk(mKeyTvTwo, mKeyImgTwo, virtualKey)
                }
                2 -> {
                    mPlusThree.visibility = View.VISIBLE
                    updateVk(mKeyTvThree, mKeyImgThree, virtualKey)
                }
            }
        }
    }

    /**
     * Type 100 labels the text view from primaryCode, and types 200 to 204 each pick a fixed icon.
     * Any other type outside the 500 range leaves both views untouched.
     */
    private fun updateVk(tv: TextView, imageView: ImageView, vk: VirtualKey) {
        when (vk.type) {
            100 -> {
                tv.visibility = View.VISIBLE
                tv.text = AppUtils.getKeyboardText(vk.primaryCode)
            }

            200 -> {
                imageView.visibility = View.VISIBLE
                imageView.setImageResource(R.drawable.icon_zhj_ml)
            }

            201 -> {
                imageView.visibility = View.VISIBLE
                imageView.setImageResource(R.drawable.icon_zhj_mm)
            }

            202 -> {
                imageView.visibility = View.VISIBLE
                imageView.setImageResource(R.drawable.icon_zhj_mr)
            }

            203 -> {
                imageView.visibility = View.VISIBLE
                imageView.setImageResource(R.drawable.icon_zhj_mup)
            }

            204 -> {
                imageView.visibility = View.VISIBLE
                imageView.setImageResource(R.drawable.icon_zhj_mdown)
            }

            else -> {
                // The range excludes 600, so type 512 gets its label from getTypeText(512) while
                // type 600 shows nothing.
                if (vk.type in 500..<600) {
                    tv.visibility = View.VISIBLE
                    tv.text = AppUtils.getTypeText(vk.type)
                }
            }
        }
    }

}
