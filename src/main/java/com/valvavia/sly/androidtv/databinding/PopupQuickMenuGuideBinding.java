/*
 * Wraps the popup_quick_menu_guide layout, whose root is a single FrameLayout. Unlike the other
 * bindings, bind looks up no children: it only checks for null and casts the root. Both fields
 * then refer to that same root view.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvavia.sly.androidtv.R;

public final class PopupQuickMenuGuideBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The same object as rootView, stored under a second name.
   */
  @NonNull
  public final FrameLayout content;

  public PopupQuickMenuGuideBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupQuickMenuGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupQuickMenuGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_quick_menu_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupQuickMenuGuideBinding bind(@NonNull View rootView) {
    // Checks null explicitly because no id lookup runs here that would otherwise catch a missing
    // view; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the view passed in is a FrameLayout.
    FrameLayout content = (FrameLayout) rootView;

    return new PopupQuickMenuGuideBinding((FrameLayout) rootView, content);
  }
}
