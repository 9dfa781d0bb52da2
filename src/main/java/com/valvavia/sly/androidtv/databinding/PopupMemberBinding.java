/*
 * Binds the popup_member layout: a FrameLayout root with a nested bottom-hint section, a TextView
 * content_tv, and two AdaptiveFocusTextView children with IDs ok_tv and cancel_tv. bind checks
 * ab_tip_root, cancel_tv, content_tv and ok_tv in that order, and the first one absent aborts with
 * an exception naming it.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusTextView;

public final class PopupMemberBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the binding built for the included section, not the section's view itself.
   */
  @NonNull
  public final StPopupBottomHintBinding abTipRoot;

  @NonNull
  public final AdaptiveFocusTextView cancelText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final AdaptiveFocusTextView okText;

  public PopupMemberBinding(@NonNull FrameLayout rootView,
      @NonNull StPopupBottomHintBinding abTipRoot, @NonNull AdaptiveFocusTextView cancelText,
      @NonNull TextView contentText, @NonNull AdaptiveFocusTextView okText) {
    this.rootView = rootView;
    this.abTipRoot = abTipRoot;
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.okText = okText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while attach stays false. Attaching through addView then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMemberBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the error path can name the view that was absent.
    int id;
    missingId: {
      id = R.id.ab_tip_root;
      View abTipRoot = ViewBindings.findChildViewById(rootView, id);
      if (abTipRoot == null) {
        break missingId;
      }
      // Binds the section's own children through StPopupBottomHintBinding.bind before the
      // remaining lookups run.
      StPopupBottomHintBinding binding_abTipRoot = StPopupBottomHintBinding.bind(abTipRoot);

      id = R.id.cancel_tv;
      AdaptiveFocusTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      AdaptiveFocusTextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds. rootView must be a FrameLayout, or this cast
      // throws ClassCastException.
      return new PopupMemberBinding((FrameLayout) rootView, binding_abTipRoot, cancelText,
          contentText, okText);
    }
    // Resolves the failing ID to its resource name. For example, a missing content_tv is reported
    // by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
