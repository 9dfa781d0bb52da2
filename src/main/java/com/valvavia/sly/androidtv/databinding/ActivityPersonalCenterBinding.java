/*
 * Binds the personal centre layout, where the user card and the three rows are included layouts
 * exposed through their own binding classes rather than as plain views. inflate inflates the
 * layout and passes its root to bind. bind finds each required id in the alphabetical order of the
 * field names and binds each include as soon as it is found. Any missing id ends the lookups with
 * an error naming that id. All three rows share StHeaderHgridBinding, so they differ only by the
 * id they were found under.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusTextView;

/**
 * Binding for activity_personal_center. The user card is an include of st_person_info_v2 and the
 * three rows are includes of st_header_hgrid, each exposed through its own binding.
 */
public final class ActivityPersonalCenterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AdaptiveFocusTextView btnBack;

  /**
   * The field names differ from the ids: this row comes from st_my_collection, othersRow from
   * st_my_others and recentPlayRow from st_my_recent_play. A renamed id in the layout must be
   * matched in bind.
   */
  @NonNull
  public final StHeaderHgridBinding collectionRow;

  @NonNull
  public final StHeaderHgridBinding othersRow;

  @NonNull
  public final StHeaderHgridBinding recentPlayRow;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final StPersonInfoV2Binding userInfo;

  /**
   * Stores the views and child bindings without checking them; bind is the path that confirms
   * every id exists.
   */
  public ActivityPersonalCenterBinding(@NonNull FrameLayout rootView,
      @NonNull AdaptiveFocusTextView btnBack, @NonNull StHeaderHgridBinding collectionRow,
      @NonNull StHeaderHgridBinding othersRow, @NonNull StHeaderHgridBinding recentPlayRow,
      @NonNull NestedScrollView scrollView, @NonNull TextView tipView,
      @NonNull StPersonInfoV2Binding userInfo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.collectionRow = collectionRow;
    this.othersRow = othersRow;
    this.recentPlayRow = recentPlayRow;
    this.scrollView = scrollView;
    this.tipView = tipView;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build LayoutParams of its type for the FrameLayout root, even
   * when the root is not attached.
   */
  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout's own root; attachToParent needs a parent.
    View root = inflater.inflate(R.layout.activity_personal_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalCenterBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Lookups follow the field order, not the id order, so st_my_collection is checked before
    // scroll_view. That order decides which id the error names when several are missing.
    missingId: {
      id = R.id.btn_back;
      AdaptiveFocusTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Found as a plain View because the id sits on the root of the included layout, whatever its
      // class. The nested binding class then takes that view as its own root.
      id = R.id.st_my_collection;
      View collectionRow = ViewBindings.findChildViewById(rootView, id);
      if (collectionRow == null) {
        break missingId;
      }
      // The row is bound right after its null check, before any later id is looked up.
      StHeaderHgridBinding binding_collectionRow = StHeaderHgridBinding.bind(collectionRow);

      id = R.id.st_my_others;
      View othersRow = ViewBindings.findChildViewById(rootView, id);
      if (othersRow == null) {
        break missingId;
      }
      StHeaderHgridBinding binding_othersRow = StHeaderHgridBinding.bind(othersRow);

      id = R.id.st_my_recent_play;
      View recentPlayRow = ViewBindings.findChildViewById(rootView, id);
      if (recentPlayRow == null) {
        break missingId;
      }
      StHeaderHgridBinding binding_recentPlayRow = StHeaderHgridBinding.bind(recentPlayRow);

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tip_view;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // The user card include is bound the same way as the rows, through StPersonInfoV2Binding.
      id = R.id.user_info;
      View userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }
      StPersonInfoV2Binding binding_userInfo = StPersonInfoV2Binding.bind(userInfo);

      // The root is cast to FrameLayout only after every lookup and nested bind has finished.
      return new ActivityPersonalCenterBinding((FrameLayout) rootView, btnBack,
          binding_collectionRow, binding_othersRow, binding_recentPlayRow, scrollView, tipView,
          binding_userInfo);
    }
    // Reports the first id in field order that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
