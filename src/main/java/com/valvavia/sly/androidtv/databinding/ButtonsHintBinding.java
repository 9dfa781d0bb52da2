/*
 * Adds the buttons hint layout directly into a parent the caller supplies and binds the two hint
 * texts. Unlike a layout that is inflated and then attached, here the parent is itself the root.
 * rootView is that caller's container, and both hints are looked up beneath it.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.androidtv.widget.DrawableText;

public final class ButtonsHintBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final DrawableText buttonsHintA;

  @NonNull
  public final DrawableText buttonsHintB;

  /**
   * rootView is typed as View because it is whatever container the caller passed, not a view the
   * layout declares.
   */
  public ButtonsHintBinding(@NonNull View rootView, @NonNull DrawableText buttonsHintA,
      @NonNull DrawableText buttonsHintB) {
    this.rootView = rootView;
    this.buttonsHintA = buttonsHintA;
    this.buttonsHintB = buttonsHintB;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings, this one has no inflate overload without a parent and no attach
   * flag, because the layout only works inside an existing container.
   */
  @NonNull
  public static ButtonsHintBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" before anything is inflated, so a null container never
    // reaches the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent and returns parent, so the
    // result is not needed and bind searches parent instead.
    inflater.inflate(R.layout.buttons_hint, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonsHintBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the error.
    int id;
    // A failed lookup breaks out with id still set to it. Because the search covers the whole
    // parent, views the parent already held are searched as well.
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

      // rootView is passed without a cast, since any View is accepted as the root here.
      return new ButtonsHintBinding(rootView, buttonsHintA, buttonsHintB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
