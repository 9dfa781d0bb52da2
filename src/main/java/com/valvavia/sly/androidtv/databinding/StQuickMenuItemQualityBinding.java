/*
 * Binds the st_quick_menu_item_quality layout, a LinearLayout root with four SelectedButton
 * children numbered 0 to 3. The inflate overloads produce the view and pass it to bind. bind
 * resolves the buttons in index order and constructs the binding only when all four exist.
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

public final class StQuickMenuItemQualityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * quality0 through quality3 map one-to-one to st_quick_quality_0 through st_quick_quality_3.
   */
  @NonNull
  public final SelectedButton quality0;

  @NonNull
  public final SelectedButton quality1;

  @NonNull
  public final SelectedButton quality2;

  @NonNull
  public final SelectedButton quality3;

  public StQuickMenuItemQualityBinding(@NonNull LinearLayout rootView,
      @NonNull SelectedButton quality0, @NonNull SelectedButton quality1,
      @NonNull SelectedButton quality2, @NonNull SelectedButton quality3) {
    this.rootView = rootView;
    this.quality0 = quality0;
    this.quality1 = quality1;
    this.quality2 = quality2;
    this.quality3 = quality3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StQuickMenuItemQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StQuickMenuItemQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never attached here, and a non-null parent only supplies layout params.
    // attachToParent true adds the view afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.st_quick_menu_item_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StQuickMenuItemQualityBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the exception names the first missing button. If
    // st_quick_quality_0 and _1 exist but _2 does not, the break happens at the third check,
    // st_quick_quality_3 is never searched, and the message names st_quick_quality_2.
    missingId: {
      id = R.id.st_quick_quality_0;
      SelectedButton quality0 = ViewBindings.findChildViewById(rootView, id);
      if (quality0 == null) {
        break missingId;
      }

      id = R.id.st_quick_quality_1;
      SelectedButton quality1 = ViewBindings.findChildViewById(rootView, id);
      if (quality1 == null) {
        break missingId;
      }

      id = R.id.st_quick_quality_2;
      SelectedButton quality2 = ViewBindings.findChildViewById(rootView, id);
      if (quality2 == null) {
        break missingId;
      }

      id = R.id.st_quick_quality_3;
      SelectedButton quality3 = ViewBindings.findChildViewById(rootView, id);
      if (quality3 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new StQuickMenuItemQualityBinding((LinearLayout) rootView, quality0, quality1,
          quality2, quality3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
