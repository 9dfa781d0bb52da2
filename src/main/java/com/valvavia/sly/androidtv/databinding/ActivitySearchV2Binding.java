/*
 * Holds typed references to the eleven required child views of the activity_search_v2 layout,
 * whose root is a LinearLayout. The inflate overloads load the layout and pass its root to bind.
 * bind looks up each ID in turn, throws a NullPointerException that names the first one absent,
 * and otherwise passes every view to the constructor. Search history is held by a TagListView from
 * the tvtouch package, and the hot and result lists are plain RecyclerViews.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.tagview.TagListView;

public final class ActivitySearchV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayoutCompat searchHistoryArea;

  /**
   * Declared after searchHistoryArea but taken as the last constructor argument and looked up last
   * in bind, by R.id.tagview_search_history.
   */
  @NonNull
  public final TagListView searchHistoryTags;

  @NonNull
  public final RecyclerView searchHot;

  @NonNull
  public final LinearLayoutCompat searchHotArea;

  @NonNull
  public final LinearLayout searchRecommendArea;

  @NonNull
  public final RecyclerView searchResult;

  @NonNull
  public final LinearLayoutCompat searchResultArea;

  @NonNull
  public final TextView searchResultHeader;

  /**
   * The parameter order is not the field order, since searchHistoryTags comes last, so a direct
   * caller must follow this signature and not the field listing.
   */
  public ActivitySearchV2Binding(@NonNull LinearLayout rootView, @NonNull EditText searchInput,
      @NonNull ImageView backButton, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayoutCompat searchHistoryArea, @NonNull RecyclerView searchHot,
      @NonNull LinearLayoutCompat searchHotArea, @NonNull LinearLayout searchRecommendArea,
      @NonNull RecyclerView searchResult, @NonNull LinearLayoutCompat searchResultArea,
      @NonNull TextView searchResultHeader,
      @NonNull TagListView searchHistoryTags) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.backButton = backButton;
    this.scrollView = scrollView;
    this.searchHistoryArea = searchHistoryArea;
    this.searchHot = searchHot;
    this.searchHotArea = searchHotArea;
    this.searchRecommendArea = searchRecommendArea;
    this.searchResult = searchResult;
    this.searchResultArea = searchResultArea;
    this.searchResultHeader = searchResultHeader;
    this.searchHistoryTags = searchHistoryTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from the inflated root.
    return rootView;
  }

  @NonNull
  public static ActivitySearchV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false), so the root is left without a parent and
    // without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here, so the call returns the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_search_v2, parent, false);
    // Passing true with a null parent throws NullPointerException at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchV2Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left early it holds the ID of the view not
    // found.
    int id;
    // Every null result breaks out of this block, so the constructor runs only when all eleven
    // views exist.
    missingId: {
      id = R.id.et_search;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // R.id.iv_backpress must match an ImageView or a subclass; a different view class fails the
      // typed assignment with ClassCastException.
      id = R.id.iv_backpress;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.st_search_history_area;
      LinearLayoutCompat searchHistoryArea = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryArea == null) {
        break missingId;
      }

      id = R.id.st_search_hot;
      RecyclerView searchHot = ViewBindings.findChildViewById(rootView, id);
      if (searchHot == null) {
        break missingId;
      }

      id = R.id.st_search_hot_area;
      LinearLayoutCompat searchHotArea = ViewBindings.findChildViewById(rootView, id);
      if (searchHotArea == null) {
        break missingId;
      }

      id = R.id.st_search_recommend_area;
      LinearLayout searchRecommendArea = ViewBindings.findChildViewById(rootView, id);
      if (searchRecommendArea == null) {
        break missingId;
      }

      id = R.id.st_search_result;
      RecyclerView searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.st_search_result_area;
      LinearLayoutCompat searchResultArea = ViewBindings.findChildViewById(rootView, id);
      if (searchResultArea == null) {
        break missingId;
      }

      id = R.id.st_search_result_header;
      TextView searchResultHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchResultHeader == null) {
        break missingId;
      }

      id = R.id.tagview_search_history;
      TagListView searchHistoryTags = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryTags == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivitySearchV2Binding((LinearLayout) rootView, searchInput, backButton, scrollView,
          searchHistoryArea, searchHot, searchHotArea, searchRecommendArea,
          searchResult, searchResultArea, searchResultHeader, searchHistoryTags);
    }
    // The resource name, in package:type/entry form, makes the message point at the missing entry
    // and not at a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
