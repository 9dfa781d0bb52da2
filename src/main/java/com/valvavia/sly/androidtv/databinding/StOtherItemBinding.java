/*
 * Wraps the st_other_item layout, whose root is itself a DrawableText with no child views to look
 * up. bind only checks for null and casts the view, then stores it twice, so rootView and
 * rootAlias are the same object and getRoot returns it.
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

public final class StOtherItemBinding implements ViewBinding {
  @NonNull
  public final DrawableText rootView;

  /**
   * Always the same object as rootView, because bind passes the one cast view for both constructor
   * arguments.
   */
  @NonNull
  public final DrawableText rootAlias;

  public StOtherItemBinding(@NonNull DrawableText rootView, @NonNull DrawableText rootAlias) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public DrawableText getRoot() {
    return rootView;
  }

  @NonNull
  public static StOtherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StOtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; attaching is done below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.st_other_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StOtherItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    return new StOtherItemBinding((DrawableText) rootView, (DrawableText) rootView);
  }
}
