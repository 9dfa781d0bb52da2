/*
 * Gives typed access to the renewal management screen: the avatar and nickname row, the goods
 * name, price, payment method and next time of the contract, and the back, close and operation
 * controls. inflate inflates the layout and passes its root to bind. bind looks up twelve required
 * ids in the alphabetical order of their names, then either builds the binding or throws naming
 * the first id that is missing. The fields are final, so refreshing the screen means changing the
 * bound views, not the binding.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusTextView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for activity_renew_manage: the user row, the renewal contract (pass_lay) or the note
 * that there is none (not_ok_lay), and the operation and close buttons.
 */
public final class ActivityRenewManageBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView nextTime;

  /**
   * notOkLay and passLay are bound every time. Showing one and hiding the other is left to the
   * caller, because nothing here sets visibility.
   */
  @NonNull
  public final LinearLayout notOkLay;

  @NonNull
  public final LinearLayout passLay;

  @NonNull
  public final TextView payMethod;

  /**
   * tvBack, tvClose and tvOperationLay are the only AdaptiveFocusTextView fields. The layout must
   * declare them with that class, or the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final AdaptiveFocusTextView tvBack;

  @NonNull
  public final AdaptiveFocusTextView tvClose;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final AdaptiveFocusTextView tvOperationLay;

  /**
   * Bound like the other views; bind requires the user_info_bg id even though nothing else here
   * reads it.
   */
  @NonNull
  public final LinearLayout userInfoBg;

  /**
   * Assigns the views without checks; only bind confirms that each one exists.
   */
  public ActivityRenewManageBinding(@NonNull LinearLayout rootView, @NonNull TextView goodsName,
      @NonNull TextView goodsPrice, @NonNull CircleImageView ivAvatar, @NonNull TextView nextTime,
      @NonNull LinearLayout notOkLay, @NonNull LinearLayout passLay, @NonNull TextView payMethod,
      @NonNull AdaptiveFocusTextView tvBack, @NonNull AdaptiveFocusTextView tvClose,
      @NonNull TextView tvNick, @NonNull AdaptiveFocusTextView tvOperationLay,
      @NonNull LinearLayout userInfoBg) {
    this.rootView = rootView;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
    this.ivAvatar = ivAvatar;
    this.nextTime = nextTime;
    this.notOkLay = notOkLay;
    this.passLay = passLay;
    this.payMethod = payMethod;
    this.tvBack = tvBack;
    this.tvClose = tvClose;
    this.tvNick = tvNick;
    this.tvOperationLay = tvOperationLay;
    this.userInfoBg = userInfoBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenewManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent gives the root LayoutParams of that parent's type even when the root is not
   * attached. Attaching happens only through addView, afterwards.
   */
  @NonNull
  public static ActivityRenewManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout's own root; attachToParent needs a parent.
    View root = inflater.inflate(R.layout.activity_renew_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenewManageBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Each null result breaks out of this block with id naming the failed view. Example: if
    // tv_back is missing, the seven ids before it were found, the four after it are never
    // searched, and the error names tv_back.
    missingId: {
      id = R.id.goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goods_price;
      TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.next_time;
      TextView nextTime = ViewBindings.findChildViewById(rootView, id);
      if (nextTime == null) {
        break missingId;
      }

      id = R.id.not_ok_lay;
      LinearLayout notOkLay = ViewBindings.findChildViewById(rootView, id);
      if (notOkLay == null) {
        break missingId;
      }

      id = R.id.pass_lay;
      LinearLayout passLay = ViewBindings.findChildViewById(rootView, id);
      if (passLay == null) {
        break missingId;
      }

      id = R.id.pay_method;
      TextView payMethod = ViewBindings.findChildViewById(rootView, id);
      if (payMethod == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AdaptiveFocusTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_close;
      AdaptiveFocusTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_operation_lay;
      AdaptiveFocusTextView tvOperationLay = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationLay == null) {
        break missingId;
      }

      id = R.id.user_info_bg;
      LinearLayout userInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBg == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; the root cast happens last.
      return new ActivityRenewManageBinding((LinearLayout) rootView, goodsName, goodsPrice,
          ivAvatar, nextTime, notOkLay, passLay, payMethod, tvBack, tvClose, tvNick,
          tvOperationLay, userInfoBg);
    }
    // Converts the failed id to its resource name so the exception text can be matched to the
    // layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
