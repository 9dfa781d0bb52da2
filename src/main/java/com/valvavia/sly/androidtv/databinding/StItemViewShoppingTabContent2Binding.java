/*
 * Binds the second shopping-tab goods item, a ConstraintLayout holding a background view, a buy
 * label, text views for name, description, price, currency code, old price and selling point, a
 * LinearLayout, and a DrawableText for the member price. The inflate overloads create the root
 * unattached, add it to the parent only when asked, and call bind. bind resolves the children by
 * id in a fixed order and throws a NullPointerException naming the first missing one. goodsContent
 * is not looked up: it is the root itself, so rootView and goodsContent are one object.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.androidtv.widget.DrawableText;

/**
 * Instances come from bind, which ensures that none of the eleven child fields is null.
 */
public final class StItemViewShoppingTabContent2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View goodsBg;
    @NonNull
    public final ConstraintLayout goodsContent;
    @NonNull
    public final TextView itemGoodsBuy;
    @NonNull
    public final TextView itemGoodsDes;
    @NonNull
    public final LinearLayout itemGoodsLl;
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
     * Takes twelve views, nine of them TextViews, so callers must keep this exact order; a swap
     * compiles and binds the wrong text.
     */
    public StItemViewShoppingTabContent2Binding(@NonNull ConstraintLayout rootView,
            @NonNull View goodsBg, @NonNull ConstraintLayout goodsContent,
            @NonNull TextView itemGoodsBuy, @NonNull TextView itemGoodsDes,
            @NonNull LinearLayout itemGoodsLl, @NonNull TextView itemGoodsName,
            @NonNull TextView itemGoodsPrice, @NonNull TextView itemGoodsPriceCurrencyCode,
            @NonNull DrawableText itemGoodsPriceMember, @NonNull TextView itemGoodsPriceOld,
            @NonNull TextView itemGoodsSellPoint) {
        this.rootView = rootView;
        this.goodsBg = goodsBg;
        this.goodsContent = goodsContent;
        this.itemGoodsBuy = itemGoodsBuy;
        this.itemGoodsDes = itemGoodsDes;
        this.itemGoodsLl = itemGoodsLl;
        this.itemGoodsName = itemGoodsName;
        this.itemGoodsPrice = itemGoodsPrice;
        this.itemGoodsPriceCurrencyCode = itemGoodsPriceCurrencyCode;
        this.itemGoodsPriceMember = itemGoodsPriceMember;
        this.itemGoodsPriceOld = itemGoodsPriceOld;
        this.itemGoodsSellPoint = itemGoodsSellPoint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StItemViewShoppingTabContent2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StItemViewShoppingTabContent2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the item root, and parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.st_item_view_shopping_tab_content2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Either returns a binding with every field set or throws; it never returns null.
     */
    @NonNull
    public static StItemViewShoppingTabContent2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in declaration order. Example: if item_goods_name is missing, the
        // background, buy, description and LinearLayout lookups succeed, id becomes
        // R.id.item_goods_name, and the price views are never searched.
        missingId: {
            View goodsBg = ViewBindings.findChildViewById(rootView, R.id.goods_bg);
            if (goodsBg == null) {
                id = R.id.goods_bg;
                break missingId;
            }

            // Cast, not looked up; a root that is not a ConstraintLayout throws ClassCastException
            // at this step, after goods_bg has already been found.
            ConstraintLayout goodsContent = (ConstraintLayout) rootView;

            TextView itemGoodsBuy = ViewBindings.findChildViewById(rootView, R.id.item_goods_buy);
            if (itemGoodsBuy == null) {
                id = R.id.item_goods_buy;
                break missingId;
            }

            TextView itemGoodsDes = ViewBindings.findChildViewById(rootView, R.id.item_goods_des);
            if (itemGoodsDes == null) {
                id = R.id.item_goods_des;
                break missingId;
            }

            LinearLayout itemGoodsLl = ViewBindings.findChildViewById(rootView, R.id.item_goods_ll);
            if (itemGoodsLl == null) {
                id = R.id.item_goods_ll;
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

            // The resource id uses a mixed-case name, item_goods_price_currencyCode, which must
            // match the layout exactly.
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

            // The root is cast a second time for rootView, which gives the same object as
            // goodsContent.
            return new StItemViewShoppingTabContent2Binding((ConstraintLayout) rootView, goodsBg,
                    goodsContent, itemGoodsBuy, itemGoodsDes, itemGoodsLl, itemGoodsName,
                    itemGoodsPrice, itemGoodsPriceCurrencyCode, itemGoodsPriceMember,
                    itemGoodsPriceOld, itemGoodsSellPoint);
        }
        // Only reachable by a break, so id is set to the first id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
