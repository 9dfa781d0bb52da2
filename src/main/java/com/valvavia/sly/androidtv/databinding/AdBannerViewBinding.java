/*
 * Binds the ad banner layout, whose root is a focus frame holding one rounded image. bind takes
 * the frame from the root by a cast and finds the image by id. It then returns a binding whose
 * rootView and focusFrame are the same object, or it throws naming the missing image id.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusFrameLayout;

public final class AdBannerViewBinding implements ViewBinding {
  @NonNull
  public final AdaptiveFocusFrameLayout rootView;

  @NonNull
  public final RoundedImageView adBannerImg;

  @NonNull
  public final AdaptiveFocusFrameLayout focusFrame;

  /**
   * Parameter order is root, frame, image, which is not the order the fields are declared in.
   * Callers must pass the frame second and the image third.
   */
  public AdBannerViewBinding(@NonNull AdaptiveFocusFrameLayout rootView,
      @NonNull AdaptiveFocusFrameLayout focusFrame, @NonNull RoundedImageView adBannerImg) {
    this.rootView = rootView;
    this.adBannerImg = adBannerImg;
    this.focusFrame = focusFrame;
  }

  @Override
  @NonNull
  public AdaptiveFocusFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so that bind receives the frame itself and not the parent
    // container.
    View root = inflater.inflate(R.layout.ad_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdBannerViewBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a layout whose root is not an AdaptiveFocusFrameLayout throws
    // ClassCastException here, ahead of the missing-view check.
    AdaptiveFocusFrameLayout focusFrame = (AdaptiveFocusFrameLayout) rootView;

    // The id of the lookup is kept so that a missing view can be named in the error.
    int id;
    // Only one lookup can fail, so if the error is reached, id is always R.id.ad_banner_img.
    missingId: {
      id = R.id.ad_banner_img;
      RoundedImageView adBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (adBannerImg == null) {
        break missingId;
      }

      // rootView is cast again for the typed root field. Both the first and second constructor
      // arguments then refer to the root frame.
      return new AdBannerViewBinding((AdaptiveFocusFrameLayout) rootView, focusFrame, adBannerImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
