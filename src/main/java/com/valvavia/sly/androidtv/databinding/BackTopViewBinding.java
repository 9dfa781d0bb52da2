/*
 * Binds a small bar layout with two focusable text controls under a LinearLayout root. inflate
 * builds R.layout.back_top_view and passes its root to bind. bind looks up allGameTv and then
 * backTopTv and either returns a binding holding both or throws naming the first id it did not
 * find.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusTextView;

public final class BackTopViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * 所有游戏
   */
  @NonNull
  public final AdaptiveFocusTextView allGameTv;

  @NonNull
  public final AdaptiveFocusTextView backTopTv;

  /**
   * Stores both views unchecked. bind supplies them only after each lookup has returned a non-null
   * view.
   */
  public BackTopViewBinding(@NonNull LinearLayout rootView,
      @NonNull AdaptiveFocusTextView allGameTv, @NonNull AdaptiveFocusTextView backTopTv) {
    this.rootView = rootView;
    this.allGameTv = allGameTv;
    this.backTopTv = backTopTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached during inflation, so bind receives the LinearLayout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.back_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackTopViewBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the error.
    int id;
    // A failed lookup leaves id at the id that failed and breaks out. If allGameTv is missing,
    // backTopTv is not searched for.
    missingId: {
      id = R.id.all_game_tv;
      AdaptiveFocusTextView allGameTv = ViewBindings.findChildViewById(rootView, id);
      if (allGameTv == null) {
        break missingId;
      }

      id = R.id.back_top_tv;
      AdaptiveFocusTextView backTopTv = ViewBindings.findChildViewById(rootView, id);
      if (backTopTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if back_top_view's root is not a LinearLayout.
      return new BackTopViewBinding((LinearLayout) rootView, allGameTv, backTopTv);
    }
    // Converts the id that failed into its resource name, for example one ending in
    // ":id/back_top_tv", for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
