/*
 * Binds the st_quick_menu_item_standby layout, a LinearLayout root with three SelectedButton
 * children indexed 0 to 2. Both inflate paths end in bind, which resolves the buttons in index
 * order and throws on the first one that is absent. An instance built through bind therefore holds
 * all three.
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
import com.valvavia.sly.androidtv.widget.SelectedButton;

public final class StQuickMenuItemStandbyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * standby0, standby1 and standby2 come from st_quick_standby_0, _1 and _2 respectively.
   */
  @NonNull
  public final SelectedButton standby0;

  @NonNull
  public final SelectedButton standby1;

  @NonNull
  public final SelectedButton standby2;

  public StQuickMenuItemStandbyBinding(@NonNull LinearLayout rootView,
      @NonNull SelectedButton standby0, @NonNull SelectedButton standby1,
      @NonNull SelectedButton standby2) {
    this.rootView = rootView;
    this.standby0 = standby0;
    this.standby1 = standby1;
    this.standby2 = standby2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StQuickMenuItemStandbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StQuickMenuItemStandbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView below is called on it
    // without a check.
    View root = inflater.inflate(R.layout.st_quick_menu_item_standby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StQuickMenuItemStandbyBinding bind(@NonNull View rootView) {
    int id;
    // Example: with only st_quick_standby_0 missing, the first check breaks with id still set to
    // it. Neither later lookup runs, and the message names st_quick_standby_0.
    missingId: {
      id = R.id.st_quick_standby_0;
      SelectedButton standby0 = ViewBindings.findChildViewById(rootView, id);
      if (standby0 == null) {
        break missingId;
      }

      id = R.id.st_quick_standby_1;
      SelectedButton standby1 = ViewBindings.findChildViewById(rootView, id);
      if (standby1 == null) {
        break missingId;
      }

      id = R.id.st_quick_standby_2;
      SelectedButton standby2 = ViewBindings.findChildViewById(rootView, id);
      if (standby2 == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is another type.
      return new StQuickMenuItemStandbyBinding((LinearLayout) rootView, standby0, standby1,
          standby2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
