/*
 * Fills the two view fields of GameLibraryFragment from a root view and nulls them in unbind.
 */
package com.valvavia.sly.androidtv.fragment;

import android.view.View;

import androidx.leanback.widget.VerticalGridView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvavia.sly.androidtv.R;

public final class GameLibraryFragment_ViewBinding implements Unbinder {
  private GameLibraryFragment target;

  /**
   * Only this constructor takes part, so the caller must pass the fragment's inflated view as the
   * root; a layout lacking either ID makes the lookup throw.
   */
  public GameLibraryFragment_ViewBinding(GameLibraryFragment target, View source) {
    this.target = target;

    target.mVerticalGridView = Utils.findRequiredViewAsType(source, R.id.vertical_grid_view, "field 'mVerticalGridView'", VerticalGridView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GameLibraryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerticalGridView = null;
    target.mViewPager = null;
  }
}
