/*
 * Binds the popup_handler layout: a LinearLayout root with five TextView children whose IDs are
 * cancel, handler_buy, handler_virtual, message_tv and title_tv. They are found in that order by
 * bind and held in final fields.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;

public final class PopupHandlerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView handlerBuy;

  @NonNull
  public final TextView handlerVirtual;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  public PopupHandlerBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView handlerBuy, @NonNull TextView handlerVirtual,
      @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.handlerBuy = handlerBuy;
    this.handlerVirtual = handlerVirtual;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHandlerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. addView attaches the root only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.popup_handler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHandlerBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the ID that could not be found.
    int id;
    missingId: {
      // The ID here is cancel, not cancel_tv as in the other popups in this package, so a view
      // carrying only cancel_tv would fail this lookup.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.handler_buy;
      TextView handlerBuy = ViewBindings.findChildViewById(rootView, id);
      if (handlerBuy == null) {
        break missingId;
      }

      id = R.id.handler_virtual;
      TextView handlerVirtual = ViewBindings.findChildViewById(rootView, id);
      if (handlerVirtual == null) {
        break missingId;
      }

      // message_tv and title_tv are also used by popup_game_tip. Each lookup searches only this
      // rootView's descendants, so the shared names do not mix views from different popups.
      id = R.id.message_tv;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all five views exist. A root that is not a LinearLayout fails this cast.
      return new PopupHandlerBinding((LinearLayout) rootView, cancel, handlerBuy, handlerVirtual,
          messageText, titleText);
    }
    // For example, if handler_virtual is absent, the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
