/*
 * Binds the popup_game_loading_scan_login layout, whose root is itself a GameLoadingView, with no
 * child lookups. The inflate methods produce the view and pass it to bind, which only checks it
 * for null and casts it.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.game.GameLoadingView;

public final class PopupGameLoadingScanLoginBinding implements ViewBinding {
  @NonNull
  public final GameLoadingView rootView;

  @NonNull
  public final GameLoadingView loading;

  public PopupGameLoadingScanLoginBinding(@NonNull GameLoadingView rootView,
      @NonNull GameLoadingView loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public GameLoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGameLoadingScanLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGameLoadingScanLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_game_loading_scan_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGameLoadingScanLoginBinding bind(@NonNull View rootView) {
    // Because no child id is searched, this explicit null check is the only failure path besides
    // the cast, and no resource name is needed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // loading and rootView end up as the same object, so either field reaches the one view. A root
    // of any other type fails this cast.
    GameLoadingView loading = (GameLoadingView) rootView;

    return new PopupGameLoadingScanLoginBinding((GameLoadingView) rootView, loading);
  }
}
