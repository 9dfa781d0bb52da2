/*
 * Gives typed access to the views of the SMS goods popup: the goods image, the title, two price
 * texts, a phone tip, and the send and close buttons. inflate inflates the layout and passes its
 * root to bind. bind is also called directly on a root that was inflated elsewhere. bind looks up
 * seven required ids in alphabetical order and either builds the binding or throws naming the
 * first id that is missing.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusButton;

/**
 * Binding for popup_sms_goods_shop, the impl layout of SmsGoodsShopPopup, which binds its
 * inflated impl view with bind.
 */
public final class PopupSmsGoodsShopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Both buttons are typed AdaptiveFocusButton, so the layout must declare them with that class,
   * or the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final AdaptiveFocusButton closeButton;

  @NonNull
  public final TextView crossedPrice;

  /**
   * RoundedImageView comes from the makeramen library, so the layout has to use that class for
   * goods_image.
   */
  @NonNull
  public final RoundedImageView goodsImage;

  @NonNull
  public final TextView phoneTip;

  @NonNull
  public final TextView retailPrice;

  @NonNull
  public final AdaptiveFocusButton sendSmsButton;

  @NonNull
  public final TextView titleText;

  public PopupSmsGoodsShopBinding(@NonNull LinearLayout rootView,
      @NonNull AdaptiveFocusButton closeButton, @NonNull TextView crossedPrice,
      @NonNull RoundedImageView goodsImage, @NonNull TextView phoneTip,
      @NonNull TextView retailPrice, @NonNull AdaptiveFocusButton sendSmsButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.crossedPrice = crossedPrice;
    this.goodsImage = goodsImage;
    this.phoneTip = phoneTip;
    this.retailPrice = retailPrice;
    this.sendSmsButton = sendSmsButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSmsGoodsShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSmsGoodsShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout's own root; attachToParent needs a parent.
    View root = inflater.inflate(R.layout.popup_sms_goods_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose descendants carry the seven ids and which is itself a LinearLayout.
   * The cast of the root happens only after every lookup succeeds.
   */
  @NonNull
  public static PopupSmsGoodsShopBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // A null lookup breaks out of the block, leaving id at the view that failed. Example: with
    // phone_tip missing, close_button, crossed_price and goods_image were found, and retail_price,
    // send_sms_button and title_text are never searched.
    missingId: {
      id = R.id.close_button;
      AdaptiveFocusButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.crossed_price;
      TextView crossedPrice = ViewBindings.findChildViewById(rootView, id);
      if (crossedPrice == null) {
        break missingId;
      }

      id = R.id.goods_image;
      RoundedImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.phone_tip;
      TextView phoneTip = ViewBindings.findChildViewById(rootView, id);
      if (phoneTip == null) {
        break missingId;
      }

      id = R.id.retail_price;
      TextView retailPrice = ViewBindings.findChildViewById(rootView, id);
      if (retailPrice == null) {
        break missingId;
      }

      id = R.id.send_sms_button;
      AdaptiveFocusButton sendSmsButton = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All seven views were found, so the binding is complete.
      return new PopupSmsGoodsShopBinding((LinearLayout) rootView, closeButton, crossedPrice,
          goodsImage, phoneTip, retailPrice, sendSmsButton, titleText);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try. A popup layout without one of the ids fails the first
    // time it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
