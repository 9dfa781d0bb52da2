/*
 * Wraps the item_footer_lately_90 layout. Its root is a LinearLayout with no child views bound, so
 * the binding holds only that root. Both inflate overloads end in bind, which casts the root to
 * LinearLayout.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvavia.sly.androidtv.R;

public final class ItemFooterLately90Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemFooterLately90Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterLately90Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterLately90Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params, but leaves adding
    // the view to the step below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_footer_lately_90, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterLately90Binding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, and casting null succeeds. This check
    // makes a null root fail here, with the argument name, instead of being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFooterLately90Binding((LinearLayout) rootView);
  }
}
