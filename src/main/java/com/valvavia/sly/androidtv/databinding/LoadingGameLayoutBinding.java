/*
 * Connects the loading_game_layout tree to typed fields. inflate creates the tree, and bind looks
 * up eleven child views by id in a fixed order, then either builds the binding or throws naming
 * the first id not found. The FrameLayout root fills two fields, rootView and frameLayout, which
 * therefore refer to the same object. The scan_login_view lookup is assigned to
 * LoadingGameScanLoginView, so the layout must place a view of that class under that id.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.game.LoadingGameScanLoginView;

public final class LoadingGameLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView bTipImg;

  @NonNull
  public final ImageView bgImgA;

  @NonNull
  public final ImageView bgImgB;

  @NonNull
  public final TextView exitGameTv;

  @NonNull
  public final RoundedImageView gameImage;

  @NonNull
  public final TextView gameName;

  /**
   * Not found by id; bind takes it from the root, so it can never be the missing view.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView progressDes;

  @NonNull
  public final SeekBar progressSb;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final LoadingGameScanLoginView scanLoginView;

  @NonNull
  public final TextView syncArchiveTv;

  /**
   * Stores the references unchanged with no checks; only the path through bind makes frameLayout
   * and rootView the same view.
   */
  public LoadingGameLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView bTipImg,
      @NonNull ImageView bgImgA, @NonNull ImageView bgImgB, @NonNull TextView exitGameTv,
      @NonNull RoundedImageView gameImage, @NonNull TextView gameName,
      @NonNull FrameLayout frameLayout, @NonNull TextView progressDes, @NonNull SeekBar progressSb,
      @NonNull TextView progressTv, @NonNull LoadingGameScanLoginView scanLoginView,
      @NonNull TextView syncArchiveTv) {
    this.rootView = rootView;
    this.bTipImg = bTipImg;
    this.bgImgA = bgImgA;
    this.bgImgB = bgImgB;
    this.exitGameTv = exitGameTv;
    this.gameImage = gameImage;
    this.gameName = gameName;
    this.frameLayout = frameLayout;
    this.progressDes = progressDes;
    this.progressSb = progressSb;
    this.progressTv = progressTv;
    this.scanLoginView = scanLoginView;
    this.syncArchiveTv = syncArchiveTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingGameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingGameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent, if any, only gives the root its layout
    // params, and bind gets the FrameLayout root itself.
    View root = inflater.inflate(R.layout.loading_game_layout, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingGameLayoutBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it names the view that failed.
    int id;
    missingId: {
      id = R.id.b_tip_img;
      ImageView bTipImg = ViewBindings.findChildViewById(rootView, id);
      if (bTipImg == null) {
        break missingId;
      }

      id = R.id.bg_img_a;
      ImageView bgImgA = ViewBindings.findChildViewById(rootView, id);
      if (bgImgA == null) {
        break missingId;
      }

      id = R.id.bg_img_b;
      ImageView bgImgB = ViewBindings.findChildViewById(rootView, id);
      if (bgImgB == null) {
        break missingId;
      }

      id = R.id.exit_game_tv;
      TextView exitGameTv = ViewBindings.findChildViewById(rootView, id);
      if (exitGameTv == null) {
        break missingId;
      }

      id = R.id.game_image;
      RoundedImageView gameImage = ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      // Placed between the gameName and progressDes lookups with no null test: the root is the
      // view, so this step can never divert to the missing-id path.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.progress_des;
      TextView progressDes = ViewBindings.findChildViewById(rootView, id);
      if (progressDes == null) {
        break missingId;
      }

      id = R.id.progress_sb;
      SeekBar progressSb = ViewBindings.findChildViewById(rootView, id);
      if (progressSb == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.scan_login_view;
      // The lookup result is assigned to LoadingGameScanLoginView, so a view of another class
      // under this id throws ClassCastException here instead of producing the missing-id message.
      LoadingGameScanLoginView scanLoginView = ViewBindings.findChildViewById(rootView, id);
      if (scanLoginView == null) {
        break missingId;
      }

      id = R.id.sync_archive_tv;
      TextView syncArchiveTv = ViewBindings.findChildViewById(rootView, id);
      if (syncArchiveTv == null) {
        break missingId;
      }

      return new LoadingGameLayoutBinding((FrameLayout) rootView, bTipImg, bgImgA, bgImgB,
          exitGameTv, gameImage, gameName, frameLayout, progressDes, progressSb, progressTv,
          scanLoginView, syncArchiveTv);
    }
    // Example: if progress_sb is absent, id still holds R.id.progress_sb and the message ends with
    // that id's resource name; progress_tv, scan_login_view and sync_archive_tv are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
