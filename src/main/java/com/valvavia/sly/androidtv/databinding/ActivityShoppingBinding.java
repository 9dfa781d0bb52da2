/*
 * Holds direct references to the views of the shopping screen layout so that screen code can reach
 * them without repeated id lookups. A caller gets an instance in one of two ways: from inflate,
 * which builds R.layout.activity_shopping and hands its root to bind, or from bind on a view tree
 * that already exists. bind resolves the ids one at a time in a fixed order. It either returns a
 * binding with every field filled or throws, so a binding it returns never has a null field.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.androidtv.widget.DrawableText;
import com.valvavia.sly.tvtouch.view.member.MemberBenefitItemView;
import com.valvavia.sly.tvtouch.view.member.PayQrCodeView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Immutable holder of 23 views plus the root. Each field is final and is set once by the
 * constructor. bind finds 22 of those views by id and takes the remaining one from the root
 * itself.
 */
public final class ActivityShoppingBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value returned by getRoot. When the binding comes from bind,
   * this is the same object as memberBenefit.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView carMemberList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFastTimeBg;

  @NonNull
  public final ImageView ivMemberLevel;

  @NonNull
  public final ImageView ivPlayTimeBg;

  /**
   * Not found by id. bind assigns it the root view cast to ConstraintLayout, so it and rootView
   * refer to one object.
   */
  @NonNull
  public final ConstraintLayout memberBenefit;

  @NonNull
  public final MemberBenefitItemView memberBenefitItem0;

  @NonNull
  public final MemberBenefitItemView memberBenefitItem1;

  @NonNull
  public final MemberBenefitItemView memberBenefitItem2;

  @NonNull
  public final MemberBenefitItemView memberBenefitItem3;

  @NonNull
  public final CircleImageView myHead;

  @NonNull
  public final PayQrCodeView payQrCodeView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbFastTime;

  @NonNull
  public final RadioButton rbPlayTime;

  @NonNull
  public final LinearLayoutCompat stContentArea;

  @NonNull
  public final LinearLayoutCompat stLeftContent;

  @NonNull
  public final LinearLayout stRightContent;

  @NonNull
  public final DrawableText stUserAvailableTime;

  @NonNull
  public final DrawableText stUserAvailableYoodo;

  @NonNull
  public final LinearLayoutCompat stUserDes;

  @NonNull
  public final TextView stUserName;

  @NonNull
  public final VerticalGridView tvMemberList;

  /**
   * Stores the arguments as given and checks none of them. Only bind guarantees that each view was
   * actually found, so a direct caller must pass non-null views of the declared types itself.
   */
  public ActivityShoppingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView carMemberList, @NonNull ImageView ivBack,
      @NonNull ImageView ivFastTimeBg, @NonNull ImageView ivMemberLevel,
      @NonNull ImageView ivPlayTimeBg, @NonNull ConstraintLayout memberBenefit,
      @NonNull MemberBenefitItemView memberBenefitItem0,
      @NonNull MemberBenefitItemView memberBenefitItem1,
      @NonNull MemberBenefitItemView memberBenefitItem2,
      @NonNull MemberBenefitItemView memberBenefitItem3, @NonNull CircleImageView myHead,
      @NonNull PayQrCodeView payQrCodeView, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbFastTime, @NonNull RadioButton rbPlayTime,
      @NonNull LinearLayoutCompat stContentArea, @NonNull LinearLayoutCompat stLeftContent,
      @NonNull LinearLayout stRightContent, @NonNull DrawableText stUserAvailableTime,
      @NonNull DrawableText stUserAvailableYoodo, @NonNull LinearLayoutCompat stUserDes,
      @NonNull TextView stUserName, @NonNull VerticalGridView tvMemberList) {
    this.rootView = rootView;
    this.carMemberList = carMemberList;
    this.ivBack = ivBack;
    this.ivFastTimeBg = ivFastTimeBg;
    this.ivMemberLevel = ivMemberLevel;
    this.ivPlayTimeBg = ivPlayTimeBg;
    this.memberBenefit = memberBenefit;
    this.memberBenefitItem0 = memberBenefitItem0;
    this.memberBenefitItem1 = memberBenefitItem1;
    this.memberBenefitItem2 = memberBenefitItem2;
    this.memberBenefitItem3 = memberBenefitItem3;
    this.myHead = myHead;
    this.payQrCodeView = payQrCodeView;
    this.radioGroup = radioGroup;
    this.rbFastTime = rbFastTime;
    this.rbPlayTime = rbPlayTime;
    this.stContentArea = stContentArea;
    this.stLeftContent = stLeftContent;
    this.stRightContent = stRightContent;
    this.stUserAvailableTime = stUserAvailableTime;
    this.stUserAvailableYoodo = stUserAvailableYoodo;
    this.stUserDes = stUserDes;
    this.stUserName = stUserName;
    this.tvMemberList = tvMemberList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root unattached, with no layout params taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the inflater can create layout params suited to it.
    // Attaching happens separately below, so bind always receives the layout's own root and never
    // the parent, which is what inflating with attach set to true would return.
    View root = inflater.inflate(R.layout.activity_shopping, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed.
    // Control then skips the return and falls through to the error code after the block.
    missingId: {
      // Lookups stop at the first view that is not found, so only that view is reported even if
      // views later in the order are also absent. Reordering these steps changes which missing id
      // is named.
      id = R.id.car_member_list;
      RecyclerView carMemberList = ViewBindings.findChildViewById(rootView, id);
      if (carMemberList == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_fast_time_bg;
      ImageView ivFastTimeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFastTimeBg == null) {
        break missingId;
      }

      id = R.id.iv_member_level;
      ImageView ivMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberLevel == null) {
        break missingId;
      }

      id = R.id.iv_play_time_bg;
      ImageView ivPlayTimeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayTimeBg == null) {
        break missingId;
      }

      // Taken from the root rather than looked up. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout, and it does so before any of the lookups below
      // run.
      ConstraintLayout memberBenefit = (ConstraintLayout) rootView;

      id = R.id.member_benefit_item0;
      MemberBenefitItemView memberBenefitItem0 = ViewBindings.findChildViewById(rootView, id);
      if (memberBenefitItem0 == null) {
        break missingId;
      }

      id = R.id.member_benefit_item1;
      MemberBenefitItemView memberBenefitItem1 = ViewBindings.findChildViewById(rootView, id);
      if (memberBenefitItem1 == null) {
        break missingId;
      }

      id = R.id.member_benefit_item2;
      MemberBenefitItemView memberBenefitItem2 = ViewBindings.findChildViewById(rootView, id);
      if (memberBenefitItem2 == null) {
        break missingId;
      }

      id = R.id.member_benefit_item3;
      MemberBenefitItemView memberBenefitItem3 = ViewBindings.findChildViewById(rootView, id);
      if (memberBenefitItem3 == null) {
        break missingId;
      }

      id = R.id.my_head;
      CircleImageView myHead = ViewBindings.findChildViewById(rootView, id);
      if (myHead == null) {
        break missingId;
      }

      id = R.id.pay_qr_code_view;
      PayQrCodeView payQrCodeView = ViewBindings.findChildViewById(rootView, id);
      if (payQrCodeView == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_fast_time;
      RadioButton rbFastTime = ViewBindings.findChildViewById(rootView, id);
      if (rbFastTime == null) {
        break missingId;
      }

      id = R.id.rb_play_time;
      RadioButton rbPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (rbPlayTime == null) {
        break missingId;
      }

      id = R.id.st_content_area;
      LinearLayoutCompat stContentArea = ViewBindings.findChildViewById(rootView, id);
      if (stContentArea == null) {
        break missingId;
      }

      id = R.id.st_left_content;
      LinearLayoutCompat stLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (stLeftContent == null) {
        break missingId;
      }

      id = R.id.st_right_content;
      LinearLayout stRightContent = ViewBindings.findChildViewById(rootView, id);
      if (stRightContent == null) {
        break missingId;
      }

      id = R.id.st_user_available_time;
      DrawableText stUserAvailableTime = ViewBindings.findChildViewById(rootView, id);
      if (stUserAvailableTime == null) {
        break missingId;
      }

      id = R.id.st_user_available_yoodo;
      DrawableText stUserAvailableYoodo = ViewBindings.findChildViewById(rootView, id);
      if (stUserAvailableYoodo == null) {
        break missingId;
      }

      id = R.id.st_user_des;
      LinearLayoutCompat stUserDes = ViewBindings.findChildViewById(rootView, id);
      if (stUserDes == null) {
        break missingId;
      }

      id = R.id.st_user_name;
      TextView stUserName = ViewBindings.findChildViewById(rootView, id);
      if (stUserName == null) {
        break missingId;
      }

      id = R.id.tv_member_list;
      VerticalGridView tvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberList == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null. rootView is cast again here to fill
      // the typed root field, which ends up as the same object as memberBenefit.
      return new ActivityShoppingBinding((ConstraintLayout) rootView, carMemberList, ivBack,
          ivFastTimeBg, ivMemberLevel, ivPlayTimeBg, memberBenefit, memberBenefitItem0,
          memberBenefitItem1, memberBenefitItem2, memberBenefitItem3, myHead, payQrCodeView,
          radioGroup, rbFastTime, rbPlayTime, stContentArea, stLeftContent, stRightContent,
          stUserAvailableTime, stUserAvailableYoodo, stUserDes, stUserName, tvMemberList);
    }
    // getResourceName turns the numeric id into package:type/entry form. For example, if the
    // ivBack lookup fails, the message ends with the app's package followed by ":id/ivBack".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps the @NonNull result
    // of bind and both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
