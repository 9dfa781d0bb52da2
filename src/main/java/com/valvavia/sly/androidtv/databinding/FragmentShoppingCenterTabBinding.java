/*
 * Binds the first shopping tab layout, a LinearLayout root with a single VerticalGridView under
 * st_shopping_tab_content. Inflating goes through bind, which throws naming that id when the grid
 * is absent.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;

public final class FragmentShoppingCenterTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Shares its id with the HorizontalGridView of FragmentShoppingCenterTab2Binding; which type is
   * found depends on the layout the tree came from.
   */
  @NonNull
  public final VerticalGridView stShoppingTabContent;

  public FragmentShoppingCenterTabBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalGridView stShoppingTabContent) {
    this.rootView = rootView;
    this.stShoppingTabContent = stShoppingTabContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingCenterTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingCenterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is left to the addView below, which
    // fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_shopping_center_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binding a tree from the second tab layout throws ClassCastException, since its view under this
   * id is not a VerticalGridView.
   */
  @NonNull
  public static FragmentShoppingCenterTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.st_shopping_tab_content;
      VerticalGridView stShoppingTabContent = ViewBindings.findChildViewById(rootView, id);
      if (stShoppingTabContent == null) {
        break missingId;
      }

      // The root cast also throws ClassCastException when the tree's root is not a LinearLayout.
      return new FragmentShoppingCenterTabBinding((LinearLayout) rootView, stShoppingTabContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
