/*
 * Binds the popup_shopping_center layout, rooted at a ConstraintLayout, to twenty-four typed child
 * references. Its ids are those of PopupShoppingCenter2Binding except content, plus the fourteen
 * of PopupQrCodePayBinding, so one tree here holds both the member and shopping views and the QR
 * code views. inflate builds the tree and calls bind. bind looks up every id in alphabetical order
 * of the field names, stops at the first one missing, and otherwise hands all of them to the
 * constructor.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.androidtv.widget.DrawableText;
import com.valvavia.sly.androidtv.widget.LeanbackViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Shares field names with the two smaller bindings but not a type: like them, it implements only
 * ViewBinding, so code meant to fill either must be written against each class separately.
 */
public final class PopupShoppingCenterBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, returned by getRoot; callers attach or show this view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMemberLevel;

  @NonNull
  public final CircleImageView myHead;

  /**
   * Same id and declared type as qrCodeImg in PopupQrCodePayBinding. This holds for each of the
   * fourteen QR fields, so a layout change to that group usually has to be made in both layouts.
   */
  @NonNull
  public final RoundedImageView qrCodeImg;

  @NonNull
  public final TextView qrCodeInfo;

  @NonNull
  public final LinearLayout qrCodeLl;

  @NonNull
  public final Button qrCodeRefresh;

  @NonNull
  public final TextView qrCodeStatus;

  @NonNull
  public final TextView stContentDescription;

  @NonNull
  public final RecyclerView stMemberDes;

  @NonNull
  public final LinearLayoutCompat stMinorHint;

  @NonNull
  public final ImageView stMinorIcon;

  @NonNull
  public final Button stMinorRestrict;

  @NonNull
  public final TextView stMinorTip;

  @NonNull
  public final LinearLayoutCompat stPayMarkContainer;

  @NonNull
  public final TextView stQrDes;

  @NonNull
  public final LinearLayoutCompat stQrDesContainer;

  /**
   * DrawableText is the app's own widget; the layout must declare that class at st_real_name_hint
   * for bind to succeed.
   */
  @NonNull
  public final DrawableText stRealNameHint;

  @NonNull
  public final TextView stRealNameTip;

  @NonNull
  public final LinearLayoutCompat stShoppingContent;

  @NonNull
  public final VerticalGridView stShoppingTab;

  /**
   * App widget class; changing its type means changing this field, the constructor parameter and
   * the lookup in bind together.
   */
  @NonNull
  public final LeanbackViewPager stShoppingTabItems;

  @NonNull
  public final ConstraintLayout stUserDes;

  @NonNull
  public final TextView stUserMember;

  @NonNull
  public final TextView stUserName;

  /**
   * Twenty-five parameters whose order must match the call at the end of bind. There are eight
   * TextView and four LinearLayoutCompat parameters, so swapping two of the same type compiles
   * silently and wires the wrong views. Nothing here checks for null; only bind ensures each view
   * exists.
   */
  public PopupShoppingCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMemberLevel, @NonNull CircleImageView myHead,
      @NonNull RoundedImageView qrCodeImg, @NonNull TextView qrCodeInfo,
      @NonNull LinearLayout qrCodeLl, @NonNull Button qrCodeRefresh,
      @NonNull TextView qrCodeStatus, @NonNull TextView stContentDescription,
      @NonNull RecyclerView stMemberDes, @NonNull LinearLayoutCompat stMinorHint,
      @NonNull ImageView stMinorIcon, @NonNull Button stMinorRestrict,
      @NonNull TextView stMinorTip, @NonNull LinearLayoutCompat stPayMarkContainer,
      @NonNull TextView stQrDes, @NonNull LinearLayoutCompat stQrDesContainer,
      @NonNull DrawableText stRealNameHint, @NonNull TextView stRealNameTip,
      @NonNull LinearLayoutCompat stShoppingContent, @NonNull VerticalGridView stShoppingTab,
      @NonNull LeanbackViewPager stShoppingTabItems, @NonNull ConstraintLayout stUserDes,
      @NonNull TextView stUserMember, @NonNull TextView stUserName) {
    this.rootView = rootView;
    this.ivMemberLevel = ivMemberLevel;
    this.myHead = myHead;
    this.qrCodeImg = qrCodeImg;
    this.qrCodeInfo = qrCodeInfo;
    this.qrCodeLl = qrCodeLl;
    this.qrCodeRefresh = qrCodeRefresh;
    this.qrCodeStatus = qrCodeStatus;
    this.stContentDescription = stContentDescription;
    this.stMemberDes = stMemberDes;
    this.stMinorHint = stMinorHint;
    this.stMinorIcon = stMinorIcon;
    this.stMinorRestrict = stMinorRestrict;
    this.stMinorTip = stMinorTip;
    this.stPayMarkContainer = stPayMarkContainer;
    this.stQrDes = stQrDes;
    this.stQrDesContainer = stQrDesContainer;
    this.stRealNameHint = stRealNameHint;
    this.stRealNameTip = stRealNameTip;
    this.stShoppingContent = stShoppingContent;
    this.stShoppingTab = stShoppingTab;
    this.stShoppingTabItems = stShoppingTabItems;
    this.stUserDes = stUserDes;
    this.stUserMember = stUserMember;
    this.stUserName = stUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShoppingCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShoppingCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params; attachToRoot stays false so that
    // attachment is a separate, explicit step.
    View root = inflater.inflate(R.layout.popup_shopping_center, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The tree is already complete
      // at this point, and bind runs after attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShoppingCenterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // First lookup. Each step stores its id in id before searching, so a break always leaves id
      // naming the view that was not found.
      id = R.id.iv_member_level;
      ImageView ivMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberLevel == null) {
        break missingId;
      }

      id = R.id.my_head;
      CircleImageView myHead = ViewBindings.findChildViewById(rootView, id);
      if (myHead == null) {
        break missingId;
      }

      // The QR group starts here. These five qr_code ids, plus the later st_minor, st_pay_mark,
      // st_qr_des and st_real_name ids, are the fourteen shared with PopupQrCodePayBinding.
      id = R.id.qr_code_img;
      RoundedImageView qrCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImg == null) {
        break missingId;
      }

      id = R.id.qr_code_info;
      TextView qrCodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeInfo == null) {
        break missingId;
      }

      id = R.id.qr_code_ll;
      LinearLayout qrCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLl == null) {
        break missingId;
      }

      id = R.id.qr_code_refresh;
      Button qrCodeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeRefresh == null) {
        break missingId;
      }

      id = R.id.qr_code_status;
      TextView qrCodeStatus = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeStatus == null) {
        break missingId;
      }

      id = R.id.st_content_description;
      TextView stContentDescription = ViewBindings.findChildViewById(rootView, id);
      if (stContentDescription == null) {
        break missingId;
      }

      id = R.id.st_member_des;
      RecyclerView stMemberDes = ViewBindings.findChildViewById(rootView, id);
      if (stMemberDes == null) {
        break missingId;
      }

      id = R.id.st_minor_hint;
      LinearLayoutCompat stMinorHint = ViewBindings.findChildViewById(rootView, id);
      if (stMinorHint == null) {
        break missingId;
      }

      id = R.id.st_minor_icon;
      ImageView stMinorIcon = ViewBindings.findChildViewById(rootView, id);
      if (stMinorIcon == null) {
        break missingId;
      }

      id = R.id.st_minor_restrict;
      Button stMinorRestrict = ViewBindings.findChildViewById(rootView, id);
      if (stMinorRestrict == null) {
        break missingId;
      }

      id = R.id.st_minor_tip;
      TextView stMinorTip = ViewBindings.findChildViewById(rootView, id);
      if (stMinorTip == null) {
        break missingId;
      }

      id = R.id.st_pay_mark_container;
      LinearLayoutCompat stPayMarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (stPayMarkContainer == null) {
        break missingId;
      }

      id = R.id.st_qr_des;
      TextView stQrDes = ViewBindings.findChildViewById(rootView, id);
      if (stQrDes == null) {
        break missingId;
      }

      id = R.id.st_qr_des_container;
      LinearLayoutCompat stQrDesContainer = ViewBindings.findChildViewById(rootView, id);
      if (stQrDesContainer == null) {
        break missingId;
      }

      id = R.id.st_real_name_hint;
      // A view at st_real_name_hint that is not a DrawableText fails at this assignment with
      // ClassCastException rather than with the missing-view message.
      DrawableText stRealNameHint = ViewBindings.findChildViewById(rootView, id);
      if (stRealNameHint == null) {
        break missingId;
      }

      id = R.id.st_real_name_tip;
      TextView stRealNameTip = ViewBindings.findChildViewById(rootView, id);
      if (stRealNameTip == null) {
        break missingId;
      }

      id = R.id.st_shopping_content;
      LinearLayoutCompat stShoppingContent = ViewBindings.findChildViewById(rootView, id);
      if (stShoppingContent == null) {
        break missingId;
      }

      id = R.id.st_shopping_tab;
      VerticalGridView stShoppingTab = ViewBindings.findChildViewById(rootView, id);
      if (stShoppingTab == null) {
        break missingId;
      }

      id = R.id.st_shopping_tab_items;
      // The result is cast to the app's LeanbackViewPager, so any other class at this id fails
      // with ClassCastException.
      LeanbackViewPager stShoppingTabItems = ViewBindings.findChildViewById(rootView, id);
      if (stShoppingTabItems == null) {
        break missingId;
      }

      id = R.id.st_user_des;
      ConstraintLayout stUserDes = ViewBindings.findChildViewById(rootView, id);
      if (stUserDes == null) {
        break missingId;
      }

      id = R.id.st_user_member;
      TextView stUserMember = ViewBindings.findChildViewById(rootView, id);
      if (stUserMember == null) {
        break missingId;
      }

      id = R.id.st_user_name;
      TextView stUserName = ViewBindings.findChildViewById(rootView, id);
      if (stUserName == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups found a view. The root cast requires the
      // layout's top view to be a ConstraintLayout.
      return new PopupShoppingCenterBinding((ConstraintLayout) rootView, ivMemberLevel, myHead,
          qrCodeImg, qrCodeInfo, qrCodeLl, qrCodeRefresh, qrCodeStatus, stContentDescription,
          stMemberDes, stMinorHint, stMinorIcon, stMinorRestrict, stMinorTip, stPayMarkContainer,
          stQrDes, stQrDesContainer, stRealNameHint, stRealNameTip, stShoppingContent, stShoppingTab,
          stShoppingTabItems, stUserDes, stUserMember, stUserName);
    }
    // Only the first absent id is reported. A layout lacking both my_head and st_user_name reports
    // my_head, since lookups run top to bottom and st_user_name comes last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
