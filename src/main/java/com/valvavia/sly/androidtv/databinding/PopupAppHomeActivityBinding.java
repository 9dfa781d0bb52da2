/*
 * Binds the popup_app_home_activity layout to typed fields: an image and two focus-aware text
 * views under a LinearLayout root. Both inflate methods end in bind, which can also be called on a
 * tree that is already inflated. bind looks up each required child by id and throws if any is
 * absent, so every instance it returns has all fields set.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusTextView;

public final class PopupAppHomeActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView activityImg;

  @NonNull
  public final AdaptiveFocusTextView cancelTv;

  @NonNull
  public final AdaptiveFocusTextView okTv;

  public PopupAppHomeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityImg, @NonNull AdaptiveFocusTextView cancelTv,
      @NonNull AdaptiveFocusTextView okTv) {
    this.rootView = rootView;
    this.activityImg = activityImg;
    this.cancelTv = cancelTv;
    this.okTv = okTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAppHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAppHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root without attaching it. The root
    // is added just below, and only when attachToParent is true; in that case parent must not be
    // null.
    View root = inflater.inflate(R.layout.popup_app_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAppHomeActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed. For
    // example, if both cancel_tv and ok_tv are absent, the message names cancel_tv because it is
    // checked first.
    missingId: {
      id = R.id.activity_img;
      ImageView activityImg = ViewBindings.findChildViewById(rootView, id);
      if (activityImg == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      AdaptiveFocusTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      AdaptiveFocusTextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new PopupAppHomeActivityBinding((LinearLayout) rootView, activityImg, cancelTv, okTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
