/*
 * Binds the web view screen layout: a back control and an empty FrameLayout that other code fills
 * with web content. inflate builds R.layout.activity_web_view and passes its root to bind. bind
 * finds the back control first, then the container, and throws naming whichever is missing first.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.androidtv.widget.DrawableText;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DrawableText backTv;

  @NonNull
  public final FrameLayout webContainer;

  public ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableText backTv, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind needs. It
    // still uses parent, when one is given, to build matching layout params.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the error.
    int id;
    // A failed lookup breaks out with id unchanged, so the error after this block names that id.
    // If backTv is missing, webContainer is never looked up.
    missingId: {
      id = R.id.back_tv;
      DrawableText backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // Reached only when both views were found. The cast fails if the layout's root is not a
      // ConstraintLayout.
      return new ActivityWebViewBinding((ConstraintLayout) rootView, backTv, webContainer);
    }
    // The resource name, in package:type/entry form, makes the message point at the id that is
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
