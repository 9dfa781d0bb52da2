/*
 * Shows the keys of a key combination in up to three slots, each a label plus a close button.
 * mVirtualKeyList is the only state. addVkToZhj, setZhjList and the close-button clicks change it
 * and then call updateZhjUI. updateZhjUI hides every slot and refills them in list order, so slot
 * n always shows list index n.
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
 * 组合键布局，最多显示三个按键
 */
class AddZhjView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private lateinit var mKeyTvOne: TextView
    private lateinit var mKeyTvTwo: TextView
    private lateinit var mKeyTvThree: TextView
    private lateinit var mZhjCloseOne: ImageView
    private lateinit var mZhjCloseTwo: ImageView
    private lateinit var mZhjCloseThree: ImageView
    /**
     * This list is public and mutable. Changing it directly does not redraw the slots; only the
     * methods below call updateZhjUI.
     */
    var mVirtualKeyList: ArrayList<VirtualKey> = ArrayList()

    init {
        // Runs during construction, so the lateinit views are assigned before any update method
        // can touch them.
        inflate(context)
    }

    private fun clearZhj() {
        mKeyTvOne.visibility = View.GONE
        mZhjCloseOne.visibility = View.GONE
        mKeyTvTwo.visibility = View.GONE
        mZhjCloseTwo.visibility = View.GONE
        mKeyTvThree.visibility = View.GONE
        mZhjCloseThree.visibility = View.GONE
    }

    private fun inflate(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.add_zhj_view, this)
        mKeyTvOne = findViewById(R.id.key_tv_one)
        mZhjCloseOne = findViewById(R.id.zhj_close_one)
        mKeyTvTwo = findViewById(R.id.key_tv_two)
        mZhjCloseTwo = findViewById(R.id.zhj_close_two)
        mKeyTvThree = findViewById(R.id.key_tv_three)
        mZhjCloseThree = findViewById(R.id.zhj_close_three)
        mZhjCloseOne.setOnClickListener(this)
        mZhjCloseTwo.setOnClickListener(this)
        mZhjCloseThree.setOnClickListener(this)
    }

    /**
     * Text is set only for the types listed. Any other type makes the slot visible while keeping
     * whatever text the label already had.
     */
    private fun updateVk(view: TextView, view1: ImageView, key: VirtualKey) {
        view.visibility = View.VISIBLE
        view1.visibility = View.VISIBLE
        when {
            key.type == 100 -> {
                view.text = AppUtils.getKeyboardText(key.primaryCode)
            }
            key.type == 200 -> {
                view.text = "左键"
            }
            key.type == 201 -> {
                view.text = "中键"
            }
            key.type == 202 -> {
                view.text = "右键"
            }
            key.type == 203 -> {
                view.text = "滚轮上"
            }
            key.type == 204 -> {
                view.text = "滚轮下"
            }
            // Matches 500 through 599; 600 is excluded.
            key.type in 500 until 600 -> {
                view.text = AppUtils.getTypeText(key.type)
            }
        }
    }

    private fun updateZhjUI() {
        // Hiding all six views first keeps freed slots hidden after a removal. For example, going
        // from two keys to one leaves slot two hidden.
        clearZhj()
        // Indexes 3 and up fall through the when, so the list can hold more than three keys while
        // only the first three are shown.
        mVirtualKeyList.forEachIndexed { index, key ->
            when (index) {
                0 -> updateVk(mKeyTvOne, mZhjCloseOne, key)
                1 -> updateVk(mKeyTvTwo, mZhjCloseTwo, key)
                2 -> updateVk(mKeyTvThree, mZhjCloseThree, key)
            }
        }
    }

    /**
     * Nothing limits the count; a fourth key is stored but not displayed.
     */
    fun addVkToZhj(virtualKey: VirtualKey) {
        mVirtualKeyList.add(virtualKey)
        updateZhjUI()
    }

    /**
     * A close button is visible only when its slot holds a key, so the removed index exists. Later
     * keys shift down one slot: closing slot one on [A,B,C] redraws as [B,C].
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.zhj_close_one -> {
                mVirtualKeyList.removeAt(0)
                updateZhjUI()
            }
            R.id.zhj_close_two -> {
                mVirtualKeyList.removeAt(1)
                updateZhjUI()
            }
            R.id.zhj_close_three -> {
                mVirtualKeyList.removeAt(2)
                updateZhjUI()
            }
        }
    }

    fun setZhjList(zhjList: List<VirtualKey>) {
        // Appends rather than replaces, so keys already in the list stay ahead of the new ones.
        mVirtualKeyList.addAll(zhjList)
        updateZhjUI()
    }

}
