/*
 * Binds the st_item_view_coupon layout, a FrameLayout root holding five text fields and a divider,
 * to final fields that callers fill in directly. Inflating goes through bind, which resolves the
 * six children in a fixed order and throws on the first one it cannot find. Because the divider is
 * held only as a View, any view type carrying that id is accepted, while the text fields must be
 * TextViews.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;

public final class StItemViewCouponBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView expires;

  @NonNull
  public final TextView faceValue;

  @NonNull
  public final TextView minOrder;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  public StItemViewCouponBinding(@NonNull FrameLayout rootView, @NonNull TextView expires,
      @NonNull TextView faceValue, @NonNull TextView minOrder, @NonNull TextView tag,
      @NonNull TextView title, @NonNull View divider) {
    this.rootView = rootView;
    this.expires = expires;
    this.faceValue = faceValue;
    this.minOrder = minOrder;
    this.tag = tag;
    this.title = title;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StItemViewCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StItemViewCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets layout params come from parent while keeping the
    // returned view as the layout root rather than parent.
    View root = inflater.inflate(R.layout.st_item_view_coupon, parent, false);
    // With attachToParent true a null parent fails at addView, so callers that pass no parent must
    // pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StItemViewCouponBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being searched for. For example, if tv_tag is absent, the
    // break leaves id equal to R.id.tv_tag, and the title and divider lookups never run.
    missingId: {
      id = R.id.tv_expires;
      TextView expires = ViewBindings.findChildViewById(rootView, id);
      if (expires == null) {
        break missingId;
      }

      id = R.id.tv_face_value;
      TextView faceValue = ViewBindings.findChildViewById(rootView, id);
      if (faceValue == null) {
        break missingId;
      }

      id = R.id.tv_min_order;
      TextView minOrder = ViewBindings.findChildViewById(rootView, id);
      if (minOrder == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The unchecked cast means bind only accepts a FrameLayout root; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new StItemViewCouponBinding((FrameLayout) rootView, expires, faceValue, minOrder, tag,
          title, divider);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
