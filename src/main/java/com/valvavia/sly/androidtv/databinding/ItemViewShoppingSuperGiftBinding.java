/*
 * Binds the views of the item_view_shopping_super_gift layout to typed final fields so callers
 * reach them without their own lookups. Either inflate overload turns the layout resource into a
 * view tree and hands its root to bind. bind finds twenty-one child views by id, requires every
 * one to be present, and passes them with the root, cast to LinearLayoutCompat, to the
 * constructor. Once built, the binding only holds fixed references, so later changes to the tree,
 * such as removing a child, do not show in its fields.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valvavia.sly.androidtv.R;

/**
 * Each field is final and assigned only in the constructor, so one binding always points at the
 * same view objects; inflating the layout again needs a new binding.
 */
public final class ItemViewShoppingSuperGiftBinding implements ViewBinding {
  /**
   * The same object getRoot returns; bind casts the inflated root to this type, so the layout's
   * top element must be a LinearLayoutCompat or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout itemGoods4;

  /**
   * itemGoodsImg and itemGoodsImg1 to itemGoodsImg4 are five separate views, each resolved from
   * its own id; the name and price groups below work the same way, so a numbered field is not an
   * index into any list.
   */
  @NonNull
  public final RoundedImageView itemGoodsImg;

  @NonNull
  public final RoundedImageView itemGoodsImg1;

  @NonNull
  public final RoundedImageView itemGoodsImg2;

  @NonNull
  public final RoundedImageView itemGoodsImg3;

  @NonNull
  public final RoundedImageView itemGoodsImg4;

  @NonNull
  public final TextView itemGoodsIntro;

  @NonNull
  public final TextView itemGoodsName;

  @NonNull
  public final TextView itemGoodsName1;

  @NonNull
  public final TextView itemGoodsName2;

  @NonNull
  public final TextView itemGoodsName3;

  @NonNull
  public final TextView itemGoodsName4;

  @NonNull
  public final TextView itemGoodsPrice;

  @NonNull
  public final TextView itemGoodsPrice1;

  @NonNull
  public final TextView itemGoodsPrice2;

  @NonNull
  public final TextView itemGoodsPrice3;

  @NonNull
  public final TextView itemGoodsPrice4;

  @NonNull
  public final TextView itemGoodsPriceCurrencyCode;

  @NonNull
  public final TextView itemGoodsPriceOld;

