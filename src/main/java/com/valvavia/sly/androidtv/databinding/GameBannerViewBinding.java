/*
 * Wraps the game_banner_view layout: a FrameLayout root holding a banner image, name and detail
 * text views, a RecyclerView and a HomeTopView. Callers inflate through inflate, which delegates
 * to bind, or they bind an existing root. bind checks the five children in declaration order and
 * throws a NullPointerException naming the first missing id. The fields are final references fixed
 * at construction, so a binding stays tied to the one view tree it was built from.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.home.HomeTopView;

public final class GameBannerViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final TextView gameDetailTv;

  @NonNull
  public final TextView gameNameTv;

  @NonNull
  public final RecyclerView gameRv;

  @NonNull
  public final HomeTopView topView;

  public GameBannerViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView bannerImg,
      @NonNull TextView gameDetailTv, @NonNull TextView gameNameTv, @NonNull RecyclerView gameRv,
      @NonNull HomeTopView topView) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.gameDetailTv = gameDetailTv;
    this.gameNameTv = gameNameTv;
    this.gameRv = gameRv;
    this.topView = topView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent's layout params apply, while
    // attachment stays under the attachToParent flag.
    View root = inflater.inflate(R.layout.game_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameBannerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the lookups matters only for error reporting: if both game_rv and top_view are
    // absent, the thrown message names game_rv.
    missingId: {
      id = R.id.banner_img;
      ImageView bannerImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.game_detail_tv;
      TextView gameDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailTv == null) {
        break missingId;
      }

      id = R.id.game_name_tv;
      TextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gameNameTv == null) {
        break missingId;
      }

      id = R.id.game_rv;
      RecyclerView gameRv = ViewBindings.findChildViewById(rootView, id);
      if (gameRv == null) {
        break missingId;
      }

      id = R.id.top_view;
      // A matching id does not confirm the type; the generic lookup result is cast to HomeTopView
      // on assignment, so a different view class with this id throws ClassCastException.
      HomeTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new GameBannerViewBinding((FrameLayout) rootView, bannerImg, gameDetailTv,
          gameNameTv, gameRv, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
