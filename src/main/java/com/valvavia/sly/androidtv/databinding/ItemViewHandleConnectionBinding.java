/*
 * Builds a typed holder for the six required child views of the item_view_handle_connection
 * layout, under a FrameLayout root. The inflate overloads inflate the layout and hand its root to
 * bind. bind checks every child in a fixed order and throws with the resource name of the first
 * missing one, so a returned binding always has every field set. Fields are plain references into
 * the inflated tree.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;

public final class ItemViewHandleConnectionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView defaultText;

  @NonNull
  public final LinearLayoutCompat description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView operation;

  @NonNull
  public final TextView tag;

  public ItemViewHandleConnectionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView defaultText, @NonNull LinearLayoutCompat description,
      @NonNull ImageView image, @NonNull TextView name, @NonNull TextView operation,
      @NonNull TextView tag) {
    this.rootView = rootView;
    this.defaultText = defaultText;
    this.description = description;
    this.image = image;
    this.name = name;
    this.operation = operation;
    this.tag = tag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewHandleConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewHandleConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root rather than parent; parent
    // is still used to build matching layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_view_handle_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewHandleConnectionBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // id is updated before each lookup, so when a break jumps out it still holds the ID that
    // failed; e.g. a missing item_img stops the search before item_name, item_operation and
    // item_tag are tried.
    missingId: {
      id = R.id.item_default;
      TextView defaultText = ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.item_des;
      LinearLayoutCompat description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.item_img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.item_operation;
      TextView operation = ViewBindings.findChildViewById(rootView, id);
      if (operation == null) {
        break missingId;
      }

      id = R.id.item_tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a FrameLayout.
      return new ItemViewHandleConnectionBinding((FrameLayout) rootView, defaultText, description,
          image, name, operation, tag);
    }
    // The numeric ID is turned into its package:type/name resource name so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
