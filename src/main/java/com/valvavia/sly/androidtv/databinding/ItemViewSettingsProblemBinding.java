/*
 * Builds a typed holder for the item_view_settings_problem layout: an AdaptiveFocusLinearLayout
 * root that must contain a problem_icon image and a problem_title text. Both inflate overloads
 * pass the inflated root to bind, which looks up the two children in that order and throws naming
 * the first one missing.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusLinearLayout;

public final class ItemViewSettingsProblemBinding implements ViewBinding {
  @NonNull
  public final AdaptiveFocusLinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  public ItemViewSettingsProblemBinding(@NonNull AdaptiveFocusLinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public AdaptiveFocusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSettingsProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSettingsProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root for bind; parent is used
    // only to derive layout params, and the add is done below when requested.
    View root = inflater.inflate(R.layout.item_view_settings_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSettingsProblemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // id is set before each search, so if problem_icon is missing the error names it and
    // problem_title is not looked up.
    missingId: {
      id = R.id.problem_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.problem_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an AdaptiveFocusLinearLayout.
      return new ItemViewSettingsProblemBinding((AdaptiveFocusLinearLayout) rootView, icon, title);
    }
    // Converts the failing ID to its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
