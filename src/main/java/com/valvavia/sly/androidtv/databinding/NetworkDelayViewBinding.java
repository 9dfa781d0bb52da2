/*
 * Gives typed access to the network_delay_view layout: a ConstraintLayout root and six required
 * children found by id. inflate builds the tree without attaching it through the inflater and
 * hands the root to bind. bind resolves the children in field order and either builds the binding
 * or throws a NullPointerException naming the first id not found.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;

public final class NetworkDelayViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final TextView delayTv;

  @NonNull
  public final ImageView iconWifi;

  @NonNull
  public final LinearLayout stNetStatus;

  @NonNull
  public final ImageView startBtn;

  /**
   * Typed as LinearLayoutCompat while stNetStatus is a plain LinearLayout, so each id must hold a
   * view of a matching class or the typed assignment in bind fails.
   */
  @NonNull
  public final LinearLayoutCompat startContent;

  public NetworkDelayViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionTv,
      @NonNull TextView delayTv, @NonNull ImageView iconWifi, @NonNull LinearLayout stNetStatus,
      @NonNull ImageView startBtn, @NonNull LinearLayoutCompat startContent) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.delayTv = delayTv;
    this.iconWifi = iconWifi;
    this.stNetStatus = stNetStatus;
    this.startBtn = startBtn;
    this.startContent = startContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkDelayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkDelayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's ConstraintLayout root, not the parent;
    // a non-null parent only gives the root its layout params.
    View root = inflater.inflate(R.layout.network_delay_view, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkDelayViewBinding bind(@NonNull View rootView) {
    // Holds the id being searched; after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.action_tv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.delay_tv;
      TextView delayTv = ViewBindings.findChildViewById(rootView, id);
      if (delayTv == null) {
        break missingId;
      }

      id = R.id.icon_wifi;
      ImageView iconWifi = ViewBindings.findChildViewById(rootView, id);
      if (iconWifi == null) {
        break missingId;
      }

      id = R.id.st_net_status;
      LinearLayout stNetStatus = ViewBindings.findChildViewById(rootView, id);
      if (stNetStatus == null) {
        break missingId;
      }

      id = R.id.start_btn;
      ImageView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.start_content;
      LinearLayoutCompat startContent = ViewBindings.findChildViewById(rootView, id);
      if (startContent == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root is cast rather than searched for, so a
      // root that is not a ConstraintLayout throws ClassCastException.
      return new NetworkDelayViewBinding((ConstraintLayout) rootView, actionTv, delayTv, iconWifi,
          stNetStatus, startBtn, startContent);
    }
    // Example: if icon_wifi is missing, action_tv and delay_tv were found, the three later ids are
    // never checked, and the message names icon_wifi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
