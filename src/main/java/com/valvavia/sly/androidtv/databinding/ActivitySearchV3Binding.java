/*
 * Gives typed access to the twenty required child views of the activity_search_v3 layout, whose
 * root is a LinearLayout. The inflate overloads load the layout and pass its root to bind. bind
 * checks the IDs one by one in a fixed order: the button controls first, then the title and scroll
 * views, the st_search_empty group, and finally the hint, history, hot, keys and result views. The
 * first absent view ends the lookup with a NullPointerException that carries its resource name.
 * Otherwise every reference goes to the constructor, which stores them unchecked, and getRoot
 * returns the root.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.androidtv.widget.DrawableText;
import com.valvavia.sly.tvtouch.view.tagview.TagListView;

public final class ActivitySearchV3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * One of three DrawableText controls found by dt_backspace, dt_clear and dt_search; each must be
   * a DrawableText in the layout, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DrawableText backspaceButton;

  @NonNull
  public final DrawableText clearButton;

  @NonNull
  public final DrawableText searchButton;

  /**
   * Found by R.id.iv_backpress, the same ID the v2 search and settings bindings look up.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * The first of two NestedScrollView fields; emptyScroll is separate and comes from
   * st_search_empty_scroll, so scrolling code must pick the right one.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A TextView found by R.id.st_content_description, an ID the settings binding also looks up.
   */
  @NonNull
  public final TextView contentDescription;

  /**
   * The five fields from emptyHeader through emptyViewContainer come from IDs with the
   * st_search_empty prefix and are checked together in bind, after the title views and before the
   * hint.
   */
  @NonNull
  public final TextView emptyHeader;

  /**
   * A RecyclerView separate from searchHot; the two come from different IDs, so filling one has no
   * effect on the other.
   */
  @NonNull
  public final RecyclerView emptyHot;

  @NonNull
  public final LinearLayoutCompat emptyHotArea;

  @NonNull
  public final NestedScrollView emptyScroll;

  /**
   * Typed as FrameLayout, so the view with st_search_empty_view_container must be a FrameLayout or
   * a subclass.
   */
  @NonNull
  public final FrameLayout emptyViewContainer;

  @NonNull
  public final TextView searchHint;

  @NonNull
  public final LinearLayoutCompat searchHistoryArea;

  @NonNull
  public final RecyclerView searchHot;

  @NonNull
  public final LinearLayoutCompat searchHotArea;

  /**
   * Found by R.id.st_search_keys and typed as a RecyclerView.
   */
  @NonNull
  public final RecyclerView searchKeys;

  @NonNull
  public final RecyclerView searchResult;

  @NonNull
  public final LinearLayoutCompat searchResultArea;

  /**
   * Taken as the last constructor argument and found last in bind, by R.id.tagview_search_history.
   */
  @NonNull
  public final TagListView searchHistoryTags;

  /**
   * Stores each argument in the field of the same name with no checks; the parameter order matches
   * the order of the lookups in bind.
   */
  public ActivitySearchV3Binding(@NonNull LinearLayout rootView,
      @NonNull DrawableText backspaceButton, @NonNull DrawableText clearButton,
      @NonNull DrawableText searchButton, @NonNull ImageView backButton,
      @NonNull LinearLayout titleLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView contentDescription, @NonNull TextView emptyHeader,
      @NonNull RecyclerView emptyHot, @NonNull LinearLayoutCompat emptyHotArea,
      @NonNull NestedScrollView emptyScroll, @NonNull FrameLayout emptyViewContainer,
      @NonNull TextView searchHint, @NonNull LinearLayoutCompat searchHistoryArea,
      @NonNull RecyclerView searchHot, @NonNull LinearLayoutCompat searchHotArea,
      @NonNull RecyclerView searchKeys, @NonNull RecyclerView searchResult,
      @NonNull LinearLayoutCompat searchResultArea, @NonNull TagListView searchHistoryTags) {
    this.rootView = rootView;
    this.backspaceButton = backspaceButton;
    this.clearButton = clearButton;
    this.searchButton = searchButton;
    this.backButton = backButton;
    this.titleLayout = titleLayout;
    this.scrollView = scrollView;
    this.contentDescription = contentDescription;
    this.emptyHeader = emptyHeader;
    this.emptyHot = emptyHot;
    this.emptyHotArea = emptyHotArea;
    this.emptyScroll = emptyScroll;
    this.emptyViewContainer = emptyViewContainer;
    this.searchHint = searchHint;
    this.searchHistoryArea = searchHistoryArea;
    this.searchHot = searchHot;
    this.searchHotArea = searchHotArea;
    this.searchKeys = searchKeys;
    this.searchResult = searchResult;
    this.searchResultArea = searchResultArea;
    this.searchHistoryTags = searchHistoryTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from the inflated root.
    return rootView;
  }

  @NonNull
  public static ActivitySearchV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root even when a parent is given,
    // and uses the parent only to build LayoutParams.
    View root = inflater.inflate(R.layout.activity_search_v3, parent, false);
    // Requires a non-null parent when true; a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchV3Binding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the missing view in the message
    // below.
    int id;
    // Any null lookup breaks out of the block and skips every later lookup. For example, if all
    // views through st_search_empty_hot are found but st_search_empty_hot_area is not, id ends as
    // R.id.st_search_empty_hot_area, and the exception names that entry.
    missingId: {
      id = R.id.dt_backspace;
      DrawableText backspaceButton = ViewBindings.findChildViewById(rootView, id);
      if (backspaceButton == null) {
        break missingId;
      }

      id = R.id.dt_clear;
      DrawableText clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.dt_search;
      DrawableText searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.iv_backpress;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.st_content_description;
      TextView contentDescription = ViewBindings.findChildViewById(rootView, id);
      if (contentDescription == null) {
        break missingId;
      }

      // The st_search_empty group is checked here, before the st_search_hint lookup.
      id = R.id.st_search_empty_header;
      TextView emptyHeader = ViewBindings.findChildViewById(rootView, id);
      if (emptyHeader == null) {
        break missingId;
      }

      id = R.id.st_search_empty_hot;
      RecyclerView emptyHot = ViewBindings.findChildViewById(rootView, id);
      if (emptyHot == null) {
        break missingId;
      }

      id = R.id.st_search_empty_hot_area;
      LinearLayoutCompat emptyHotArea = ViewBindings.findChildViewById(rootView, id);
      if (emptyHotArea == null) {
        break missingId;
      }

      id = R.id.st_search_empty_scroll;
      NestedScrollView emptyScroll = ViewBindings.findChildViewById(rootView, id);
      if (emptyScroll == null) {
        break missingId;
      }

      id = R.id.st_search_empty_view_container;
      FrameLayout emptyViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewContainer == null) {
        break missingId;
      }

      id = R.id.st_search_hint;
      TextView searchHint = ViewBindings.findChildViewById(rootView, id);
      if (searchHint == null) {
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

      id = R.id.st_search_keys;
      RecyclerView searchKeys = ViewBindings.findChildViewById(rootView, id);
      if (searchKeys == null) {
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

      id = R.id.tagview_search_history;
      TagListView searchHistoryTags = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryTags == null) {
        break missingId;
      }

      // Runs only when all twenty views were found, and the cast requires the root to be a
      // LinearLayout.
      return new ActivitySearchV3Binding((LinearLayout) rootView, backspaceButton, clearButton,
          searchButton, backButton, titleLayout, scrollView, contentDescription, emptyHeader,
          emptyHot, emptyHotArea, emptyScroll, emptyViewContainer, searchHint, searchHistoryArea,
          searchHot, searchHotArea, searchKeys, searchResult, searchResultArea, searchHistoryTags);
    }
    // getResourceName converts the numeric ID into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
