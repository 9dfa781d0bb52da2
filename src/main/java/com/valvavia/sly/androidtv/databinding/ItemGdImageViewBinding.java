/*
 * Binds the item_gd_image_view layout: a focus-aware frame root holding one rounded image. bind
 * casts the root, which doubles as container, then requires the item_img child. If that child is
 * absent, it throws with the child's resource name.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusFrameLayout;

public final class ItemGdImageViewBinding implements ViewBinding {
  @NonNull
  public final AdaptiveFocusFrameLayout rootView;

  @NonNull
  public final AdaptiveFocusFrameLayout container;

  @NonNull
  public final RoundedImageView itemImg;

  public ItemGdImageViewBinding(@NonNull AdaptiveFocusFrameLayout rootView,
      @NonNull AdaptiveFocusFrameLayout container, @NonNull RoundedImageView itemImg) {
    this.rootView = rootView;
    this.container = container;
    this.itemImg = itemImg;
  }

  @Override
  @NonNull
  public AdaptiveFocusFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGdImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGdImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView below does, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_gd_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGdImageViewBinding bind(@NonNull View rootView) {
    // Casting first means a root of another type fails here, before the child lookup runs.
    AdaptiveFocusFrameLayout container = (AdaptiveFocusFrameLayout) rootView;

    int id;
    missingId: {
      // id is set before the lookup so that the code after the block can report which view was
      // missing.
      id = R.id.item_img;
      RoundedImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      // The same root object fills both rootView and container.
      return new ItemGdImageViewBinding(container, container, itemImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
