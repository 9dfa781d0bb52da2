/*
 * Inflates or wraps the popup_time_is_up layout and exposes its LinearLayout root, a content text
 * view and two focusable text views for exit and recharge. The ab_tip_root child is not kept as a
 * raw view: bind wraps it in a StPopupBottomHintBinding, so callers reach that subtree through a
 * nested binding object. Lookups run in a fixed order, and the first one to return null ends bind
 * with an exception naming that id. The inflate overloads only produce the view tree and then hand
 * it to bind.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusTextView;

public final class PopupTimeIsUpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a binding object rather than a widget; its own views are reached through this field.
   */
  @NonNull
  public final StPopupBottomHintBinding abTipRoot;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final AdaptiveFocusTextView exitGameTv;

  @NonNull
  public final AdaptiveFocusTextView rechargeTv;

  public PopupTimeIsUpBinding(@NonNull LinearLayout rootView,
      @NonNull StPopupBottomHintBinding abTipRoot, @NonNull TextView contentTv,
      @NonNull AdaptiveFocusTextView exitGameTv, @NonNull AdaptiveFocusTextView rechargeTv) {
    this.rootView = rootView;
    this.abTipRoot = abTipRoot;
    this.contentTv = contentTv;
    this.exitGameTv = exitGameTv;
    this.rechargeTv = rechargeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTimeIsUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTimeIsUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the addView below controls attachment; when attachToParent is
    // true the parent must not be null.
    View root = inflater.inflate(R.layout.popup_time_is_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTimeIsUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ab_tip_root;
      // Fetched as a plain View because it is only needed as the input to the nested bind call
      // below.
      View abTipRoot = ViewBindings.findChildViewById(rootView, id);
      if (abTipRoot == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups run, so this call still happens
      // if content_tv or a later view turns out to be missing.
      StPopupBottomHintBinding binding_abTipRoot = StPopupBottomHintBinding.bind(abTipRoot);

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.exit_game_tv;
      AdaptiveFocusTextView exitGameTv = ViewBindings.findChildViewById(rootView, id);
      if (exitGameTv == null) {
        break missingId;
      }

      id = R.id.recharge_tv;
      AdaptiveFocusTextView rechargeTv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast.
      return new PopupTimeIsUpBinding((LinearLayout) rootView, binding_abTipRoot, contentTv,
          exitGameTv, rechargeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
