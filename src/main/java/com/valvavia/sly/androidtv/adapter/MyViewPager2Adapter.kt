/*
 * Serves fragments to ViewPager2 from a caller-filled list; page count and page contents read the
 * same list, so pages follow the order fragments were added.
 */
package com.valvavia.sly.androidtv.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyViewPager2Adapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    private val fragments:MutableList<Fragment> = mutableListOf()
    fun addFragments(vararg fragment: Fragment) {
        fragments.addAll(fragment)
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance itself; a position outside the list throws
        // IndexOutOfBoundsException.
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
