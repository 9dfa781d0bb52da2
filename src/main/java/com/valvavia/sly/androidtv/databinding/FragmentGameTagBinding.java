/*
 * Binds the game tag fragment's layout, a FrameLayout root holding one vertical grid, so callers
 * reach the grid as a field. bind either returns a binding with both references set or throws
 * naming v_grid_view when the grid is absent.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;

public final class FragmentGameTagBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final VerticalGridView vGridView;

  public FragmentGameTagBinding(@NonNull FrameLayout rootView, @NonNull VerticalGridView vGridView) {
    this.rootView = rootView;
    this.vGridView = vGridView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned root is always the layout's own root;
    // attachToParent alone decides whether it is added to parent.
    View root = inflater.inflate(R.layout.fragment_game_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.v_grid_view;
      VerticalGridView vGridView = ViewBindings.findChildViewById(rootView, id);
      if (vGridView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; a different root type fails here
      // with ClassCastException.
      return new FragmentGameTagBinding((FrameLayout) rootView, vGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
