/*
 * Gives typed, final references to the views of the popup_real_name layout: a close focus button,
 * a rounded image view, a refresh button, two text views, and an inner LinearLayout. inflate
 * creates the layout and calls bind, which finds all six children in a fixed order under the
 * LinearLayout root. If any child is missing, bind throws a NullPointerException naming the first
 * missing id. The constructor does no checking, so only instances built by bind are sure to refer
 * to real views.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusButton;

public final class PopupRealNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AdaptiveFocusButton closeBtn;

  /**
   * RoundedImageView comes from the makeramen library, so the layout element at qr_code_img must
   * be that class for the typed lookup to match.
   */
  @NonNull
  public final RoundedImageView qrCodeImg;

  @NonNull
  public final TextView qrCodeInfo;

  @NonNull
  public final LinearLayout qrCodeLl;

  /**
   * A plain Button, unlike closeBtn, which is an AdaptiveFocusButton; the field types must stay in
   * step with the view classes in the layout.
   */
  @NonNull
  public final Button qrCodeRefresh;

  @NonNull
  public final TextView qrCodeStatus;

  public PopupRealNameBinding(@NonNull LinearLayout rootView,
      @NonNull AdaptiveFocusButton closeBtn, @NonNull RoundedImageView qrCodeImg,
      @NonNull TextView qrCodeInfo, @NonNull LinearLayout qrCodeLl, @NonNull Button qrCodeRefresh,
      @NonNull TextView qrCodeStatus) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.qrCodeImg = qrCodeImg;
    this.qrCodeInfo = qrCodeInfo;
    this.qrCodeLl = qrCodeLl;
    this.qrCodeRefresh = qrCodeRefresh;
    this.qrCodeStatus = qrCodeStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is left unattached for
   * the caller to add.
   */
  @NonNull
  public static PopupRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRealNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // close_btn is checked first; for example, if both qr_code_img and qr_code_status are
      // missing, the exception names only qr_code_img.
      id = R.id.close_btn;
      AdaptiveFocusButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.qr_code_img;
      RoundedImageView qrCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImg == null) {
        break missingId;
      }

      id = R.id.qr_code_info;
      TextView qrCodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeInfo == null) {
        break missingId;
      }

      id = R.id.qr_code_ll;
      LinearLayout qrCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLl == null) {
        break missingId;
      }

      id = R.id.qr_code_refresh;
      Button qrCodeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeRefresh == null) {
        break missingId;
      }

      id = R.id.qr_code_status;
      TextView qrCodeStatus = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound view is a LinearLayout.
      return new PopupRealNameBinding((LinearLayout) rootView, closeBtn, qrCodeImg, qrCodeInfo,
          qrCodeLl, qrCodeRefresh, qrCodeStatus);
    }
    // The id is resolved to a package:id/name string; a missing qr_code_refresh, for example,
    // gives a name ending in id/qr_code_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
