/*
 * Holds the twelve views of the st_person_info layout: a ConstraintLayout root and eleven
 * children. inflate builds the tree and always defers to bind, which looks up the children by id
 * in a fixed order and throws a NullPointerException naming the first id that is absent. Only when
 * all are present does bind cast the root and construct the binding. The binding's final fields
 * are set once and never looked up again.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.androidtv.widget.DrawableText;

import de.hdodenhof.circleimageview.CircleImageView;

public final class StPersonInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView memberLevel;

  /**
   * A CircleImageView from the de.hdodenhof library, found under R.id.my_head. The layout must
   * declare that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView head;

  @NonNull
  public final LinearLayoutCompat secondLine;

  /**
   * Found under R.id.st_exit and typed as DrawableText, not as a button class.
   */
  @NonNull
  public final DrawableText exitButton;

  @NonNull
  public final DrawableText memberCenter;

  @NonNull
  public final TextView availableTime;

  @NonNull
  public final TextView userMember;

  @NonNull
  public final TextView userName;

  /**
   * A LinearLayout container bound from R.id.st_user_time, not a TextView. availableTime is a
   * separate TextView from R.id.st_user_available_time.
   */
  @NonNull
  public final LinearLayout userTime;

  /**
   * Found under R.id.st_user_yoodo. yoodoAvailable comes from the separate id
   * R.id.st_user_yoodo_available.
   */
  @NonNull
  public final LinearLayout yoodoArea;

  @NonNull
  public final TextView yoodoAvailable;

  /**
   * Stores the views as given, with no checks. The arguments are positional, so swapping two of
   * the same type compiles but binds the wrong views.
   */
  public StPersonInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView memberLevel,
      @NonNull CircleImageView head, @NonNull LinearLayoutCompat secondLine,
      @NonNull DrawableText exitButton, @NonNull DrawableText memberCenter,
      @NonNull TextView availableTime, @NonNull TextView userMember, @NonNull TextView userName,
      @NonNull LinearLayout userTime, @NonNull LinearLayout yoodoArea,
      @NonNull TextView yoodoAvailable) {
    this.rootView = rootView;
    this.memberLevel = memberLevel;
    this.head = head;
    this.secondLine = secondLine;
    this.exitButton = exitButton;
    this.memberCenter = memberCenter;
    this.availableTime = availableTime;
    this.userMember = userMember;
    this.userName = userName;
    this.userTime = userTime;
    this.yoodoArea = yoodoArea;
    this.yoodoAvailable = yoodoAvailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.st_person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static StPersonInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // For example, if iv_member_level and my_head are found but second_line is absent, the third
    // check breaks out with id at R.id.second_line, and the message names that resource.
    missingId: {
      id = R.id.iv_member_level;
      ImageView memberLevel = ViewBindings.findChildViewById(rootView, id);
      if (memberLevel == null) {
        break missingId;
      }

      id = R.id.my_head;
      CircleImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.second_line;
      LinearLayoutCompat secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.st_exit;
      DrawableText exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.st_member_center;
      DrawableText memberCenter = ViewBindings.findChildViewById(rootView, id);
      if (memberCenter == null) {
        break missingId;
      }

      id = R.id.st_user_available_time;
      TextView availableTime = ViewBindings.findChildViewById(rootView, id);
      if (availableTime == null) {
        break missingId;
      }

      id = R.id.st_user_member;
      TextView userMember = ViewBindings.findChildViewById(rootView, id);
      if (userMember == null) {
        break missingId;
      }

      id = R.id.st_user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.st_user_time;
      LinearLayout userTime = ViewBindings.findChildViewById(rootView, id);
      if (userTime == null) {
        break missingId;
      }

      id = R.id.st_user_yoodo;
      LinearLayout yoodoArea = ViewBindings.findChildViewById(rootView, id);
      if (yoodoArea == null) {
        break missingId;
      }

      id = R.id.st_user_yoodo_available;
      TextView yoodoAvailable = ViewBindings.findChildViewById(rootView, id);
      if (yoodoAvailable == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The ConstraintLayout cast comes last, so a
      // wrong root type surfaces only in a tree that has every child.
      return new StPersonInfoBinding((ConstraintLayout) rootView, memberLevel, head, secondLine,
          exitButton, memberCenter, availableTime, userMember, userName, userTime, yoodoArea,
          yoodoAvailable);
    }
    // Runs only after a break and turns the recorded id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
