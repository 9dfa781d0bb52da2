/*
 * Binds the activity_handle_manager tree: a root ConstraintLayout holding a DrawableText, a
 * ConnectDevicePlayGameView, a ConnectGamePadListView, a LinearLayout and TextView pair with km_
 * prefixed ids, and a plain View. Creation runs through the inflate overloads into bind, or
 * through bind alone for an existing tree. bind checks six ids in order and throws naming the
 * first one it cannot find, so a returned binding never carries null fields.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.androidtv.widget.DrawableText;
import com.valvavia.sly.tvtouch.view.game.ConnectDevicePlayGameView;
import com.valvavia.sly.tvtouch.view.game.ConnectGamePadListView;

public final class ActivityHandleManagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DrawableText backTv;

  @NonNull
  public final ConnectDevicePlayGameView connectDeviceView;

  @NonNull
  public final ConnectGamePadListView connectGpList;

  @NonNull
  public final LinearLayout kmConnectLl;

  @NonNull
  public final TextView kmConnectTv;

  @NonNull
  public final View lineView;

  /**
   * Assigns references as given with no checks. Only instances built by bind are guaranteed to
   * have every field non-null.
   */
  public ActivityHandleManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableText backTv, @NonNull ConnectDevicePlayGameView connectDeviceView,
      @NonNull ConnectGamePadListView connectGpList, @NonNull LinearLayout kmConnectLl,
      @NonNull TextView kmConnectTv, @NonNull View lineView) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.connectDeviceView = connectDeviceView;
    this.connectGpList = connectGpList;
    this.kmConnectLl = kmConnectLl;
    this.kmConnectTv = kmConnectTv;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandleManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandleManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false builds parent-appropriate layout params while keeping the root
    // as the inflated result; the separate addView runs only for attachToParent true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_handle_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandleManagerBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // If only line_view is absent, the first five lookups succeed, id ends at line_view and the
    // break leads to an exception naming it. A custom view under another id of the wrong class
    // throws ClassCastException at its assignment instead.
    missingId: {
      id = R.id.back_tv;
      DrawableText backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.connect_device_view;
      ConnectDevicePlayGameView connectDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (connectDeviceView == null) {
        break missingId;
      }

      id = R.id.connect_gp_list;
      ConnectGamePadListView connectGpList = ViewBindings.findChildViewById(rootView, id);
      if (connectGpList == null) {
        break missingId;
      }

      id = R.id.km_connect_ll;
      LinearLayout kmConnectLl = ViewBindings.findChildViewById(rootView, id);
      if (kmConnectLl == null) {
        break missingId;
      }

      id = R.id.km_connect_tv;
      TextView kmConnectTv = ViewBindings.findChildViewById(rootView, id);
      if (kmConnectTv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The root is cast only after all six children are found. A root that is not a
      // ConstraintLayout throws ClassCastException here rather than the absent-view exception.
      return new ActivityHandleManagerBinding((ConstraintLayout) rootView, backTv,
          connectDeviceView, connectGpList, kmConnectLl, kmConnectTv, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
