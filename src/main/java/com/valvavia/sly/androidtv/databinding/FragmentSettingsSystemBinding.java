/*
 * Binds the system settings layout, exposing its LinearLayoutCompat root and two SelectedCard
 * children. inflate loads R.layout.fragment_settings_system and passes the tree to bind. bind
 * finds st_settings_system_clear, then st_settings_system_float, and builds an instance only when
 * both exist.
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

public final class FragmentSettingsSystemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final SelectedCard settingsSystemClear;

  @NonNull
  public final SelectedCard settingsSystemFloat;

  public FragmentSettingsSystemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SelectedCard settingsSystemClear, @NonNull SelectedCard settingsSystemFloat) {
    this.rootView = rootView;
    this.settingsSystemClear = settingsSystemClear;
    this.settingsSystemFloat = settingsSystemFloat;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is created detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsSystemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Because id is assigned before each lookup, the break leaves it at the missing card's id.
    // With only st_settings_system_float absent, the message carries that name after the first
    // card was found.
    missingId: {
      id = R.id.st_settings_system_clear;
      SelectedCard settingsSystemClear = ViewBindings.findChildViewById(rootView, id);
      if (settingsSystemClear == null) {
        break missingId;
      }

      id = R.id.st_settings_system_float;
      SelectedCard settingsSystemFloat = ViewBindings.findChildViewById(rootView, id);
      if (settingsSystemFloat == null) {
        break missingId;
      }

      return new FragmentSettingsSystemBinding((LinearLayoutCompat) rootView, settingsSystemClear,
          settingsSystemFloat);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
