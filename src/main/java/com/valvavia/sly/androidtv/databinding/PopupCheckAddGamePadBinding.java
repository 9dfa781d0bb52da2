/*
 * Binds the popup_check_add_game_pad layout to typed fields under a LinearLayout root, covering
 * its text, list and button views plus a nested binding for the bottom hint block. Both inflate
 * methods end in bind, which checks six ids in a fixed order and builds the binding only when all
 * of them are found. The hint block is the one child not kept as a plain view: its root, found
 * under ab_tip_root, is passed to StPopupBottomHintBinding.bind and the result is stored.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusTextView;

public final class PopupCheckAddGamePadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the result of StPopupBottomHintBinding.bind on the view with id ab_tip_root, not that
   * view itself.
   */
  @NonNull
  public final StPopupBottomHintBinding bottomHint;

  @NonNull
  public final AdaptiveFocusTextView cancelTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final AdaptiveFocusTextView okTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  public PopupCheckAddGamePadBinding(@NonNull LinearLayout rootView,
      @NonNull StPopupBottomHintBinding bottomHint, @NonNull AdaptiveFocusTextView cancelTv,
      @NonNull TextView contentTv, @NonNull AdaptiveFocusTextView okTv,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomHint = bottomHint;
    this.cancelTv = cancelTv;
    this.contentTv = contentTv;
    this.okTv = okTv;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCheckAddGamePadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCheckAddGamePadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout params.
    // Attachment happens only below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_check_add_game_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCheckAddGamePadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order ab_tip_root, cancel_tv, content_tv, ok_tv, recycler_view, title_tv.
    // If both content_tv and title_tv are absent, id holds content_tv at the break, and that is
    // the name reported.
    missingId: {
      id = R.id.ab_tip_root;
      View abTipRoot = ViewBindings.findChildViewById(rootView, id);
      if (abTipRoot == null) {
        break missingId;
      }
      // The nested binding is made as soon as its root is found, before cancel_tv and the rest are
      // checked. Nothing here catches, so any exception from StPopupBottomHintBinding.bind leaves
      // this method.
      StPopupBottomHintBinding bottomHint = StPopupBottomHintBinding.bind(abTipRoot);

      id = R.id.cancel_tv;
      AdaptiveFocusTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      AdaptiveFocusTextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new PopupCheckAddGamePadBinding((LinearLayout) rootView, bottomHint, cancelTv,
          contentTv, okTv, recyclerView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
