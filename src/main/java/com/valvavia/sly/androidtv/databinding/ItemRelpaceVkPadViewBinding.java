/*
 * Binds the item_relpace_vk_pad_view layout: a focus-aware linear root with two text views, a
 * title and a subtitle. inflate builds the tree and hands it to bind. bind requires both text
 * views by ID and throws with the resource name of the first one missing. Unlike several sibling
 * bindings, the root is stored only as rootView.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusLinearLayout;

public final class ItemRelpaceVkPadViewBinding implements ViewBinding {
  @NonNull
  public final AdaptiveFocusLinearLayout rootView;

  @NonNull
  public final TextView itemSubTitle;

  @NonNull
  public final TextView itemTitle;

  public ItemRelpaceVkPadViewBinding(@NonNull AdaptiveFocusLinearLayout rootView,
      @NonNull TextView itemSubTitle, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemSubTitle = itemSubTitle;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public AdaptiveFocusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelpaceVkPadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelpaceVkPadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent used for layout params, and attached below only
    // on request. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_relpace_vk_pad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelpaceVkPadViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being looked up, so a break leaves it naming the absent view.
    // item_sub_title is checked before item_title, so if both are missing, the subtitle is
    // reported.
    missingId: {
      id = R.id.item_sub_title;
      TextView itemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubTitle == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root is cast only here, after both children are found, so a wrong root type surfaces
      // as ClassCastException only when the two text views exist.
      return new ItemRelpaceVkPadViewBinding((AdaptiveFocusLinearLayout) rootView, itemSubTitle,
          itemTitle);
    }
    // Reached only when a lookup broke out of the block; id then names the missing text view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
