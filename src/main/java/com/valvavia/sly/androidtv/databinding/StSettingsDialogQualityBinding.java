/*
 * Binds a settings dialog layout that holds four selectable text views indexed 0 to 3, which
 * callers read as fields in that order. inflate places the layout's views inside the given parent
 * and binds against the parent itself, so getRoot returns the parent rather than a freshly
 * inflated view. bind resolves the four children in index order and throws an exception that names
 * the first one it cannot find.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusDrawableText;

public final class StSettingsDialogQualityBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * The four fields map one-to-one to st_settings_dialog_quality_0 through
   * st_settings_dialog_quality_3, and bind never constructs a binding with any of them null.
   */
  @NonNull
  public final AdaptiveFocusDrawableText stSettingsDialogQuality0;

  @NonNull
  public final AdaptiveFocusDrawableText stSettingsDialogQuality1;

  @NonNull
  public final AdaptiveFocusDrawableText stSettingsDialogQuality2;

  @NonNull
  public final AdaptiveFocusDrawableText stSettingsDialogQuality3;

  public StSettingsDialogQualityBinding(@NonNull View rootView,
      @NonNull AdaptiveFocusDrawableText stSettingsDialogQuality0,
      @NonNull AdaptiveFocusDrawableText stSettingsDialogQuality1,
      @NonNull AdaptiveFocusDrawableText stSettingsDialogQuality2,
      @NonNull AdaptiveFocusDrawableText stSettingsDialogQuality3) {
    this.rootView = rootView;
    this.stSettingsDialogQuality0 = stSettingsDialogQuality0;
    this.stSettingsDialogQuality1 = stSettingsDialogQuality1;
    this.stSettingsDialogQuality2 = stSettingsDialogQuality2;
    this.stSettingsDialogQuality3 = stSettingsDialogQuality3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StSettingsDialogQualityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejecting null keeps bind from being handed a missing root, since the parent doubles as the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.st_settings_dialog_quality, parent);
    return bind(parent);
  }

  @NonNull
  public static StSettingsDialogQualityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in index order and stop at the first absent view; if quality_2 is missing,
      // quality_3 is never searched and the exception names quality_2.
      id = R.id.st_settings_dialog_quality_0;
      AdaptiveFocusDrawableText stSettingsDialogQuality0 = ViewBindings.findChildViewById(rootView, id);
      if (stSettingsDialogQuality0 == null) {
        break missingId;
      }

      id = R.id.st_settings_dialog_quality_1;
      AdaptiveFocusDrawableText stSettingsDialogQuality1 = ViewBindings.findChildViewById(rootView, id);
      if (stSettingsDialogQuality1 == null) {
        break missingId;
      }

      id = R.id.st_settings_dialog_quality_2;
      AdaptiveFocusDrawableText stSettingsDialogQuality2 = ViewBindings.findChildViewById(rootView, id);
      if (stSettingsDialogQuality2 == null) {
        break missingId;
      }

      id = R.id.st_settings_dialog_quality_3;
      AdaptiveFocusDrawableText stSettingsDialogQuality3 = ViewBindings.findChildViewById(rootView, id);
      if (stSettingsDialogQuality3 == null) {
        break missingId;
      }

      return new StSettingsDialogQualityBinding(rootView, stSettingsDialogQuality0,
          stSettingsDialogQuality1, stSettingsDialogQuality2, stSettingsDialogQuality3);
    }
    // getResourceName turns the numeric ID into a package:type/entry string so the error is
    // readable, and it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
