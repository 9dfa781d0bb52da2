/*
 * Binds the activity_game_detail_v2 tree: a root FrameLayout and seventeen child views. These are
 * five images, four text views, three RecyclerViews, two AdaptiveFocusLinearLayout rows, a
 * LinearLayout, a NestedScrollView and a plain View. Callers inflate through either overload,
 * which both reach bind, or bind an existing root. bind resolves the seventeen ids one at a time
 * in alphabetical id order. The first null lookup aborts the whole binding with an exception, so a
 * partly filled object is never returned. Every field is final and set once in the constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusLinearLayout;

public final class ActivityGameDetailV2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final ImageView collectImg;

  @NonNull
  public final AdaptiveFocusLinearLayout collectLl;

  @NonNull
  public final TextView collectTv;

  @NonNull
  public final RecyclerView gameImageRv;

  @NonNull
  public final TextView gameName;

  /**
   * Typed as plain View, so callers get no subclass methods, and any view type carrying the
   * mask_bg id satisfies the lookup in bind.
   */
  @NonNull
  public final View maskBg;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout recommendGameLl;

  @NonNull
  public final RecyclerView recommendGameRv;

  @NonNull
  public final TextView sortValueTv;

  @NonNull
  public final AdaptiveFocusLinearLayout startGameLl;

  @NonNull
  public final TextView startGameTv;

  @NonNull
  public final ImageView startImg;

  @NonNull
  public final RecyclerView tagRv;

  @NonNull
  public final ImageView topBgImg;

  public ActivityGameDetailV2Binding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull ImageView bannerImg, @NonNull ImageView collectImg,
      @NonNull AdaptiveFocusLinearLayout collectLl, @NonNull TextView collectTv,
      @NonNull RecyclerView gameImageRv, @NonNull TextView gameName, @NonNull View maskBg,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout recommendGameLl,
      @NonNull RecyclerView recommendGameRv, @NonNull TextView sortValueTv,
      @NonNull AdaptiveFocusLinearLayout startGameLl, @NonNull TextView startGameTv,
      @NonNull ImageView startImg, @NonNull RecyclerView tagRv, @NonNull ImageView topBgImg) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.bannerImg = bannerImg;
    this.collectImg = collectImg;
    this.collectLl = collectLl;
    this.collectTv = collectTv;
    this.gameImageRv = gameImageRv;
    this.gameName = gameName;
    this.maskBg = maskBg;
    this.nestedScrollView = nestedScrollView;
    this.recommendGameLl = recommendGameLl;
    this.recommendGameRv = recommendGameRv;
    this.sortValueTv = sortValueTv;
    this.startGameLl = startGameLl;
    this.startGameTv = startGameTv;
    this.startImg = startImg;
    this.tagRv = tagRv;
    this.topBgImg = topBgImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false gives the root layout params matched to that parent
    // while the root, not the parent, is what bind receives. attachToParent true then adds it and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_game_detail_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameDetailV2Binding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // With seventeen sequential lookups, a layout lacking only tag_rv passes sixteen checks,
    // leaves id at tag_rv and breaks. The views already found are discarded, and the exception
    // reports tag_rv.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.banner_img;
      ImageView bannerImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.collect_img;
      ImageView collectImg = ViewBindings.findChildViewById(rootView, id);
      if (collectImg == null) {
        break missingId;
      }

      id = R.id.collect_ll;
      // The generic lookup result is assigned to the custom type here, so a view of another class
      // under collect_ll throws ClassCastException at this assignment rather than being treated as
      // absent; start_game_ll behaves the same way.
      AdaptiveFocusLinearLayout collectLl = ViewBindings.findChildViewById(rootView, id);
      if (collectLl == null) {
        break missingId;
      }

      id = R.id.collect_tv;
      TextView collectTv = ViewBindings.findChildViewById(rootView, id);
      if (collectTv == null) {
        break missingId;
      }

      id = R.id.game_image_rv;
      RecyclerView gameImageRv = ViewBindings.findChildViewById(rootView, id);
      if (gameImageRv == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.mask_bg;
      View maskBg = ViewBindings.findChildViewById(rootView, id);
      if (maskBg == null) {
        break missingId;
      }

      id = R.id.nested_scrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recommend_game_ll;
      LinearLayout recommendGameLl = ViewBindings.findChildViewById(rootView, id);
      if (recommendGameLl == null) {
        break missingId;
      }

      id = R.id.recommend_game_rv;
      RecyclerView recommendGameRv = ViewBindings.findChildViewById(rootView, id);
      if (recommendGameRv == null) {
        break missingId;
      }

      id = R.id.sort_value_tv;
      TextView sortValueTv = ViewBindings.findChildViewById(rootView, id);
      if (sortValueTv == null) {
        break missingId;
      }

      id = R.id.start_game_ll;
      AdaptiveFocusLinearLayout startGameLl = ViewBindings.findChildViewById(rootView, id);
      if (startGameLl == null) {
        break missingId;
      }

      id = R.id.start_game_tv;
      TextView startGameTv = ViewBindings.findChildViewById(rootView, id);
      if (startGameTv == null) {
        break missingId;
      }

      id = R.id.start_img;
      ImageView startImg = ViewBindings.findChildViewById(rootView, id);
      if (startImg == null) {
        break missingId;
      }

      id = R.id.tag_rv;
      RecyclerView tagRv = ViewBindings.findChildViewById(rootView, id);
      if (tagRv == null) {
        break missingId;
      }

      id = R.id.top_bg_img;
      ImageView topBgImg = ViewBindings.findChildViewById(rootView, id);
      if (topBgImg == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root that is not a FrameLayout
      // therefore throws ClassCastException instead of the absent-view exception.
      return new ActivityGameDetailV2Binding((FrameLayout) rootView, backImg, bannerImg, collectImg,
          collectLl, collectTv, gameImageRv, gameName, maskBg, nestedScrollView, recommendGameLl,
          recommendGameRv, sortValueTv, startGameLl, startGameTv, startImg, tagRv, topBgImg);
    }
    // The int id becomes a package:id/entry name, for example package:id/top_bg_img, so the
    // message points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
