/*
 * Gives typed access to the child views of the activity_search layout, whose root is a
 * ConstraintLayout, through one object with public final fields. Both inflate overloads load the
 * layout and pass its root to bind. bind looks up fourteen child views by ID in a fixed order and
 * stops at the first one that is absent. Only if all are present does it call the constructor,
 * which stores the references without checking them. An instance built through bind therefore
 * always holds non-null views, while a direct constructor call depends on its caller.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.valvavia.sly.androidtv.widget.DrawableText;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a layout with a root of another class
   * fails with ClassCastException, and that happens only after every child lookup has passed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by R.id.st_search, so the layout's view with that ID has to be a DrawableText or a
   * subclass; otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DrawableText search;

  @NonNull
  public final VerticalGridView searchHistory;

  @NonNull
  public final LinearLayoutCompat searchHistoryArea;

  @NonNull
  public final TextView searchHistoryHeader;

  @NonNull
  public final VerticalGridView searchHot;

  @NonNull
  public final LinearLayoutCompat searchHotArea;

  @NonNull
  public final TextView searchHotHeader;

  @NonNull
  public final RecyclerView searchKeys;

  @NonNull
  public final LinearLayout searchRecommendArea;

  @NonNull
  public final View searchRecommendDivider;

  @NonNull
  public final VerticalGridView searchResult;

  @NonNull
  public final LinearLayoutCompat searchResultArea;

  @NonNull
  public final TextView searchResultHeader;

  @NonNull
  public final TextView searchTitle;

  /**
   * Assigns each argument as given with no null or type checks; bind is the path that makes sure
   * every view exists.
   */
  public ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull DrawableText search,
      @NonNull VerticalGridView searchHistory, @NonNull LinearLayoutCompat searchHistoryArea,
      @NonNull TextView searchHistoryHeader, @NonNull VerticalGridView searchHot,
      @NonNull LinearLayoutCompat searchHotArea, @NonNull TextView searchHotHeader,
      @NonNull RecyclerView searchKeys, @NonNull LinearLayout searchRecommendArea,
      @NonNull View searchRecommendDivider, @NonNull VerticalGridView searchResult,
      @NonNull LinearLayoutCompat searchResultArea, @NonNull TextView searchResultHeader,
      @NonNull TextView searchTitle) {
    this.rootView = rootView;
    this.search = search;
    this.searchHistory = searchHistory;
    this.searchHistoryArea = searchHistoryArea;
    this.searchHistoryHeader = searchHistoryHeader;
    this.searchHot = searchHot;
    this.searchHotArea = searchHotArea;
    this.searchHotHeader = searchHotHeader;
    this.searchKeys = searchKeys;
    this.searchRecommendArea = searchRecommendArea;
    this.searchRecommendDivider = searchRecommendDivider;
    this.searchResult = searchResult;
    this.searchResultArea = searchResultArea;
    this.searchResultHeader = searchResultHeader;
    this.searchTitle = searchTitle;
  }

  /**
   * Meets the ViewBinding contract by returning the same root the constructor received, narrowed
   * to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams for the root from a container, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because parent.addView is called on
   * it.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive LayoutParams from the parent
    // but still returns the layout root rather than the parent. Attaching by hand afterwards keeps
    // the view that reaches bind the layout root.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView should be the inflated layout root, because the lookups search only its descendants.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID of the view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the rest. For example, if
    // st_search is found but st_search_history is not, the block exits with id equal to
    // R.id.st_search_history, and no later lookups run.
    missingId: {
      id = R.id.st_search;
      DrawableText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.st_search_history;
      VerticalGridView searchHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchHistory == null) {
        break missingId;
      }

      id = R.id.st_search_history_area;
      LinearLayoutCompat searchHistoryArea = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryArea == null) {
        break missingId;
      }

      id = R.id.st_search_history_header;
      TextView searchHistoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryHeader == null) {
        break missingId;
      }

      id = R.id.st_search_hot;
      VerticalGridView searchHot = ViewBindings.findChildViewById(rootView, id);
      if (searchHot == null) {
        break missingId;
      }

      id = R.id.st_search_hot_area;
      LinearLayoutCompat searchHotArea = ViewBindings.findChildViewById(rootView, id);
      if (searchHotArea == null) {
        break missingId;
      }

      id = R.id.st_search_hot_header;
      TextView searchHotHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchHotHeader == null) {
        break missingId;
      }

      id = R.id.st_search_keys;
      RecyclerView searchKeys = ViewBindings.findChildViewById(rootView, id);
      if (searchKeys == null) {
        break missingId;
      }

      id = R.id.st_search_recommend_area;
      LinearLayout searchRecommendArea = ViewBindings.findChildViewById(rootView, id);
      if (searchRecommendArea == null) {
        break missingId;
      }

      id = R.id.st_search_recommend_arear_divider;
      View searchRecommendDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchRecommendDivider == null) {
        break missingId;
      }

      id = R.id.st_search_result;
      VerticalGridView searchResult = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.st_search_title;
      TextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new ActivitySearchBinding((ConstraintLayout) rootView, search, searchHistory,
          searchHistoryArea, searchHistoryHeader, searchHot, searchHotArea, searchHotHeader,
          searchKeys, searchRecommendArea, searchRecommendDivider, searchResult, searchResultArea,
          searchResultHeader, searchTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of returning a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
