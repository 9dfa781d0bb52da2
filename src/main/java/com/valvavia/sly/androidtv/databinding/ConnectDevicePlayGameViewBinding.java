/*
 * Holds typed references to the views of the connect_device_play_game_view layout so callers reach
 * them as fields instead of by id lookups. Either inflate overload builds the view tree and hands
 * it to bind. bind finds each of the nineteen required child views by id, in a fixed order, and
 * throws a NullPointerException naming the first one it cannot find. getRoot returns the layout's
 * top view, cast to LinearLayout.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusFrameLayout;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusTextView;

/**
 * Every field is final and set once by the constructor, so a binding keeps pointing at the same
 * view objects for as long as it is held.
 */
public final class ConnectDevicePlayGameViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView exitGcpTv;

  @NonNull
  public final AdaptiveFocusFrameLayout givePadFl;

  @NonNull
  public final ImageView givePadTv;

  @NonNull
  public final FrameLayout gpFl;

  @NonNull
  public final FrameLayout gpJsFl;

  @NonNull
  public final FrameLayout gpStFl;

  @NonNull
  public final AdaptiveFocusTextView gpTv;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final LinearLayout kmLl;

  @NonNull
  public final TextView kmStatusTv;

  @NonNull
  public final AdaptiveFocusTextView kmTv;

  @NonNull
  public final ImageView limitImg;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ImageView qrCodeImg;

  @NonNull
  public final LinearLayout qrCodeLl;

  @NonNull
  public final AdaptiveFocusButton qrCodeRefresh;

  @NonNull
  public final TextView qrCodeStatus;

  @NonNull
  public final LinearLayout tipsLl;

  @NonNull
  public final TextView tipsTv;

  /**
   * Stores the given views with no checks of its own; only bind guarantees that every argument
   * came from the same tree and was actually found.
   */
  public ConnectDevicePlayGameViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exitGcpTv, @NonNull AdaptiveFocusFrameLayout givePadFl,
      @NonNull ImageView givePadTv, @NonNull FrameLayout gpFl, @NonNull FrameLayout gpJsFl,
      @NonNull FrameLayout gpStFl, @NonNull AdaptiveFocusTextView gpTv, @NonNull TextView infoTv,
      @NonNull LinearLayout kmLl, @NonNull TextView kmStatusTv,
      @NonNull AdaptiveFocusTextView kmTv, @NonNull ImageView limitImg,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull ImageView qrCodeImg,
      @NonNull LinearLayout qrCodeLl, @NonNull AdaptiveFocusButton qrCodeRefresh,
      @NonNull TextView qrCodeStatus, @NonNull LinearLayout tipsLl, @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.exitGcpTv = exitGcpTv;
    this.givePadFl = givePadFl;
    this.givePadTv = givePadTv;
    this.gpFl = gpFl;
    this.gpJsFl = gpJsFl;
    this.gpStFl = gpStFl;
    this.gpTv = gpTv;
    this.infoTv = infoTv;
    this.kmLl = kmLl;
    this.kmStatusTv = kmStatusTv;
    this.kmTv = kmTv;
    this.limitImg = limitImg;
    this.lottieAnimationView = lottieAnimationView;
    this.qrCodeImg = qrCodeImg;
    this.qrCodeLl = qrCodeLl;
    this.qrCodeRefresh = qrCodeRefresh;
    this.qrCodeStatus = qrCodeStatus;
    this.tipsLl = tipsLl;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ConnectDevicePlayGameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static ConnectDevicePlayGameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // that match the parent's type, without adding it. The add happens below, so bind always
    // receives the layout's own root rather than the parent that inflate would return when
    // attaching.
    View root = inflater.inflate(R.layout.connect_device_play_game_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated. ViewBindings.findChildViewById searches only
   * beneath rootView's children, so rootView's own id never matches. A rootView that is not a
   * ViewGroup makes the first lookup return null.
   */
  @NonNull
  public static ConnectDevicePlayGameViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor call, with id still
    // holding the id that failed. For example, if give_pad_tv is absent: exit_gcp_tv passes, id is
    // set to R.id.give_pad_tv, the null check breaks, and the message ends in id/give_pad_tv.
    missingId: {
      id = R.id.exit_gcp_tv;
      // The result is typed by the variable it is assigned to. A view with this id but a different
      // class throws ClassCastException here instead of being reported as missing.
      TextView exitGcpTv = ViewBindings.findChildViewById(rootView, id);
      if (exitGcpTv == null) {
        break missingId;
      }

      id = R.id.give_pad_fl;
      AdaptiveFocusFrameLayout givePadFl = ViewBindings.findChildViewById(rootView, id);
      if (givePadFl == null) {
        break missingId;
      }

      id = R.id.give_pad_tv;
      ImageView givePadTv = ViewBindings.findChildViewById(rootView, id);
      if (givePadTv == null) {
        break missingId;
      }

      id = R.id.gp_fl;
      FrameLayout gpFl = ViewBindings.findChildViewById(rootView, id);
      if (gpFl == null) {
        break missingId;
      }

      id = R.id.gp_js_fl;
      FrameLayout gpJsFl = ViewBindings.findChildViewById(rootView, id);
      if (gpJsFl == null) {
        break missingId;
      }

      id = R.id.gp_st_fl;
      FrameLayout gpStFl = ViewBindings.findChildViewById(rootView, id);
      if (gpStFl == null) {
        break missingId;
      }

      id = R.id.gp_tv;
      AdaptiveFocusTextView gpTv = ViewBindings.findChildViewById(rootView, id);
      if (gpTv == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.km_ll;
      LinearLayout kmLl = ViewBindings.findChildViewById(rootView, id);
      if (kmLl == null) {
        break missingId;
      }

      id = R.id.km_status_tv;
      TextView kmStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (kmStatusTv == null) {
        break missingId;
      }

      id = R.id.km_tv;
      AdaptiveFocusTextView kmTv = ViewBindings.findChildViewById(rootView, id);
      if (kmTv == null) {
        break missingId;
      }

      id = R.id.limit_img;
      ImageView limitImg = ViewBindings.findChildViewById(rootView, id);
      if (limitImg == null) {
        break missingId;
      }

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

      id = R.id.tips_ll;
      LinearLayout tipsLl = ViewBindings.findChildViewById(rootView, id);
      if (tipsLl == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException, but only after every lookup has passed.
      return new ConnectDevicePlayGameViewBinding((LinearLayout) rootView, exitGcpTv, givePadFl,
          givePadTv, gpFl, gpJsFl, gpStFl, gpTv, infoTv, kmLl, kmStatusTv, kmTv, limitImg,
          lottieAnimationView, qrCodeImg, qrCodeLl, qrCodeRefresh, qrCodeStatus, tipsLl, tipsTv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
