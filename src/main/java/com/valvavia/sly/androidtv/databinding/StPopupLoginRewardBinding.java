/*
 * Binds the st_popup_login_reward layout, whose root must be a FrameLayout, to fields for its
 * close button, RecyclerView and shade view. The inflate overloads inflate without attaching, add
 * the view to the parent if asked, then hand it to bind. bind throws if any required child is
 * absent.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusButton;

public final class StPopupLoginRewardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AdaptiveFocusButton closeBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View shadeView;

  public StPopupLoginRewardBinding(@NonNull FrameLayout rootView,
      @NonNull AdaptiveFocusButton closeBtn, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout root, @NonNull View shadeView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.recyclerView = recyclerView;
    // When built through bind, root and rootView end up as the same FrameLayout object.
    this.root = root;
    this.shadeView = shadeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StPopupLoginRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StPopupLoginRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params here. If attachToParent is true, parent must not be
    // null, because addView below runs on it unchecked.
    View root = inflater.inflate(R.layout.st_popup_login_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StPopupLoginRewardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order close_btn, recycler_view, shade_view. For example, if only
    // recycler_view is absent, id still holds its value at the break and the message names it.
    missingId: {
      id = R.id.close_btn;
      AdaptiveFocusButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root field needs no lookup because it is the bound view itself. This cast throws
      // ClassCastException if the layout root is not a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.shade_view;
      View shadeView = ViewBindings.findChildViewById(rootView, id);
      if (shadeView == null) {
        break missingId;
      }

      return new StPopupLoginRewardBinding((FrameLayout) rootView, closeBtn, recyclerView, root,
          shadeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
