/*
 * Binds the shopping-tab goods item whose root is a FrameLayout wrapping a ConstraintLayout
 * content area. The inflate overloads inflate the layout unattached, attach it when asked, and
 * pass the root to bind. bind finds the content layout and seven text-type views by id, in order,
 * and throws a NullPointerException naming the first absent id. Here goodsContent is a real child
 * found by id, not the root.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.androidtv.widget.DrawableText;

/**
 * Every field is final and set once by the constructor, so a binding always refers to the views it
 * was built from.
 */
public final class StItemViewShoppingTabContentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ConstraintLayout goodsContent;
    @NonNull
    public final TextView itemGoodsDes;
    @NonNull
    public final TextView itemGoodsName;
    @NonNull
    public final TextView itemGoodsPrice;
    @NonNull
    public final TextView itemGoodsPriceCurrencyCode;
    @NonNull
    public final DrawableText itemGoodsPriceMember;
    @NonNull
    public final TextView itemGoodsPriceOld;
    @NonNull
    public final TextView itemGoodsSellPoint;

    /**
     * Parameter order must match the call in bind; most parameters are TextViews, so the compiler
     * cannot catch a swap.
     */
    public StItemViewShoppingTabContentBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout goodsContent, @NonNull TextView itemGoodsDes,
            @NonNull TextView itemGoodsName, @NonNull TextView itemGoodsPrice,
            @NonNull TextView itemGoodsPriceCurrencyCode,
            @NonNull DrawableText itemGoodsPriceMember, @NonNull TextView itemGoodsPriceOld,
            @NonNull TextView itemGoodsSellPoint) {
        this.rootView = rootView;
        this.goodsContent = goodsContent;
        this.itemGoodsDes = itemGoodsDes;
        this.itemGoodsName = itemGoodsName;
        this.itemGoodsPrice = itemGoodsPrice;
        this.itemGoodsPriceCurrencyCode = itemGoodsPriceCurrencyCode;
        this.itemGoodsPriceMember = itemGoodsPriceMember;
        this.itemGoodsPriceOld = itemGoodsPriceOld;
        this.itemGoodsSellPoint = itemGoodsSellPoint;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StItemViewShoppingTabContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StItemViewShoppingTabContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the FrameLayout itself rather than parent,
        // which bind needs.
        View root = inflater.inflate(R.layout.st_item_view_shopping_tab_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a complete binding or throws; callers never receive partly bound views.
     */
    @NonNull
    public static StItemViewShoppingTabContentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The first null lookup sets id and leaves the block. For example, a layout without
        // item_goods_price_old passes the first six lookups, skips item_goods_sell_point, and
        // throws naming the old-price resource.
        missingId: {
            // The content area is looked up first, so a missing container is reported before any
            // of the text views.
            ConstraintLayout goodsContent = ViewBindings.findChildViewById(rootView, R.id.goods_content);
            if (goodsContent == null) {
                id = R.id.goods_content;
                break missingId;
            }

            TextView itemGoodsDes = ViewBindings.findChildViewById(rootView, R.id.item_goods_des);
            if (itemGoodsDes == null) {
                id = R.id.item_goods_des;
                break missingId;
            }

            TextView itemGoodsName = ViewBindings.findChildViewById(rootView, R.id.item_goods_name);
            if (itemGoodsName == null) {
                id = R.id.item_goods_name;
                break missingId;
            }

            TextView itemGoodsPrice = ViewBindings.findChildViewById(rootView, R.id.item_goods_price);
            if (itemGoodsPrice == null) {
                id = R.id.item_goods_price;
                break missingId;
            }

            TextView itemGoodsPriceCurrencyCode = ViewBindings.findChildViewById(rootView, R.id.item_goods_price_currencyCode);
            if (itemGoodsPriceCurrencyCode == null) {
                id = R.id.item_goods_price_currencyCode;
                break missingId;
            }

            DrawableText itemGoodsPriceMember = ViewBindings.findChildViewById(rootView, R.id.item_goods_price_member);
            if (itemGoodsPriceMember == null) {
                id = R.id.item_goods_price_member;
                break missingId;
            }

            TextView itemGoodsPriceOld = ViewBindings.findChildViewById(rootView, R.id.item_goods_price_old);
            if (itemGoodsPriceOld == null) {
                id = R.id.item_goods_price_old;
                break missingId;
            }

            TextView itemGoodsSellPoint = ViewBindings.findChildViewById(rootView, R.id.item_goods_sell_point);
            if (itemGoodsSellPoint == null) {
                id = R.id.item_goods_sell_point;
                break missingId;
            }

            // The root is cast to FrameLayout; any other root type throws ClassCastException after
            // all lookups have succeeded.
            return new StItemViewShoppingTabContentBinding((FrameLayout) rootView, goodsContent,
                    itemGoodsDes, itemGoodsName, itemGoodsPrice, itemGoodsPriceCurrencyCode,
                    itemGoodsPriceMember, itemGoodsPriceOld, itemGoodsSellPoint);
        }
        // Turns the numeric id into its resource name so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
