/*
 * Gives typed access to the settings about screen. Either inflate overload loads
 * R.layout.fragment_settings_about and passes the new view tree to bind. bind resolves eight
 * children by id and builds an instance holding them together with the root. No lookup happens
 * after construction, so the final fields keep pointing at the same views for the life of the
 * instance. A layout missing any of the ids fails at bind time rather than on first use.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.androidtv.widget.SelectedCard;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusFrameLayout;

public final class FragmentSettingsAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Bound from R.id.st_iv_content, not from an id matching the field name, so renaming either side
   * must keep this pairing in bind intact.
   */
  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final SelectedCard settingsAboutAgreement;

  @NonNull
  public final SelectedCard settingsAboutPrivacy;

  @NonNull
  public final SelectedCard settingsAboutVersionInfo;

  @NonNull
  public final TextView settingsAboutVersionNew;

  @NonNull
  public final AdaptiveFocusFrameLayout settingsVersionUpgrade;

  @NonNull
  public final TextView stTvContent;

  @NonNull
  public final TextView stTvContentDes;

  public FragmentSettingsAboutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView contentImage, @NonNull SelectedCard settingsAboutAgreement,
      @NonNull SelectedCard settingsAboutPrivacy, @NonNull SelectedCard settingsAboutVersionInfo,
      @NonNull TextView settingsAboutVersionNew,
      @NonNull AdaptiveFocusFrameLayout settingsVersionUpgrade, @NonNull TextView stTvContent,
      @NonNull TextView stTvContentDes) {
    this.rootView = rootView;
    this.contentImage = contentImage;
    this.settingsAboutAgreement = settingsAboutAgreement;
    this.settingsAboutPrivacy = settingsAboutPrivacy;
    this.settingsAboutVersionInfo = settingsAboutVersionInfo;
    this.settingsAboutVersionNew = settingsAboutVersionNew;
    this.settingsVersionUpgrade = settingsVersionUpgrade;
    this.stTvContent = stTvContent;
    this.stTvContentDes = stTvContentDes;
  }

  /**
   * Narrows the ViewBinding return type so callers get the LinearLayoutCompat without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. That keeps the
    // inflated root, not the parent, as the value handed to bind. Attaching is done separately
    // below, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_settings_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAboutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step assigns id before its lookup, so when any check breaks out of this block, id still
    // holds the resource of the view that was not found. Example: if st_settings_about_privacy is
    // absent, the two earlier lookups succeed and id equals R.id.st_settings_about_privacy, so the
    // exception names that id.
    missingId: {
      id = R.id.st_iv_content;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.st_settings_about_agreement;
      SelectedCard settingsAboutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (settingsAboutAgreement == null) {
        break missingId;
      }

      id = R.id.st_settings_about_privacy;
      SelectedCard settingsAboutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (settingsAboutPrivacy == null) {
        break missingId;
      }

      id = R.id.st_settings_about_version_info;
      SelectedCard settingsAboutVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (settingsAboutVersionInfo == null) {
        break missingId;
      }

      id = R.id.st_settings_about_version_new;
      TextView settingsAboutVersionNew = ViewBindings.findChildViewById(rootView, id);
      if (settingsAboutVersionNew == null) {
        break missingId;
      }

      id = R.id.st_settings_version_upgrade;
      AdaptiveFocusFrameLayout settingsVersionUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (settingsVersionUpgrade == null) {
        break missingId;
      }

      id = R.id.st_tv_content;
      TextView stTvContent = ViewBindings.findChildViewById(rootView, id);
      if (stTvContent == null) {
        break missingId;
      }

      id = R.id.st_tv_content_des;
      TextView stTvContentDes = ViewBindings.findChildViewById(rootView, id);
      if (stTvContentDes == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here even when all children were found.
      return new FragmentSettingsAboutBinding((LinearLayoutCompat) rootView, contentImage,
          settingsAboutAgreement, settingsAboutPrivacy, settingsAboutVersionInfo,
          settingsAboutVersionNew, settingsVersionUpgrade, stTvContent, stTvContentDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
