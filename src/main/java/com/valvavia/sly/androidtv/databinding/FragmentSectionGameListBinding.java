/*
 * Binds the section game list fragment's ConstraintLayout root to five children: an image, a title
 * row, a FrameLayout under no_network_ll, a text view and a vertical grid. inflate reads
 * fragment_section_game_list and passes the root to bind. bind finds each child in that order and
 * throws naming the first absent one, so only a complete set reaches the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;

public final class FragmentSectionGameListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackpress;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final FrameLayout noNetworkLl;

  @NonNull
  public final TextView stContentDescription;

  /**
   * Named like a RecyclerView but typed as the leanback VerticalGridView, so the view at
   * st_recycler_view in this layout must be that class.
   */
  @NonNull
  public final VerticalGridView stRecyclerView;

  public FragmentSectionGameListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackpress, @NonNull LinearLayout llTitle,
      @NonNull FrameLayout noNetworkLl, @NonNull TextView stContentDescription,
      @NonNull VerticalGridView stRecyclerView) {
    this.rootView = rootView;
    this.ivBackpress = ivBackpress;
    this.llTitle = llTitle;
    this.noNetworkLl = noNetworkLl;
    this.stContentDescription = stContentDescription;
    this.stRecyclerView = stRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied, and the caller attaches the
    // returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectionGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the method always returns the layout root; when attachToParent
    // is true, addView attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_section_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionGameListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if st_content_description is absent, the first three views were found, id holds
    // its id, and st_recycler_view is never looked up.
    missingId: {
      id = R.id.iv_backpress;
      ImageView ivBackpress = ViewBindings.findChildViewById(rootView, id);
      if (ivBackpress == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.no_network_ll;
      FrameLayout noNetworkLl = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkLl == null) {
        break missingId;
      }

      id = R.id.st_content_description;
      TextView stContentDescription = ViewBindings.findChildViewById(rootView, id);
      if (stContentDescription == null) {
        break missingId;
      }

      id = R.id.st_recycler_view;
      VerticalGridView stRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stRecyclerView == null) {
        break missingId;
      }

      return new FragmentSectionGameListBinding((ConstraintLayout) rootView, ivBackpress, llTitle,
          noNetworkLl, stContentDescription, stRecyclerView);
    }
    // Turns the id of the absent view into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
