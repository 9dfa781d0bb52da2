/*
 * Gives typed access to the st_item_view_game_collection layout, whose root is an
 * AdaptiveFocusFrameLayout holding a rounded item image, a name, a member-type icon, an nsd info
 * icon and two overlay frames for the deleted and not-supported states. inflate produces the root
 * and defers to bind, which checks that all seven children exist, in a fixed order, before
 * creating the holder. A missing child ends in a NullPointerException naming its id, and the
 * root's type is checked only by the final cast.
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
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusFrameLayout;

public final class StItemViewGameCollectionBinding implements ViewBinding {
  @NonNull
  public final AdaptiveFocusFrameLayout rootView;

  @NonNull
  public final FrameLayout gameDeleted;

  @NonNull
  public final FrameLayout notSupport;

  @NonNull
  public final ImageView nsdInfoIcon;

  @NonNull
  public final RoundedImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView memberTypeIcon;

  @NonNull
  public final TextView notSupportText;

  public StItemViewGameCollectionBinding(@NonNull AdaptiveFocusFrameLayout rootView,
      @NonNull FrameLayout gameDeleted, @NonNull FrameLayout notSupport,
      @NonNull ImageView nsdInfoIcon, @NonNull RoundedImageView itemImage,
      @NonNull TextView itemName, @NonNull ImageView memberTypeIcon,
      @NonNull TextView notSupportText) {
    this.rootView = rootView;
    this.gameDeleted = gameDeleted;
    this.notSupport = notSupport;
    this.nsdInfoIcon = nsdInfoIcon;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.memberTypeIcon = memberTypeIcon;
    this.notSupportText = notSupportText;
  }

  @Override
  @NonNull
  public AdaptiveFocusFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StItemViewGameCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StItemViewGameCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only so the root gets that parent's layout params; passing
    // false keeps the return value as the layout root, and attaching happens on the next line.
    View root = inflater.inflate(R.layout.st_item_view_game_collection, parent, false);
    // A true attachToParent with a null parent throws at addView, so the nullable parent is only
    // optional when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StItemViewGameCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is overwritten with that view's id, so on a break it identifies the
    // first absent view. For example, if item_img is missing, the message names item_img and
    // item_name is never looked up.
    missingId: {
      id = R.id.fl_game_deleted;
      FrameLayout gameDeleted = ViewBindings.findChildViewById(rootView, id);
      if (gameDeleted == null) {
        break missingId;
      }

      id = R.id.fl_not_support;
      FrameLayout notSupport = ViewBindings.findChildViewById(rootView, id);
      if (notSupport == null) {
        break missingId;
      }

      id = R.id.icon_nsd_info;
      ImageView nsdInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (nsdInfoIcon == null) {
        break missingId;
      }

      id = R.id.item_img;
      // The assignment casts the found view to RoundedImageView, so a plain ImageView with this id
      // throws ClassCastException instead of a missing-view error.
      RoundedImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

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

      id = R.id.tv_not_support;
      TextView notSupportText = ViewBindings.findChildViewById(rootView, id);
      if (notSupportText == null) {
        break missingId;
      }

      // The root cast to AdaptiveFocusFrameLayout is unchecked, so binding a root of any other
      // class fails here after all the child lookups have succeeded.
      return new StItemViewGameCollectionBinding((AdaptiveFocusFrameLayout) rootView, gameDeleted,
          notSupport, nsdInfoIcon, itemImage, itemName, memberTypeIcon, notSupportText);
    }
    // Only a break out of the labeled block reaches this point, and id is then the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
