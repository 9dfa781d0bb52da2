/*
 * Adapts a Material TabLayout to key-driven focus, so that focusing a tab switches the bound
 * ViewPager to that page. setupTabFocus makes every tab view in the strip focusable and gives it a
 * TabFocusListener. It runs after each layout pass and, through AdapterObserver, whenever the
 * observed pager adapter reports a change. setupWithViewPager records the pager and moves the
 * observer from the old adapter to the new one, and addFocusables uses that pager to steer
 * vertical and horizontal focus searches.
 */
package com.valvavia.sly.androidtv.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class LeanbackTabLayout extends TabLayout {

    /**
     * Re-runs setupTabFocus on every change or invalidation of the observed adapter.
     */
    public static class AdapterObserver extends DataSetObserver {
        public final LeanbackTabLayout tabLayout;

        public AdapterObserver(LeanbackTabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onChanged() {
            this.tabLayout.setupTabFocus();
        }

        @Override
        public void onInvalidated() {
            this.tabLayout.setupTabFocus();
        }
    }

    public final AdapterObserver adapterObserver = new AdapterObserver(this);
    public ViewPager boundViewPager;
    /**
     * The adapter the observer is registered with, kept so it can be unregistered on the next
     * setupWithViewPager.
     */
    private PagerAdapter observedAdapter;

    public LeanbackTabLayout(@NonNull Context context) {
        super(context);
    }

    public LeanbackTabLayout(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
    }

    public LeanbackTabLayout(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setupTabFocus() {
        // Treats the first child as the tab strip, with one view per tab. With no child there is
        // nothing to bind.
        ViewGroup tabStrip = (LinearLayout) getChildAt(0);
        if (tabStrip == null) return;

        int tabCount = tabStrip.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            View tab = tabStrip.getChildAt(i);
            tab.setFocusable(true);
            // A new listener is made on each pass and captures whichever pager is bound at that
            // moment.
            tab.setOnFocusChangeListener(new TabFocusListener(this, boundViewPager));
        }
    }

    @Override
    public void addFocusables(@SuppressLint("ConcreteCollection") @NonNull ArrayList<View> views, int direction, int focusableMode) {
        boolean childPagerFocused = boundViewPager != null && boundViewPager.hasFocus();
        boolean tabsFocused = hasFocus();
        ViewGroup tabStrip = (LinearLayout) getChildAt(0);

        // Vertical directional keys are limited to the current tab
        if ((direction == View.FOCUS_DOWN || direction == View.FOCUS_UP)
                && tabStrip != null && tabStrip.getChildCount() > 0 && boundViewPager != null) {
            // The tab at the pager's current index is the only candidate, so moving up or down
            // from the page lands on the selected tab rather than on the nearest one.
            View activeTab = tabStrip.getChildAt(boundViewPager.getCurrentItem());
            if (activeTab != null) views.add(activeTab);
            return;
        }

        // Horizontal keys offer no tabs while the pager holds focus
        if ((direction == View.FOCUS_RIGHT || direction == View.FOCUS_LEFT)
                && !tabsFocused && childPagerFocused) {
            // Adding nothing keeps left and right searches inside the pager.
            return;
        }
        super.addFocusables(views, direction, focusableMode);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        setupTabFocus();
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager vpg) {
        super.setupWithViewPager(vpg);

        // Unregisters first so that only one adapter notifies this layout at a time.
        if (observedAdapter != null) {
            //Remove old adapter observer
            observedAdapter.unregisterDataSetObserver(adapterObserver);
            observedAdapter = null;
        }

        boundViewPager = vpg;

        // Only the adapter present at this call is observed. An adapter set on the pager later is
        // not.
        if (vpg != null && vpg.getAdapter() != null) {
            //Register new adapter observer
            observedAdapter = boundViewPager.getAdapter();
            observedAdapter.registerDataSetObserver(adapterObserver);
        }
    }
}
