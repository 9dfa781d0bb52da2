/*
 * Binds the glf_item_view layout: a FrameLayout root holding a RoundedImageView, a name TextView
 * and an ImageView. inflate creates the view tree and passes it to bind. bind looks up the three
 * children by id and throws a NullPointerException naming the first absent id, or builds the
 * binding when all three exist.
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

public final class GlfItemViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundedImageView itemImg;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView memberTypeIcon;

  public GlfItemViewBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView itemImg,
      @NonNull TextView itemName, @NonNull ImageView memberTypeIcon) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemName = itemName;
    this.memberTypeIcon = memberTypeIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlfItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlfItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.glf_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlfItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order; for example, if item_img exists but item_name does not, id still
    // holds R.id.item_name at the break and member_type_icon is never searched.
    missingId: {
      id = R.id.item_img;
      // The assignment casts to RoundedImageView, so a plain ImageView carrying item_img throws
      // ClassCastException.
      RoundedImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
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

      return new GlfItemViewBinding((FrameLayout) rootView, itemImg, itemName, memberTypeIcon);
    }
    // In that example the resource name, of the form package:id/item_name, is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
