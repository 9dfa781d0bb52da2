/*
 * Holds typed references to the views of the st_header_hgrid layout: a row header, a horizontal
 * grid, and an empty-state block with an icon and a text. Both inflate overloads inflate the
 * layout and pass its root to bind, so every way of getting an instance ends in bind, which finds
 * each child by id and fails fast if one is missing. The fields are final and set once, so an
 * instance reflects the view tree as it stood when bind ran.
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
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.RowHeaderView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;

public final class StHeaderHgridBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView emptyContent;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final RowHeaderView headerText;

  @NonNull
  public final HorizontalGridView horizontalGrid;

  public StHeaderHgridBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayout emptyView,
      @NonNull TextView emptyContent, @NonNull ImageView emptyIcon, @NonNull RowHeaderView headerText,
      @NonNull HorizontalGridView horizontalGrid) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.emptyContent = emptyContent;
    this.emptyIcon = emptyIcon;
    this.headerText = headerText;
    this.horizontalGrid = horizontalGrid;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static StHeaderHgridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StHeaderHgridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params without adding the view.
    // Adding is done separately so the value returned here is the layout's own root; with attach
    // set to true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.st_header_hgrid, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StHeaderHgridBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a null result breaks out with id naming
    // that view. The order empty_view, content, icon, header, grid decides which view is reported
    // when several are absent.
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.st_empty_content;
      TextView emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.st_empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.st_header_text;
      RowHeaderView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.st_horizontal_grid;
      HorizontalGridView horizontalGrid = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGrid == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat here, so a root of another type throws
      // ClassCastException even if all five children were found.
      return new StHeaderHgridBinding((LinearLayoutCompat) rootView, emptyView, emptyContent,
          emptyIcon, headerText, horizontalGrid);
    }
    // This is reached only through a break, and turns the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
