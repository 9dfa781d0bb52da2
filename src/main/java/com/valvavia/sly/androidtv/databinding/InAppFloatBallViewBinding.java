/*
 * Binds the in_app_float_ball_view layout, whose root is a FrameLayout, to nine typed child
 * fields. inflate produces the root, optionally adds it to a parent, and passes it to bind, which
 * finds each child by id in a fixed order. Any absent child stops the sequence and raises
 * NullPointerException naming that child's id. Only a complete set yields a binding.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valvavia.sly.androidtv.R;

public final class InAppFloatBallViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout gameALl;

  @NonNull
  public final TextView gameActionX;

  @NonNull
  public final TextView gameActionXx;

  @NonNull
  public final TextView gameActionY;

  @NonNull
  public final TextView gameActionYy;

  @NonNull
  public final RoundedImageView gameImage;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameStatus;

  @NonNull
  public final LinearLayout gameYLl;

  /**
   * Only assigns fields. It relies on callers to pass the views that bind would have found, all
   * non-null.
   */
  public InAppFloatBallViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout gameALl,
      @NonNull TextView gameActionX, @NonNull TextView gameActionXx, @NonNull TextView gameActionY,
      @NonNull TextView gameActionYy, @NonNull RoundedImageView gameImage,
      @NonNull TextView gameName, @NonNull TextView gameStatus, @NonNull LinearLayout gameYLl) {
    this.rootView = rootView;
    this.gameALl = gameALl;
    this.gameActionX = gameActionX;
    this.gameActionXx = gameActionXx;
    this.gameActionY = gameActionY;
    this.gameActionYy = gameActionYy;
    this.gameImage = gameImage;
    this.gameName = gameName;
    this.gameStatus = gameStatus;
    this.gameYLl = gameYLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppFloatBallViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached, with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppFloatBallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the returned view as the root
    // FrameLayout, which the cast in bind relies on. With attach true, inflate would return parent
    // instead.
    View root = inflater.inflate(R.layout.in_app_float_ball_view, parent, false);
    // Callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppFloatBallViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The shared id variable makes the error path a single branch. Every break leaves id equal to
    // the lookup just attempted; for example, it is R.id.game_action_xx if game_a_ll and
    // game_action_x were found but that one was not.
    missingId: {
      id = R.id.game_a_ll;
      LinearLayout gameALl = ViewBindings.findChildViewById(rootView, id);
      if (gameALl == null) {
        break missingId;
      }

      id = R.id.game_action_x;
      TextView gameActionX = ViewBindings.findChildViewById(rootView, id);
      if (gameActionX == null) {
        break missingId;
      }

      id = R.id.game_action_xx;
      TextView gameActionXx = ViewBindings.findChildViewById(rootView, id);
      if (gameActionXx == null) {
        break missingId;
      }

      id = R.id.game_action_y;
      TextView gameActionY = ViewBindings.findChildViewById(rootView, id);
      if (gameActionY == null) {
        break missingId;
      }

      id = R.id.game_action_yy;
      TextView gameActionYy = ViewBindings.findChildViewById(rootView, id);
      if (gameActionYy == null) {
        break missingId;
      }

      id = R.id.game_image;
      RoundedImageView gameImage = ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.game_status;
      TextView gameStatus = ViewBindings.findChildViewById(rootView, id);
      if (gameStatus == null) {
        break missingId;
      }

      id = R.id.game_y_ll;
      LinearLayout gameYLl = ViewBindings.findChildViewById(rootView, id);
      if (gameYLl == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root class throws
      // ClassCastException here.
      return new InAppFloatBallViewBinding((FrameLayout) rootView, gameALl, gameActionX,
          gameActionXx, gameActionY, gameActionYy, gameImage, gameName, gameStatus, gameYLl);
    }
    // getResourceName turns the numeric id back into its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
