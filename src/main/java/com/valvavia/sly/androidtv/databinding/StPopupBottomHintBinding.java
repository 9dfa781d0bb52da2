/*
 * Binds the st_popup_bottom_hint layout to typed fields for its LinearLayout root and its two
 * DrawableText children. Both inflate overloads end in bind. bind finds every required child
 * before it constructs the binding, so an instance built through it never holds a null view.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.androidtv.widget.DrawableText;

public final class StPopupBottomHintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DrawableText buttonsHintA;

  @NonNull
  public final DrawableText buttonsHintB;

  public StPopupBottomHintBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableText buttonsHintA, @NonNull DrawableText buttonsHintB) {
    this.rootView = rootView;
    this.buttonsHintA = buttonsHintA;
    this.buttonsHintB = buttonsHintB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StPopupBottomHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StPopupBottomHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is put off so the view can be added explicitly below, while a non-null parent
    // still supplies layout params. attachToParent true needs a non-null parent, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.st_popup_bottom_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StPopupBottomHintBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing child, which the
    // exception after the block reports.
    missingId: {
      id = R.id.buttons_hint_a;
      DrawableText buttonsHintA = ViewBindings.findChildViewById(rootView, id);
      if (buttonsHintA == null) {
        break missingId;
      }

      id = R.id.buttons_hint_b;
      DrawableText buttonsHintB = ViewBindings.findChildViewById(rootView, id);
      if (buttonsHintB == null) {
        break missingId;
      }

      return new StPopupBottomHintBinding((LinearLayout) rootView, buttonsHintA, buttonsHintB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
