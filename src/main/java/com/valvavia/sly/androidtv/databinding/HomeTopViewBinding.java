/*
 * Binds the home_top_view layout, a LinearLayout root with twenty-one required descendants, to
 * final typed fields. The three-argument inflate hands the inflated root to bind, and the
 * one-argument form delegates to it. bind resolves every child by id in a fixed order and either
 * returns a fully populated binding or throws. Several fields use library or custom types such as
 * CircleImageView and AdaptiveFocusLinearLayout, so each looked-up view must actually be of that
 * class. Callers reach individual views through the public fields and the root through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusFrameLayout;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HomeTopViewBinding implements ViewBinding {
  /**
   * The root of the inflated layout. bind fills it by casting the view it was given, so it is the
   * same object that was passed to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarImg;

  @NonNull
  public final AdaptiveFocusFrameLayout bannerAdFl;

  @NonNull
  public final ImageView bannerAdImg;

  @NonNull
  public final ImageView glImg;

  @NonNull
  public final AdaptiveFocusLinearLayout glPage;

  @NonNull
  public final TextView glTv;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final TextView memberCenterTv;

  @NonNull
  public final ImageView memberImg;

  @NonNull
  public final AdaptiveFocusLinearLayout memberPage;

  @NonNull
  public final TextView memberTv;

  @NonNull
  public final ImageView memberTypeIcon;

  @NonNull
  public final AdaptiveFocusLinearLayout myPage;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final AdaptiveFocusLinearLayout searchPage;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final ImageView shopImg;

  @NonNull
  public final AdaptiveFocusLinearLayout shopPage;

  @NonNull
  public final TextView shopTv;

  @NonNull
  public final TextView stbTv;

  /**
   * Stores the views without checking them, so a caller building the binding directly rather than
   * through bind takes on the non-null contract itself.
   */
  public HomeTopViewBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatarImg,
      @NonNull AdaptiveFocusFrameLayout bannerAdFl, @NonNull ImageView bannerAdImg,
      @NonNull ImageView glImg, @NonNull AdaptiveFocusLinearLayout glPage, @NonNull TextView glTv,
      @NonNull ImageView logoImg, @NonNull TextView memberCenterTv, @NonNull ImageView memberImg,
      @NonNull AdaptiveFocusLinearLayout memberPage, @NonNull TextView memberTv,
      @NonNull ImageView memberTypeIcon, @NonNull AdaptiveFocusLinearLayout myPage,
      @NonNull TextView nameTv, @NonNull ImageView searchImg,
      @NonNull AdaptiveFocusLinearLayout searchPage, @NonNull TextView searchTv,
      @NonNull ImageView shopImg, @NonNull AdaptiveFocusLinearLayout shopPage,
      @NonNull TextView shopTv, @NonNull TextView stbTv) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.bannerAdFl = bannerAdFl;
    this.bannerAdImg = bannerAdImg;
    this.glImg = glImg;
    this.glPage = glPage;
    this.glTv = glTv;
    this.logoImg = logoImg;
    this.memberCenterTv = memberCenterTv;
    this.memberImg = memberImg;
    this.memberPage = memberPage;
    this.memberTv = memberTv;
    this.memberTypeIcon = memberTypeIcon;
    this.myPage = myPage;
    this.nameTv = nameTv;
    this.searchImg = searchImg;
    this.searchPage = searchPage;
    this.searchTv = searchTv;
    this.shopImg = shopImg;
    this.shopPage = shopPage;
    this.shopTv = shopTv;
    this.stbTv = stbTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to the constructor. This is the view to add to a
    // hierarchy or set as content when inflation did not attach it.
    return rootView;
  }

  @NonNull
  public static HomeTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the root's layout params are left
    // to whoever adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so it can create suitable layout params. With attach false, inflate
    // returns the root itself, which bind needs as its search root.
    View root = inflater.inflate(R.layout.home_top_view, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTopViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup follows the same pattern: set id, search, break on null. Reaching the end of
    // the block means all twenty-one were found; breaking out means id names the first one, in
    // this order, that was not.
    missingId: {
      id = R.id.avatar_img;
      CircleImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      // This and the other adaptive-focus containers are matched by id only. If a view with this
      // id exists but is of another class, the assignment throws ClassCastException rather than
      // breaking out.
      id = R.id.banner_ad_fl;
      AdaptiveFocusFrameLayout bannerAdFl = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdFl == null) {
        break missingId;
      }

      id = R.id.banner_ad_img;
      ImageView bannerAdImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdImg == null) {
        break missingId;
      }

      id = R.id.gl_img;
      ImageView glImg = ViewBindings.findChildViewById(rootView, id);
      if (glImg == null) {
        break missingId;
      }

      id = R.id.gl_page;
      AdaptiveFocusLinearLayout glPage = ViewBindings.findChildViewById(rootView, id);
      if (glPage == null) {
        break missingId;
      }

      id = R.id.gl_tv;
      TextView glTv = ViewBindings.findChildViewById(rootView, id);
      if (glTv == null) {
        break missingId;
      }

      id = R.id.logo_img;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.member_center_tv;
      TextView memberCenterTv = ViewBindings.findChildViewById(rootView, id);
      if (memberCenterTv == null) {
        break missingId;
      }

      id = R.id.member_img;
      ImageView memberImg = ViewBindings.findChildViewById(rootView, id);
      if (memberImg == null) {
        break missingId;
      }

      id = R.id.member_page;
      AdaptiveFocusLinearLayout memberPage = ViewBindings.findChildViewById(rootView, id);
      if (memberPage == null) {
        break missingId;
      }

      id = R.id.member_tv;
      TextView memberTv = ViewBindings.findChildViewById(rootView, id);
      if (memberTv == null) {
        break missingId;
      }

      id = R.id.member_type_icon;
      ImageView memberTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (memberTypeIcon == null) {
        break missingId;
      }

      id = R.id.my_page;
      AdaptiveFocusLinearLayout myPage = ViewBindings.findChildViewById(rootView, id);
      if (myPage == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.search_img;
      ImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.search_page;
      AdaptiveFocusLinearLayout searchPage = ViewBindings.findChildViewById(rootView, id);
      if (searchPage == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.shop_img;
      ImageView shopImg = ViewBindings.findChildViewById(rootView, id);
      if (shopImg == null) {
        break missingId;
      }

      id = R.id.shop_page;
      AdaptiveFocusLinearLayout shopPage = ViewBindings.findChildViewById(rootView, id);
      if (shopPage == null) {
        break missingId;
      }

      id = R.id.shop_tv;
      TextView shopTv = ViewBindings.findChildViewById(rootView, id);
      if (shopTv == null) {
        break missingId;
      }

      id = R.id.stb_tv;
      TextView stbTv = ViewBindings.findChildViewById(rootView, id);
      if (stbTv == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly, so adding a view means
      // extending the field list, the constructor and this call in step.
      return new HomeTopViewBinding((LinearLayout) rootView, avatarImg, bannerAdFl, bannerAdImg,
          glImg, glPage, glTv, logoImg, memberCenterTv, memberImg, memberPage, memberTv,
          memberTypeIcon, myPage, nameTv, searchImg, searchPage, searchTv, shopImg, shopPage, shopTv,
          stbTv);
    }
    // Runs only after a break. id still holds the value set just before the failed lookup; for
    // example, it is R.id.stb_tv if only the last view is absent, giving a message ending in
    // id/stb_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout lacking a required view fails at bind time instead of leaving a
    // null in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
