/*
 * Binds the fragment_about_version_info layout: a ConstraintLayout root with a title row, a logo,
 * a back-press image and several text views. Both inflate overloads end in bind. bind finds seven
 * required children by id in a fixed order and throws NullPointerException naming the first one
 * that is absent. As a result, a layout edit that drops or renames one of these ids fails when the
 * binding is created rather than when the view is first used.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;

public final class FragmentAboutVersionInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout baLl;

  @NonNull
  public final ImageView ivBackpress;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ImageView logoImg;

  /**
   * Refers to the view with id st_content_description; see the lookup in bind.
   */
  @NonNull
  public final TextView mTvNoText;

  @NonNull
  public final TextView stbTv;

  @NonNull
  public final TextView versionTv;

  public FragmentAboutVersionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout baLl, @NonNull ImageView ivBackpress, @NonNull LinearLayout llTitle,
      @NonNull ImageView logoImg, @NonNull TextView mTvNoText, @NonNull TextView stbTv,
      @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.baLl = baLl;
    this.ivBackpress = ivBackpress;
    this.llTitle = llTitle;
    this.logoImg = logoImg;
    this.mTvNoText = mTvNoText;
    this.stbTv = stbTv;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutVersionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about_version_info, parent, false);
    // With attachToParent true, parent must be non-null. parent is also used during inflation so
    // that the root receives layout params matching the parent's type.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutVersionInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The order of lookups decides only which view the error names: if both ba_ll and logo_img
      // are missing, the message names ba_ll, because its lookup runs first.
      id = R.id.ba_ll;
      LinearLayout baLl = ViewBindings.findChildViewById(rootView, id);
      if (baLl == null) {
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

      id = R.id.logo_img;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      // The id read here is st_content_description, which FragmentDialogHandlerConnectionBinding
      // also reads. Each binding searches only beneath its own rootView, so the two lookups do not
      // interfere.
      id = R.id.st_content_description;
      TextView mTvNoText = ViewBindings.findChildViewById(rootView, id);
      if (mTvNoText == null) {
        break missingId;
      }

      id = R.id.stb_tv;
      TextView stbTv = ViewBindings.findChildViewById(rootView, id);
      if (stbTv == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout is the last step, so a wrong root type shows up only
      // after every child has been found.
      return new FragmentAboutVersionInfoBinding((ConstraintLayout) rootView, baLl, ivBackpress,
          llTitle, logoImg, mTvNoText, stbTv, versionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
