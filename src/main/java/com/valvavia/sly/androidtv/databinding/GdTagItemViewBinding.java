/*
 * Binds the gd_tag_item_view layout, which is a single TextView used both as the root and as
 * tagText. bind performs no child lookups: it rejects a null root and casts the same object twice.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvavia.sly.androidtv.R;

public final class GdTagItemViewBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tagText;

  public GdTagItemViewBinding(@NonNull TextView rootView, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GdTagItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GdTagItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gd_tag_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdTagItemViewBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because there is no lookup that would otherwise report it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tagText and rootView are the same object, so text changes made through either field affect
    // the one view.
    TextView tagText = (TextView) rootView;

    return new GdTagItemViewBinding((TextView) rootView, tagText);
  }
}
