/*
 * Binds the my content fragment's layout: a ConstraintLayout root with an image, a title row, two
 * text views and a RecyclerView. inflate reads fragment_my_content_view and hands the root to
 * bind, which resolves the five children in order and throws naming the first absent one.
 * Otherwise all five are passed to the constructor and stay fixed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;

public final class FragmentMyContentViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackpress;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView stContentCount;

  @NonNull
  public final TextView stContentDescription;

  /**
   * A plain RecyclerView here, whereas the section game list binding types a view under the same
   * id name as a VerticalGridView; each binding follows its own layout.
   */
  @NonNull
  public final RecyclerView stRecyclerView;

  public FragmentMyContentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackpress, @NonNull LinearLayout llTitle,
      @NonNull TextView stContentCount, @NonNull TextView stContentDescription,
      @NonNull RecyclerView stRecyclerView) {
    this.rootView = rootView;
    this.ivBackpress = ivBackpress;
    this.llTitle = llTitle;
    this.stContentCount = stContentCount;
    this.stContentDescription = stContentDescription;
    this.stRecyclerView = stRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout params unapplied and the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout root itself; the explicit
    // addView below then attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyContentViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If, for example, st_content_count is absent, id holds R.id.st_content_count on leaving the
    // block, and the two lookups after it are skipped.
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

      id = R.id.st_content_count;
      TextView stContentCount = ViewBindings.findChildViewById(rootView, id);
      if (stContentCount == null) {
        break missingId;
      }

      id = R.id.st_content_description;
      TextView stContentDescription = ViewBindings.findChildViewById(rootView, id);
      if (stContentDescription == null) {
        break missingId;
      }

      id = R.id.st_recycler_view;
      RecyclerView stRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentMyContentViewBinding((ConstraintLayout) rootView, ivBackpress, llTitle,
          stContentCount, stContentDescription, stRecyclerView);
    }
    // The message carries the resource name of that id, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
