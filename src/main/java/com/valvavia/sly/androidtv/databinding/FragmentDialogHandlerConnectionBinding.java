/*
 * Binds the fragment_dialog_handler_connection layout. It gives typed access to a content
 * FrameLayout, an operate tip and a content-description TextView, a leanback VerticalGridView, and
 * a HandleConnectBinding built from the included handler_connect view. inflate produces the tree
 * and passes it to bind, which finds the children in a fixed order and throws NullPointerException
 * naming the first missing id.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;

public final class FragmentDialogHandlerConnectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  /**
   * Holds the result of HandleConnectBinding.bind on the view with id handler_connect, not that
   * view itself.
   */
  @NonNull
  public final HandleConnectBinding handlerConnect;

  @NonNull
  public final TextView operateTip;

  @NonNull
  public final VerticalGridView recyclerViewHandlers;

  @NonNull
  public final TextView stContentDescription;

  public FragmentDialogHandlerConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentView, @NonNull HandleConnectBinding handlerConnect,
      @NonNull TextView operateTip, @NonNull VerticalGridView recyclerViewHandlers,
      @NonNull TextView stContentDescription) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.handlerConnect = handlerConnect;
    this.operateTip = operateTip;
    this.recyclerViewHandlers = recyclerViewHandlers;
    this.stContentDescription = stContentDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogHandlerConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogHandlerConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_handler_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogHandlerConnectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.handler_connect;
      // Found as a plain View because only HandleConnectBinding.bind, called next, relies on its
      // concrete type. Any exception from that call propagates from here before operate_tip is
      // looked up.
      View handlerConnect = ViewBindings.findChildViewById(rootView, id);
      if (handlerConnect == null) {
        break missingId;
      }
      HandleConnectBinding binding_handlerConnect = HandleConnectBinding.bind(handlerConnect);

      id = R.id.operate_tip;
      TextView operateTip = ViewBindings.findChildViewById(rootView, id);
      if (operateTip == null) {
        break missingId;
      }

      id = R.id.recycler_view_handlers;
      // The typed assignment requires the view with this id to be a leanback VerticalGridView; any
      // other class throws ClassCastException.
      VerticalGridView recyclerViewHandlers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHandlers == null) {
        break missingId;
      }

      id = R.id.st_content_description;
      TextView stContentDescription = ViewBindings.findChildViewById(rootView, id);
      if (stContentDescription == null) {
        break missingId;
      }

      // The ConstraintLayout cast on rootView happens only after all five lookups have succeeded.
      return new FragmentDialogHandlerConnectionBinding((ConstraintLayout) rootView, contentView,
          binding_handlerConnect, operateTip, recyclerViewHandlers, stContentDescription);
    }
    // id still holds the lookup that failed. For example, if operate_tip is absent, the message
    // ends in id/operate_tip even though content_view and handler_connect were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
