/*
 * Inflates or wraps the recent_play_view layout and exposes its LinearLayout root, a RecyclerView
 * and a title text view. The inflate overloads delegate to bind, which needs both children to be
 * present and the root to be a LinearLayout, and throws otherwise.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;

public final class RecentPlayViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The RecyclerView is only found here; its adapter and layout manager are not set in this class.
   */
  @NonNull
  public final RecyclerView gameRv;

  @NonNull
  public final TextView titleTv;

  public RecentPlayViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView gameRv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.gameRv = gameRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentPlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentPlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recent_play_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentPlayViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // game_rv is checked first, so if both children are missing, the exception names game_rv.
      id = R.id.game_rv;
      RecyclerView gameRv = ViewBindings.findChildViewById(rootView, id);
      if (gameRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even when both children are found.
      return new RecentPlayViewBinding((LinearLayout) rootView, gameRv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
