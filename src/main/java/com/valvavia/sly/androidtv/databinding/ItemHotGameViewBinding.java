/*
 * Binds the item_hot_game_view layout: a focus-aware linear root containing a border frame, a
 * rounded image, a name label and a member-type icon. Both inflate overloads funnel into bind.
 * bind resolves each child by ID and fails fast, with the resource name, on the first one missing.
 * The finished object only holds references; rootView and container are the same root view.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusLinearLayout;

public final class ItemHotGameViewBinding implements ViewBinding {
  @NonNull
  public final AdaptiveFocusLinearLayout rootView;

  @NonNull
  public final FrameLayout borderFl;

  @NonNull
  public final RoundedImageView itemImg;

  @NonNull
  public final AdaptiveFocusLinearLayout container;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView memberTypeIcon;

  public ItemHotGameViewBinding(@NonNull AdaptiveFocusLinearLayout rootView,
      @NonNull FrameLayout borderFl, @NonNull RoundedImageView itemImg,
      @NonNull AdaptiveFocusLinearLayout container, @NonNull TextView itemName,
      @NonNull ImageView memberTypeIcon) {
    this.rootView = rootView;
    this.borderFl = borderFl;
    this.itemImg = itemImg;
    this.container = container;
    this.itemName = itemName;
    this.memberTypeIcon = memberTypeIcon;
  }

  @Override
  @NonNull
  public AdaptiveFocusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotGameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotGameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still shapes the layout
    // params. The addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_hot_game_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotGameViewBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id records the ID being searched, so a break out of this block leaves
    // the missing child's ID for the message. For example, a tree lacking only member_type_icon
    // ends here with id equal to R.id.member_type_icon.
    missingId: {
      id = R.id.border_fl;
      FrameLayout borderFl = ViewBindings.findChildViewById(rootView, id);
      if (borderFl == null) {
        break missingId;
      }

      id = R.id.item_img;
      RoundedImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      // The cast comes after the first two lookups succeed. A missing border_fl or item_img is
      // therefore reported before a wrong root type would surface as ClassCastException.
      AdaptiveFocusLinearLayout container = (AdaptiveFocusLinearLayout) rootView;

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.member_type_icon;
      ImageView memberTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (memberTypeIcon == null) {
        break missingId;
      }

      // container appears twice because the root is both the binding's root and its container
      // field.
      return new ItemHotGameViewBinding(container, borderFl, itemImg,
          container, itemName, memberTypeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
