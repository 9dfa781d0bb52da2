/*
 * Serves a caller-managed list of fragment instances to a ViewPager2, using each fragment's
 * hashCode as its item id so the state adapter can match pages to fragments after the list
 * changes. The list methods do not notify the adapter, so the pager sees an edit only after a
 * notify call.
 */
package com.valvavia.sly.androidtv.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPager2FragmentAdapter : FragmentStateAdapter {
    private val fragments = mutableListOf<Fragment>()

    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)
    constructor(fragment: Fragment) : super(fragment)

    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(
        fragmentManager, lifecycle
    )

    fun addFragments(vararg fs: Fragment) {
        fragments.addAll(fs)
    }

    fun insertFragment(index: Int, fs: Fragment) {
        fragments.add(index, fs)
    }

    fun clearFragments() {
        fragments.clear()
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance, not a new one.
        return fragments[position]
    }

    fun removeFragments(vararg fs: Fragment) {
        // Removes every occurrence of each given fragment.
        fragments.removeAll(fs.toSet())
    }

    fun removeFragmentAt(index: Int) {
        fragments.removeAt(index)
    }

    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }

    /**
     * Lets the adapter drop fragments and saved state whose ids are no longer in the list.
     */
    override fun containsItem(itemId: Long): Boolean {
        return fragments.any { it.hashCode().toLong() == itemId }
    }


    override fun getItemCount(): Int {
        return fragments.size
    }

}
