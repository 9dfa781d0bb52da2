/*
 * Binds the item_connect_game_pad_view layout, whose root is an AdaptiveFocusLinearLayout, to four
 * typed child views. Both inflate methods hand the inflated root to bind. bind finds
 * item_disconnect, item_img, item_name and item_tag in that order and throws NullPointerException
 * naming the first one absent.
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

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusLinearLayout;

public final class ItemConnectGamePadViewBinding implements ViewBinding {
  @NonNull
  public final AdaptiveFocusLinearLayout rootView;

  @NonNull
  public final TextView itemDisconnect;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemTag;

  public ItemConnectGamePadViewBinding(@NonNull AdaptiveFocusLinearLayout rootView,
      @NonNull TextView itemDisconnect, @NonNull ImageView itemImg, @NonNull TextView itemName,
      @NonNull TextView itemTag) {
    this.rootView = rootView;
    this.itemDisconnect = itemDisconnect;
    this.itemImg = itemImg;
    this.itemName = itemName;
    this.itemTag = itemTag;
  }

  @Override
  @NonNull
  public AdaptiveFocusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectGamePadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectGamePadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent and still returns
    // the root, which bind then searches and casts.
    View root = inflater.inflate(R.layout.item_connect_game_pad_view, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectGamePadViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the remaining lookups and the constructor. For instance, an
    // absent item_name leaves id as R.id.item_name, and item_tag is never searched.
    missingId: {
      id = R.id.item_disconnect;
      TextView itemDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (itemDisconnect == null) {
        break missingId;
      }

      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_tag;
      TextView itemTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTag == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an AdaptiveFocusLinearLayout.
      return new ItemConnectGamePadViewBinding((AdaptiveFocusLinearLayout) rootView, itemDisconnect,
          itemImg, itemName, itemTag);
    }
    // Reached only through a break; turns id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
