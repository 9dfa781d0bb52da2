/*
 * Binds the st_other_item_v2 layout: an AdaptiveFocusFrameLayout root holding an ImageView and a
 * TextView found by id. inflate builds the tree and calls bind. bind checks iv_tag, casts the
 * root, then checks tv_content, and throws a NullPointerException naming the first id it could not
 * find.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusFrameLayout;

public final class StOtherItemV2Binding implements ViewBinding {
  @NonNull
  public final AdaptiveFocusFrameLayout root;

  @NonNull
  public final ImageView tag;

  /**
   * Always the same object as root, because bind fills both from the one cast root view.
   */
  @NonNull
  public final AdaptiveFocusFrameLayout rootAlias;

  @NonNull
  public final TextView content;

  public StOtherItemV2Binding(@NonNull AdaptiveFocusFrameLayout root, @NonNull ImageView tag,
      @NonNull AdaptiveFocusFrameLayout rootAlias, @NonNull TextView content) {
    this.root = root;
    this.tag = tag;
    this.rootAlias = rootAlias;
    this.content = content;
  }

  @Override
  @NonNull
  public AdaptiveFocusFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static StOtherItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StOtherItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.st_other_item_v2, parent, false);
    // Attaching needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StOtherItemV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_tag;
      ImageView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A root of the wrong type fails with
      // ClassCastException only after iv_tag was found and before tv_content is checked.
      AdaptiveFocusFrameLayout root = (AdaptiveFocusFrameLayout) rootView;

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Arguments are positional: the first cast fills root and the local named root fills
      // rootAlias, which is the same view.
      return new StOtherItemV2Binding((AdaptiveFocusFrameLayout) rootView, tag, root, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
