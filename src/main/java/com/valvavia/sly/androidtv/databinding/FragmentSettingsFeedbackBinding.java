/*
 * Binds the feedback settings layout, whose root is a LinearLayoutCompat holding three ImageView
 * children that become final fields. The inflate overloads load
 * R.layout.fragment_settings_feedback and delegate to bind. bind checks the ids in declaration
 * order and throws a NullPointerException naming the first one the tree lacks, so bind returns an
 * instance only when all three were found.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;

public final class FragmentSettingsFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView stSettingsFeedback;

  @NonNull
  public final ImageView stSettingsFeedbackQq;

  @NonNull
  public final ImageView stSettingsFeedbackWx;

  public FragmentSettingsFeedbackBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView stSettingsFeedback, @NonNull ImageView stSettingsFeedbackQq,
      @NonNull ImageView stSettingsFeedbackWx) {
    this.rootView = rootView;
    this.stSettingsFeedback = stSettingsFeedback;
    this.stSettingsFeedbackQq = stSettingsFeedbackQq;
    this.stSettingsFeedbackWx = stSettingsFeedbackWx;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookup order fixes which id is reported. With st_settings_feedback_qq and
    // st_settings_feedback_wx both absent, the break happens after the second lookup while id is
    // R.id.st_settings_feedback_qq, so only that name appears in the message.
    missingId: {
      id = R.id.st_settings_feedback;
      ImageView stSettingsFeedback = ViewBindings.findChildViewById(rootView, id);
      if (stSettingsFeedback == null) {
        break missingId;
      }

      id = R.id.st_settings_feedback_qq;
      ImageView stSettingsFeedbackQq = ViewBindings.findChildViewById(rootView, id);
      if (stSettingsFeedbackQq == null) {
        break missingId;
      }

      id = R.id.st_settings_feedback_wx;
      ImageView stSettingsFeedbackWx = ViewBindings.findChildViewById(rootView, id);
      if (stSettingsFeedbackWx == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if the layout's top view is some other
      // type.
      return new FragmentSettingsFeedbackBinding((LinearLayoutCompat) rootView, stSettingsFeedback,
          stSettingsFeedbackQq, stSettingsFeedbackWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
