/*
 * Binds the banner item layout, whose root is a ScaleFrameLayout holding one required image view,
 * so an item can be inflated or bound and its image reached through itemImg.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.androidtv.widget.ScaleFrameLayout;

public final class BannerItemViewBinding implements ViewBinding {
  @NonNull
  public final ScaleFrameLayout rootView;

  @NonNull
  public final ImageView itemImg;

  public BannerItemViewBinding(@NonNull ScaleFrameLayout rootView, @NonNull ImageView itemImg) {
    this.rootView = rootView;
    this.itemImg = itemImg;
  }

  @Override
  @NonNull
  public ScaleFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches only on request, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.banner_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only item_img is looked up; the root is the given view itself, cast to ScaleFrameLayout, so a
   * tree with another root type throws ClassCastException.
   */
  @NonNull
  public static BannerItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      // Reached only when item_img was found, so itemImg is never null in the result.
      return new BannerItemViewBinding((ScaleFrameLayout) rootView, itemImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
