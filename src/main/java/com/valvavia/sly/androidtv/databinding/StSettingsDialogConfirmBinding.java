/*
 * Binds the two-button confirm dialog layout and exposes its no and yes text views as final
 * fields. inflate attaches the layout's views to a caller-supplied parent and then hands that
 * parent to bind. bind looks up each required child by ID and fails fast if any is absent.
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

public final class StSettingsDialogConfirmBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AdaptiveFocusDrawableText stSettingsDialogNo;

  @NonNull
  public final AdaptiveFocusDrawableText stSettingsDialogYes;

  public StSettingsDialogConfirmBinding(@NonNull View rootView,
      @NonNull AdaptiveFocusDrawableText stSettingsDialogNo,
      @NonNull AdaptiveFocusDrawableText stSettingsDialogYes) {
    this.rootView = rootView;
    this.stSettingsDialogNo = stSettingsDialogNo;
    this.stSettingsDialogYes = stSettingsDialogYes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StSettingsDialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because it becomes the binding's root, and bind searches it for both
    // buttons.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this overload attaches the inflated views to it, so the lookup in
    // bind runs over the parent's subtree.
    inflater.inflate(R.layout.st_settings_dialog_confirm, parent);
    return bind(parent);
  }

  @NonNull
  public static StSettingsDialogConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being looked up, so a break reports exactly the first
    // missing view; if the yes button is absent, the message ends with the resource name of
    // st_settings_dialog_yes.
    missingId: {
      id = R.id.st_settings_dialog_no;
      AdaptiveFocusDrawableText stSettingsDialogNo = ViewBindings.findChildViewById(rootView, id);
      if (stSettingsDialogNo == null) {
        break missingId;
      }

      id = R.id.st_settings_dialog_yes;
      AdaptiveFocusDrawableText stSettingsDialogYes = ViewBindings.findChildViewById(rootView, id);
      if (stSettingsDialogYes == null) {
        break missingId;
      }

      return new StSettingsDialogConfirmBinding(rootView, stSettingsDialogNo, stSettingsDialogYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
