/*
 * Binds the st_qrcode layout, rooted at a LinearLayout, to fields for a RoundedImageView, an inner
 * LinearLayout, a refresh Button and four TextViews. Inflation goes through bind, which looks up
 * the seven children one by one and fails on the first that is missing. As a result, every field
 * of an instance built through bind is non-null.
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

public final class StQrcodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView qrCodeImg;

  @NonNull
  public final TextView qrCodeInfo;

  /**
   * Bound from the id qr_code_ll, not from an id matching the field name.
   */
  @NonNull
  public final LinearLayout qrCodeLayout;

  @NonNull
  public final Button qrCodeRefresh;

  @NonNull
  public final TextView qrCodeStatus;

  /**
   * qrDes and qrDesHint are bound from st_qr_des and st_qr_des_hint.
   */
  @NonNull
  public final TextView qrDes;

  @NonNull
  public final TextView qrDesHint;

  public StQrcodeBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView qrCodeImg,
      @NonNull TextView qrCodeInfo, @NonNull LinearLayout qrCodeLayout,
      @NonNull Button qrCodeRefresh, @NonNull TextView qrCodeStatus, @NonNull TextView qrDes,
      @NonNull TextView qrDesHint) {
    this.rootView = rootView;
    this.qrCodeImg = qrCodeImg;
    this.qrCodeInfo = qrCodeInfo;
    this.qrCodeLayout = qrCodeLayout;
    this.qrCodeRefresh = qrCodeRefresh;
    this.qrCodeStatus = qrCodeStatus;
    this.qrDes = qrDes;
    this.qrDesHint = qrDesHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand keeps the returned root as the inflated
    // view rather than the parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.st_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out leaves id at the missing child. Example: if
    // qr_code_img, qr_code_info and qr_code_ll are present but qr_code_refresh is absent, the
    // block breaks at the fourth check and the exception names qr_code_refresh.
    missingId: {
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
      LinearLayout qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayout == null) {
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

      id = R.id.st_qr_des;
      TextView qrDes = ViewBindings.findChildViewById(rootView, id);
      if (qrDes == null) {
        break missingId;
      }

      id = R.id.st_qr_des_hint;
      TextView qrDesHint = ViewBindings.findChildViewById(rootView, id);
      if (qrDesHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout, even when all
      // seven children were found.
      return new StQrcodeBinding((LinearLayout) rootView, qrCodeImg, qrCodeInfo, qrCodeLayout,
          qrCodeRefresh, qrCodeStatus, qrDes, qrDesHint);
    }
    // getResourceName returns the full package:type/entry form, so the message shows the qualified
    // id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
