/*
 * Binds a layout whose root is itself a VerticalGridView, so the binding holds just that view with
 * no child lookups.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

import com.valvavia.sly.androidtv.R;

public final class FragmentSettingsProblemBinding implements ViewBinding {
  @NonNull
  public final VerticalGridView rootView;

  public FragmentSettingsProblemBinding(@NonNull VerticalGridView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public VerticalGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsProblemBinding bind(@NonNull View rootView) {
    // With no ids to search, the only checks are this explicit null test and the cast below. The
    // null test throws with the message rootView, and the cast throws ClassCastException for any
    // root that is not a VerticalGridView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSettingsProblemBinding((VerticalGridView) rootView);
  }
}
