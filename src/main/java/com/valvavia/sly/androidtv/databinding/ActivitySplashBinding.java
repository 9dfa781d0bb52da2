/*
 * Gives typed access to the four child views of the splash screen layout. inflate builds
 * R.layout.activity_splash and passes its root to bind. bind finds each child by id in order and
 * returns a complete binding, or it throws naming the first id it could not find.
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

import com.valvavia.sly.androidtv.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout baLl;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final TextView stbTv;

  @NonNull
  public final TextView versionTv;

  /**
   * Assigns the views as given with no checks. bind is the path that ensures each view was found.
   */
  public ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout baLl,
      @NonNull ImageView logoImg, @NonNull TextView stbTv, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.baLl = baLl;
    this.logoImg = logoImg;
    this.stbTv = stbTv;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout's root and not the parent. Attaching is
    // done by addView below, and only when it is asked for.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ba_ll;
      LinearLayout baLl = ViewBindings.findChildViewById(rootView, id);
      if (baLl == null) {
        break missingId;
      }

      id = R.id.logo_img;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.stb_tv;
      TextView stbTv = ViewBindings.findChildViewById(rootView, id);
      if (stbTv == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // All four lookups succeeded. The cast throws ClassCastException if activity_splash does not
      // have a FrameLayout at its root.
      return new ActivitySplashBinding((FrameLayout) rootView, baLl, logoImg, stbTv, versionTv);
    }
    // id still holds the first id whose lookup failed. For example, it is R.id.stb_tv when baLl
    // and logoImg were found but stbTv was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
