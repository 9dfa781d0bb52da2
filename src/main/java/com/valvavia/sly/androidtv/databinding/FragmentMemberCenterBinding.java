/*
 * Binds the member center fragment's ConstraintLayout root and thirteen child views to final
 * fields. inflate reads fragment_member_center and passes the tree to bind, which finds each child
 * by id in a fixed order. The first child not found ends the search, and bind throws with that
 * child's resource name, so a returned binding always holds every view. The constructor sets the
 * fields once, and getRoot returns the root unchanged.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.androidtv.widget.DrawableText;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMemberCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMemberLevel;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the view at my_head must be that
   * class.
   */
  @NonNull
  public final CircleImageView myHead;

  @NonNull
  public final TextView stContentDescription;

  @NonNull
  public final Button stHighMember;

  @NonNull
  public final FrameLayout stHighMemberPriority;

  /**
   * Typed as the app's DrawableText, so the view at st_member_recharge must be of that class or
   * the assignment in bind fails.
   */
  @NonNull
  public final DrawableText stMemberRecharge;

  @NonNull
  public final Button stStandardMember;

  @NonNull
  public final FrameLayout stStandardMemberPriority;

  @NonNull
  public final TextView stUserAvailableTime;

  /**
   * Here st_user_des is bound as a plain LinearLayout, unlike the quick menu binding, which wraps
   * a view under the same id name in its own binding class.
   */
  @NonNull
  public final LinearLayout stUserDes;

  @NonNull
  public final TextView stUserMember;

  @NonNull
  public final TextView stUserName;

  @NonNull
  public final LinearLayout stUserTime;

  public FragmentMemberCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMemberLevel, @NonNull CircleImageView myHead,
      @NonNull TextView stContentDescription, @NonNull Button stHighMember,
      @NonNull FrameLayout stHighMemberPriority, @NonNull DrawableText stMemberRecharge,
      @NonNull Button stStandardMember, @NonNull FrameLayout stStandardMemberPriority,
      @NonNull TextView stUserAvailableTime, @NonNull LinearLayout stUserDes,
      @NonNull TextView stUserMember, @NonNull TextView stUserName,
      @NonNull LinearLayout stUserTime) {
    this.rootView = rootView;
    this.ivMemberLevel = ivMemberLevel;
    this.myHead = myHead;
    this.stContentDescription = stContentDescription;
    this.stHighMember = stHighMember;
    this.stHighMemberPriority = stHighMemberPriority;
    this.stMemberRecharge = stMemberRecharge;
    this.stStandardMember = stStandardMember;
    this.stStandardMemberPriority = stStandardMemberPriority;
    this.stUserAvailableTime = stUserAvailableTime;
    this.stUserDes = stUserDes;
    this.stUserMember = stUserMember;
    this.stUserName = stUserName;
    this.stUserTime = stUserTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's layout_ attributes, and the caller must attach
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true, the view is attached
    // by addView below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_member_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup follows the order below; for example, if st_high_member_priority is absent, the four
    // views before it were found, id holds its id, and the remaining eight are never searched.
    missingId: {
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

      id = R.id.st_content_description;
      TextView stContentDescription = ViewBindings.findChildViewById(rootView, id);
      if (stContentDescription == null) {
        break missingId;
      }

      id = R.id.st_high_member;
      Button stHighMember = ViewBindings.findChildViewById(rootView, id);
      if (stHighMember == null) {
        break missingId;
      }

      id = R.id.st_high_member_priority;
      FrameLayout stHighMemberPriority = ViewBindings.findChildViewById(rootView, id);
      if (stHighMemberPriority == null) {
        break missingId;
      }

      id = R.id.st_member_recharge;
      DrawableText stMemberRecharge = ViewBindings.findChildViewById(rootView, id);
      if (stMemberRecharge == null) {
        break missingId;
      }

      id = R.id.st_standard_member;
      Button stStandardMember = ViewBindings.findChildViewById(rootView, id);
      if (stStandardMember == null) {
        break missingId;
      }

      id = R.id.st_standard_member_priority;
      FrameLayout stStandardMemberPriority = ViewBindings.findChildViewById(rootView, id);
      if (stStandardMemberPriority == null) {
        break missingId;
      }

      id = R.id.st_user_available_time;
      TextView stUserAvailableTime = ViewBindings.findChildViewById(rootView, id);
      if (stUserAvailableTime == null) {
        break missingId;
      }

      id = R.id.st_user_des;
      LinearLayout stUserDes = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.st_user_time;
      LinearLayout stUserTime = ViewBindings.findChildViewById(rootView, id);
      if (stUserTime == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentMemberCenterBinding((ConstraintLayout) rootView, ivMemberLevel, myHead,
          stContentDescription, stHighMember, stHighMemberPriority, stMemberRecharge,
          stStandardMember, stStandardMemberPriority, stUserAvailableTime, stUserDes, stUserMember,
          stUserName, stUserTime);
    }
    // getResourceName turns the int id into a readable package:type/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
