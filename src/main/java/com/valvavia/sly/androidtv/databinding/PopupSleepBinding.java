/*
 * Inflates or wraps the popup_sleep layout, whose LinearLayout root has a single required child,
 * the exit_app_tv text view. The inflate overloads delegate to bind, which either returns a
 * binding with both fields set or throws naming the missing id.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;

public final class PopupSleepBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView exitAppTv;

  public PopupSleepBinding(@NonNull LinearLayout rootView, @NonNull TextView exitAppTv) {
    this.rootView = rootView;
    this.exitAppTv = exitAppTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attachment happens in the addView call
    // below, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSleepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so the error path below can report it; with only one
      // child, it is the only id that can ever appear in the message.
      id = R.id.exit_app_tv;
      TextView exitAppTv = ViewBindings.findChildViewById(rootView, id);
      if (exitAppTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the view being bound is not a LinearLayout.
      return new PopupSleepBinding((LinearLayout) rootView, exitAppTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
