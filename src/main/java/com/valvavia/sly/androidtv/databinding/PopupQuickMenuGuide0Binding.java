/*
 * Gives typed, final references to the views of the popup_quick_menu_guide_0 layout: one
 * FrameLayout and two image views under a ConstraintLayout root. inflate creates the layout and
 * passes the root to bind. bind looks up the three children and builds the instance only if all
 * are found; otherwise it throws a NullPointerException naming the missing id.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;

public final class PopupQuickMenuGuide0Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout action;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon1;

  public PopupQuickMenuGuide0Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout action, @NonNull ImageView icon, @NonNull ImageView icon1) {
    this.rootView = rootView;
    this.action = action;
    this.icon = icon;
    this.icon1 = icon1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupQuickMenuGuide0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupQuickMenuGuide0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_quick_menu_guide_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupQuickMenuGuide0Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.action;
      FrameLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // The id changes from the app's resources to the platform's here; getResourceName still
      // resolves it, giving android:id/icon if this view is missing.
      id = android.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = android.R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound view is a ConstraintLayout.
      return new PopupQuickMenuGuide0Binding((ConstraintLayout) rootView, action, icon, icon1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
