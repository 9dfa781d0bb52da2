/*
 * Listens for focus on tab views. When a tab gains focus, it finds that tab's index among the tab
 * layout's first child's children and moves the ViewPager to that page with animation. As a
 * result, moving focus across the tabs switches pages.
 */
package com.valvavia.sly.androidtv.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

class TabFocusChangeListener implements View.OnFocusChangeListener {

    LeanbackTabLayout mLeanbackTabLayout;
    ViewPager mViewPager;

    TabFocusChangeListener(LeanbackTabLayout tabLayout, ViewPager viewPager) {
        this.mLeanbackTabLayout = tabLayout;
        this.mViewPager = viewPager;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Expects the first child to be a LinearLayout that holds the tab views in page order.
            LinearLayout linearLayout = (LinearLayout) mLeanbackTabLayout.getChildAt(0);
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                if (v == linearLayout.getChildAt(i)) {
                    // A null pager is skipped, so focus still moves but no page changes.
                    if (mViewPager != null) mViewPager.setCurrentItem(i, true);
                }
            }
        }
    }
}
