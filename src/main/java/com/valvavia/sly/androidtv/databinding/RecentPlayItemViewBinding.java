/*
 * Inflates or wraps the recent_play_item_view layout, whose root is an AdaptiveFocusFrameLayout,
 * and exposes eight children. These are two frame layouts, three image views, a RoundedImageView
 * from the makeramen library and two text views. bind looks them up in a fixed order, stores each
 * id before its lookup, and on the first null leaves the labeled block to throw with that id's
 * resource name. A returned binding therefore has all nine fields non-null. Both inflate overloads
 * build the tree and pass it to bind, so they apply the same checks and the same root-type
 * requirement.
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

public final class RecentPlayItemViewBinding implements ViewBinding {
  /**
   * The root is a focus-aware frame layout rather than a plain ViewGroup, and getRoot returns it
   * with that type.
   */
  @NonNull
  public final AdaptiveFocusFrameLayout rootView;

  @NonNull
  public final FrameLayout flGameDeleted;

  @NonNull
  public final FrameLayout flNotSupport;

  @NonNull
  public final ImageView iconNsdInfo;

  /**
   * Declared as RoundedImageView, so the view with the item_img id must be of that class, or of a
   * subclass, for the lookup to compile and bind.
   */
  @NonNull
  public final RoundedImageView itemImg;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView ivGuessHeart;

  @NonNull
  public final ImageView memberTypeIcon;

  @NonNull
  public final TextView tvNotSupport;

  public RecentPlayItemViewBinding(@NonNull AdaptiveFocusFrameLayout rootView,
      @NonNull FrameLayout flGameDeleted, @NonNull FrameLayout flNotSupport,
      @NonNull ImageView iconNsdInfo, @NonNull RoundedImageView itemImg,
      @NonNull TextView itemName, @NonNull ImageView ivGuessHeart,
      @NonNull ImageView memberTypeIcon, @NonNull TextView tvNotSupport) {
    this.rootView = rootView;
    this.flGameDeleted = flGameDeleted;
    this.flNotSupport = flNotSupport;
    this.iconNsdInfo = iconNsdInfo;
    this.itemImg = itemImg;
    this.itemName = itemName;
    this.ivGuessHeart = ivGuessHeart;
    this.memberTypeIcon = memberTypeIcon;
    this.tvNotSupport = tvNotSupport;
  }

  @Override
  @NonNull
  public AdaptiveFocusFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentPlayItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentPlayItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, with attach set to false; the addView below
    // attaches the root and requires a non-null parent when asked to.
    View root = inflater.inflate(R.layout.recent_play_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentPlayItemViewBinding bind(@NonNull View rootView) {
    int id;
    // All eight lookups share this block; a null at any step breaks out, leaving id pointing at
    // the failed lookup and skipping the lookups after it.
    missingId: {
      id = R.id.fl_game_deleted;
      FrameLayout flGameDeleted = ViewBindings.findChildViewById(rootView, id);
      if (flGameDeleted == null) {
        break missingId;
      }

      id = R.id.fl_not_support;
      FrameLayout flNotSupport = ViewBindings.findChildViewById(rootView, id);
      if (flNotSupport == null) {
        break missingId;
      }

      id = R.id.icon_nsd_info;
      ImageView iconNsdInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconNsdInfo == null) {
        break missingId;
      }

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

      // iv_guess_heart and member_type_icon are plain ImageView fields, unlike item_img.
      id = R.id.iv_guess_heart;
      ImageView ivGuessHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivGuessHeart == null) {
        break missingId;
      }

      id = R.id.member_type_icon;
      ImageView memberTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (memberTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_not_support;
      TextView tvNotSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSupport == null) {
        break missingId;
      }

      // Throws ClassCastException unless the view being bound is an AdaptiveFocusFrameLayout.
      return new RecentPlayItemViewBinding((AdaptiveFocusFrameLayout) rootView, flGameDeleted,
          flNotSupport, iconNsdInfo, itemImg, itemName, ivGuessHeart, memberTypeIcon, tvNotSupport);
    }
    // Reached only through a break from the block above, so id names the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
