/*
 * Binds the gaming_toast_view_withbg layout, whose root is a single TextView with no children to
 * look up. bind only checks for null and casts the root, so the binding exposes nothing beyond
 * getRoot.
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

public final class GamingToastViewWithbgBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public GamingToastViewWithbgBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GamingToastViewWithbgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamingToastViewWithbgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gaming_toast_view_withbg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamingToastViewWithbgBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard; a null root fails here with
    // the message rootView instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView throws ClassCastException.
    return new GamingToastViewWithbgBinding((TextView) rootView);
  }
}
