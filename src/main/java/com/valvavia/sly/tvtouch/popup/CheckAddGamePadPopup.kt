/*
 * Shows a centered popup with a horizontal row of gamepads so the user can pick one, and returns
 * the chosen one's id through getReplaceId. One selectedIndex is shared by the adapter's convert,
 * each row's focus listener, the item click listener and getReplaceId. Rows rebuild their selected
 * look from selectedIndex whenever the adapter is notified. The cancel and ok buttons trigger that
 * rebuild when they gain focus, so the choice stays visible after focus leaves the list.
 */
package com.valvavia.sly.tvtouch.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.databinding.PopupCheckAddGamePadBinding
import com.valvavia.sly.tvtouch.bean.GamePadListBean
import com.valvavia.sly.tvtouch.popup.base.BaseCommonCenterPopup

class CheckAddGamePadPopup(context: Context, private val vkPadList: List<GamePadListBean.Gamepad>,val deviceId:Int) :
    BaseCommonCenterPopup(context){
    private var binding: PopupCheckAddGamePadBinding? = null
    /**
     * Position of the chosen row. It starts at 0, so if no row is ever focused or clicked,
     * getReplaceId returns the first gamepad's id.
     */
    private var selectedIndex = 0
    private val mAdapter: BaseQuickAdapter<GamePadListBean.Gamepad, BaseViewHolder> by lazy {
        createAdapter()
    }
    override fun getImplLayoutId(): Int {
        return R.layout.popup_check_add_game_pad
    }

    private fun createAdapter(): BaseQuickAdapter<GamePadListBean.Gamepad, BaseViewHolder> {
        return object :BaseQuickAdapter<GamePadListBean.Gamepad,BaseViewHolder>(R.layout.item_relpace_vk_pad_view){
            override fun convert(holder: BaseViewHolder, item: GamePadListBean.Gamepad) {
                // The selected look is set from selectedIndex on every bind, so a
                // notifyDataSetChanged moves the highlight to the chosen row and clears it
                // everywhere else.
                if (holder.bindingAdapterPosition == selectedIndex) {
                    holder.itemView.isSelected = true
                    holder.getView<TextView>(R.id.item_title).isSelected = true
                    holder.getView<TextView>(R.id.item_sub_title).isSelected = true
                } else {
                    holder.itemView.isSelected = false
                    holder.getView<TextView>(R.id.item_title).isSelected = false
                    holder.getView<TextView>(R.id.item_sub_title).isSelected = false
                }
                // The title is split before its last character: for "Pad1", "Pad" goes to the
                // title view and "1" to the subtitle view.
                val item_title = item.gamepadTitle.substring(0,item.gamepadTitle.length-1)
                holder.setText(R.id.item_title,item_title)
                val item_sub_title  = item.gamepadTitle.substring(item.gamepadTitle.length-1)
                holder.setText(R.id.item_sub_title,item_sub_title)
                // Focusing a row makes it the selected one. Losing focus only clears its look and
                // leaves selectedIndex unchanged, so moving focus to a button keeps the choice.
                holder.itemView.setOnFocusChangeListener { view, hasFocus->
                    if (hasFocus){
                        selectedIndex = holder.bindingAdapterPosition
                        holder.itemView.isSelected = true
                        holder.getView<TextView>(R.id.item_title).isSelected = true
                        holder.getView<TextView>(R.id.item_sub_title).isSelected = true
                    }else{
                        holder.itemView.isSelected = false
                        holder.getView<TextView>(R.id.item_title).isSelected = false
                        holder.getView<TextView>(R.id.item_sub_title).isSelected = false
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopupCheckAddGamePadBinding.bind(popupImplView)
        binding?.cancelTv?.apply {
            setOnClickListener(this@CheckAddGamePadPopup)
            // When a button gains focus, the row that just lost focus has already cleared its
            // look; rebinding every row puts the highlight back on selectedIndex.
            setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus){
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
        binding?.okTv?.apply {
            setOnClickListener(this@CheckAddGamePadPopup)
            setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus){
                    mAdapter.notifyDataSetChanged()
                }
            }
        }

        binding?.recyclerView?.apply {
            setHasFixedSize(true)
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            mAdapter.setList(vkPadList)
            mAdapter.setOnItemClickListener { _, _, position ->
                if (selectedIndex==position){
                    return@setOnItemClickListener
                }
                selectedIndex = position
                mAdapter.notifyDataSetChanged()
            }
            setAdapter(mAdapter)
        }

    }

    fun getReplaceId():Int {
        // Reads from the adapter's own list, which setList filled from vkPadList in onCreate.
        return mAdapter.data[selectedIndex].id
    }
}
