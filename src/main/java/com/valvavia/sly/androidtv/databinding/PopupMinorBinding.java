/*
 * Binds the popup_minor layout: a LinearLayout root with an image, two message text views and an
 * AdaptiveFocusTextView with ID minor_ok_tv. bind finds them in that order and keeps them in final
 * fields. The first absent ID aborts binding with an exception that names it.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusTextView;

public final class PopupMinorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView minorImage;

  @NonNull
  public final TextView minorMessageText01;

  @NonNull
  public final TextView minorMessageText02;

  @NonNull
  public final AdaptiveFocusTextView minorOkText;

  /**
   * Only stores the given views. bind calls it after confirming that all four are present.
   */
  public PopupMinorBinding(@NonNull LinearLayout rootView, @NonNull ImageView minorImage,
      @NonNull TextView minorMessageText01, @NonNull TextView minorMessageText02,
      @NonNull AdaptiveFocusTextView minorOkText) {
    this.rootView = rootView;
    this.minorImage = minorImage;
    this.minorMessageText01 = minorMessageText01;
    this.minorMessageText02 = minorMessageText02;
    this.minorOkText = minorOkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMinorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMinorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching. The root is added through
    // addView only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_minor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMinorBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still identifies the missing view.
    int id;
    missingId: {
      // Each lookup searches the descendants of rootView. A null result breaks out of the block to
      // the error path and skips the constructor.
      id = R.id.minor_img;
      ImageView minorImage = ViewBindings.findChildViewById(rootView, id);
      if (minorImage == null) {
        break missingId;
      }

      id = R.id.minor_message_tv_01;
      TextView minorMessageText01 = ViewBindings.findChildViewById(rootView, id);
      if (minorMessageText01 == null) {
        break missingId;
      }

      id = R.id.minor_message_tv_02;
      TextView minorMessageText02 = ViewBindings.findChildViewById(rootView, id);
      if (minorMessageText02 == null) {
        break missingId;
      }

      id = R.id.minor_ok_tv;
      AdaptiveFocusTextView minorOkText = ViewBindings.findChildViewById(rootView, id);
      if (minorOkText == null) {
        break missingId;
      }

      // Reached only when all four views are found. A root that is not a LinearLayout fails this
      // cast.
      return new PopupMinorBinding((LinearLayout) rootView, minorImage, minorMessageText01,
          minorMessageText02, minorOkText);
    }
    // Builds the message from the resource name. For example, if minor_message_tv_02 is absent,
    // that is the ID reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
