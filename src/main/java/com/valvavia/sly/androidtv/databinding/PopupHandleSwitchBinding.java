/*
 * Binds the popup_handle_switch layout, whose root holds four child views bound with the same
 * ItemViewHandleSwitchBinding type. bind finds each child by its own ID and builds a separate
 * binding from it, so the four stored bindings come from four different views. The first child
 * that is absent stops binding with an exception naming its ID. inflate builds the tree and then
 * delegates to bind.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;

public final class PopupHandleSwitchBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * The four bindings follow the order of their IDs, handle_switch_1 to handle_switch_4.
   */
  @NonNull
  public final ItemViewHandleSwitchBinding handleSwitch1;

  @NonNull
  public final ItemViewHandleSwitchBinding handleSwitch2;

  @NonNull
  public final ItemViewHandleSwitchBinding handleSwitch3;

  @NonNull
  public final ItemViewHandleSwitchBinding handleSwitch4;

  public PopupHandleSwitchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ItemViewHandleSwitchBinding handleSwitch1,
      @NonNull ItemViewHandleSwitchBinding handleSwitch2,
      @NonNull ItemViewHandleSwitchBinding handleSwitch3,
      @NonNull ItemViewHandleSwitchBinding handleSwitch4) {
    this.rootView = rootView;
    this.handleSwitch1 = handleSwitch1;
    this.handleSwitch2 = handleSwitch2;
    this.handleSwitch3 = handleSwitch3;
    this.handleSwitch4 = handleSwitch4;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHandleSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHandleSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params, then attaches through addView only when
    // asked. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.popup_handle_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHandleSwitchBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the error path names the ID whose view was absent.
    int id;
    missingId: {
      id = R.id.handle_switch_1;
      View handleSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (handleSwitch1 == null) {
        break missingId;
      }
      // The found view is handed to ItemViewHandleSwitchBinding.bind, and only the returned
      // binding is stored. Each of the four children gets its own call.
      ItemViewHandleSwitchBinding binding_handleSwitch1 = ItemViewHandleSwitchBinding.bind(handleSwitch1);

      id = R.id.handle_switch_2;
      View handleSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (handleSwitch2 == null) {
        break missingId;
      }
      ItemViewHandleSwitchBinding binding_handleSwitch2 = ItemViewHandleSwitchBinding.bind(handleSwitch2);

      id = R.id.handle_switch_3;
      View handleSwitch3 = ViewBindings.findChildViewById(rootView, id);
      if (handleSwitch3 == null) {
        break missingId;
      }
      ItemViewHandleSwitchBinding binding_handleSwitch3 = ItemViewHandleSwitchBinding.bind(handleSwitch3);

      id = R.id.handle_switch_4;
      View handleSwitch4 = ViewBindings.findChildViewById(rootView, id);
      if (handleSwitch4 == null) {
        break missingId;
      }
      ItemViewHandleSwitchBinding binding_handleSwitch4 = ItemViewHandleSwitchBinding.bind(handleSwitch4);

      // Reached only when all four children are found and bound. Lookups go from 1 to 4, so if
      // children 2 and 3 are both absent, the error names handle_switch_2.
      return new PopupHandleSwitchBinding((LinearLayoutCompat) rootView, binding_handleSwitch1,
          binding_handleSwitch2, binding_handleSwitch3, binding_handleSwitch4);
    }
    // Resolves the numeric ID of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
