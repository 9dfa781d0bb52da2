/*
 * Binds the handle_connect layout to typed fields whose root is a LinearLayoutCompat. Either
 * inflate path produces the root and passes it to bind, which looks up nine child views in a fixed
 * order. The binding is constructed only once all nine are found. Because the shared id variable
 * is overwritten before each lookup, a failure throws NullPointerException naming exactly the
 * first absent id, and later lookups are skipped.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valvavia.sly.androidtv.R;

public final class HandleConnectBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView handlerConnectLogo;

  @NonNull
  public final TextView handlerTip;

  @NonNull
  public final LinearLayoutCompat handlerTipVr;

  @NonNull
  public final FrameLayout handlerVirtualConnect;

  @NonNull
  public final TextView operateTip;

  @NonNull
  public final RoundedImageView qrCodeImg;

  @NonNull
  public final LinearLayout qrCodeLl;

  @NonNull
  public final Button qrCodeRefresh;

  @NonNull
  public final TextView qrCodeStatus;

  public HandleConnectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView handlerConnectLogo, @NonNull TextView handlerTip,
      @NonNull LinearLayoutCompat handlerTipVr, @NonNull FrameLayout handlerVirtualConnect,
      @NonNull TextView operateTip, @NonNull RoundedImageView qrCodeImg,
      @NonNull LinearLayout qrCodeLl, @NonNull Button qrCodeRefresh,
      @NonNull TextView qrCodeStatus) {
    this.rootView = rootView;
    this.handlerConnectLogo = handlerConnectLogo;
    this.handlerTip = handlerTip;
    this.handlerTipVr = handlerTipVr;
    this.handlerVirtualConnect = handlerVirtualConnect;
    this.operateTip = operateTip;
    this.qrCodeImg = qrCodeImg;
    this.qrCodeLl = qrCodeLl;
    this.qrCodeRefresh = qrCodeRefresh;
    this.qrCodeStatus = qrCodeStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HandleConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout parameters from a
    // container and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandleConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent's type create layout params for the root,
    // while inflate still returns the root and not parent.
    View root = inflater.inflate(R.layout.handle_connect, parent, false);
    // parent must be non-null when this is true; addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandleConnectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any failed lookup lands just past this block with id holding the id that
    // failed. For example, if qr_code_img is absent, id is R.id.qr_code_img and the lookups for
    // qr_code_ll, qr_code_refresh and qr_code_status never run.
    missingId: {
      id = R.id.handler_connect_logo;
      ImageView handlerConnectLogo = ViewBindings.findChildViewById(rootView, id);
      if (handlerConnectLogo == null) {
        break missingId;
      }

      id = R.id.handler_tip;
      TextView handlerTip = ViewBindings.findChildViewById(rootView, id);
      if (handlerTip == null) {
        break missingId;
      }

      id = R.id.handler_tip_vr;
      LinearLayoutCompat handlerTipVr = ViewBindings.findChildViewById(rootView, id);
      if (handlerTipVr == null) {
        break missingId;
      }

      id = R.id.handler_virtual_connect;
      FrameLayout handlerVirtualConnect = ViewBindings.findChildViewById(rootView, id);
      if (handlerVirtualConnect == null) {
        break missingId;
      }

      id = R.id.operate_tip;
      TextView operateTip = ViewBindings.findChildViewById(rootView, id);
      if (operateTip == null) {
        break missingId;
      }

      id = R.id.qr_code_img;
      RoundedImageView qrCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImg == null) {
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

      // The cast throws ClassCastException if the bound root is not a LinearLayoutCompat, even
      // when every child was found.
      return new HandleConnectBinding((LinearLayoutCompat) rootView, handlerConnectLogo, handlerTip,
          handlerTipVr, handlerVirtualConnect, operateTip, qrCodeImg, qrCodeLl, qrCodeRefresh,
          qrCodeStatus);
    }
    // getResourceName yields the full package:type/entry form, so the message holds the package
    // name followed by something like id/qr_code_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
