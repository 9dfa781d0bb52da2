/*
 * Gives typed, final references to the views of the popup_play_time_warn layout: a message text
 * view, OK and cancel focus text views, and a nested bottom-hint binding. Either inflate overload
 * creates the layout and passes its root to bind. bind looks up each required child by id and
 * builds the instance only if all of them are present; otherwise it throws a NullPointerException
 * naming the missing id.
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

public final class PopupPlayTimeWarnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a binding object built from the ab_tip_root view rather than the view itself, so the
   * hint's own children are reached through this object.
   */
  @NonNull
  public final StPopupBottomHintBinding abTipRoot;

  @NonNull
  public final AdaptiveFocusTextView cancelTv;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final AdaptiveFocusTextView okTv;

  public PopupPlayTimeWarnBinding(@NonNull LinearLayout rootView,
      @NonNull StPopupBottomHintBinding abTipRoot, @NonNull AdaptiveFocusTextView cancelTv,
      @NonNull TextView messageTv, @NonNull AdaptiveFocusTextView okTv) {
    this.rootView = rootView;
    this.abTipRoot = abTipRoot;
    this.cancelTv = cancelTv;
    this.messageTv = messageTv;
    this.okTv = okTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPlayTimeWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPlayTimeWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout's own root instead of the parent, while
    // passing parent still lets the root's layout params be built for it. Attaching is then done
    // here, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_play_time_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPlayTimeWarnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ab_tip_root;
      View abTipRoot = ViewBindings.findChildViewById(rootView, id);
      if (abTipRoot == null) {
        break missingId;
      }
      // If this nested bind throws, the exception leaves this method before cancel_tv is looked
      // up.
      StPopupBottomHintBinding binding_abTipRoot = StPopupBottomHintBinding.bind(abTipRoot);

      id = R.id.cancel_tv;
      AdaptiveFocusTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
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

      return new PopupPlayTimeWarnBinding((LinearLayout) rootView, binding_abTipRoot, cancelTv,
          messageTv, okTv);
    }
    // Only a break reaches this line, and id then holds the last id tried; a missing message_tv
    // yields a name of the form package:id/message_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
