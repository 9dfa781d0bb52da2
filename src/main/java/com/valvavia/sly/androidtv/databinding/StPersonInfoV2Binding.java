/*
 * Gives typed access to the st_person_info_v2 layout: a FrameLayout root with three
 * AdaptiveFocusButton buttons, several images and text views, and the loggedInArea, memberArea and
 * unloggedArea containers. Both inflate overloads route through bind. bind resolves fifteen
 * children by id in a fixed order, and the first absent one stops the search and becomes the
 * subject of a NullPointerException. Any layout bound by this class must therefore contain all
 * fifteen views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class StPersonInfoV2Binding implements ViewBinding {
  /**
   * Named root rather than rootView. bind casts the incoming view to FrameLayout to fill it.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AdaptiveFocusButton exitLoginButton;

  @NonNull
  public final AdaptiveFocusButton loginButton;

  @NonNull
  public final AdaptiveFocusButton memberCenterButton;

  /**
   * Distinct from head: memberHead is a plain ImageView under R.id.iv_member_head, while head is a
   * CircleImageView under R.id.my_head.
   */
  @NonNull
  public final ImageView memberHead;

  @NonNull
  public final ImageView memberIdentify;

  @NonNull
  public final ImageView memberLevel;

  /**
   * Bound from R.id.ll_logined_area, whose spelling differs from the field name.
   */
  @NonNull
  public final LinearLayout loggedInArea;

  /**
   * Despite its ll_ prefix, R.id.ll_member_area must be a FrameLayout, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final FrameLayout memberArea;

  /**
   * Bound from R.id.ll_unlogin_area.
   */
  @NonNull
  public final LinearLayout unloggedArea;

  @NonNull
  public final CircleImageView head;

  @NonNull
  public final TextView availableTime;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView yoodoAvailable;

  @NonNull
  public final TextView memberDesc;

  /**
   * Stores the sixteen views as given, with no checks. The order is positional, so swapping two
   * same-typed arguments, such as the three buttons, compiles but binds the wrong views.
   */
  public StPersonInfoV2Binding(@NonNull FrameLayout root,
      @NonNull AdaptiveFocusButton exitLoginButton, @NonNull AdaptiveFocusButton loginButton,
      @NonNull AdaptiveFocusButton memberCenterButton, @NonNull ImageView memberHead,
      @NonNull ImageView memberIdentify, @NonNull ImageView memberLevel,
      @NonNull LinearLayout loggedInArea, @NonNull FrameLayout memberArea,
      @NonNull LinearLayout unloggedArea, @NonNull CircleImageView head,
      @NonNull TextView availableTime, @NonNull TextView userId, @NonNull TextView userName,
      @NonNull TextView yoodoAvailable, @NonNull TextView memberDesc) {
    this.root = root;
    this.exitLoginButton = exitLoginButton;
    this.loginButton = loginButton;
    this.memberCenterButton = memberCenterButton;
    this.memberHead = memberHead;
    this.memberIdentify = memberIdentify;
    this.memberLevel = memberLevel;
    this.loggedInArea = loggedInArea;
    this.memberArea = memberArea;
    this.unloggedArea = unloggedArea;
    this.head = head;
    this.availableTime = availableTime;
    this.userId = userId;
    this.userName = userName;
    this.yoodoAvailable = yoodoAvailable;
    this.memberDesc = memberDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static StPersonInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StPersonInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, and a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.st_person_info_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any addView has already happened when bind runs, so a failing lookup leaves the root
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static StPersonInfoV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // If the three buttons and iv_member_head are found but iv_member_identify is missing, control
    // leaves at the fifth check with id at R.id.iv_member_identify, and that resource name ends up
    // in the message.
    missingId: {
      id = R.id.btn_exit_login;
      AdaptiveFocusButton exitLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (exitLoginButton == null) {
        break missingId;
      }

      id = R.id.btn_login;
      AdaptiveFocusButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.btn_member_center;
      AdaptiveFocusButton memberCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (memberCenterButton == null) {
        break missingId;
      }

      id = R.id.iv_member_head;
      ImageView memberHead = ViewBindings.findChildViewById(rootView, id);
      if (memberHead == null) {
        break missingId;
      }

      id = R.id.iv_member_identify;
      ImageView memberIdentify = ViewBindings.findChildViewById(rootView, id);
      if (memberIdentify == null) {
        break missingId;
      }

      id = R.id.iv_member_level;
      ImageView memberLevel = ViewBindings.findChildViewById(rootView, id);
      if (memberLevel == null) {
        break missingId;
      }

      id = R.id.ll_logined_area;
      LinearLayout loggedInArea = ViewBindings.findChildViewById(rootView, id);
      if (loggedInArea == null) {
        break missingId;
      }

      id = R.id.ll_member_area;
      FrameLayout memberArea = ViewBindings.findChildViewById(rootView, id);
      if (memberArea == null) {
        break missingId;
      }

      id = R.id.ll_unlogin_area;
      LinearLayout unloggedArea = ViewBindings.findChildViewById(rootView, id);
      if (unloggedArea == null) {
        break missingId;
      }

      id = R.id.my_head;
      CircleImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.st_user_available_time;
      TextView availableTime = ViewBindings.findChildViewById(rootView, id);
      if (availableTime == null) {
        break missingId;
      }

      id = R.id.st_user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.st_user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.st_user_yoodo_available;
      TextView yoodoAvailable = ViewBindings.findChildViewById(rootView, id);
      if (yoodoAvailable == null) {
        break missingId;
      }

      id = R.id.tv_member_desc;
      TextView memberDesc = ViewBindings.findChildViewById(rootView, id);
      if (memberDesc == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null. The FrameLayout cast of the root
      // is the last step that can fail.
      return new StPersonInfoV2Binding((FrameLayout) rootView, exitLoginButton, loginButton,
          memberCenterButton, memberHead, memberIdentify, memberLevel, loggedInArea, memberArea,
          unloggedArea, head, availableTime, userId, userName, yoodoAvailable, memberDesc);
    }
    // Executes only after a break, so id is always the last one assigned before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
