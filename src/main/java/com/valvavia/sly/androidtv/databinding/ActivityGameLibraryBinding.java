/*
 * Binds the activity_game_library tree: a root LinearLayout holding a FragmentContainerView, a
 * back image and a title row. The inflate overloads create the tree and delegate to bind. bind
 * resolves fragment_container, iv_backpress and ll_title in that order and throws on the first
 * absent id; otherwise every field is non-null.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;

public final class ActivityGameLibraryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Named ivBackButton but bound from the id iv_backpress, so searching the layout for the field
   * name will not find the view.
   */
  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final LinearLayout llTitle;

  public ActivityGameLibraryBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ImageView ivBackButton,
      @NonNull LinearLayout llTitle) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivBackButton = ivBackButton;
    this.llTitle = llTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attaching is a separate step so the
    // returned view stays the layout root. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_game_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameLibraryBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // If fragment_container is absent, the check fails before the others run, so the message
    // reports only that first id even when later ids are absent too.
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_backpress;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      return new ActivityGameLibraryBinding((LinearLayout) rootView, fragmentContainer,
          ivBackButton, llTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
