/*
 * Inflates or wraps the rf_game_view_01 layout and keeps typed references to its LinearLayout root
 * and five children. These are a Banner from the youth banner library, a ScaleFrameLayout around
 * it, a banner title, a leanback HorizontalGridView and a member type icon. bind searches for each
 * child by resource id in a fixed order and stops at the first one not found, throwing with its
 * resource name. Only when all five are found does it cast the root and return a binding with
 * every field set. The inflate overloads just create the tree and hand it to bind.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.androidtv.widget.ScaleFrameLayout;
import com.youth.banner.Banner;

public final class RfGameView01Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as the library's Banner class, so the view under the banner id must be that class or a
   * subclass of it.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ScaleFrameLayout bannerFl;

  @NonNull
  public final TextView bannerTitle;

  /**
   * A leanback HorizontalGridView, found by id like the other children and not configured here.
   */
  @NonNull
  public final HorizontalGridView horizontalGridView;

  @NonNull
  public final ImageView memberTypeIcon;

  public RfGameView01Binding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ScaleFrameLayout bannerFl, @NonNull TextView bannerTitle,
      @NonNull HorizontalGridView horizontalGridView, @NonNull ImageView memberTypeIcon) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerFl = bannerFl;
    this.bannerTitle = bannerTitle;
    this.horizontalGridView = horizontalGridView;
    this.memberTypeIcon = memberTypeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RfGameView01Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RfGameView01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params from the parent,
    // while attachment waits for the addView below; a null parent with attachToParent set to true
    // fails there.
    View root = inflater.inflate(R.layout.rf_game_view_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RfGameView01Binding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break leaves id on the first failed lookup and
    // the remaining ids are not checked.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_fl;
      ScaleFrameLayout bannerFl = ViewBindings.findChildViewById(rootView, id);
      if (bannerFl == null) {
        break missingId;
      }

      id = R.id.banner_title;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.horizontal_grid_view;
      HorizontalGridView horizontalGridView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGridView == null) {
        break missingId;
      }

      id = R.id.member_type_icon;
      ImageView memberTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (memberTypeIcon == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a view of another type throws ClassCastException after
      // every child lookup has already succeeded.
      return new RfGameView01Binding((LinearLayout) rootView, banner, bannerFl, bannerTitle,
          horizontalGridView, memberTypeIcon);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
