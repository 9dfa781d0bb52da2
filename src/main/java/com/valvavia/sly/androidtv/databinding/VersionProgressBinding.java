/*
 * Binds a progress layout rooted in a LinearLayout that holds a content text view and a progress
 * bar. Both inflate forms funnel into bind, which finds content_tv and then version_progress and
 * throws an exception naming the first one absent.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;

public final class VersionProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  /**
   * The progress bar is exposed directly, so callers set its progress and max on it; the binding
   * keeps no progress state of its own.
   */
  @NonNull
  public final ProgressBar versionProgress;

  public VersionProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull ProgressBar versionProgress) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.versionProgress = versionProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view, not the parent, is passed to bind, so getRoot returns this layout's
    // LinearLayout even when it was attached to a parent.
    View root = inflater.inflate(R.layout.version_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.version_progress;
      ProgressBar versionProgress = ViewBindings.findChildViewById(rootView, id);
      if (versionProgress == null) {
        break missingId;
      }

      return new VersionProgressBinding((LinearLayout) rootView, contentTv, versionProgress);
    }
    // The name is resolved only after a lookup has failed, turning the stored numeric ID into a
    // readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
