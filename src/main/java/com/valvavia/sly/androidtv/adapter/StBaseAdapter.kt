/*
 * Extends BaseQuickAdapter so each item picks its layout by view type from a SparseIntArray, and
 * adds indexed header and footer insertion, replacement of existing header or footer views, a
 * debounced click listener and per-item focus callbacks. An item's AdapterItem type feeds
 * getDefItemViewType, whose result keys the layout lookup in onCreateDefViewHolder. Header and
 * footer containers are created by reflection when none exists yet. The focus listener reaches
 * only holders bound after it is set.
 */
package com.valvavia.sly.androidtv.adapter

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.jvm.JvmOverloads

/**
 * BaseQuickAdapter基础上的封装，用于处理items
 */
open class StBaseAdapter<T : StBaseAdapter.AdapterItem, VH : BaseViewHolder>(
    val layouts: SparseIntArray = SparseIntArray(),
    data: MutableList<T>?
) :
    BaseQuickAdapter<T, VH>(layouts.get(Type.DEFAULT.ordinal), data), LoadMoreModule {

    /**
     * Log tag for the missing-layout and reflection errors; subclasses may overwrite it.
     */
    var tag: String = "StBaseAdapter"

    private var focusListener: OnItemFocusListener? = null

    interface OnItemFocusListener {
        fun onItemFocusChange(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            hasFocus: Boolean,
            position: Int/*实际的位置*/
        )
    }

    /**
     * Ordinals serve as view-type keys in layouts: DEFAULT is 0, TITLE is 1.
     */
    enum class Type {
        DEFAULT,
        TITLE;
    }

    /**
     * t is returned as itemType, so it must match a key registered in layouts.
     */
    abstract class AdapterItem(var t: Int = Type.DEFAULT.ordinal) : MultiItemEntity {
        override val itemType: Int
            get() = t
        var itemDes: String = ""

    }

    /**
     * Registers one layout under DEFAULT, for lists whose items all keep the default type.
     */
    constructor(layoutResId: Int, data: MutableList<T>? = null) : this(
        SparseIntArray().apply { put(Type.DEFAULT.ordinal, layoutResId) },
        data
    )

    override fun getDefItemViewType(position: Int): Int {
        return data[position].itemType
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH {
        // SparseIntArray.get returns 0 for an unregistered type; the error is logged, but a holder
        // is still requested with layout 0.
        val layoutId = layouts.get(viewType)
        if (layoutId == 0) {
            LogUtils.e(tag, "ViewType: $viewType found layoutResId null, please set correct type")
        }
        return createBaseViewHolder(parent, layoutId)
    }

    override fun convert(holder: VH, item: T) {
    }

    abstract class DebouncedItemClickListener : OnItemClickListener {
        private var lastClickTime: Long = 0
        val debounceInterval = 1000
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

            val currentTime = System.currentTimeMillis()
            // lastClickTime starts at 0, so the first click passes. Example: accepted at 5000 ms,
            // a click at 5800 is dropped without moving the window, so a click at 6000 passes.
            if (currentTime - lastClickTime >= debounceInterval) {
                lastClickTime = currentTime
                onDebouncedItemClick(adapter, view, position)
            }
        }

        abstract fun onDebouncedItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
    }

    /**@ param view 添加View的根视图
     * @param index index 下标，并不是正常Position，
     *          如果index>最大下标位置就放到最后一个位置 。<0 : 不起作用，放到最后
     * @param lp 仅在新建header布局时使用
     * @param orientation 布局的方向 ； 默认纵向
     */
    @JvmOverloads
    open fun insertHeaderView(
        view: View,
        index: Int = -1,
        orientation: Int = LinearLayout.VERTICAL,
        lp: ViewGroup.LayoutParams?
    ): Int {
        var pos = -1
        // With no header container yet, a LinearLayout with the given orientation and lp is made
        // and written into the field.
        if (headerLayout == null) {
            // 通过反射创建header布局
            try {
                // The field is looked up two class levels above the runtime class, which reaches
                // the declaring class when the instance is a direct subclass such as
                // SimpleAdapter; if the lookup or set throws, the error is logged, headerLayout
                // stays null, no view is added and 0 is returned.
                val mHeaderStaticField = javaClass.superclass.superclass.getDeclaredField("mHeaderLayout")
                mHeaderStaticField.setAccessible(true)
                val layout = LinearLayout(view.context)
                layout.orientation = orientation
                lp?.let {
                    layout.layoutParams = it
                }
                mHeaderStaticField.set(this, layout)
            } catch (e: Exception) {
                LogUtils.e(tag, "addHeaderView2 ${javaClass.superclass.superclass}", e)
            }
        }
        pos = headerLayout?.childCount ?: 0
        // Clamps the index: with 3 children, index 1 inserts at 1, while 5 or -1 appends at 3.
        if (index >= 0 && index <= pos) {
            pos = index
        }
        headerLayout?.addView(view, pos)
        // Only the first child makes the header row appear, so only then is an insertion notified;
        // later views go into the existing container.
        if (headerLayout?.childCount == 1) {
            val position = headerViewPosition
            if (position != -1) {
                notifyItemInserted(position)
            }
        }
        return pos
    }

    /**
     * 如果该下标已存在header则替换，否则添加
     */
    @JvmOverloads
    open fun replaceHeaderView(
        view: View,
        index: Int = 0,
        orientation: Int = LinearLayout.VERTICAL,
        lp: ViewGroup.LayoutParams? = when (orientation) {
            // Vertical fills the width and wraps the height (-1, -2), horizontal the reverse; used
            // only if a new container has to be created.
            LinearLayout.VERTICAL -> RecyclerView.LayoutParams(-1, -2)
            else -> RecyclerView.LayoutParams(-2, -1)
        }
    ): Int {
        // An index below childCount replaces that child in place and returns it; a larger index
        // falls through to insertHeaderView, which appends.
        headerLayout?.run {
            if (childCount > index) {
                removeViewAt(index)
                addView(view, index)
                return index
            }
        }
        return insertHeaderView(view, index, orientation, lp)
    }

    /**@ param view 添加View的根视图
     * @param index index 下标，并不是正常Position，
     *          如果index>最大下标位置就放到最后一个位置 。<0 : 不起作用，放到最后
     * @param lp 仅在新建footer布局时使用
     * @param orientation 布局的方向 ； 默认纵向
     */
    @JvmOverloads
    open fun insertFooterView(
        view: View,
        index: Int = -1,
        orientation: Int = LinearLayout.VERTICAL,
        lp: ViewGroup.LayoutParams?
    ): Int {
        var pos = -1
        // Mirrors insertHeaderView for the footer: the same reflection lookup on mFooterLayout,
        // index clamping, and first-child notification at footerViewPosition.
        if (footerLayout == null) {
            // 通过反射创建footer布局
            try {
                val footerStaticField = javaClass.superclass.superclass.getDeclaredField("mFooterLayout")
                footerStaticField.isAccessible = true
                val layout = LinearLayout(view.context)
                layout.orientation = orientation
                lp?.let {
                    layout.layoutParams = it
                }
                footerStaticField.set(this, layout)
            } catch (e: Exception) {
                LogUtils.e(tag, "addFooterView2 ${javaClass.superclass.superclass}", e)
            }
        }
        pos = footerLayout?.childCount ?: 0
        if (index >= 0 && index <= pos) {
            pos = index
        }
        footerLayout?.addView(view, pos)
        if (footerLayout?.childCount == 1) {
            val position = footerViewPosition
            if (position != -1) {
                notifyItemInserted(position)
            }
        }
        return pos
    }

    /**
     * 如果该下标已存在footer则替换，否则添加
     */
    @JvmOverloads
    open fun replaceFooterView(
        view: View,
        index: Int = 0,
        orientation: Int = LinearLayout.VERTICAL,
        lp: ViewGroup.LayoutParams? = when (orientation) {
            LinearLayout.VERTICAL -> RecyclerView.LayoutParams(-1, -2)
            else -> RecyclerView.LayoutParams(-2, -1)
        }
    ): Int {
        footerLayout?.run {
            if (childCount > index) {
                removeViewAt(index)
                addView(view, index)
                return index
            }
        }
        return insertFooterView(view, index, orientation, lp)
    }

    /**
     * 设置了焦点监听时，为item绑定焦点变化回调
     */
    override fun bindViewClickListener(viewHolder: VH, viewType: Int) {
        super.bindViewClickListener(viewHolder, viewType)
        // Checked at bind time: holders bound while focusListener is null get no focus callback,
        // but wired views read the current listener on each change.
        focusListener?.let {
            viewHolder.itemView.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
                val pos = viewHolder.adapterPosition
                if (pos == RecyclerView.NO_POSITION) {
                    return@OnFocusChangeListener
                }
                // Subtracts header rows to give a data position: with one header, adapter position
                // 3 reports 2.
                val actPos = pos - headerLayoutCount
                focusListener?.onItemFocusChange(this, v, hasFocus, actPos)
            })
        }
    }

    fun setOnItemFocusListener(itemFocusListener: OnItemFocusListener) {
        this.focusListener = itemFocusListener
    }

}
