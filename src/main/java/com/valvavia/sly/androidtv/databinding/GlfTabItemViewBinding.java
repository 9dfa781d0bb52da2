/*
 * Binds the glf_tab_item_view layout, which is a single DrawableText serving as both the root and
 * text. bind rejects a null root and casts it, with no child lookups.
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

public final class GlfTabItemViewBinding implements ViewBinding {
  @NonNull
  public final DrawableText rootView;

  @NonNull
  public final DrawableText text;

  public GlfTabItemViewBinding(@NonNull DrawableText rootView, @NonNull DrawableText text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public DrawableText getRoot() {
    return rootView;
  }

  @NonNull
  public static GlfTabItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlfTabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.glf_tab_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlfTabItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text refers to the same DrawableText as rootView, and the cast throws ClassCastException for
    // any other root type.
    DrawableText text = (DrawableText) rootView;

    return new GlfTabItemViewBinding((DrawableText) rootView, text);
  }
}
