/*
 * Gives typed access to the member centre screen's views, so callers need no findViewById lookups
 * of their own. A binding comes from inflate, which inflates the layout and hands its root to
 * bind, or from bind on a root inflated elsewhere. bind looks up 23 required ids in the
 * alphabetical order of their names. It builds the binding only when every id is found, and
 * otherwise throws naming the first one that is missing. All fields are final and set once in the
 * constructor, so a binding stays tied to the view tree it was bound to, and a new inflation needs
 * a new binding.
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
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusTextView;
import com.valvavia.sly.tvtouch.view.member.MemberBenefitItemView;
import com.valvavia.sly.tvtouch.view.member.PayQrCodeView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for activity_member_center. The header shows either the member view (vip_info_layout)
 * or the queue view (queue_info_layout); below them are the goods lists, the four benefit items
 * and the pay QR code.
 */
public final class ActivityMemberCenterBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the view it is given once every child has been found. A
   * root of another class fails there with a ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AdaptiveFocusTextView backButton;

  /**
   * The four benefit items each have their own id and field, with no array behind them, so code
   * that treats them alike has to name all four.
   */
  @NonNull
  public final MemberBenefitItemView benefitItem1;

  @NonNull
  public final MemberBenefitItemView benefitItem2;

  @NonNull
  public final MemberBenefitItemView benefitItem3;

  @NonNull
  public final MemberBenefitItemView benefitItem4;

  /**
   * One of two goods lists of different classes: this plain RecyclerView and the leanback
   * VerticalGridView in tvMemberList. bind requires both, so the layout must contain each of them.
   */
  @NonNull
  public final RecyclerView carMemberList;

  @NonNull
  public final AdaptiveFocusTextView closeButton;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * ivMemberLevel, myHead and nicknameText each have a counterpart ending in 2. The counterpart is
   * bound to a separate id, so it is a distinct view that has to be updated on its own.
   */
  @NonNull
  public final ImageView ivMemberLevel;

  @NonNull
  public final ImageView ivMemberLevel2;

  @NonNull
  public final CircleImageView myHead;

  @NonNull
  public final CircleImageView myHead2;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView nicknameText2;

  @NonNull
  public final PayQrCodeView payQrCodeView;

  @NonNull
  public final TextView playTimeText;

  /**
   * queueInfoLayout and vipInfoLayout are both bound every time. Which of them is visible is left
   * to the caller, since this binding never touches visibility.
   */
  @NonNull
  public final LinearLayout queueInfoLayout;

  @NonNull
  public final TextView queueTitleText;

  @NonNull
  public final AdaptiveFocusTextView renewButton;

  @NonNull
  public final TextView stUserMember;

  @NonNull
  public final VerticalGridView tvMemberList;

  @NonNull
  public final LinearLayout vipInfoLayout;

  @NonNull
  public final TextView yoodoText;

  /**
   * Stores the views as given and checks nothing. Only bind verifies that every id exists before
   * calling it.
   */
  public ActivityMemberCenterBinding(@NonNull LinearLayout rootView,
      @NonNull AdaptiveFocusTextView backButton, @NonNull MemberBenefitItemView benefitItem1,
      @NonNull MemberBenefitItemView benefitItem2, @NonNull MemberBenefitItemView benefitItem3,
      @NonNull MemberBenefitItemView benefitItem4, @NonNull RecyclerView carMemberList,
      @NonNull AdaptiveFocusTextView closeButton, @NonNull LinearLayout contentLayout,
      @NonNull ImageView ivMemberLevel, @NonNull ImageView ivMemberLevel2,
      @NonNull CircleImageView myHead, @NonNull CircleImageView myHead2,
      @NonNull TextView nicknameText, @NonNull TextView nicknameText2,
      @NonNull PayQrCodeView payQrCodeView, @NonNull TextView playTimeText,
      @NonNull LinearLayout queueInfoLayout, @NonNull TextView queueTitleText,
      @NonNull AdaptiveFocusTextView renewButton, @NonNull TextView stUserMember,
      @NonNull VerticalGridView tvMemberList, @NonNull LinearLayout vipInfoLayout,
      @NonNull TextView yoodoText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.benefitItem1 = benefitItem1;
    this.benefitItem2 = benefitItem2;
    this.benefitItem3 = benefitItem3;
    this.benefitItem4 = benefitItem4;
    this.carMemberList = carMemberList;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.ivMemberLevel = ivMemberLevel;
    this.ivMemberLevel2 = ivMemberLevel2;
    this.myHead = myHead;
    this.myHead2 = myHead2;
    this.nicknameText = nicknameText;
    this.nicknameText2 = nicknameText2;
    this.payQrCodeView = payQrCodeView;
    this.playTimeText = playTimeText;
    this.queueInfoLayout = queueInfoLayout;
    this.queueTitleText = queueTitleText;
    this.renewButton = renewButton;
    this.stUserMember = stUserMember;
    this.tvMemberList = tvMemberList;
    this.vipInfoLayout = vipInfoLayout;
    this.yoodoText = yoodoText;
  }

  /**
   * The covariant LinearLayout return type lets callers use the root as a LinearLayout, for
   * example in setContentView, without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build LayoutParams, so the root's
   * layout_ attributes are not applied until the root is added somewhere.
   */
  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed even when the root is not attached, so that the inflater creates
   * LayoutParams of that parent's type from the root's layout attributes.
   */
  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout's own root; attachToParent needs a parent.
    View root = inflater.inflate(R.layout.activity_member_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also used for a root that was inflated elsewhere. ViewBindings.findChildViewById searches the
   * root's descendants, not the root itself. Each result is assigned to a typed local, so a view
   * with the right id but the wrong class fails with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static ActivityMemberCenterBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw with id still set. Example: if both back_button and yoodo_text are absent, back_button
    // is checked first, so the error names back_button and yoodo_text is never looked up.
    missingId: {
      id = R.id.back_button;
      AdaptiveFocusTextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.benefit_item1;
      MemberBenefitItemView benefitItem1 = ViewBindings.findChildViewById(rootView, id);
      if (benefitItem1 == null) {
        break missingId;
      }

      id = R.id.benefit_item2;
      MemberBenefitItemView benefitItem2 = ViewBindings.findChildViewById(rootView, id);
      if (benefitItem2 == null) {
        break missingId;
      }

      id = R.id.benefit_item3;
      MemberBenefitItemView benefitItem3 = ViewBindings.findChildViewById(rootView, id);
      if (benefitItem3 == null) {
        break missingId;
      }

      id = R.id.benefit_item4;
      MemberBenefitItemView benefitItem4 = ViewBindings.findChildViewById(rootView, id);
      if (benefitItem4 == null) {
        break missingId;
      }

      id = R.id.car_member_list;
      RecyclerView carMemberList = ViewBindings.findChildViewById(rootView, id);
      if (carMemberList == null) {
        break missingId;
      }

      id = R.id.close_button;
      AdaptiveFocusTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_member_level;
      ImageView ivMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberLevel == null) {
        break missingId;
      }

      id = R.id.iv_member_level2;
      ImageView ivMemberLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberLevel2 == null) {
        break missingId;
      }

      id = R.id.my_head;
      CircleImageView myHead = ViewBindings.findChildViewById(rootView, id);
      if (myHead == null) {
        break missingId;
      }

      id = R.id.my_head2;
      CircleImageView myHead2 = ViewBindings.findChildViewById(rootView, id);
      if (myHead2 == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.nickname_text2;
      TextView nicknameText2 = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText2 == null) {
        break missingId;
      }

      id = R.id.pay_qr_code_view;
      PayQrCodeView payQrCodeView = ViewBindings.findChildViewById(rootView, id);
      if (payQrCodeView == null) {
        break missingId;
      }

      id = R.id.play_time_text;
      TextView playTimeText = ViewBindings.findChildViewById(rootView, id);
      if (playTimeText == null) {
        break missingId;
      }

      id = R.id.queue_info_layout;
      LinearLayout queueInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (queueInfoLayout == null) {
        break missingId;
      }

      id = R.id.queue_title_text;
      TextView queueTitleText = ViewBindings.findChildViewById(rootView, id);
      if (queueTitleText == null) {
        break missingId;
      }

      id = R.id.renew_button;
      AdaptiveFocusTextView renewButton = ViewBindings.findChildViewById(rootView, id);
      if (renewButton == null) {
        break missingId;
      }

      id = R.id.st_user_member;
      TextView stUserMember = ViewBindings.findChildViewById(rootView, id);
      if (stUserMember == null) {
        break missingId;
      }

      id = R.id.tv_member_list;
      VerticalGridView tvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberList == null) {
        break missingId;
      }

      id = R.id.vip_info_layout;
      LinearLayout vipInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoLayout == null) {
        break missingId;
      }

      id = R.id.yoodo_text;
      TextView yoodoText = ViewBindings.findChildViewById(rootView, id);
      if (yoodoText == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed. The cast assumes the layout's root is a
      // LinearLayout.
      return new ActivityMemberCenterBinding((LinearLayout) rootView, backButton, benefitItem1,
          benefitItem2, benefitItem3, benefitItem4, carMemberList, closeButton, contentLayout,
          ivMemberLevel, ivMemberLevel2, myHead, myHead2, nicknameText, nicknameText2,
          payQrCodeView, playTimeText, queueInfoLayout, queueTitleText, renewButton, stUserMember,
          tvMemberList, vipInfoLayout, yoodoText);
    }
    // Turns the numeric id back into its full resource name, so the message names the view instead
    // of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind need no try. A layout that lacks a
    // required id fails on its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