  /**
   * itemLine1 and itemLine2 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View itemLine1;

  @NonNull
  public final View itemLine2;

  /**
   * Stores the references exactly as given, with no lookup or null check; code that calls it
   * directly instead of through bind must pass the matching views itself.
   */
  public ItemViewShoppingSuperGiftBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout itemGoods4, @NonNull RoundedImageView itemGoodsImg,
      @NonNull RoundedImageView itemGoodsImg1, @NonNull RoundedImageView itemGoodsImg2,
      @NonNull RoundedImageView itemGoodsImg3, @NonNull RoundedImageView itemGoodsImg4,
      @NonNull TextView itemGoodsIntro, @NonNull TextView itemGoodsName,
      @NonNull TextView itemGoodsName1, @NonNull TextView itemGoodsName2,
      @NonNull TextView itemGoodsName3, @NonNull TextView itemGoodsName4,
      @NonNull TextView itemGoodsPrice, @NonNull TextView itemGoodsPrice1,
      @NonNull TextView itemGoodsPrice2, @NonNull TextView itemGoodsPrice3,
      @NonNull TextView itemGoodsPrice4, @NonNull TextView itemGoodsPriceCurrencyCode,
      @NonNull TextView itemGoodsPriceOld, @NonNull View itemLine1, @NonNull View itemLine2) {
    this.rootView = rootView;
    this.itemGoods4 = itemGoods4;
    this.itemGoodsImg = itemGoodsImg;
    this.itemGoodsImg1 = itemGoodsImg1;
    this.itemGoodsImg2 = itemGoodsImg2;
    this.itemGoodsImg3 = itemGoodsImg3;
    this.itemGoodsImg4 = itemGoodsImg4;
    this.itemGoodsIntro = itemGoodsIntro;
    this.itemGoodsName = itemGoodsName;
    this.itemGoodsName1 = itemGoodsName1;
    this.itemGoodsName2 = itemGoodsName2;
    this.itemGoodsName3 = itemGoodsName3;
    this.itemGoodsName4 = itemGoodsName4;
    this.itemGoodsPrice = itemGoodsPrice;
    this.itemGoodsPrice1 = itemGoodsPrice1;
    this.itemGoodsPrice2 = itemGoodsPrice2;
    this.itemGoodsPrice3 = itemGoodsPrice3;
    this.itemGoodsPrice4 = itemGoodsPrice4;
    this.itemGoodsPriceCurrencyCode = itemGoodsPriceCurrencyCode;
    this.itemGoodsPriceOld = itemGoodsPriceOld;
    this.itemLine1 = itemLine1;
    this.itemLine2 = itemLine2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from any container and is not
   * attached; the caller adds getRoot() to a parent itself.
   */
  @NonNull
  public static ItemViewShoppingSuperGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewShoppingSuperGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout params for the
    // root, and attaching happens separately below, so bind receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_view_shopping_super_gift, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewShoppingSuperGiftBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Any break leaves this block and skips the return, falling through to the exception below.
    // Only a pass in which all twenty-one lookups succeed reaches the constructor, and no lookup
    // after the first failure is run.
    missingId: {
      id = R.id.item_goods4;
      ConstraintLayout itemGoods4 = ViewBindings.findChildViewById(rootView, id);
      if (itemGoods4 == null) {
        break missingId;
      }

      id = R.id.item_goods_img;
      RoundedImageView itemGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsImg == null) {
        break missingId;
      }

      id = R.id.item_goods_img1;
      RoundedImageView itemGoodsImg1 = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsImg1 == null) {
        break missingId;
      }

      id = R.id.item_goods_img2;
      RoundedImageView itemGoodsImg2 = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsImg2 == null) {
        break missingId;
      }

      id = R.id.item_goods_img3;
      RoundedImageView itemGoodsImg3 = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsImg3 == null) {
        break missingId;
      }

      id = R.id.item_goods_img4;
      RoundedImageView itemGoodsImg4 = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsImg4 == null) {
        break missingId;
      }

      id = R.id.item_goods_intro;
      TextView itemGoodsIntro = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsIntro == null) {
        break missingId;
      }

      id = R.id.item_goods_name;
      TextView itemGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsName == null) {
        break missingId;
      }

      id = R.id.item_goods_name1;
      TextView itemGoodsName1 = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsName1 == null) {
        break missingId;
      }

      id = R.id.item_goods_name2;
      TextView itemGoodsName2 = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsName2 == null) {
        break missingId;
      }

      id = R.id.item_goods_name3;
      TextView itemGoodsName3 = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsName3 == null) {
        break missingId;
      }

      id = R.id.item_goods_name4;
      TextView itemGoodsName4 = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsName4 == null) {
        break missingId;
      }

      id = R.id.item_goods_price;
      TextView itemGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsPrice == null) {
        break missingId;
      }

      id = R.id.item_goods_price1;
      TextView itemGoodsPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsPrice1 == null) {
        break missingId;
      }

      id = R.id.item_goods_price2;
      TextView itemGoodsPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsPrice2 == null) {
        break missingId;
      }

      id = R.id.item_goods_price3;
      TextView itemGoodsPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsPrice3 == null) {
        break missingId;
      }

      id = R.id.item_goods_price4;
      TextView itemGoodsPrice4 = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsPrice4 == null) {
        break missingId;
      }

      id = R.id.item_goods_price_currencyCode;
      TextView itemGoodsPriceCurrencyCode = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsPriceCurrencyCode == null) {
        break missingId;
      }

      id = R.id.item_goods_price_old;
      TextView itemGoodsPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsPriceOld == null) {
        break missingId;
      }

      id = R.id.item_line1;
      View itemLine1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLine1 == null) {
        break missingId;
      }

      id = R.id.item_line2;
      View itemLine2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLine2 == null) {
        break missingId;
      }

      // The root is cast instead of searched for, so it needs no null check. The argument order
      // must match the constructor's parameter order, since many neighbouring parameters share a
      // type and a swap would still compile.
      return new ItemViewShoppingSuperGiftBinding((LinearLayoutCompat) rootView, itemGoods4,
          itemGoodsImg, itemGoodsImg1, itemGoodsImg2, itemGoodsImg3, itemGoodsImg4, itemGoodsIntro,
          itemGoodsName, itemGoodsName1, itemGoodsName2, itemGoodsName3, itemGoodsName4,
          itemGoodsPrice, itemGoodsPrice1, itemGoodsPrice2, itemGoodsPrice3, itemGoodsPrice4,
          itemGoodsPriceCurrencyCode, itemGoodsPriceOld, itemLine1, itemLine2);
    }
    // Example: if item_goods_img2 is absent, the block breaks with id equal to
    // R.id.item_goods_img2, getResourceName returns that id's name in package:id/item_goods_img2
    // form, and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; a layout lacking any listed view fails here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
