/*
 * Binds the popup_gt_captcha layout: a ConstraintLayout root with a description text and an icon,
 * both found by ID in bind and kept in final fields.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;

public final class PopupGtCaptchaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView captchaDes;

  @NonNull
  public final ImageView captchaIcon;

  public PopupGtCaptchaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView captchaDes, @NonNull ImageView captchaIcon) {
    this.rootView = rootView;
    this.captchaDes = captchaDes;
    this.captchaIcon = captchaIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGtCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGtCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attaching is left to addView. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.popup_gt_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGtCaptchaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run captcha_des and then captcha_icon. A null from either breaks to the error path
    // with id still set to that lookup's ID.
    missingId: {
      id = R.id.captcha_des;
      TextView captchaDes = ViewBindings.findChildViewById(rootView, id);
      if (captchaDes == null) {
        break missingId;
      }

      id = R.id.captcha_icon;
      ImageView captchaIcon = ViewBindings.findChildViewById(rootView, id);
      if (captchaIcon == null) {
        break missingId;
      }

      // Reached only when both views exist. A root of any type other than ConstraintLayout fails
      // this cast.
      return new PopupGtCaptchaBinding((ConstraintLayout) rootView, captchaDes, captchaIcon);
    }
    // Builds the exception message from the resource name of the ID that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
