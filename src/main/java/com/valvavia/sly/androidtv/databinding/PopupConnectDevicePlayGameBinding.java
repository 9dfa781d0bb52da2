/*
 * Binds the popup_connect_device_play_game layout, rooted at a ConstraintLayout, to typed fields
 * for its custom device view and gamepad list view, a nested ConstraintLayout, a bottom
 * LinearLayout, two text views and a focus-aware start control. The inflate methods produce the
 * tree and hand it to bind. bind checks all seven ids and throws on the first one it cannot find,
 * so a returned binding has every field set. getRoot and the constructor use ConstraintLayout, so
 * callers of bind must supply a tree whose root is of that type.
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
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusTextView;
import com.valvavia.sly.tvtouch.view.game.ConnectDevicePlayGameView;
import com.valvavia.sly.tvtouch.view.game.ConnectGamePadListView;

public final class PopupConnectDevicePlayGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final ConnectDevicePlayGameView connectDeviceView;

  /**
   * A ConstraintLayout found by id inside the tree; it is a separate object from rootView, which
   * is the whole layout's root.
   */
  @NonNull
  public final ConstraintLayout connectGpList;

  @NonNull
  public final TextView connectKmTv;

  @NonNull
  public final ConnectGamePadListView gpListView;

  @NonNull
  public final TextView padNumTv;

  @NonNull
  public final AdaptiveFocusTextView startTv;

  public PopupConnectDevicePlayGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLl, @NonNull ConnectDevicePlayGameView connectDeviceView,
      @NonNull ConstraintLayout connectGpList, @NonNull TextView connectKmTv,
      @NonNull ConnectGamePadListView gpListView, @NonNull TextView padNumTv,
      @NonNull AdaptiveFocusTextView startTv) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.connectDeviceView = connectDeviceView;
    this.connectGpList = connectGpList;
    this.connectKmTv = connectKmTv;
    this.gpListView = gpListView;
    this.padNumTv = padNumTv;
    this.startTv = startTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupConnectDevicePlayGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupConnectDevicePlayGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params to the inflater. The root is attached below when
    // attachToParent is true, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_connect_device_play_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupConnectDevicePlayGameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Seven lookups run in the order bottom_ll, connect_device_view, connect_gp_list,
    // connect_km_tv, gp_list_view, pad_num_tv, start_tv. If gp_list_view and start_tv are both
    // absent, id holds gp_list_view at the break, and that name is reported.
    missingId: {
      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.connect_device_view;
      // The found view is assigned to the declared custom type. A view with this id but another
      // class therefore fails with a ClassCastException, not with the missing-view error below.
      ConnectDevicePlayGameView connectDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (connectDeviceView == null) {
        break missingId;
      }

      id = R.id.connect_gp_list;
      ConstraintLayout connectGpList = ViewBindings.findChildViewById(rootView, id);
      if (connectGpList == null) {
        break missingId;
      }

      id = R.id.connect_km_tv;
      TextView connectKmTv = ViewBindings.findChildViewById(rootView, id);
      if (connectKmTv == null) {
        break missingId;
      }

      id = R.id.gp_list_view;
      ConnectGamePadListView gpListView = ViewBindings.findChildViewById(rootView, id);
      if (gpListView == null) {
        break missingId;
      }

      id = R.id.pad_num_tv;
      TextView padNumTv = ViewBindings.findChildViewById(rootView, id);
      if (padNumTv == null) {
        break missingId;
      }

      id = R.id.start_tv;
      AdaptiveFocusTextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a ConstraintLayout.
      return new PopupConnectDevicePlayGameBinding((ConstraintLayout) rootView, bottomLl,
          connectDeviceView, connectGpList, connectKmTv, gpListView, padNumTv, startTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
