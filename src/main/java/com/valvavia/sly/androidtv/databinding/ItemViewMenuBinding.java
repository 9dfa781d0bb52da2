/*
 * Builds a typed holder for the item_view_menu layout, whose root is itself a DrawableText. bind
 * does no child lookup: it checks the root for null and uses the same view for both fields.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.androidtv.widget.DrawableText;

public final class ItemViewMenuBinding implements ViewBinding {
  @NonNull
  public final DrawableText rootView;

  @NonNull
  public final DrawableText text;

  public ItemViewMenuBinding(@NonNull DrawableText rootView, @NonNull DrawableText text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public DrawableText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMenuBinding bind(@NonNull View rootView) {
    // The cast below would let a null through unchanged, so this check is what stops a binding
    // holding a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text and rootView end up as the same object; a root of any other type throws
    // ClassCastException here.
    DrawableText text = (DrawableText) rootView;

    return new ItemViewMenuBinding((DrawableText) rootView, text);
  }
}
