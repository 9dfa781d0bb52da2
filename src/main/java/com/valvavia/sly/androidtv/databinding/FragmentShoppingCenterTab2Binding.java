/*
 * Binds the second shopping tab layout, a LinearLayout root holding a rolling text view and a
 * HorizontalGridView. The inflate overloads inflate and then call bind, which checks both ids
 * before building the binding. A missing id ends in an exception that names it.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.androidtv.widget.AutoLongitudinalRollingText;

public final class FragmentShoppingCenterTab2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutoLongitudinalRollingText itemGoodsDes;

  /**
   * The id st_shopping_tab_content is also bound by FragmentShoppingCenterTabBinding, where it
   * holds a VerticalGridView; the type here fits only this layout.
   */
  @NonNull
  public final HorizontalGridView stShoppingTabContent;

  public FragmentShoppingCenterTab2Binding(@NonNull LinearLayout rootView,
      @NonNull AutoLongitudinalRollingText itemGoodsDes,
      @NonNull HorizontalGridView stShoppingTabContent) {
    this.rootView = rootView;
    this.itemGoodsDes = itemGoodsDes;
    this.stShoppingTabContent = stShoppingTabContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingCenterTab2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingCenterTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the add below happens only when attachToParent is true and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_shopping_center_tab2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Pass only a tree inflated from this layout, because a view found under st_shopping_tab_content
   * that is not a HorizontalGridView throws ClassCastException on assignment.
   */
  @NonNull
  public static FragmentShoppingCenterTab2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // item_goods_des is checked first, so it is the one reported when both ids are missing.
      id = R.id.item_goods_des;
      AutoLongitudinalRollingText itemGoodsDes = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsDes == null) {
        break missingId;
      }

      id = R.id.st_shopping_tab_content;
      HorizontalGridView stShoppingTabContent = ViewBindings.findChildViewById(rootView, id);
      if (stShoppingTabContent == null) {
        break missingId;
      }

      return new FragmentShoppingCenterTab2Binding((LinearLayout) rootView, itemGoodsDes,
          stShoppingTabContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
