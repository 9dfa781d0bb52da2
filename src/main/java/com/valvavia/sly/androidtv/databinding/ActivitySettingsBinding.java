/*
 * Gives typed access to the five required child views of the activity_settings layout, whose root
 * is a ConstraintLayout. The inflate overloads load the layout and pass its root to bind. bind
 * looks up each ID in order and throws a NullPointerException that names the first one missing.
 * Otherwise it passes the views to the constructor, whose fields getRoot and callers then read.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by R.id.iv_backpress, so the layout's view with that ID must be an ImageView or a
   * subclass.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Found by R.id.settings_fragment_container and typed as FrameLayout.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView contentDescription;

  /**
   * A VerticalGridView found last in bind, by R.id.st_settings_list.
   */
  @NonNull
  public final VerticalGridView settingsList;

  /**
   * Stores the six references as given, without null or type checks.
   */
  public ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout titleLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull TextView contentDescription, @NonNull VerticalGridView settingsList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleLayout = titleLayout;
    this.fragmentContainer = fragmentContainer;
    this.contentDescription = contentDescription;
    this.settingsList = settingsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), which leaves the root detached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only LayoutParams here, so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Passing true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the exception can name the missing one.
    int id;
    // Each null result exits this block early; reaching the return means all five views were
    // found.
    missingId: {
      id = R.id.iv_backpress;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.settings_fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.st_content_description;
      TextView contentDescription = ViewBindings.findChildViewById(rootView, id);
      if (contentDescription == null) {
        break missingId;
      }

      id = R.id.st_settings_list;
      VerticalGridView settingsList = ViewBindings.findChildViewById(rootView, id);
      if (settingsList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, backButton, titleLayout,
          fragmentContainer, contentDescription, settingsList);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
