/*
 * Builds a typed holder for the views of the item_row_three_view layout, either by inflating that
 * layout or by binding a root that is already inflated. Both inflate overloads end in bind, which
 * looks up each required child by ID in a fixed order and throws naming the first ID it cannot
 * find. The holder only keeps references to views in the inflated tree and changes nothing on
 * them.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusFrameLayout;

public final class ItemRowThreeViewBinding implements ViewBinding {
  @NonNull
  public final AdaptiveFocusFrameLayout rootView;

  @NonNull
  public final RoundedImageView itemImg;

  /**
   * Same object as rootView, because bind takes it from the root cast instead of from a child
   * lookup.
   */
  @NonNull
  public final AdaptiveFocusFrameLayout itemRoot;

  @NonNull
  public final RoundedImageView itemLogo;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final RecyclerView recyclerView;

  public ItemRowThreeViewBinding(@NonNull AdaptiveFocusFrameLayout rootView,
      @NonNull RoundedImageView itemImg, @NonNull AdaptiveFocusFrameLayout itemRoot,
      @NonNull RoundedImageView itemLogo, @NonNull TextView itemName,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemRoot = itemRoot;
    this.itemLogo = itemLogo;
    this.itemName = itemName;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public AdaptiveFocusFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowThreeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowThreeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for that
    // parent and still return the layout's own root, so bind always receives that root; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.item_row_three_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowThreeViewBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Each step sets id before searching, so a break leaves id holding the missing view's ID; e.g.
    // if item_logo is absent, item_name and recycler_view are never searched and the error names
    // item_logo.
    missingId: {
      id = R.id.item_img;
      RoundedImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not an AdaptiveFocusFrameLayout.
      AdaptiveFocusFrameLayout itemRoot = (AdaptiveFocusFrameLayout) rootView;

      id = R.id.item_logo;
      RoundedImageView itemLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemLogo == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ItemRowThreeViewBinding((AdaptiveFocusFrameLayout) rootView, itemImg, itemRoot,
          itemLogo, itemName, recyclerView);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
