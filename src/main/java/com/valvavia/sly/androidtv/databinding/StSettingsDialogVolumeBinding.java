/*
 * Binds the volume settings dialog layout to a slider and a text view, both looked up under the
 * caller's parent. inflate adds the layout's views to that parent and binds the parent. bind
 * throws a NullPointerException naming the first of the two views it cannot find.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;

public final class StSettingsDialogVolumeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * The SeekBar and TextView types here must match the views in the layout; a mismatched type
   * surfaces as a ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final SeekBar stSettingsDialogVolumeSlider;

  @NonNull
  public final TextView stSettingsDialogVolumeText;

  public StSettingsDialogVolumeBinding(@NonNull View rootView,
      @NonNull SeekBar stSettingsDialogVolumeSlider, @NonNull TextView stSettingsDialogVolumeText) {
    this.rootView = rootView;
    this.stSettingsDialogVolumeSlider = stSettingsDialogVolumeSlider;
    this.stSettingsDialogVolumeText = stSettingsDialogVolumeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StSettingsDialogVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the parent is passed as root with attachment on, the binding's root is the parent,
    // not a new child view.
    inflater.inflate(R.layout.st_settings_dialog_volume, parent);
    return bind(parent);
  }

  @NonNull
  public static StSettingsDialogVolumeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.st_settings_dialog_volume_slider;
      SeekBar stSettingsDialogVolumeSlider = ViewBindings.findChildViewById(rootView, id);
      if (stSettingsDialogVolumeSlider == null) {
        break missingId;
      }

      id = R.id.st_settings_dialog_volume_text;
      TextView stSettingsDialogVolumeText = ViewBindings.findChildViewById(rootView, id);
      if (stSettingsDialogVolumeText == null) {
        break missingId;
      }

      return new StSettingsDialogVolumeBinding(rootView, stSettingsDialogVolumeSlider,
          stSettingsDialogVolumeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
