/*
 * Binds the st_popup_bottom_hint2 layout: a LinearLayout root holding two DrawableText views,
 * which bind looks up by id after either inflate overload builds the tree. A missing id makes bind
 * throw a NullPointerException naming it, so a binding exists only when both views are present.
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

public final class StPopupBottomHint2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.buttons_hint_a. hintButtonB is bound the same way from R.id.buttons_hint_b.
   */
  @NonNull
  public final DrawableText hintButtonA;

  @NonNull
  public final DrawableText hintButtonB;

  public StPopupBottomHint2Binding(@NonNull LinearLayout rootView, @NonNull DrawableText hintButtonA,
      @NonNull DrawableText hintButtonB) {
    this.rootView = rootView;
    this.hintButtonA = hintButtonA;
    this.hintButtonB = hintButtonB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StPopupBottomHint2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StPopupBottomHint2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.st_popup_bottom_hint2, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StPopupBottomHint2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // If buttons_hint_a is found and buttons_hint_b is not, the second break leaves id at
    // R.id.buttons_hint_b, which the message then names.
    missingId: {
      id = R.id.buttons_hint_a;
      DrawableText hintButtonA = ViewBindings.findChildViewById(rootView, id);
      if (hintButtonA == null) {
        break missingId;
      }

      id = R.id.buttons_hint_b;
      DrawableText hintButtonB = ViewBindings.findChildViewById(rootView, id);
      if (hintButtonB == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both children were found, so a wrong root type shows
      // up as ClassCastException here.
      return new StPopupBottomHint2Binding((LinearLayout) rootView, hintButtonA, hintButtonB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
