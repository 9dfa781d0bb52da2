/*
 * Shows game tags as a one-column vertical list beside a pager that holds one page per tag, and
 * keeps the two in step by index. loadTags asks HttpUtil for the tags. updateGameTags puts a
 * synthetic entry with id -1 in front, binds the list and builds the pager from that same list, so
 * list position n and page n name the same tag. Focusing or clicking a tag flips the pager without
 * animation, and global focus changes toggle the left drawable of the tag that matches the current
 * page. error hides the content and offers a retry that calls loadTags.
 */
package com.valvavia.sly.androidtv.fragment

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Lifecycle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.adapter.StBaseAdapter
import com.valvavia.sly.androidtv.bean.GameTagBean
import com.valvavia.sly.androidtv.common.FocusHelper
import com.valvavia.sly.androidtv.databinding.FragmentGameLibraryBinding
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.widget.DrawableText

class GameLibraryFragment2 : BaseFragment<FragmentGameLibraryBinding>() {

    companion object {

        fun newInstance(): GameLibraryFragment2 = GameLibraryFragment2()
    }

    /**
     * Stays true until a resume finds the tag list bound and gives it focus, so later resumes do
     * not pull focus back.
     */
    private var needsFocus: Boolean = true

    override fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToRoot: Boolean
    ): FragmentGameLibraryBinding {
        return FragmentGameLibraryBinding.inflate(inflater, container, attachToRoot)
    }

    fun loadTags() {
        HttpUtil.requestGameTags(this)
    }

    fun updateGameTags(response: ResponseItem<MutableList<GameTagBean>>?) {
        // + 加入全部标签
        val allTemp = GameTagBean().apply {
            name = "全部"
            id = -1
        }
        // The entry is inserted into the response list itself, which both adapters then share;
        // with a null response or null data nothing is added and the list adapter gets null.
        response?.data?.add(0, allTemp)

        val uiTabList = viewBinding.verticalGridView
        uiTabList.adapter =  object : StBaseAdapter<GameTagBean, BaseViewHolder>(R.layout.glf_tab_item_view, response?.data) {
            override fun convert(helper: BaseViewHolder, item: GameTagBean) {
                helper.getViewOrNull<DrawableText>(R.id.glf_tab_item_name)?.apply {
                    text = item.name
                    updateDrawableLeftStatus(false, true)

                }
            }
        }.apply {
            setOnItemFocusListener(object : StBaseAdapter.OnItemFocusListener {
                override fun onItemFocusChange(
                    adapter: BaseQuickAdapter<*, *>,
                    v: View,
                    hasFocus: Boolean,
                    position: Int
                ) {
                    FocusHelper.FocusDelegate(0, false).onItemFocused(v, hasFocus)
                    // This runs on focus, not only on click, so moving through the tags with the
                    // D-pad also moves the pager.
                    viewBinding.viewPager.setCurrentItem(position, false)
                }
            })
            setOnItemClickListener { adapter, view, position ->
                viewBinding.viewPager.setCurrentItem(position, false)
            }
        }

        val uiViewPager = viewBinding.viewPager
        // Null data leaves the pager adapter null, which clears the pager, and the content and
        // loading views stay untouched.
        val adapter = response?.data?.let {
            viewBinding.glLl.visibility = View.VISIBLE
            (activity as? BaseActivity<*>)?.scheduleEndLoading(viewBinding.noNetworkLl)
            ViewPagerStatePagerAdapter(childFragmentManager, it)
        }
        uiViewPager.adapter = adapter
    }

    override fun error(e: Throwable?, resource: Int) {
        super.error(e, resource)
        // Returns once the lifecycle is below CREATED, so the view binding is not touched after
        // the fragment is destroyed.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED))
            return
        viewBinding.glLl.visibility = View.GONE
        (activity as? BaseActivity<*>)?.showErrorHint(viewBinding.noNetworkLl) {
            loadTags()
        }
    }

    override fun initViews() {
        fragmentTag = "GameLibraryFragment"

        viewBinding.verticalGridView.apply {
            setNumColumns(1);
            setHasFixedSize(true)
            setVerticalSpacing(resources.getDimensionPixelSize(R.dimen.w_16))
        }

        viewBinding.viewPager.apply {
            setSaveEnabled(true)
        }
        loadTags()
    }

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        Log.i(TAG, "onGlobalFocusChanged: newFocus:$newFocus, oldFocus:$oldFocus")
        if (oldFocus == null || newFocus == null)
            return
        // Leaving a tag for a non-tag view marks that tag selected, so it stays highlighted while
        // focus is in the pager; its drawable shows only while the pager holds focus.
        if (oldFocus.id == R.id.glf_tab_item_name) {
            if (newFocus.id != R.id.glf_tab_item_name)
                oldFocus.isSelected = true
            if (oldFocus is DrawableText)
                oldFocus.updateDrawableLeftStatus(viewBinding.viewPager.hasFocus())

        }
        if (newFocus.id == R.id.glf_tab_item_name && newFocus is DrawableText) {
            newFocus.updateDrawableLeftStatus(false)
        }
        // When focus lands outside the tag list, the tag row at the pager's current index gets its
        // drawable turned on; if that row is not laid out the lookup gives null and nothing
        // changes.
        if (newFocus.id != R.id.glf_tab_item_name) {
            (viewBinding.verticalGridView.findViewHolderForAdapterPosition(viewBinding.viewPager.currentItem)?.itemView as? DrawableText)?.apply {
                updateDrawableLeftStatus(true)
            } ?: return
        }
    }

    override fun onResume() {
        super.onResume()
        // Tags may be bound only after the first resume, so the one-time focus request waits for a
        // resume that sees the adapter.
        if (needsFocus && viewBinding.verticalGridView.adapter != null) {
            viewBinding.verticalGridView.requestFocus()
            needsFocus = false
        }
        // Requests the tags again when none were ever bound, for example after a failed first
        // load.
        if (viewBinding.verticalGridView.adapter == null) {
            loadTags()
        }
    }

    fun scrollToTop(): Boolean {
        viewBinding.verticalGridView.scrollToPosition(0)
        return true
    }


    /**
     * Only the visible page is resumed and the other pages stay at most STARTED; as a state
     * adapter it destroys pages it drops and keeps their saved state.
     */
    inner class ViewPagerStatePagerAdapter(fragmentManager: FragmentManager, val gameTags: List<GameTagBean>) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = gameTags.size

        override fun getItem(position: Int): Fragment {
            return GameTagFragment.newInstance(gameTags[position].id, gameTags[position].name ?: "")
        }
    }
}
