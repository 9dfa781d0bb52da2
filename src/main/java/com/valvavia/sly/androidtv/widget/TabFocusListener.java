/*
 * Switches a ViewPager to the page of whichever tab gains focus. It finds the focused view's index
 * among the tab strip's children and calls setCurrentItem with smooth scrolling. Losing focus does
 * nothing, and a view not in the strip matches no index.
 */
package com.valvavia.sly.androidtv.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class TabFocusListener implements View.OnFocusChangeListener {

    public LeanbackTabLayout tabLayout;
    public ViewPager viewPager;

    public TabFocusListener(LeanbackTabLayout tabLayout, ViewPager viewPager) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            ViewGroup tabStrip = (LinearLayout) tabLayout.getChildAt(0);
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                if (view != tabStrip.getChildAt(i)) continue;

                if (viewPager != null) {
                    viewPager.setCurrentItem(i, true);
                }
            }
        }
    }
}
