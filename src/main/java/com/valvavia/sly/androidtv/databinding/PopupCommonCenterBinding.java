/*
 * Binds the popup_common_center layout to typed fields: a LinearLayout root with title and content
 * text, focus-aware ok and cancel views, and the bottom hint block wrapped in its own binding.
 * Callers either inflate through one of the inflate methods or pass an existing tree to bind. bind
 * checks five ids, builds the nested hint binding as soon as its root is found, and returns only
 * when every view exists.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusTextView;

public final class PopupCommonCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds StPopupBottomHintBinding.bind applied to the view with id ab_tip_root, not the raw view.
   */
  @NonNull
  public final StPopupBottomHintBinding bottomHint;

  @NonNull
  public final AdaptiveFocusTextView cancelTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final AdaptiveFocusTextView okTv;

  @NonNull
  public final TextView titleTv;

  public PopupCommonCenterBinding(@NonNull LinearLayout rootView,
      @NonNull StPopupBottomHintBinding bottomHint, @NonNull AdaptiveFocusTextView cancelTv,
      @NonNull TextView contentTv, @NonNull AdaptiveFocusTextView okTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomHint = bottomHint;
    this.cancelTv = cancelTv;
    this.contentTv = contentTv;
    this.okTv = okTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCommonCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCommonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is not attached by the inflater. It is added
    // below only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.popup_common_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCommonCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in the order ab_tip_root, cancel_tv, content_tv, ok_tv, title_tv. A tree lacking
    // ab_tip_root fails before any other view is looked up and before a nested binding is made.
    missingId: {
      id = R.id.ab_tip_root;
      View abTipRoot = ViewBindings.findChildViewById(rootView, id);
      if (abTipRoot == null) {
        break missingId;
      }
      StPopupBottomHintBinding bottomHint = StPopupBottomHintBinding.bind(abTipRoot);

      id = R.id.cancel_tv;
      AdaptiveFocusTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      AdaptiveFocusTextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All five lookups have succeeded by this point; the cast needs the layout's root to be a
      // LinearLayout.
      return new PopupCommonCenterBinding((LinearLayout) rootView, bottomHint, cancelTv,
          contentTv, okTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
