/*
 * Binds the main screen layout to typed fields for its header, tab strip and pager. The inflate
 * overloads inflate the layout and hand the tree to bind. bind checks twelve child ids in turn and
 * creates the binding only when all are present. Otherwise it throws with the name of the first
 * missing id. Callers then use getRoot as the content view and reach the header widgets, tab and
 * viewPager through the fields.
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
import com.valvavia.sly.androidtv.widget.DrawableText;
import com.valvavia.sly.androidtv.widget.LeanbackTabLayout;
import com.valvavia.sly.androidtv.widget.LeanbackViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the tree; bind obtains it by casting the view it was given, not
   * by id lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bahLl;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView ivMemberLevel;

  @NonNull
  public final DrawableText loginNow;

  @NonNull
  public final CircleImageView myHead;

  @NonNull
  public final DrawableText search;

  @NonNull
  public final DrawableText shop;

  @NonNull
  public final DrawableText stTvNotice;

  @NonNull
  public final TextView stUserMember;

  @NonNull
  public final TextView stbTv;

  @NonNull
  public final LeanbackTabLayout tab;

  @NonNull
  public final LeanbackViewPager viewPager;

  /**
   * Does no validation of its own; only bind guarantees that each view passed here really came
   * from the layout.
   */
  public ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bahLl,
      @NonNull LinearLayout header, @NonNull ImageView ivMemberLevel,
      @NonNull DrawableText loginNow, @NonNull CircleImageView myHead, @NonNull DrawableText search,
      @NonNull DrawableText shop, @NonNull DrawableText stTvNotice, @NonNull TextView stUserMember,
      @NonNull TextView stbTv, @NonNull LeanbackTabLayout tab,
      @NonNull LeanbackViewPager viewPager) {
    this.rootView = rootView;
    this.bahLl = bahLl;
    this.header = header;
    this.ivMemberLevel = ivMemberLevel;
    this.loginNow = loginNow;
    this.myHead = myHead;
    this.search = search;
    this.shop = shop;
    this.stTvNotice = stTvNotice;
    this.stUserMember = stUserMember;
    this.stbTv = stbTv;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, leaving the caller to place the returned root.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching; the request is carried out by the explicit
    // addView below so that bind runs on the root view itself.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Calling with true and a null parent fails on addView, so a parent is required whenever
    // attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be the LinearLayout root of this layout; every required view is
   * searched for below it.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, from bah_ll to view_pager, so the first absent id in that
      // order is the one reported; with both header and tab absent, header is named.
      id = R.id.bah_ll;
      LinearLayout bahLl = ViewBindings.findChildViewById(rootView, id);
      if (bahLl == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_member_level;
      ImageView ivMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberLevel == null) {
        break missingId;
      }

      id = R.id.login_now;
      DrawableText loginNow = ViewBindings.findChildViewById(rootView, id);
      if (loginNow == null) {
        break missingId;
      }

      id = R.id.my_head;
      CircleImageView myHead = ViewBindings.findChildViewById(rootView, id);
      if (myHead == null) {
        break missingId;
      }

      id = R.id.search;
      DrawableText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.shop;
      DrawableText shop = ViewBindings.findChildViewById(rootView, id);
      if (shop == null) {
        break missingId;
      }

      id = R.id.st_tv_notice;
      DrawableText stTvNotice = ViewBindings.findChildViewById(rootView, id);
      if (stTvNotice == null) {
        break missingId;
      }

      id = R.id.st_user_member;
      TextView stUserMember = ViewBindings.findChildViewById(rootView, id);
      if (stUserMember == null) {
        break missingId;
      }

      id = R.id.stb_tv;
      TextView stbTv = ViewBindings.findChildViewById(rootView, id);
      if (stbTv == null) {
        break missingId;
      }

      id = R.id.tab;
      LeanbackTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      LeanbackViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast can throw ClassCastException only here, after all twelve views were found, if the
      // root is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, bahLl, header, ivMemberLevel,
          loginNow, myHead, search, shop, stTvNotice, stUserMember, stbTv, tab, viewPager);
    }
    // Converts the numeric id left by the failed lookup into its resource name so the exception
    // text identifies the view, for example one ending in id/stb_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
