/*
 * Binds the st_quick_menu_item_game layout, a LinearLayout root holding three DrawableText
 * children bound as exit, fix and restart. The inflate overloads create the view, attach it if
 * asked, and pass it to bind. bind resolves the children in that fixed order and throws on the
 * first missing one.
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

public final class StQuickMenuItemGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DrawableText exit;

  @NonNull
  public final DrawableText fix;

  @NonNull
  public final DrawableText restart;

  public StQuickMenuItemGameBinding(@NonNull LinearLayout rootView, @NonNull DrawableText exit,
      @NonNull DrawableText fix, @NonNull DrawableText restart) {
    this.rootView = rootView;
    this.exit = exit;
    this.fix = fix;
    this.restart = restart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StQuickMenuItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StQuickMenuItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it provide layout params without attaching. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.st_quick_menu_item_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StQuickMenuItemGameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go exit, fix, restart. If fix is missing, id equals R.id.st_quick_game_fix when the
    // block breaks, so restart is never searched and the message names fix.
    missingId: {
      id = R.id.st_quick_game_exit;
      DrawableText exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.st_quick_game_fix;
      DrawableText fix = ViewBindings.findChildViewById(rootView, id);
      if (fix == null) {
        break missingId;
      }

      id = R.id.st_quick_game_restart;
      DrawableText restart = ViewBindings.findChildViewById(rootView, id);
      if (restart == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws if the root is not a
      // LinearLayout.
      return new StQuickMenuItemGameBinding((LinearLayout) rootView, exit, fix, restart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
