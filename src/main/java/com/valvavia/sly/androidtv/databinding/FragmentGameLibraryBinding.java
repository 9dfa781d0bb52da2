/*
 * Binds the game library fragment's layout, whose root is a FrameLayout, to four typed child
 * fields. inflate reads fragment_game_library and passes the root to bind. bind checks gl_ll,
 * no_network_ll, vertical_grid_view and view_pager in that order and throws naming the first one
 * not found. Only when all four exist is the binding constructed.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.androidtv.widget.LeanbackViewPager;

public final class FragmentGameLibraryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout glLl;

  @NonNull
  public final FrameLayout noNetworkLl;

  @NonNull
  public final VerticalGridView verticalGridView;

  /**
   * Typed as the app's LeanbackViewPager, so the view at view_pager must be of that class or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LeanbackViewPager viewPager;

  public FragmentGameLibraryBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout glLl,
      @NonNull FrameLayout noNetworkLl, @NonNull VerticalGridView verticalGridView,
      @NonNull LeanbackViewPager viewPager) {
    this.rootView = rootView;
    this.glLl = glLl;
    this.noNetworkLl = noNetworkLl;
    this.verticalGridView = verticalGridView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through addView below, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameLibraryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If, say, no_network_ll is absent, id still holds R.id.no_network_ll when the block is left,
    // and the two views after it are not looked up.
    missingId: {
      id = R.id.gl_ll;
      LinearLayout glLl = ViewBindings.findChildViewById(rootView, id);
      if (glLl == null) {
        break missingId;
      }

      id = R.id.no_network_ll;
      FrameLayout noNetworkLl = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkLl == null) {
        break missingId;
      }

      id = R.id.vertical_grid_view;
      VerticalGridView verticalGridView = ViewBindings.findChildViewById(rootView, id);
      if (verticalGridView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      LeanbackViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; this line is reached only after all
      // four lookups succeed.
      return new FragmentGameLibraryBinding((FrameLayout) rootView, glLl, noNetworkLl,
          verticalGridView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
