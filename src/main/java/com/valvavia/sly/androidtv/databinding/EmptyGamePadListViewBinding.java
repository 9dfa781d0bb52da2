/*
 * Binds the empty_game_pad_list_view layout, whose only exposed view is its LinearLayout root.
 * bind does no id lookups, so it cannot fail over a missing child; it fails only on a null root or
 * one that is not a LinearLayout.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvavia.sly.androidtv.R;

public final class EmptyGamePadListViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  public EmptyGamePadListViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyGamePadListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyGamePadListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_game_pad_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyGamePadListViewBinding bind(@NonNull View rootView) {
    // The check runs despite the @NonNull annotation, so a caller that passes null anyway gets a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root itself, so both fields hold the same LinearLayout.
    // ConnectGamePadListViewBinding depends on this cast when it binds its empty_view.
    LinearLayout container = (LinearLayout) rootView;

    return new EmptyGamePadListViewBinding((LinearLayout) rootView, container);
  }
}
