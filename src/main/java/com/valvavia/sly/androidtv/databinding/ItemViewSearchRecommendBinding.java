/*
 * Builds a typed holder for the item_view_search_recommend layout, whose root view is a
 * DrawableText. Both inflate overloads end in bind, which only checks the root for null and stores
 * it as both fields.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.androidtv.widget.DrawableText;

public final class ItemViewSearchRecommendBinding implements ViewBinding {
  @NonNull
  public final DrawableText rootView;

  @NonNull
  public final DrawableText text;

  public ItemViewSearchRecommendBinding(@NonNull DrawableText rootView,
      @NonNull DrawableText text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public DrawableText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSearchRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not parent; parent just
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_view_search_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSearchRecommendBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so without this check a null root would be stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the text view, so both fields point at one object; a non-DrawableText
    // root throws ClassCastException.
    DrawableText text = (DrawableText) rootView;

    return new ItemViewSearchRecommendBinding((DrawableText) rootView, text);
  }
}
