/*
 * Binds the display settings layout, exposing its LinearLayoutCompat root and two SelectedCard
 * children as final fields. inflate loads R.layout.fragment_settings_display and calls bind. bind
 * looks both cards up in order and throws a NullPointerException naming the first id it cannot
 * find.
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
import com.valvavia.sly.androidtv.widget.SelectedCard;

public final class FragmentSettingsDisplayBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final SelectedCard settingsShowDisplay;

  @NonNull
  public final SelectedCard settingsShowWifi;

  public FragmentSettingsDisplayBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SelectedCard settingsShowDisplay, @NonNull SelectedCard settingsShowWifi) {
    this.rootView = rootView;
    this.settingsShowDisplay = settingsShowDisplay;
    this.settingsShowWifi = settingsShowWifi;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflated root, not the parent, is returned and bound. The parent only
    // contributes layout params, and a true attachToParent needs it to be non-null.
    View root = inflater.inflate(R.layout.fragment_settings_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDisplayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so on break it names the missing card. If both are absent,
    // only st_settings_show_display is reported because it is checked first.
    missingId: {
      id = R.id.st_settings_show_display;
      SelectedCard settingsShowDisplay = ViewBindings.findChildViewById(rootView, id);
      if (settingsShowDisplay == null) {
        break missingId;
      }

      id = R.id.st_settings_show_wifi;
      SelectedCard settingsShowWifi = ViewBindings.findChildViewById(rootView, id);
      if (settingsShowWifi == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new FragmentSettingsDisplayBinding((LinearLayoutCompat) rootView, settingsShowDisplay,
          settingsShowWifi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
