/*
 * Connects MainActivity's tab strip and view pager fields to the views with the matching IDs, and
 * nulls both in unbind, which can be called only once per binder.
 */
package com.valvavia.sly.androidtv.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.androidtv.widget.LeanbackTabLayout;
import com.valvavia.sly.androidtv.widget.LeanbackViewPager;

public final class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Delegates with the decor view, so both views must be somewhere in the activity's current
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", LeanbackTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", LeanbackViewPager.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mViewPager = null;
  }
}
