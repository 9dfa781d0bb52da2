/*
 * Binds the popup_shopping_center2 layout, rooted at a ConstraintLayout, to eleven typed child
 * references. Creation runs inflate, then bind, then the constructor. bind resolves each id under
 * the root in the order the fields are declared, and the first id it cannot find aborts the whole
 * binding with an exception naming that id. The children mix platform views with a leanback
 * VerticalGridView, a RecyclerView, the app's LeanbackViewPager and a CircleImageView, and each
 * lookup is typed to match its field.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.valvavia.sly.androidtv.widget.LeanbackViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PopupShoppingCenter2Binding implements ViewBinding {
  /**
   * Top view of the inflated tree, returned by getRoot; callers add or show this view, not a
   * child.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from id content, the first lookup in bind. Unlike the other children here, it has no
   * counterpart field in PopupShoppingCenterBinding.
   */
  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final ImageView ivMemberLevel;

  @NonNull
  public final CircleImageView myHead;

  @NonNull
  public final TextView stContentDescription;

  @NonNull
  public final RecyclerView stMemberDes;

  @NonNull
  public final LinearLayoutCompat stShoppingContent;

  @NonNull
  public final VerticalGridView stShoppingTab;

  /**
   * App widget class. Changing this view's type in the layout means changing this field, the
   * constructor parameter and the typed lookup in bind together.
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
   * Parameter order must match the call at the end of bind. Swapping same-typed arguments, such as
   * the three TextViews or the two ConstraintLayouts, would still compile but would wire the wrong
   * views to the fields.
   */
  public PopupShoppingCenter2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat content, @NonNull ImageView ivMemberLevel,
      @NonNull CircleImageView myHead, @NonNull TextView stContentDescription,
      @NonNull RecyclerView stMemberDes, @NonNull LinearLayoutCompat stShoppingContent,
      @NonNull VerticalGridView stShoppingTab, @NonNull LeanbackViewPager stShoppingTabItems,
      @NonNull ConstraintLayout stUserDes, @NonNull TextView stUserMember,
      @NonNull TextView stUserName) {
    this.rootView = rootView;
    this.content = content;
    this.ivMemberLevel = ivMemberLevel;
    this.myHead = myHead;
    this.stContentDescription = stContentDescription;
    this.stMemberDes = stMemberDes;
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
  public static PopupShoppingCenter2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShoppingCenter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens below, and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_shopping_center2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShoppingCenter2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.content;
      // First lookup: if content is absent, bind throws at once and searches for none of the
      // others.
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_member_level;
      ImageView ivMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberLevel == null) {
        break missingId;
      }

      id = R.id.my_head;
      // CircleImageView comes from an external library; a view of a different class at my_head
      // fails this typed assignment with ClassCastException.
      CircleImageView myHead = ViewBindings.findChildViewById(rootView, id);
      if (myHead == null) {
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
      // Typed as the app's LeanbackViewPager, so the layout must use that class at
      // st_shopping_tab_items.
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

      // Reached only when all eleven lookups found a view. The cast requires the layout's top view
      // to be a ConstraintLayout.
      return new PopupShoppingCenter2Binding((ConstraintLayout) rootView, content, ivMemberLevel,
          myHead, stContentDescription, stMemberDes, stShoppingContent, stShoppingTab,
          stShoppingTabItems, stUserDes, stUserMember, stUserName);
    }
    // Example: with st_user_des missing, the eight earlier lookups succeed, id holds
    // R.id.st_user_des at the break, and the exception names it; st_user_member and st_user_name
    // are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
