/*
 * Binds the loading_game_scan_login_view layout, a LinearLayout root with six required children,
 * to typed fields. inflate produces the tree and passes its root to bind. bind resolves the
 * children in declaration order and either builds the binding or throws with the id of the first
 * one missing. The children include a LottieAnimationView and an AdaptiveFocusButton, so the
 * layout must declare views of those classes under their ids for the typed assignments to succeed.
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

public final class LoadingGameScanLoginViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ImageView qrCodeImg;

  @NonNull
  public final TextView qrCodeInfo;

  /**
   * A LinearLayout found by id inside the root; it is a separate object from rootView even though
   * both share the type.
   */
  @NonNull
  public final LinearLayout qrCodeLl;

  @NonNull
  public final AdaptiveFocusButton qrCodeRefresh;

  @NonNull
  public final TextView qrCodeStatus;

  public LoadingGameScanLoginViewBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull ImageView qrCodeImg,
      @NonNull TextView qrCodeInfo, @NonNull LinearLayout qrCodeLl,
      @NonNull AdaptiveFocusButton qrCodeRefresh, @NonNull TextView qrCodeStatus) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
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

  @NonNull
  public static LoadingGameScanLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingGameScanLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is returned rather than the parent; a non-null parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.loading_game_scan_login_view, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingGameScanLoginViewBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor and lands on the exception below, with id still set to the
    // view that was not found.
    missingId: {
      id = R.id.lottie_animation_view;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.qr_code_img;
      ImageView qrCodeImg = ViewBindings.findChildViewById(rootView, id);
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
      AdaptiveFocusButton qrCodeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeRefresh == null) {
        break missingId;
      }

      id = R.id.qr_code_status;
      TextView qrCodeStatus = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeStatus == null) {
        break missingId;
      }

      return new LoadingGameScanLoginViewBinding((LinearLayout) rootView, lottieAnimationView,
          qrCodeImg, qrCodeInfo, qrCodeLl, qrCodeRefresh, qrCodeStatus);
    }
    // Example: with qr_code_refresh absent, lottie_animation_view through qr_code_ll have been
    // found, qr_code_status is never checked, and the message names qr_code_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
