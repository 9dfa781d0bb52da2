/*
 * Adapts a fixed fragment list and a parallel title array to a classic ViewPager, resuming only
 * the current page's fragment.
 */
package com.valvavia.sly.androidtv.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPagerFragmentAdapter(fm: FragmentManager, fs: List<Fragment>, tabs: Array<String?>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragmentList: List<Fragment> = fs

    //Fragment Title
    private val tabTexts: Array<String?>


    constructor(fm: FragmentManager, fs: List<Fragment>, tabs: List<String?>) : this(fm, fs, tabs.toTypedArray())

    init {
        tabTexts = tabs
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Titles are indexed by page position, so tabs must be at least as long as the fragment
        // list; a null entry gives no title.
        return tabTexts[position]
    }

}
