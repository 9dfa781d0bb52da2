/*
 * Binds the item_recent_play_view layout: a focus-aware linear root holding a border frame, a
 * rounded image, a name label, a member-type icon, and a status group made of an image, a
 * LinearLayout and a text view. inflate produces the tree and calls bind. bind fetches the seven
 * required children in a fixed order and throws, naming the first one not found. The resulting
 * object exposes them as final fields, with the root stored as both rootView and container.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusLinearLayout;

public final class ItemRecentPlayViewBinding implements ViewBinding {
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

  @NonNull
  public final ImageView statueImg;

  @NonNull
  public final LinearLayout statueLl;

  @NonNull
  public final TextView statueTv;

  public ItemRecentPlayViewBinding(@NonNull AdaptiveFocusLinearLayout rootView,
      @NonNull FrameLayout borderFl, @NonNull RoundedImageView itemImg,
      @NonNull AdaptiveFocusLinearLayout container, @NonNull TextView itemName,
      @NonNull ImageView memberTypeIcon, @NonNull ImageView statueImg,
      @NonNull LinearLayout statueLl, @NonNull TextView statueTv) {
    this.rootView = rootView;
    this.borderFl = borderFl;
    this.itemImg = itemImg;
    this.container = container;
    this.itemName = itemName;
    this.memberTypeIcon = memberTypeIcon;
    this.statueImg = statueImg;
    this.statueLl = statueLl;
    this.statueTv = statueTv;
  }

  @Override
  @NonNull
  public AdaptiveFocusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentPlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentPlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching happens via addView instead. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_recent_play_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentPlayViewBinding bind(@NonNull View rootView) {
    int id;
    // Each block stores the target ID in id before looking it up, so a break leaves id equal to
    // the first missing child. The order is border_fl, item_img, item_name, member_type_icon,
    // statue_img, statue_ll, statue_tv. If both statue_img and statue_tv are absent, only
    // R.id.statue_img is reported, because the search stops at the first gap.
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

      // This cast runs only after border_fl and item_img are found. A root that is not an
      // AdaptiveFocusLinearLayout raises ClassCastException at this point, not at the start.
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

      id = R.id.statue_img;
      ImageView statueImg = ViewBindings.findChildViewById(rootView, id);
      if (statueImg == null) {
        break missingId;
      }

      id = R.id.statue_ll;
      // statue_ll is fetched as a LinearLayout, so the view with that ID must be one;
      // findChildViewById casts to the declared type.
      LinearLayout statueLl = ViewBindings.findChildViewById(rootView, id);
      if (statueLl == null) {
        break missingId;
      }

      id = R.id.statue_tv;
      TextView statueTv = ViewBindings.findChildViewById(rootView, id);
      if (statueTv == null) {
        break missingId;
      }

      // container is passed twice, once as the root and once as the container field, so both
      // fields point to one view.
      return new ItemRecentPlayViewBinding(container, borderFl, itemImg,
          container, itemName, memberTypeIcon, statueImg, statueLl, statueTv);
    }
    // The only way here is a break, which leaves id naming the missing child; getResourceName
    // converts it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
