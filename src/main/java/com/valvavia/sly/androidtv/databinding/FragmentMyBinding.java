/*
 * Binds the "my" fragment layout, whose root is a NestedScrollView holding a content LinearLayout
 * and four included sections. Each included section is found by id as a plain view and then bound
 * by its own binding class. Three sections use StHeaderHgridBinding and one uses
 * StPersonInfoBinding. Callers reach the views inside a section through these nested bindings. The
 * first missing id, here or inside a section, stops binding with an exception.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout contentLl;

  /**
   * The same object as rootView, since bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * stMyCollection, stMyOthers and stMyRecentPlay share one binding type but each wraps a
   * different included view, so their inner fields refer to separate views.
   */
  @NonNull
  public final StHeaderHgridBinding stMyCollection;

  @NonNull
  public final StHeaderHgridBinding stMyOthers;

  @NonNull
  public final StHeaderHgridBinding stMyRecentPlay;

  @NonNull
  public final StPersonInfoBinding stPersonInfo;

  public FragmentMyBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout contentLl,
      @NonNull NestedScrollView scrollView, @NonNull StHeaderHgridBinding stMyCollection,
      @NonNull StHeaderHgridBinding stMyOthers, @NonNull StHeaderHgridBinding stMyRecentPlay,
      @NonNull StPersonInfoBinding stPersonInfo) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.scrollView = scrollView;
    this.stMyCollection = stMyCollection;
    this.stMyOthers = stMyOthers;
    this.stMyRecentPlay = stMyRecentPlay;
    this.stPersonInfo = stPersonInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a NestedScrollView with content_ll and the four section ids somewhere below
   * it.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      // The cast runs before the section lookups, so a root of another type throws
      // ClassCastException here even when later ids are missing.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.st_my_collection;
      // Found as a plain View because the section's own bind, not this method, checks the views
      // inside it.
      View stMyCollection = ViewBindings.findChildViewById(rootView, id);
      if (stMyCollection == null) {
        break missingId;
      }
      // A failure inside the nested bind throws from there with an id of the included layout and
      // is not caught here, so the message may name an id that is not among this method's ids.
      StHeaderHgridBinding binding_stMyCollection = StHeaderHgridBinding.bind(stMyCollection);

      id = R.id.st_my_others;
      View stMyOthers = ViewBindings.findChildViewById(rootView, id);
      if (stMyOthers == null) {
        break missingId;
      }
      StHeaderHgridBinding binding_stMyOthers = StHeaderHgridBinding.bind(stMyOthers);

      id = R.id.st_my_recent_play;
      View stMyRecentPlay = ViewBindings.findChildViewById(rootView, id);
      if (stMyRecentPlay == null) {
        break missingId;
      }
      StHeaderHgridBinding binding_stMyRecentPlay = StHeaderHgridBinding.bind(stMyRecentPlay);

      id = R.id.st_person_info;
      View stPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (stPersonInfo == null) {
        break missingId;
      }
      StPersonInfoBinding binding_stPersonInfo = StPersonInfoBinding.bind(stPersonInfo);

      // rootView and scrollView end up as the same NestedScrollView, passed once cast here and
      // once from the cast above.
      return new FragmentMyBinding((NestedScrollView) rootView, contentLl, scrollView,
          binding_stMyCollection, binding_stMyOthers, binding_stMyRecentPlay,
          binding_stPersonInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
