/*
 * Shows reward goods in a vertical list and sizes its frame by how many there are. onCreate fills
 * the list, picks the background and height, toggles a shade view, and makes the close button
 * dismiss the popup.
 */
package com.valvavia.sly.androidtv.dialog

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.adapter.GiveGoodAdapter
import com.valvavia.sly.androidtv.bean.GiveGoodBean
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.tvtouch.popup.base.BaseCommonCenterPopup

/**
 * 签到弹窗
 *
 */
class LoginRewardPopup(context: Context, private val giveGoods: List<GiveGoodBean>?) : BaseCommonCenterPopup(context) {

    var recyclerView: RecyclerView? = null

    override fun getImplLayoutId() = R.layout.st_popup_login_reward

    override fun onCreate() {
        super.onCreate()
        recyclerView = findViewById(R.id.recycler_view)

        recyclerView?.run {
            layoutManager = LinearLayoutManager(this@LoginRewardPopup.context)
        }
        // toMutableList() hands the adapter a copy, so later changes to the caller's list don't reach it.
        recyclerView?.adapter = GiveGoodAdapter(R.layout.st_item_view_reward_new_user, giveGoods?.toMutableList())

        // These !! lookups require the layout to contain root_view, shade_view and close_btn.
        val rootView = findViewById<FrameLayout>(R.id.root_view)!!
        val layoutParams = rootView.layoutParams
        // A null list counts as 0; three or more goods use the tall background and w_504 height,
        // so 3 items give w_504 and 2 give w_416.
        if (giveGoods?.size ?: 0 > 2) {
            rootView.setBackgroundResource(R.drawable.ic_reward_new_user_h)
            layoutParams.height = resources.getDimensionPixelSize(R.dimen.w_504)
        } else {
            rootView.setBackgroundResource(R.drawable.ic_reward_new_user)
            layoutParams.height = resources.getDimensionPixelSize(R.dimen.w_416)
        }
        // The params are assigned back so that the changed height is applied to the view.
        rootView.layoutParams = layoutParams

        // The shade shows only from four goods up.
        findViewById<View>(R.id.shade_view)!!.visibility = if (giveGoods?.size ?: 0 > 3) View.VISIBLE else View.GONE

        findViewById<View>(R.id.close_btn)!!.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                dismiss()
            }
        })
    }
}
