/*
 * Builds a typed holder for the item_view_handle_switch layout, whose LinearLayoutCompat root must
 * contain a handle_switch TextView. Both inflate overloads go through bind, which performs that
 * single lookup and throws naming the ID if it fails.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;

public final class ItemViewHandleSwitchBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView handleSwitch;

  public ItemViewHandleSwitchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView handleSwitch) {
    this.rootView = rootView;
    this.handleSwitch = handleSwitch;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewHandleSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewHandleSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root rather than the parent; parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.item_view_handle_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewHandleSwitchBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Only one lookup, so the error can only ever name handle_switch.
    missingId: {
      id = R.id.handle_switch;
      TextView handleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (handleSwitch == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ItemViewHandleSwitchBinding((LinearLayoutCompat) rootView, handleSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
