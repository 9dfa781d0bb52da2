/*
 * Builds a typed holder for the item_view_handle_connection_quick_menu layout: a FrameLayout root
 * and six required children. Both inflate overloads inflate that layout and pass its root to bind,
 * which searches for each child in a fixed order. The first missing child stops the search and
 * produces an exception naming its resource, so any binding that is returned has all six views.
 * The class holds references only and sets nothing on the views.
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

public final class ItemViewHandleConnectionQuickMenuBinding implements ViewBinding {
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

  public ItemViewHandleConnectionQuickMenuBinding(@NonNull FrameLayout rootView,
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
  public static ItemViewHandleConnectionQuickMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewHandleConnectionQuickMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root instead of the parent, while
    // parent still shapes the layout params; the parent is joined explicitly below when asked.
    View root = inflater.inflate(R.layout.item_view_handle_connection_quick_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewHandleConnectionQuickMenuBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Because id is assigned before each search, a break leaves it set to the child that was not
    // found; e.g. a missing item_des is reported as item_des and the four later lookups are
    // skipped.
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

      // Throws ClassCastException at the root cast when the view passed in is not a FrameLayout.
      return new ItemViewHandleConnectionQuickMenuBinding((FrameLayout) rootView, defaultText,
          description, image, name, operation, tag);
    }
    // Converts the failing ID to its package:type/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
