/*
 * Binds the problem detail layout, a ConstraintLayout root with four children: a
 * LinearLayoutCompat, an ImageView, a LinearLayout and a TextView. Either inflate overload loads
 * R.layout.fragment_settings_problem_detail and defers to bind. bind finds the four children in
 * field order and fails on the first missing one, so an instance built through bind has all five
 * references set.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;

public final class FragmentSettingsProblemDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final ImageView ivBackpress;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView stContentDescription;

  public FragmentSettingsProblemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat container, @NonNull ImageView ivBackpress,
      @NonNull LinearLayout llTitle, @NonNull TextView stContentDescription) {
    this.rootView = rootView;
    this.container = container;
    this.ivBackpress = ivBackpress;
    this.llTitle = llTitle;
    this.stContentDescription = stContentDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsProblemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsProblemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the inflated ConstraintLayout that bind
    // expects. Passing the parent still sets its layout params, and attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_settings_problem_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsProblemDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so at the break it is the id of the first child not
    // found. For example, a layout lacking iv_backpress and ll_title reports R.id.iv_backpress:
    // container was found, and the block exits before ll_title is tried.
    missingId: {
      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_backpress;
      ImageView ivBackpress = ViewBindings.findChildViewById(rootView, id);
      if (ivBackpress == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.st_content_description;
      TextView stContentDescription = ViewBindings.findChildViewById(rootView, id);
      if (stContentDescription == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException if the root type changes in the
      // layout.
      return new FragmentSettingsProblemDetailBinding((ConstraintLayout) rootView, container,
          ivBackpress, llTitle, stContentDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
