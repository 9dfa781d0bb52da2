/*
 * Gives typed, final references to the views of the popup_privacy_index_v2 layout: two focus
 * buttons, OK and cancel focus text views, and title and content text views. inflate creates the
 * layout and calls bind, which checks the six children in a fixed order. It builds the instance
 * only if every child is found; otherwise it throws a NullPointerException naming the first
 * missing id. The constructor stores whatever it is given, so only bind guarantees that each field
 * refers to a real view.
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
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusButton;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusTextView;

public final class PopupPrivacyIndexV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Both buttons are AdaptiveFocusButton, while OK and cancel are AdaptiveFocusTextView, so the
   * lookups below must match the view classes in the layout.
   */
  @NonNull
  public final AdaptiveFocusButton btnPrivacy;

  @NonNull
  public final AdaptiveFocusButton btnUserService;

  @NonNull
  public final AdaptiveFocusTextView cancelTv;

  @NonNull
  public final AdaptiveFocusTextView okTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvContent;

  /**
   * Performs no checks; a caller that uses this constructor instead of bind must supply non-null
   * views itself.
   */
  public PopupPrivacyIndexV2Binding(@NonNull LinearLayout rootView,
      @NonNull AdaptiveFocusButton btnPrivacy, @NonNull AdaptiveFocusButton btnUserService,
      @NonNull AdaptiveFocusTextView cancelTv, @NonNull AdaptiveFocusTextView okTv,
      @NonNull TextView titleTv, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnPrivacy = btnPrivacy;
    this.btnUserService = btnUserService;
    this.cancelTv = cancelTv;
    this.okTv = okTv;
    this.titleTv = titleTv;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPrivacyIndexV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPrivacyIndexV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_privacy_index_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPrivacyIndexV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // Checks the buttons first; for example, if btn_user_service and tv_content are both absent,
      // the exception names btn_user_service.
      id = R.id.btn_privacy;
      AdaptiveFocusButton btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btn_user_service;
      AdaptiveFocusButton btnUserService = ViewBindings.findChildViewById(rootView, id);
      if (btnUserService == null) {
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

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new PopupPrivacyIndexV2Binding((LinearLayout) rootView, btnPrivacy, btnUserService,
          cancelTv, okTv, titleTv, tvContent);
    }
    // id is the id whose lookup broke out of the block, resolved to a readable package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
