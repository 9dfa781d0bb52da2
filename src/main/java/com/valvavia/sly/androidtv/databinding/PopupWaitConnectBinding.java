/*
 * Inflates or wraps the popup_wait_connect layout and exposes its LinearLayout root together with
 * title, message, cancel and OK views and an inner normal_ll layout. The wrapper field is filled
 * from the root in bind, so rootView and wrapper refer to the same object. bind finds the five
 * children by id in order and throws naming the first absent one. Only after all five succeed does
 * it cast the root and build the instance.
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

public final class PopupWaitConnectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AdaptiveFocusTextView cancelTv;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final LinearLayout normalLl;

  @NonNull
  public final AdaptiveFocusTextView okTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Holds the same object as rootView, so any change made through either field affects the same
   * layout.
   */
  @NonNull
  public final LinearLayout wrapper;

  public PopupWaitConnectBinding(@NonNull LinearLayout rootView,
      @NonNull AdaptiveFocusTextView cancelTv, @NonNull TextView messageTv,
      @NonNull LinearLayout normalLl, @NonNull AdaptiveFocusTextView okTv,
      @NonNull TextView titleTv, @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.messageTv = messageTv;
    this.normalLl = normalLl;
    this.okTv = okTv;
    this.titleTv = titleTv;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWaitConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWaitConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately by addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popup_wait_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWaitConnectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Five ids are checked here; wrapper has no lookup of its own, so a missing wrapper id in
      // the layout would never cause this method to fail.
      id = R.id.cancel_tv;
      AdaptiveFocusTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      // normal_ll is typed as LinearLayout, so a view of another class under this id fails at this
      // assignment.
      id = R.id.normal_ll;
      LinearLayout normalLl = ViewBindings.findChildViewById(rootView, id);
      if (normalLl == null) {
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

      // The root layout itself serves as the wrapper.
      LinearLayout wrapper = (LinearLayout) rootView;

      // The root is cast twice in this method, once for wrapper and once here; each cast needs a
      // LinearLayout root.
      return new PopupWaitConnectBinding((LinearLayout) rootView, cancelTv, messageTv, normalLl,
          okTv, titleTv, wrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
