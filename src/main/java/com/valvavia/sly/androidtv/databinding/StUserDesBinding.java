/*
 * Binds a user summary card layout whose root is a ConstraintLayout. It exposes the avatar, the
 * name, the membership text and icon, the time row, and the yoodo row with its more button.
 * Callers either inflate a fresh copy, optionally attaching it to a parent, or bind an existing
 * view, and both routes end in bind. bind resolves nine children in a fixed order, casts the root,
 * and aborts with an exception naming any absent child.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class StUserDesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView availableTime;

  @NonNull
  public final TextView memberText;

  @NonNull
  public final ImageView memberLevelIcon;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView yoodoAvailable;

  @NonNull
  public final AdaptiveFocusTextView yoodoMore;

  @NonNull
  public final LinearLayout yoodoLayout;

  /**
   * The constructor's parameter order differs from the field declaration order: it starts with the
   * member level icon and places yoodoLayout before yoodoAvailable, so callers must follow this
   * signature rather than the field list.
   */
  public StUserDesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView memberLevelIcon,
      @NonNull CircleImageView avatar, @NonNull TextView availableTime,
      @NonNull TextView memberText, @NonNull TextView userName,
      @NonNull LinearLayout timeLayout, @NonNull LinearLayout yoodoLayout,
      @NonNull TextView yoodoAvailable, @NonNull AdaptiveFocusTextView yoodoMore) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.availableTime = availableTime;
    this.memberText = memberText;
    this.memberLevelIcon = memberLevelIcon;
    this.timeLayout = timeLayout;
    this.userName = userName;
    this.yoodoAvailable = yoodoAvailable;
    this.yoodoMore = yoodoMore;
    this.yoodoLayout = yoodoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StUserDesBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and leaves the view detached, so no
    // parent-derived layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StUserDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot false and attaches manually below, so the returned root
    // is the inflated view itself and not the parent; attachToParent true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.st_user_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StUserDesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups begin with iv_member_level and end with st_user_yoodo_more; the first null stops
      // the chain, and the id variable keeps that view's ID for the message.
      id = R.id.iv_member_level;
      ImageView memberLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (memberLevelIcon == null) {
        break missingId;
      }

      id = R.id.my_head;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.st_user_available_time;
      TextView availableTime = ViewBindings.findChildViewById(rootView, id);
      if (availableTime == null) {
        break missingId;
      }

      id = R.id.st_user_member;
      TextView memberText = ViewBindings.findChildViewById(rootView, id);
      if (memberText == null) {
        break missingId;
      }

      id = R.id.st_user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.st_user_time;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.st_user_yoodo;
      LinearLayout yoodoLayout = ViewBindings.findChildViewById(rootView, id);
      if (yoodoLayout == null) {
        break missingId;
      }

      id = R.id.st_user_yoodo_available;
      TextView yoodoAvailable = ViewBindings.findChildViewById(rootView, id);
      if (yoodoAvailable == null) {
        break missingId;
      }

      id = R.id.st_user_yoodo_more;
      AdaptiveFocusTextView yoodoMore = ViewBindings.findChildViewById(rootView, id);
      if (yoodoMore == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException rather than the missing-view message.
      return new StUserDesBinding((ConstraintLayout) rootView, memberLevelIcon, avatar,
          availableTime, memberText, userName, timeLayout, yoodoLayout, yoodoAvailable, yoodoMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
