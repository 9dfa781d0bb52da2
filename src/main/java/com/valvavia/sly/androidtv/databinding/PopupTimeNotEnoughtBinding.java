/*
 * Inflates or wraps the popup_time_not_enought layout and holds its ConstraintLayout root, a
 * nested StPopupBottomHintBinding for ab_tip_root, cancel and OK focus text views, and countdown
 * and message text views. bind finds the children one at a time in a fixed order, and each lookup
 * sets id first. If a lookup returns null, control leaves the labeled block and an exception
 * reports only that first missing id. The inflate overloads build the tree and then delegate to
 * bind, so both entry points apply the same checks.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusTextView;

public final class PopupTimeNotEnoughtBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A binding object for the sub-layout rooted at ab_tip_root, not a view; it is built during
   * bind.
   */
  @NonNull
  public final StPopupBottomHintBinding abTipRoot;

  @NonNull
  public final AdaptiveFocusTextView cancelTv;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final AdaptiveFocusTextView okTv;

  public PopupTimeNotEnoughtBinding(@NonNull ConstraintLayout rootView,
      @NonNull StPopupBottomHintBinding abTipRoot, @NonNull AdaptiveFocusTextView cancelTv,
      @NonNull TextView countDownTv, @NonNull TextView messageTv,
      @NonNull AdaptiveFocusTextView okTv) {
    this.rootView = rootView;
    this.abTipRoot = abTipRoot;
    this.cancelTv = cancelTv;
    this.countDownTv = countDownTv;
    this.messageTv = messageTv;
    this.okTv = okTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTimeNotEnoughtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTimeNotEnoughtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the explicit addView below attaches the root, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_time_not_enought, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTimeNotEnoughtBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ab_tip_root;
      // Looked up as a generic View and wrapped right after the null check, so the nested binding
      // exists before cancel_tv is looked up.
      View abTipRoot = ViewBindings.findChildViewById(rootView, id);
      if (abTipRoot == null) {
        break missingId;
      }
      StPopupBottomHintBinding binding_abTipRoot = StPopupBottomHintBinding.bind(abTipRoot);

      id = R.id.cancel_tv;
      AdaptiveFocusTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      // The countdown and message views are plain TextViews, unlike the cancel and OK views, which
      // are AdaptiveFocusTextView instances.
      id = R.id.count_down_tv;
      TextView countDownTv = ViewBindings.findChildViewById(rootView, id);
      if (countDownTv == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      AdaptiveFocusTextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the bound view is a ConstraintLayout.
      return new PopupTimeNotEnoughtBinding((ConstraintLayout) rootView, binding_abTipRoot, cancelTv,
          countDownTv, messageTv, okTv);
    }
    // Reached only through a break, when id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
