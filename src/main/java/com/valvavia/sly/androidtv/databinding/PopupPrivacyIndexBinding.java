/*
 * Gives typed, final references to the views of the popup_privacy_index layout: a title, OK and
 * cancel focus text views, and a FrameLayout container. inflate creates the layout and calls bind,
 * and bind requires all four children to be present. If one is missing, bind throws a
 * NullPointerException naming its id.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusTextView;

public final class PopupPrivacyIndexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AdaptiveFocusTextView cancelTv;

  @NonNull
  public final AdaptiveFocusTextView okTv;

  @NonNull
  public final TextView titleTv;

  /**
   * A FrameLayout slot inside the layout; this binding only finds it and puts nothing in it.
   */
  @NonNull
  public final FrameLayout webContainer;

  public PopupPrivacyIndexBinding(@NonNull LinearLayout rootView,
      @NonNull AdaptiveFocusTextView cancelTv, @NonNull AdaptiveFocusTextView okTv,
      @NonNull TextView titleTv, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.okTv = okTv;
    this.titleTv = titleTv;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes have no parent to build layout params from,
   * and nothing is attached.
   */
  @NonNull
  public static PopupPrivacyIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPrivacyIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_privacy_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPrivacyIndexBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // The lookup order sets which id is reported: if cancel_tv and web_container are both
      // absent, only cancel_tv is named.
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

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound view is a LinearLayout.
      return new PopupPrivacyIndexBinding((LinearLayout) rootView, cancelTv, okTv, titleTv,
          webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
