/*
 * Binds the voice settings fragment layout, whose root is a LinearLayoutCompat holding three
 * SelectedCard rows. The inflate overloads feed bind, which checks the three ids in order and
 * builds the binding only when all are found. Otherwise it throws naming the first missing id.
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

public final class FragmentSettingsVoiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Field names drop the st_ prefix of their ids, so settingsVoiceKeyVol holds the view with id
   * st_settings_voice_key_vol; a search by field name in the layout will not match.
   */
  @NonNull
  public final SelectedCard settingsVoiceKeyVol;

  @NonNull
  public final SelectedCard settingsVoiceNotifyVol;

  @NonNull
  public final SelectedCard settingsVoiceVolume;

  public FragmentSettingsVoiceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SelectedCard settingsVoiceKeyVol, @NonNull SelectedCard settingsVoiceNotifyVol,
      @NonNull SelectedCard settingsVoiceVolume) {
    this.rootView = rootView;
    this.settingsVoiceKeyVol = settingsVoiceKeyVol;
    this.settingsVoiceNotifyVol = settingsVoiceNotifyVol;
    this.settingsVoiceVolume = settingsVoiceVolume;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attaching is done by the explicit addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root to be a LinearLayoutCompat; the cast in the return throws ClassCastException
   * only after all three lookups succeed.
   */
  @NonNull
  public static FragmentSettingsVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Check order is key volume, notify volume, then volume, so with the first and third
      // missing, st_settings_voice_key_vol is reported.
      id = R.id.st_settings_voice_key_vol;
      SelectedCard settingsVoiceKeyVol = ViewBindings.findChildViewById(rootView, id);
      if (settingsVoiceKeyVol == null) {
        break missingId;
      }

      id = R.id.st_settings_voice_notify_vol;
      SelectedCard settingsVoiceNotifyVol = ViewBindings.findChildViewById(rootView, id);
      if (settingsVoiceNotifyVol == null) {
        break missingId;
      }

      id = R.id.st_settings_voice_volume;
      SelectedCard settingsVoiceVolume = ViewBindings.findChildViewById(rootView, id);
      if (settingsVoiceVolume == null) {
        break missingId;
      }

      // Reached only when all three cards were found, so no field of the result is null.
      return new FragmentSettingsVoiceBinding((LinearLayoutCompat) rootView, settingsVoiceKeyVol,
          settingsVoiceNotifyVol, settingsVoiceVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
