/*
 * Binds the st_item_view_order_record layout, a ConstraintLayout root with four value texts, an
 * order number and a time text, to public final fields. inflate creates the view tree and calls
 * bind, and bind resolves the six TextViews in order, throwing for the first absent one. The
 * item_value_01 to item_value_04 ids are also used by the game-play record layout; each binding
 * searches only under its own root, so the same ids can exist in both layouts without conflict.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;

public final class StItemViewOrderRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView value01;

  @NonNull
  public final TextView value02;

  @NonNull
  public final TextView value03;

  @NonNull
  public final TextView value04;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView time;

  public StItemViewOrderRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView value01, @NonNull TextView value02, @NonNull TextView value03,
      @NonNull TextView value04, @NonNull TextView orderNo, @NonNull TextView time) {
    this.rootView = rootView;
    this.value01 = value01;
    this.value02 = value02;
    this.value03 = value03;
    this.value04 = value04;
    this.orderNo = orderNo;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StItemViewOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StItemViewOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-based layout params while the
    // returned view stays the layout root; attaching is handled separately.
    View root = inflater.inflate(R.layout.st_item_view_order_record, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StItemViewOrderRecordBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the first missing view. For
    // example, if tv_order_no is missing, the message names tv_order_no and tv_time is never
    // searched.
    missingId: {
      id = R.id.item_value_01;
      TextView value01 = ViewBindings.findChildViewById(rootView, id);
      if (value01 == null) {
        break missingId;
      }

      id = R.id.item_value_02;
      TextView value02 = ViewBindings.findChildViewById(rootView, id);
      if (value02 == null) {
        break missingId;
      }

      id = R.id.item_value_03;
      TextView value03 = ViewBindings.findChildViewById(rootView, id);
      if (value03 == null) {
        break missingId;
      }

      id = R.id.item_value_04;
      TextView value04 = ViewBindings.findChildViewById(rootView, id);
      if (value04 == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast unchecked to ConstraintLayout, so any other root type fails here with
      // ClassCastException after the six lookups succeed.
      return new StItemViewOrderRecordBinding((ConstraintLayout) rootView, value01, value02, value03,
          value04, orderNo, time);
    }
    // Reached only by a break; the resource name of the unfound id is put in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
