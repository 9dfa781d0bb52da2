/*
 * Binds member_privilege_item_view, whose only view is a DrawableText at the root: inflate builds
 * it, and bind exposes that one view through both rootView and text without any id lookup.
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

public final class MemberPrivilegeItemViewBinding implements ViewBinding {
  @NonNull
  public final DrawableText rootView;

  @NonNull
  public final DrawableText text;

  public MemberPrivilegeItemViewBinding(@NonNull DrawableText rootView,
      @NonNull DrawableText text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public DrawableText getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberPrivilegeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberPrivilegeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.member_privilege_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberPrivilegeItemViewBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text is the root cast to DrawableText, so both fields always reference the same object, and
    // a root of another class throws ClassCastException here.
    DrawableText text = (DrawableText) rootView;

    return new MemberPrivilegeItemViewBinding((DrawableText) rootView, text);
  }
}
