/*
 * Holds typed references to the views of the st_item_view_shopping_tab_content_v2 layout, so
 * callers reach each view through a field instead of a lookup by id. Both inflate overloads build
 * the view tree and pass it to bind. bind finds fourteen child views by id in a fixed order, stops
 * at the first one that is absent and throws a NullPointerException naming it. When every lookup
 * succeeds, bind casts the root to AdaptiveFocusFrameLayout and hands it, with the children, to
 * the constructor, which only stores them in final fields.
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

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.androidtv.widget.DrawableText;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusFrameLayout;

public final class StItemViewShoppingTabContentV2Binding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts whatever view it is given to this type, so binding a tree
   * whose root is some other class fails with ClassCastException.
   */
  @NonNull
  public final AdaptiveFocusFrameLayout rootView;

  @NonNull
  public final FrameLayout focusFrame;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView memberPriceLabelTop;

  @NonNull
  public final ImageView offTag;

  /**
   * Found under R.id.ll_off_focus, not under an id matching the field name, so search the layout
   * by that id.
   */
  @NonNull
  public final LinearLayout offFocusArea;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsPrice;

  /**
   * Typed as the app's DrawableText rather than TextView. If the layout declares a different class
   * under R.id.tv_goods_price_member, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DrawableText goodsPriceMember;

  @NonNull
  public final TextView goodsPriceOld;

  @NonNull
  public final TextView goodsPriceOldBottom;

  @NonNull
  public final TextView goodsPriceUnit;

  @NonNull
  public final TextView goodsSellPoint;

  @NonNull
  public final TextView offValue;

  @NonNull
  public final TextView renewalTip;

  /**
   * Only stores the views it is given and does no lookups or checks. bind is the path that
   * confirms each view exists before calling it.
   */
  public StItemViewShoppingTabContentV2Binding(@NonNull AdaptiveFocusFrameLayout rootView,
      @NonNull FrameLayout focusFrame, @NonNull ImageView arrow,
      @NonNull ImageView memberPriceLabelTop, @NonNull ImageView offTag,
      @NonNull LinearLayout offFocusArea, @NonNull TextView goodsName,
      @NonNull TextView goodsPrice, @NonNull DrawableText goodsPriceMember,
      @NonNull TextView goodsPriceOld, @NonNull TextView goodsPriceOldBottom,
      @NonNull TextView goodsPriceUnit, @NonNull TextView goodsSellPoint,
      @NonNull TextView offValue, @NonNull TextView renewalTip) {
    this.rootView = rootView;
    this.focusFrame = focusFrame;
    this.arrow = arrow;
    this.memberPriceLabelTop = memberPriceLabelTop;
    this.offTag = offTag;
    this.offFocusArea = offFocusArea;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
    this.goodsPriceMember = goodsPriceMember;
    this.goodsPriceOld = goodsPriceOld;
    this.goodsPriceOldBottom = goodsPriceOldBottom;
    this.goodsPriceUnit = goodsPriceUnit;
    this.goodsSellPoint = goodsSellPoint;
    this.offValue = offValue;
    this.renewalTip = renewalTip;
  }

  @Override
  @NonNull
  public AdaptiveFocusFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StItemViewShoppingTabContentV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StItemViewShoppingTabContentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here. The parent is still passed so that it can generate the
    // root's layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.st_item_view_shopping_tab_content_v2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. A missing child therefore throws after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static StItemViewShoppingTabContentV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // Each break out of this block leaves id at the view that was not found. For example, with the
    // first four views present and R.id.ll_off_focus absent, id equals R.id.ll_off_focus when
    // control reaches the throw.
    missingId: {
      id = R.id.focus_frame;
      FrameLayout focusFrame = ViewBindings.findChildViewById(rootView, id);
      if (focusFrame == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.iv_member_price_label_top;
      ImageView memberPriceLabelTop = ViewBindings.findChildViewById(rootView, id);
      if (memberPriceLabelTop == null) {
        break missingId;
      }

      id = R.id.iv_off_tag;
      ImageView offTag = ViewBindings.findChildViewById(rootView, id);
      if (offTag == null) {
        break missingId;
      }

      id = R.id.ll_off_focus;
      LinearLayout offFocusArea = ViewBindings.findChildViewById(rootView, id);
      if (offFocusArea == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_price_member;
      DrawableText goodsPriceMember = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceMember == null) {
        break missingId;
      }

      id = R.id.tv_goods_price_old;
      TextView goodsPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceOld == null) {
        break missingId;
      }

      id = R.id.tv_goods_price_old_bottom;
      TextView goodsPriceOldBottom = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceOldBottom == null) {
        break missingId;
      }

      id = R.id.tv_goods_price_unit;
      TextView goodsPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_goods_sell_point;
      TextView goodsSellPoint = ViewBindings.findChildViewById(rootView, id);
      if (goodsSellPoint == null) {
        break missingId;
      }

      id = R.id.tv_off_value;
      TextView offValue = ViewBindings.findChildViewById(rootView, id);
      if (offValue == null) {
        break missingId;
      }

      id = R.id.tv_renewal_tip;
      TextView renewalTip = ViewBindings.findChildViewById(rootView, id);
      if (renewalTip == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The root cast comes last, after
      // every child was found.
      return new StItemViewShoppingTabContentV2Binding((AdaptiveFocusFrameLayout) rootView,
          focusFrame, arrow, memberPriceLabelTop, offTag, offFocusArea, goodsName, goodsPrice,
          goodsPriceMember, goodsPriceOld, goodsPriceOldBottom, goodsPriceUnit, goodsSellPoint,
          offValue, renewalTip);
    }
    // Runs only after a break, never after the return above. It turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
