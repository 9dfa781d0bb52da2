/*
 * Shows the connected gamepads in a RecyclerView inside a view-binding frame layout, with an empty
 * placeholder when there are none. showGamepadList sets the layout manager, attaches the lazily
 * built adapter and its click handler, and fills the list. updateGamepadList only swaps the data,
 * so the list appears only after showGamepadList has attached the adapter. Type 2 items get their
 * own icon, a visible disconnect label and a click that asks for confirmation before calling
 * GameApi.removeGamepad.
 */
package com.valvavia.sly.tvtouch.view.game

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.databinding.ConnectGamePadListViewBinding
import com.valvavia.sly.tvtouch.bean.GamePadListBean
import com.valvavia.sly.tvtouch.extension.showCommonCenterPopup
import com.valvavia.sly.tvtouch.view.base.VbFrameLayout
import solvifen.GameApi

class ConnectGamePadListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    VbFrameLayout<ConnectGamePadListViewBinding>(context, attrs) {

    /**
     * Built on first access and shared by both list methods, so repeated calls reuse one adapter.
     */
    private val mAdapter by lazy {
        initAdapter()
    }

    override fun initView() {
    }

    private fun initAdapter(): BaseQuickAdapter<GamePadListBean.Gamepad, BaseViewHolder> {
        return object : BaseQuickAdapter<GamePadListBean.Gamepad, BaseViewHolder>(
            R.layout.item_connect_game_pad_view
        ) {

            /**
             * Binds one row: type 2 picks the VR icon and shows the disconnect label, while any
             * other type shows the plain icon and hides it.
             */
            override fun convert(holder: BaseViewHolder, item: GamePadListBean.Gamepad) {
                holder.setImageResource(
                    R.id.item_img,
                    if(item.type==2) R.drawable.ic_handle_vr_connected else R.drawable.ic_handle_connected
                )
                holder.setText(R.id.item_tag,item.gamepadTitle)
                holder.setText(R.id.item_name,item.gamepadName)
                holder.setGone(R.id.item_disconnect,item.type!=2)
                // Mirrors row focus onto the selected state of the three labels, so their selected
                // styling follows focus; the listener is set again on each bind.
                holder.itemView.onFocusChangeListener =
                    View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
                        holder.getView<TextView>(R.id.item_tag).isSelected = hasFocus
                        holder.getView<TextView>(R.id.item_name).isSelected =
                            hasFocus
                        holder.getView<TextView>(R.id.item_disconnect).isSelected = hasFocus
                    }
            }

        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToRoot: Boolean
    ): ConnectGamePadListViewBinding {
        return ConnectGamePadListViewBinding.inflate(inflater, container, attachToRoot)
    }


    fun showGamepadList(gamepadList: List<GamePadListBean.Gamepad>) {
        // Serializes only for the log line; if Gson throws, the error is logged, the line reads
        // gamepadList=null, and the list is still shown.
        val json = try {
            Gson().toJson(gamepadList, object : TypeToken<List<GamePadListBean.Gamepad>>() {}.type)
        } catch (e: Exception) {
            LogUtils.e("ExtensionsHelper", "objectToJson", e)
            null
        }
        LogUtils.iTag("ConnectGamePadListView", "gamepadList=$json")
        viewBinding?.recyclerView?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            mAdapter.apply {
                setList(gamepadList)
                // Rows of other types ignore clicks; for type 2 the confirm button removes that
                // gamepad by id, and the list is not changed here.
                setOnItemClickListener { adapter, view, position ->
                    val data =
                        mAdapter.data[position]

                    if(data.type==2) {
                        context?.showCommonCenterPopup(
                            "温馨提示",
                            "确定要断开连接当前的虚拟手柄吗？",
                            "取消",
                            "立即断开",
                            onOk = {
                                GameApi.removeGamepad(data.id)
                            }
                        )
                    }
                }
            }
            adapter = mAdapter
        }

        // An empty list gives VISIBLE; one gamepad gives GONE.
        viewBinding?.emptyView?.container?.visibility =
            if (gamepadList.isEmpty()) View.VISIBLE else View.GONE
    }

    fun updateGamepadList(gamepadList: List<GamePadListBean.Gamepad>) {
        mAdapter.setList(gamepadList)
        viewBinding?.emptyView?.container?.visibility =
            if (gamepadList.isEmpty()) View.VISIBLE else View.GONE
    }
}
