/*
 * Shows help topics as a four-column grid of icon-and-title cards and opens a detail screen for
 * the chosen topic. initViews asks HttpUtil for the help index with position -1, and updateData
 * takes a ResponseItem, stores its list and builds the grid's adapter from it. onPrepare sets up
 * the grid: column count, item spacing, end padding derived from the grid's width, and either
 * focus changes for non-TV devices or a Down-key intercept on TV. handleDownKey depends only on
 * the grid's selection and item count, so it lives in the companion object and can be called
 * without a fragment instance.
 */
package com.valvavia.sly.androidtv.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.CommonActivity
import com.valvavia.sly.androidtv.adapter.StBaseAdapter
import com.valvavia.sly.androidtv.bean.settings.HelpProblemBean
import com.valvavia.sly.androidtv.bean.settings.HelpProblemSubBean
import com.valvavia.sly.androidtv.databinding.FragmentSettingsProblemBinding
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.util.AppUtil
import kotlin.math.max

class SettingsProblemFragment : SettingsBaseFragment<FragmentSettingsProblemBinding>() {

    override fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToRoot: Boolean
    ): FragmentSettingsProblemBinding = FragmentSettingsProblemBinding.inflate(inflater, container, attachToRoot)

    override fun initViews() {
        // -1 is only a request argument; updateData does not read its position parameter when
        // building the grid.
        requestData(-1)
    }

    override fun onPrepare() {
        super.onPrepare()
        fragmentTag = "SettingsProblemFragment"
        nonNullBinding.root.run {
            // 四列网格布局
            setNumColumns(NUM_COLUMNS)
            // 为每个item添加右侧和底部间距
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                // Each card gets the same gap on its right and bottom only, so the first column
                // and first row sit directly against the grid's own padding.
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val spacing = nonNullBinding.root.resources.getDimensionPixelSize(R.dimen.w_20)
                    outRect.set(0, 0, spacing, spacing) // left, top, right, bottom
                }
            })
            // Off TV, the grid and up to four ancestor ViewGroups are made non-focusable, with the
            // ancestors handled once just before the first draw. A GridLayoutManager with the same
            // column count is also set on the grid.
            if (!AppUtil.isTV) {
                isFocusable = false
                // 绘制前关闭外层父容器的焦点
                OneShotPreDrawListener.add(this) {
                    parent?.let { (it as? ViewGroup)?.isFocusable = false }
                    parent?.parent?.let { (it as? ViewGroup)?.isFocusable = false }
                    parent?.parent?.parent?.let { (it as? ViewGroup)?.isFocusable = false }
                    parent?.parent?.parent?.parent?.let { (it as? ViewGroup)?.isFocusable = false }
                }
                layoutManager = GridLayoutManager(context, NUM_COLUMNS)
            }
            // 按四列的宽度计算右侧内边距
            if (ViewCompat.isLaidOut(nonNullBinding.root) && !nonNullBinding.root.isLayoutRequested) {
                val itemWidth = this@SettingsProblemFragment.resources.getDimensionPixelSize(R.dimen.w_130)
                val spacing = this@SettingsProblemFragment.resources.getDimensionPixelSize(R.dimen.w_20)
                val paddingStart = this@SettingsProblemFragment.resources.getDimensionPixelSize(R.dimen.w_20)
                val paddingEnd = max(0, nonNullBinding.root.width - paddingStart - (itemWidth + spacing) * NUM_COLUMNS)
                nonNullBinding.root.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
            } else {
                nonNullBinding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // The listener removes itself first, so the layout pass caused by the
                        // padding change does not run this calculation again.
                        v.removeOnLayoutChangeListener(this)
                        val itemWidth = this@SettingsProblemFragment.resources.getDimensionPixelSize(R.dimen.w_130)
                        val spacing = this@SettingsProblemFragment.resources.getDimensionPixelSize(R.dimen.w_20)
                        val paddingStart = this@SettingsProblemFragment.resources.getDimensionPixelSize(R.dimen.w_20)
                        val paddingEnd = max(0, v.width - paddingStart - (itemWidth + spacing) * NUM_COLUMNS)
                        v.setPaddingRelative(paddingStart, v.paddingTop, paddingEnd, v.paddingBottom)
                    }
                })
            }
        }
        initKeyIntercept()
    }

    private fun initKeyIntercept() {
        val grid = nonNullBinding.root
        if (AppUtil.isTV) {
            // On TV only, the intercept sees each key event before the grid's own navigation does.
            grid.setOnKeyInterceptListener { event -> handleDownKey(grid, event) }
        }
    }

    override fun requestData(position: Int) {
        HttpUtil.requestHelpIndex(this, position)
    }

    override fun <T: Any?> updateData(data: ResponseItem<T>?, position: Int) {
        LogUtils.i(tag, "updateData ${data?.getData()}")
        // The list is stored even when the lifecycle check below fails. The safe cast gives null
        // when the payload is not a list, and that null is then handed to the adapter.
        problems = data?.getData() as? MutableList<HelpProblemBean>
        // Below the CREATED state no adapter is built; only the stored list changes.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            return
        }
        nonNullBinding.root.run {
            adapter = object : StBaseAdapter<HelpProblemBean, BaseViewHolder>(
                R.layout.item_view_settings_problem,
                problems
            ) {

                override fun convert(holder: BaseViewHolder, item: HelpProblemBean) {
                    // getViewOrNull skips a missing icon or title view instead of throwing.
                    holder.getViewOrNull<ImageView>(R.id.problem_icon)?.setImageResource(resolveMarkIcon(item.mark))
                    holder.getViewOrNull<TextView>(R.id.problem_title)?.text = item.name
                }
            }.apply {
                setOnItemClickListener(object : StBaseAdapter.DebouncedItemClickListener(){
                    override fun onDebouncedItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        // The detail screen receives the topic name as "title" and its sub-items
                        // as a JSON list under "problems". The TypeToken fixes the list's element
                        // type for Gson. Nothing opens when the fragment has no activity.
                        activity?.let {
                            val arguments = Bundle()
                            arguments.putString("title", this@apply.data[position].name)
                            arguments.putString(
                                "problems",
                                GsonUtils.toJson(
                                    this@apply.data[position].contents,
                                    object : TypeToken<List<HelpProblemSubBean>>() {}.type
                                )
                            )
                            CommonActivity.start(it, "SettingsProblemDetail", arguments)
                        }
                    }
                })
            }
        }
    }

    @DrawableRes
    private fun resolveMarkIcon(mark: String?): Int {
        // Marks are matched case-sensitively, except that both "Party" and "party" are accepted. A
        // null or unrecognised mark falls back to the generic icon.
        return when (mark) {
            "waishe" -> R.drawable.setting_selector_system_problem_display

            "vip" -> R.drawable.setting_selector_system_problem_member

            "user" -> R.drawable.setting_selector_system_problem_account

            "Party", "party" -> R.drawable.setting_selector_system_problem_party

            "youxi" -> R.drawable.setting_selector_system_problem_youxi

            "chaoshi" -> R.drawable.setting_selector_system_problem_market

            "jichuwent" -> R.drawable.setting_selector_system_problem_base

            "qinmiguanxi" -> R.drawable.setting_selector_system_problem_qinmiguanxi

            "liveroom" -> R.drawable.setting_selector_system_problem_liveroom

            "chongzhi" -> R.drawable.setting_selector_system_problem_recharge

            "shetuan" -> R.drawable.setting_selector_system_problem_society

            else -> R.drawable.setting_selector_system_problem_new_base
        }
    }

    /**
     * Holds the last list given to updateData; it is null before any data arrives or when the
     * payload was not a list.
     */
    private var problems: MutableList<HelpProblemBean>? = null

    companion object {
        /**
         * 网格布局的固定列数
         */
        private const val NUM_COLUMNS = 4
        
        fun newInstance(): SettingsProblemFragment {
            return SettingsProblemFragment()
        }

        /**
         * 返回网格布局的列数
         * @return 列数
         */
        fun getNumColumns(): Int = NUM_COLUMNS

        /**
         * 按下方向键时，若当前项下方没有item，则选中最后一项
         */
        fun handleDownKey(grid: VerticalGridView, event: KeyEvent): Boolean {
            // Only a D-pad Down press is handled here. Every other event returns false and is left
            // to the grid.
            return if (event.action != KeyEvent.ACTION_DOWN || event.keyCode != KeyEvent.KEYCODE_DPAD_DOWN) {
                false
            } else {
                val position = grid.selectedPosition
                val itemCount = grid.adapter?.itemCount ?: 0
                // With an empty grid or no selection there is nothing to correct.
                if (itemCount == 0 || position < 0) {
                    false
                } else {
                    // Worked example with 10 items: lastRow = 9/4 = 2, and the last row holds 10 -
                    // 8 = 2 items (positions 8 and 9). From position 6, row 1 equals lastRow - 1
                    // and column 2 >= 2, so no item sits directly below it. Selection therefore
                    // jumps to 9, and returning true consumes the event. From position 5, column 1
                    // is below 2, so false lets the grid move down normally.
                    val lastRow = (itemCount - 1) / NUM_COLUMNS
                    if (position / NUM_COLUMNS == lastRow - 1 && position % NUM_COLUMNS >= itemCount - lastRow * NUM_COLUMNS) {
                        grid.setSelectedPosition(itemCount - 1)
                        true
                    } else {
                        false
                    }
                }
            }
        }
    }

}
