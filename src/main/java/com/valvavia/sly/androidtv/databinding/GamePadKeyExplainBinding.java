/*
 * Binds the game_pad_key_explain layout to typed references. inflate builds the view tree and
 * passes it to bind, which finds the two TextView children by id and hands them, with the
 * LinearLayout root, to the constructor.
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

public final class GamePadKeyExplainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView buttonsHintA;

  @NonNull
  public final TextView buttonsHintB;

  public GamePadKeyExplainBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonsHintA,
      @NonNull TextView buttonsHintB) {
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
  public static GamePadKeyExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, the root gets no layout params from a parent and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePadKeyExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done explicitly below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.game_pad_key_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePadKeyExplainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.buttons_hint_a;
      TextView buttonsHintA = ViewBindings.findChildViewById(rootView, id);
      if (buttonsHintA == null) {
        break missingId;
      }

      id = R.id.buttons_hint_b;
      TextView buttonsHintB = ViewBindings.findChildViewById(rootView, id);
      if (buttonsHintB == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type ends in a
      // ClassCastException, not the missing-view error.
      return new GamePadKeyExplainBinding((LinearLayout) rootView, buttonsHintA, buttonsHintB);
    }
    // Example: if buttons_hint_a is found but buttons_hint_b is not, id still holds
    // R.id.buttons_hint_b at the break, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
