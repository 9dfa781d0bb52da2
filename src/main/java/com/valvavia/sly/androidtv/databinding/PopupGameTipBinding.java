/*
 * Binds the popup_game_tip layout, a LinearLayout holding a nested bottom-hint section, a check
 * box and several text views. bind looks up eight children in a fixed order. For the ab_tip_root
 * child, it binds that subtree through StPopupBottomHintBinding before continuing. The first
 * absent ID aborts with an exception naming it, and inflate builds the tree before handing it to
 * bind.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusTextView;

public final class PopupGameTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a binding for the included section rather than the raw view, so that section's inner
   * views are reached through this object.
   */
  @NonNull
  public final StPopupBottomHintBinding abTipRoot;

  @NonNull
  public final AdaptiveFocusTextView cancelText;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView extText;

  @NonNull
  public final TextView messageText;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View messageTvForeground;

  @NonNull
  public final AdaptiveFocusTextView okText;

  @NonNull
  public final TextView titleText;

  public PopupGameTipBinding(@NonNull LinearLayout rootView,
      @NonNull StPopupBottomHintBinding abTipRoot, @NonNull AdaptiveFocusTextView cancelText,
      @NonNull CheckBox checkBox, @NonNull TextView extText, @NonNull TextView messageText,
      @NonNull View messageTvForeground, @NonNull AdaptiveFocusTextView okText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.abTipRoot = abTipRoot;
    this.cancelText = cancelText;
    this.checkBox = checkBox;
    this.extText = extText;
    this.messageText = messageText;
    this.messageTvForeground = messageTvForeground;
    this.okText = okText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGameTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGameTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies the root's layout params even though attach is false.
    // Attaching happens through addView only when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_game_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGameTipBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup, so the error path after the block can report which one
    // was missing.
    int id;
    missingId: {
      id = R.id.ab_tip_root;
      View abTipRoot = ViewBindings.findChildViewById(rootView, id);
      if (abTipRoot == null) {
        break missingId;
      }
      // The found view is passed to StPopupBottomHintBinding.bind, and only the resulting binding
      // is kept. The remaining lookups run only after that call returns.
      StPopupBottomHintBinding binding_abTipRoot = StPopupBottomHintBinding.bind(abTipRoot);

      id = R.id.cancel_tv;
      AdaptiveFocusTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ext_tv;
      TextView extText = ViewBindings.findChildViewById(rootView, id);
      if (extText == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.message_tv_foreground;
      View messageTvForeground = ViewBindings.findChildViewById(rootView, id);
      if (messageTvForeground == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      AdaptiveFocusTextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all lookups pass. rootView must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new PopupGameTipBinding((LinearLayout) rootView, binding_abTipRoot, cancelText,
          checkBox, extText, messageText, messageTvForeground, okText, titleText);
    }
    // Turns the failing ID into its resource name for the message. For example, R.id.check_box is
    // reported when the check box is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
