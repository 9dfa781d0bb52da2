/*
 * Binds the st_quick_menu_item_content layout into an existing parent and exposes two Buttons and
 * an ImageView found under it. The binding's root is the parent itself, because the layout's views
 * are inflated straight into it.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;

public final class StQuickMenuItemContentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Button content;

  @NonNull
  public final ImageView memberLevel;

  @NonNull
  public final Button selected;

  public StQuickMenuItemContentBinding(@NonNull View rootView, @NonNull Button content,
      @NonNull ImageView memberLevel, @NonNull Button selected) {
    this.rootView = rootView;
    this.content = content;
    this.memberLevel = memberLevel;
    this.selected = selected;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StQuickMenuItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required and checked explicitly, since the layout is added directly into it
    // and there is no overload without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag attaches the views and returns the parent. bind
    // is therefore given the parent and searches it for the three children.
    inflater.inflate(R.layout.st_quick_menu_item_content, parent);
    return bind(parent);
  }

  @NonNull
  public static StQuickMenuItemContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.st_qm_item_content;
      Button content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.st_qm_item_member_level;
      ImageView memberLevel = ViewBindings.findChildViewById(rootView, id);
      if (memberLevel == null) {
        break missingId;
      }

      id = R.id.st_qm_item_selected;
      Button selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so a parent of any ViewGroup type is
      // accepted.
      return new StQuickMenuItemContentBinding(rootView, content, memberLevel, selected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
