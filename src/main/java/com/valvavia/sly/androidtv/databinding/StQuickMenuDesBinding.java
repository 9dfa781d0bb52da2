/*
 * Binds the st_quick_menu_des layout, exposing a button and a marker view as fields next to the
 * root frame. Callers either inflate, which creates the views and then binds them, or call bind on
 * an existing root. Binding fails with an exception naming the first required view it cannot find.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvavia.sly.androidtv.R;

public final class StQuickMenuDesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button stBtQuickContent;

  @NonNull
  public final View stBtQuickMark;

  private StQuickMenuDesBinding(@NonNull FrameLayout rootView, @NonNull Button stBtQuickContent,
      @NonNull View stBtQuickMark) {
    this.rootView = rootView;
    this.stBtQuickContent = stBtQuickContent;
    this.stBtQuickMark = stBtQuickMark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StQuickMenuDesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's XML layout params have no container to be resolved against
    // and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StQuickMenuDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching is done manually below so the binding always wraps
    // the inflated root.
    View root = inflater.inflate(R.layout.st_quick_menu_des, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StQuickMenuDesBinding bind(@NonNull View rootView) {
    int id;
    // The mark is looked up only after the content button is found, so when both are absent the
    // message names the button.
    missingId: {
      id = R.id.st_bt_quick_content;
      Button stBtQuickContent = rootView.findViewById(id);
      if (stBtQuickContent == null) {
        break missingId;
      }

      id = R.id.st_bt_quick_mark;
      // Typed as plain View, so any widget type with this ID satisfies the binding.
      View stBtQuickMark = rootView.findViewById(id);
      if (stBtQuickMark == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, otherwise this cast throws.
      return new StQuickMenuDesBinding((FrameLayout) rootView, stBtQuickContent, stBtQuickMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
