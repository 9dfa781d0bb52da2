/*
 * Binds the popup_qr_code_pay layout, whose root is a LinearLayoutCompat, to fourteen typed child
 * references. inflate turns the layout resource into a view tree, optionally adds it to a parent,
 * and hands it to bind. bind looks up each child by id in a fixed order, stops at the first one
 * that is absent, and otherwise passes all of them with the root to the constructor. The resulting
 * object only holds the views; the shown code sets no text, images or listeners on them.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.valvavia.sly.androidtv.widget.DrawableText;

/**
 * Instances are fixed holders: every field is final and assigned once in the constructor.
 */
public final class PopupQrCodePayBinding implements ViewBinding {
  /**
   * Top view of the inflated tree and the value getRoot returns, so callers attach or show this
   * view rather than any child.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RoundedImageView qrCodeImg;

  @NonNull
  public final TextView qrCodeInfo;

  @NonNull
  public final LinearLayout qrCodeLl;

  @NonNull
  public final Button qrCodeRefresh;

  @NonNull
  public final TextView qrCodeStatus;

  @NonNull
  public final LinearLayoutCompat stMinorHint;

  @NonNull
  public final ImageView stMinorIcon;

  @NonNull
  public final Button stMinorRestrict;

  @NonNull
  public final TextView stMinorTip;

  @NonNull
  public final LinearLayoutCompat stPayMarkContainer;

  @NonNull
  public final TextView stQrDes;

  @NonNull
  public final LinearLayoutCompat stQrDesContainer;

  /**
   * DrawableText is the app's own widget class. The layout must declare that exact type at
   * st_real_name_hint, or the typed lookup in bind fails.
   */
  @NonNull
  public final DrawableText stRealNameHint;

  @NonNull
  public final TextView stRealNameTip;

  public PopupQrCodePayBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundedImageView qrCodeImg, @NonNull TextView qrCodeInfo,
      @NonNull LinearLayout qrCodeLl, @NonNull Button qrCodeRefresh,
      @NonNull TextView qrCodeStatus, @NonNull LinearLayoutCompat stMinorHint,
      @NonNull ImageView stMinorIcon, @NonNull Button stMinorRestrict,
      @NonNull TextView stMinorTip, @NonNull LinearLayoutCompat stPayMarkContainer,
      @NonNull TextView stQrDes, @NonNull LinearLayoutCompat stQrDesContainer,
      @NonNull DrawableText stRealNameHint, @NonNull TextView stRealNameTip) {
    this.rootView = rootView;
    this.qrCodeImg = qrCodeImg;
    this.qrCodeInfo = qrCodeInfo;
    this.qrCodeLl = qrCodeLl;
    this.qrCodeRefresh = qrCodeRefresh;
    this.qrCodeStatus = qrCodeStatus;
    this.stMinorHint = stMinorHint;
    this.stMinorIcon = stMinorIcon;
    this.stMinorRestrict = stMinorRestrict;
    this.stMinorTip = stMinorTip;
    this.stPayMarkContainer = stPayMarkContainer;
    this.stQrDes = stQrDes;
    this.stQrDesContainer = stQrDesContainer;
    this.stRealNameHint = stRealNameHint;
    this.stRealNameTip = stRealNameTip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupQrCodePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupQrCodePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root's layout params from
    // the parent without adding the root to it.
    View root = inflater.inflate(R.layout.popup_qr_code_pay, parent, false);
    if (attachToParent) {
      // The tree is complete before it is attached, and bind does not depend on whether the root
      // has a parent. parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupQrCodePayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.qr_code_img;
      // findChildViewById returns null when the id is not found under rootView. Its result is cast
      // to the declared local type, so a view of another class at this id fails with
      // ClassCastException instead of the missing-view message.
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

      id = R.id.st_minor_hint;
      LinearLayoutCompat stMinorHint = ViewBindings.findChildViewById(rootView, id);
      if (stMinorHint == null) {
        break missingId;
      }

      id = R.id.st_minor_icon;
      ImageView stMinorIcon = ViewBindings.findChildViewById(rootView, id);
      if (stMinorIcon == null) {
        break missingId;
      }

      id = R.id.st_minor_restrict;
      Button stMinorRestrict = ViewBindings.findChildViewById(rootView, id);
      if (stMinorRestrict == null) {
        break missingId;
      }

      id = R.id.st_minor_tip;
      TextView stMinorTip = ViewBindings.findChildViewById(rootView, id);
      if (stMinorTip == null) {
        break missingId;
      }

      id = R.id.st_pay_mark_container;
      LinearLayoutCompat stPayMarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (stPayMarkContainer == null) {
        break missingId;
      }

      id = R.id.st_qr_des;
      TextView stQrDes = ViewBindings.findChildViewById(rootView, id);
      if (stQrDes == null) {
        break missingId;
      }

      id = R.id.st_qr_des_container;
      LinearLayoutCompat stQrDesContainer = ViewBindings.findChildViewById(rootView, id);
      if (stQrDesContainer == null) {
        break missingId;
      }

      id = R.id.st_real_name_hint;
      // A view at st_real_name_hint that is not a DrawableText fails at this assignment with a
      // ClassCastException.
      DrawableText stRealNameHint = ViewBindings.findChildViewById(rootView, id);
      if (stRealNameHint == null) {
        break missingId;
      }

      id = R.id.st_real_name_tip;
      TextView stRealNameTip = ViewBindings.findChildViewById(rootView, id);
      if (stRealNameTip == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root cast additionally requires the
      // layout's top view to be a LinearLayoutCompat.
      return new PopupQrCodePayBinding((LinearLayoutCompat) rootView, qrCodeImg, qrCodeInfo,
          qrCodeLl, qrCodeRefresh, qrCodeStatus, stMinorHint, stMinorIcon, stMinorRestrict,
          stMinorTip, stPayMarkContainer, stQrDes, stQrDesContainer, stRealNameHint, stRealNameTip);
    }
    // Only the first missing id is reported. If qr_code_info and st_qr_des were both absent, the
    // break happens at qr_code_info and st_qr_des is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
