/*
 * Wraps the view tree of the view_pay_qrcode layout, whose LinearLayout root holds two icon
 * images, a Lottie animation, a price label, a QR code image with its status text and refresh
 * button, and two agreement text views. Both inflate overloads end in bind. bind looks up every
 * child by id and fails if any child is absent. Each child is then exposed as a final field.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusButton;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusTextView;

public final class ViewPayQrcodeBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivWechatPay;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView payPriceTv;

  @NonNull
  public final ImageView qrCodeImg;

  @NonNull
  public final LinearLayout qrCodeLl;

  @NonNull
  public final AdaptiveFocusButton qrCodeRefresh;

  @NonNull
  public final TextView qrCodeStatus;

  @NonNull
  public final LinearLayout stPayMarkContainer;

  @NonNull
  public final LinearLayout stQrDesContainer;

  @NonNull
  public final AdaptiveFocusTextView tvAgreementMember;

  @NonNull
  public final AdaptiveFocusTextView tvAgreementSecond;

  /**
   * Stores the views as given; within this class only bind calls it, and only after every lookup
   * returned a non-null view.
   */
  public ViewPayQrcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAlipay,
      @NonNull ImageView ivWechatPay, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull TextView payPriceTv, @NonNull ImageView qrCodeImg, @NonNull LinearLayout qrCodeLl,
      @NonNull AdaptiveFocusButton qrCodeRefresh, @NonNull TextView qrCodeStatus,
      @NonNull LinearLayout stPayMarkContainer, @NonNull LinearLayout stQrDesContainer,
      @NonNull AdaptiveFocusTextView tvAgreementMember,
      @NonNull AdaptiveFocusTextView tvAgreementSecond) {
    this.rootView = rootView;
    this.ivAlipay = ivAlipay;
    this.ivWechatPay = ivWechatPay;
    this.lottieAnimationView = lottieAnimationView;
    this.payPriceTv = payPriceTv;
    this.qrCodeImg = qrCodeImg;
    this.qrCodeLl = qrCodeLl;
    this.qrCodeRefresh = qrCodeRefresh;
    this.qrCodeStatus = qrCodeStatus;
    this.stPayMarkContainer = stPayMarkContainer;
    this.stQrDesContainer = stQrDesContainer;
    this.tvAgreementMember = tvAgreementMember;
    this.tvAgreementSecond = tvAgreementSecond;
  }

  /**
   * Returns the same root that was passed to the constructor.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPayQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPayQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than the parent. The parent, if any, still supplies layout params.
    // Attachment is then done by hand, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.view_pay_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the twelve required children under rootView in a fixed order and stops at the first
   * one that is not found.
   */
  @NonNull
  public static ViewPayQrcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, so control falls to
    // the error path with id still holding the id that was not found.
    missingId: {
      id = R.id.iv_alipay;
      ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_wechat_pay;
      ImageView ivWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatPay == null) {
        break missingId;
      }

      id = R.id.lottie_animation_view;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.pay_price_tv;
      TextView payPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (payPriceTv == null) {
        break missingId;
      }

      id = R.id.qr_code_img;
      ImageView qrCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImg == null) {
        break missingId;
      }

      id = R.id.qr_code_ll;
      LinearLayout qrCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLl == null) {
        break missingId;
      }

      id = R.id.qr_code_refresh;
      AdaptiveFocusButton qrCodeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeRefresh == null) {
        break missingId;
      }

      id = R.id.qr_code_status;
      TextView qrCodeStatus = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeStatus == null) {
        break missingId;
      }

      id = R.id.st_pay_mark_container;
      LinearLayout stPayMarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (stPayMarkContainer == null) {
        break missingId;
      }

      id = R.id.st_qr_des_container;
      LinearLayout stQrDesContainer = ViewBindings.findChildViewById(rootView, id);
      if (stQrDesContainer == null) {
        break missingId;
      }

      id = R.id.tv_agreement_member;
      AdaptiveFocusTextView tvAgreementMember = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementMember == null) {
        break missingId;
      }

      id = R.id.tv_agreement_second;
      AdaptiveFocusTextView tvAgreementSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementSecond == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout; it runs
      // only after every child lookup has succeeded.
      return new ViewPayQrcodeBinding((LinearLayout) rootView, ivAlipay, ivWechatPay,
          lottieAnimationView, payPriceTv, qrCodeImg, qrCodeLl, qrCodeRefresh, qrCodeStatus,
          stPayMarkContainer, stQrDesContainer, tvAgreementMember, tvAgreementSecond);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry, for example
    // one ending in id/qr_code_img when the QR image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view by throwing instead of returning null, so a layout without any one of
    // these ids fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
