/*
 * Binds the popup_full_real_name layout to typed fields: a FrameLayout root with a back control, a
 * tip image, a countdown text and a QR code area. The QR area is held both as its container
 * LinearLayout and as its image, info text, status text and refresh button, each looked up
 * separately by id. Both inflate methods end in bind, which checks eight ids in order and throws a
 * NullPointerException naming the first one missing. A returned binding therefore has all nine
 * fields set, counting the root.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusFrameLayout;

public final class PopupFullRealNameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView bTipImg;

  @NonNull
  public final AdaptiveFocusFrameLayout backFl;

  @NonNull
  public final TextView countDownTv;

  /**
   * Declared as a RoundedImageView rather than a platform ImageView, so the view under qr_code_img
   * must be of that class or the assignment in bind fails.
   */
  @NonNull
  public final RoundedImageView qrCodeImg;

  @NonNull
  public final TextView qrCodeInfo;

  /**
   * Found by its own id under rootView like the others; bind does not check that the other qr_code
   * views are its children.
   */
  @NonNull
  public final LinearLayout qrCodeLl;

  @NonNull
  public final Button qrCodeRefresh;

  @NonNull
  public final TextView qrCodeStatus;

  public PopupFullRealNameBinding(@NonNull FrameLayout rootView, @NonNull ImageView bTipImg,
      @NonNull AdaptiveFocusFrameLayout backFl, @NonNull TextView countDownTv,
      @NonNull RoundedImageView qrCodeImg, @NonNull TextView qrCodeInfo,
      @NonNull LinearLayout qrCodeLl, @NonNull Button qrCodeRefresh,
      @NonNull TextView qrCodeStatus) {
    this.rootView = rootView;
    this.bTipImg = bTipImg;
    this.backFl = backFl;
    this.countDownTv = countDownTv;
    this.qrCodeImg = qrCodeImg;
    this.qrCodeInfo = qrCodeInfo;
    this.qrCodeLl = qrCodeLl;
    this.qrCodeRefresh = qrCodeRefresh;
    this.qrCodeStatus = qrCodeStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFullRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFullRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout params.
    // The add happens below only for attachToParent true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_full_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFullRealNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is b_tip_img, back_fl, count_down_tv, qr_code_img, qr_code_info, qr_code_ll,
    // qr_code_refresh, qr_code_status. For example, a tree lacking back_fl and qr_code_status
    // reports back_fl, since id still holds it at the break.
    missingId: {
      id = R.id.b_tip_img;
      ImageView bTipImg = ViewBindings.findChildViewById(rootView, id);
      if (bTipImg == null) {
        break missingId;
      }

      id = R.id.back_fl;
      AdaptiveFocusFrameLayout backFl = ViewBindings.findChildViewById(rootView, id);
      if (backFl == null) {
        break missingId;
      }

      id = R.id.count_down_tv;
      TextView countDownTv = ViewBindings.findChildViewById(rootView, id);
      if (countDownTv == null) {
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

      // All eight lookups have succeeded; the cast needs the layout's root to be a FrameLayout.
      return new PopupFullRealNameBinding((FrameLayout) rootView, bTipImg, backFl, countDownTv,
          qrCodeImg, qrCodeInfo, qrCodeLl, qrCodeRefresh, qrCodeStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
