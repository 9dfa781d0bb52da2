/*
 * Binds the views of the game detail layout to typed fields so callers can reach them without
 * looking each one up. Both inflate overloads end in bind, and a caller may also pass an already
 * inflated tree straight to bind. bind looks up thirteen child views by id in a fixed order and
 * builds the binding only once every one is found. A missing view aborts with an exception naming
 * its resource id. The fields are final and set once in the constructor, so a binding keeps
 * referring to the views it was built from.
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
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.androidtv.widget.DrawableText;

public final class ActivityGameDetailBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot; bind casts the given root to LinearLayout
   * instead of looking it up, so it is not among the checked ids.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DrawableText gameCollect;

  @NonNull
  public final DrawableText gameName;

  @NonNull
  public final TextView gameNameEn;

  @NonNull
  public final DrawableText gamePlaytime;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final ImageView platformImg;

  @NonNull
  public final TextView platformTv;

  @NonNull
  public final TextView sourceTypeTv;

  @NonNull
  public final LinearLayout startGameLl;

  @NonNull
  public final RecyclerView tagRv;

  @NonNull
  public final VerticalGridView verticalGridView;

  @NonNull
  public final LinearLayout vkLl;

  @NonNull
  public final TextView yoodo;

  /**
   * Stores the given views without checks, so building a binding here directly skips the
   * missing-view check that bind performs.
   */
  public ActivityGameDetailBinding(@NonNull LinearLayout rootView, @NonNull DrawableText gameCollect,
      @NonNull DrawableText gameName, @NonNull TextView gameNameEn,
      @NonNull DrawableText gamePlaytime, @NonNull TextView infoTv, @NonNull ImageView platformImg,
      @NonNull TextView platformTv, @NonNull TextView sourceTypeTv,
      @NonNull LinearLayout startGameLl, @NonNull RecyclerView tagRv,
      @NonNull VerticalGridView verticalGridView, @NonNull LinearLayout vkLl,
      @NonNull TextView yoodo) {
    this.rootView = rootView;
    this.gameCollect = gameCollect;
    this.gameName = gameName;
    this.gameNameEn = gameNameEn;
    this.gamePlaytime = gamePlaytime;
    this.infoTv = infoTv;
    this.platformImg = platformImg;
    this.platformTv = platformTv;
    this.sourceTypeTv = sourceTypeTv;
    this.startGameLl = startGameLl;
    this.tagRv = tagRv;
    this.verticalGridView = verticalGridView;
    this.vkLl = vkLl;
    this.yoodo = yoodo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater build layout params that suit parent
    // without adding the view; adding happens only below, on request.
    View root = inflater.inflate(R.layout.activity_game_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a tree whose root is a LinearLayout and which holds all thirteen ids below it; a root
   * of another type makes the cast in the return throw ClassCastException, but only after every
   * lookup has succeeded.
   */
  @NonNull
  public static ActivityGameDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in this order, so when several are missing the earliest one is reported; a
      // tree lacking both info_tv and vk_ll reports info_tv.
      id = R.id.game_collect;
      DrawableText gameCollect = ViewBindings.findChildViewById(rootView, id);
      if (gameCollect == null) {
        break missingId;
      }

      id = R.id.game_name;
      DrawableText gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.game_name_en;
      TextView gameNameEn = ViewBindings.findChildViewById(rootView, id);
      if (gameNameEn == null) {
        break missingId;
      }

      id = R.id.game_playtime;
      DrawableText gamePlaytime = ViewBindings.findChildViewById(rootView, id);
      if (gamePlaytime == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.platform_img;
      ImageView platformImg = ViewBindings.findChildViewById(rootView, id);
      if (platformImg == null) {
        break missingId;
      }

      id = R.id.platform_tv;
      TextView platformTv = ViewBindings.findChildViewById(rootView, id);
      if (platformTv == null) {
        break missingId;
      }

      id = R.id.source_type_tv;
      TextView sourceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (sourceTypeTv == null) {
        break missingId;
      }

      id = R.id.start_game_ll;
      LinearLayout startGameLl = ViewBindings.findChildViewById(rootView, id);
      if (startGameLl == null) {
        break missingId;
      }

      id = R.id.tag_rv;
      RecyclerView tagRv = ViewBindings.findChildViewById(rootView, id);
      if (tagRv == null) {
        break missingId;
      }

      id = R.id.vertical_grid_view;
      VerticalGridView verticalGridView = ViewBindings.findChildViewById(rootView, id);
      if (verticalGridView == null) {
        break missingId;
      }

      id = R.id.vk_ll;
      LinearLayout vkLl = ViewBindings.findChildViewById(rootView, id);
      if (vkLl == null) {
        break missingId;
      }

      id = R.id.yoodo;
      TextView yoodo = ViewBindings.findChildViewById(rootView, id);
      if (yoodo == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view, so no field of the new binding is null.
      return new ActivityGameDetailBinding((LinearLayout) rootView, gameCollect, gameName,
          gameNameEn, gamePlaytime, infoTv, platformImg, platformTv, sourceTypeTv, startGameLl,
          tagRv, verticalGridView, vkLl, yoodo);
    }
    // getResourceName turns the int id into a readable name of the form package:id/yoodo, which
    // the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
