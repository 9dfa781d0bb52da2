/*
 * Binds the st_quick_menu_item_keyboard layout, a LinearLayout root with one required DrawableText
 * child. The root doubles as the container field, so bind searches only for the keyboardOpen
 * child.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.androidtv.widget.DrawableText;

public final class StQuickMenuItemKeyboardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * When built through bind, this is set from the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DrawableText keyboardOpen;

  public StQuickMenuItemKeyboardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull DrawableText keyboardOpen) {
    this.rootView = rootView;
    this.container = container;
    this.keyboardOpen = keyboardOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StQuickMenuItemKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StQuickMenuItemKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the inflated root. attachToParent true requires a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.st_quick_menu_item_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StQuickMenuItemKeyboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is assigned. A root that is not a LinearLayout therefore
      // throws ClassCastException here rather than reaching the missing-id message.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.st_quick_keyboard_open;
      DrawableText keyboardOpen = ViewBindings.findChildViewById(rootView, id);
      if (keyboardOpen == null) {
        break missingId;
      }

      return new StQuickMenuItemKeyboardBinding((LinearLayout) rootView, container, keyboardOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
