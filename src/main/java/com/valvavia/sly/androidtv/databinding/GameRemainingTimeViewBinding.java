/*
 * Binds the game_remaining_time_view layout: a LinearLayout root with two text views, a plain View
 * and an image. bind resolves the four children by id in order and throws a NullPointerException
 * naming the first one that is absent. inflate produces the view tree and delegates to bind.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;

public final class GameRemainingTimeViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from id getTimeTv; the field name differs from the id, so searching the layout for
   * getTimeView finds nothing.
   */
  @NonNull
  public final TextView getTimeView;

  /**
   * Typed as plain View, so any view class carrying line_view satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView longPressStartImg;

  /**
   * Filled from id remainingTimeTv, which does not match the field name.
   */
  @NonNull
  public final TextView remainingTimeView;

  public GameRemainingTimeViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView getTimeView, @NonNull View lineView,
      @NonNull ImageView longPressStartImg, @NonNull TextView remainingTimeView) {
    this.rootView = rootView;
    this.getTimeView = getTimeView;
    this.lineView = lineView;
    this.longPressStartImg = longPressStartImg;
    this.remainingTimeView = remainingTimeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameRemainingTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameRemainingTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_remaining_time_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameRemainingTimeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.getTimeTv;
      TextView getTimeView = ViewBindings.findChildViewById(rootView, id);
      if (getTimeView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.long_press_start_img;
      ImageView longPressStartImg = ViewBindings.findChildViewById(rootView, id);
      if (longPressStartImg == null) {
        break missingId;
      }

      id = R.id.remainingTimeTv;
      TextView remainingTimeView = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view; the root must be a LinearLayout for
      // the cast to succeed.
      return new GameRemainingTimeViewBinding((LinearLayout) rootView, getTimeView, lineView,
          longPressStartImg, remainingTimeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
