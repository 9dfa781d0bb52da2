/*
 * Binds the single grid view field of GameTagFragment from a supplied root view and releases it in
 * unbind.
 */
package com.valvavia.sly.androidtv.fragment;

import android.view.View;

import androidx.leanback.widget.VerticalGridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvavia.sly.androidtv.R;

public final class GameTagFragment_ViewBinding implements Unbinder {
  private GameTagFragment target;

  public GameTagFragment_ViewBinding(GameTagFragment target, View source) {
    this.target = target;

    target.mVerticalGridView = Utils.findRequiredViewAsType(source, R.id.vertical_grid_view, "field 'mVerticalGridView'", VerticalGridView.class);
  }

  @Override
  public void unbind() {
    GameTagFragment target = this.target;
    // The stored target doubles as the bound flag: null means unbind already ran, so repeating it
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerticalGridView = null;
  }
}
