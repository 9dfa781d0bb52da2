/*
 * Binds the item_game_banner_view layout: a focus-aware frame root holding a rounded image, a name
 * label and two icon views. inflate builds the view tree and passes it to bind. bind casts the
 * root, looks up each required child by ID, and throws if any of them is absent. The returned
 * object exposes those views as final fields. The root appears twice, as rootView and as
 * container, and both are the same object.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusFrameLayout;

public final class ItemGameBannerViewBinding implements ViewBinding {
  @NonNull
  public final AdaptiveFocusFrameLayout rootView;

  @NonNull
  public final AdaptiveFocusFrameLayout container;

  @NonNull
  public final RoundedImageView itemImg;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView labelImg;

  @NonNull
  public final ImageView memberTypeIcon;

  public ItemGameBannerViewBinding(@NonNull AdaptiveFocusFrameLayout rootView,
      @NonNull AdaptiveFocusFrameLayout container, @NonNull RoundedImageView itemImg,
      @NonNull TextView itemName, @NonNull ImageView labelImg,
      @NonNull ImageView memberTypeIcon) {
    this.rootView = rootView;
    this.container = container;
    this.itemImg = itemImg;
    this.itemName = itemName;
    this.labelImg = labelImg;
    this.memberTypeIcon = memberTypeIcon;
  }

  @Override
  @NonNull
  public AdaptiveFocusFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here, then a manual addView below, keeps attaching up to the caller. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameBannerViewBinding bind(@NonNull View rootView) {
    // The root also serves as container, so this cast runs before any lookup. A root of another
    // type fails with ClassCastException before any child is checked.
    AdaptiveFocusFrameLayout container = (AdaptiveFocusFrameLayout) rootView;
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // missing child. For example, if item_img and item_name exist but label_img does not, id holds
    // R.id.label_img when the exception below is built.
    missingId: {
      id = R.id.item_img;
      RoundedImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.label_img;
      ImageView labelImg = ViewBindings.findChildViewById(rootView, id);
      if (labelImg == null) {
        break missingId;
      }

      id = R.id.member_type_icon;
      ImageView memberTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (memberTypeIcon == null) {
        break missingId;
      }

      return new ItemGameBannerViewBinding(container, container, itemImg,
          itemName, labelImg, memberTypeIcon);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the layout child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
