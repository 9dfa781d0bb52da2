/*
 * Binds the st_quick_menu_item_handle layout, whose root view is itself a ConnectGamePadListView,
 * with no children looked up by id. bind simply casts the given view, so when built through bind,
 * rootView and handleList refer to the same object.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.game.ConnectGamePadListView;

public final class StQuickMenuItemHandleBinding implements ViewBinding {
  @NonNull
  public final ConnectGamePadListView rootView;

  @NonNull
  public final ConnectGamePadListView handleList;

  public StQuickMenuItemHandleBinding(@NonNull ConnectGamePadListView rootView,
      @NonNull ConnectGamePadListView handleList) {
    this.rootView = rootView;
    this.handleList = handleList;
  }

  @Override
  @NonNull
  public ConnectGamePadListView getRoot() {
    return rootView;
  }

  @NonNull
  public static StQuickMenuItemHandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StQuickMenuItemHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.st_quick_menu_item_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StQuickMenuItemHandleBinding bind(@NonNull View rootView) {
    // With no id lookups there is no missing-view path. The only checks are this null test and the
    // cast below, which throws ClassCastException for any other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConnectGamePadListView handleList = (ConnectGamePadListView) rootView;

    return new StQuickMenuItemHandleBinding((ConnectGamePadListView) rootView, handleList);
  }
}
