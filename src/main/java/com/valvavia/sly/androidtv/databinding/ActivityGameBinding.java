/*
 * Holds typed references to the two children of the activity_game tree, a GameLoadingView and a
 * video view, under its root FrameLayout. The inflate overloads create the tree and call bind.
 * bind checks load_game_fl first, then sly_video_view, and throws for the first one absent, so a
 * returned binding never has a null field.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.android.sdk.view.SlyVideoView;
import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.game.GameLoadingView;

public final class ActivityGameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final GameLoadingView loadGameFl;

  @NonNull
  public final SlyVideoView slyVideoView;

  public ActivityGameBinding(@NonNull FrameLayout rootView, @NonNull GameLoadingView loadGameFl,
      @NonNull SlyVideoView slyVideoView) {
    this.rootView = rootView;
    this.loadGameFl = loadGameFl;
    this.slyVideoView = slyVideoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for that parent without attaching it
    // yet. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    missingId: {
      id = R.id.load_game_fl;
      GameLoadingView loadGameFl = ViewBindings.findChildViewById(rootView, id);
      if (loadGameFl == null) {
        break missingId;
      }

      id = R.id.sly_video_view;
      SlyVideoView slyVideoView = ViewBindings.findChildViewById(rootView, id);
      if (slyVideoView == null) {
        break missingId;
      }

      return new ActivityGameBinding((FrameLayout) rootView, loadGameFl, slyVideoView);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example package:id/sly_video_view, so the exception names the absent view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
