/*
 * Binds the popup_game_sort layout by finding thirteen child views by ID and keeping them, with
 * the root, in final fields. Callers either use inflate, which builds the tree and then calls
 * bind, or call bind directly on a view already built from this layout. If a required child is
 * absent, no binding is created and an exception names that ID.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PopupGameSortBinding implements ViewBinding {
  /**
   * Top-level FrameLayout of the layout. getRoot returns it, and every lookup in bind searches
   * beneath it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AdaptiveFocusTextView cancelText;

  @NonNull
  public final CircleImageView gameImage;

  /**
   * This is the same object as rootView: bind fills it by casting rootView itself, not by looking
   * up an ID.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RoundedImageView gsImage;

  @NonNull
  public final TextView gsName;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final AdaptiveFocusTextView okText;

  @NonNull
  public final ImageView sortImage;

  @NonNull
  public final TextView sortNameText;

  @NonNull
  public final TextView sortNumberText01;

  @NonNull
  public final TextView sortNumberText02;

  @NonNull
  public final TextView sortNumberValue;

  @NonNull
  public final AdaptiveFocusTextView sortUp;

  @NonNull
  public final TextView sortUpContent;

  /**
   * Only stores the references it is given. Callers normally reach it through bind, which has
   * already checked that each view exists.
   */
  public PopupGameSortBinding(@NonNull FrameLayout rootView, @NonNull AdaptiveFocusTextView cancelText,
      @NonNull CircleImageView gameImage, @NonNull FrameLayout root,
      @NonNull RoundedImageView gsImage, @NonNull TextView gsName,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull AdaptiveFocusTextView okText,
      @NonNull ImageView sortImage, @NonNull TextView sortNameText,
      @NonNull TextView sortNumberText01, @NonNull TextView sortNumberText02,
      @NonNull TextView sortNumberValue, @NonNull AdaptiveFocusTextView sortUp,
      @NonNull TextView sortUpContent) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.gameImage = gameImage;
    this.root = root;
    this.gsImage = gsImage;
    this.gsName = gsName;
    this.lottieAnimationView = lottieAnimationView;
    this.okText = okText;
    this.sortImage = sortImage;
    this.sortNameText = sortNameText;
    this.sortNumberText01 = sortNumberText01;
    this.sortNumberText02 = sortNumberText02;
    this.sortNumberValue = sortNumberValue;
    this.sortUp = sortUp;
    this.sortUpContent = sortUpContent;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must add it to a container.
   */
  @NonNull
  public static PopupGameSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGameSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. The parent, when given, still supplies layout
    // params for the root, and attaching is left to the next step. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.popup_game_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view already inflated from popup_game_sort and stops at the first required child it
   * cannot find, in the fixed order below.
   */
  @NonNull
  public static PopupGameSortBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that was missing.
    int id;
    // Each successful lookup falls through to the next one. Any null breaks out of this block to
    // the error path below and skips the constructor.
    missingId: {
      id = R.id.cancel_tv;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      AdaptiveFocusTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.game_img;
      CircleImageView gameImage = ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      // This is not a lookup, since the root is reused for the root field. If rootView is not a
      // FrameLayout, this cast throws ClassCastException once cancel_tv and game_img have been
      // found, before any missing-ID error.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.gs_image;
      RoundedImageView gsImage = ViewBindings.findChildViewById(rootView, id);
      if (gsImage == null) {
        break missingId;
      }

      id = R.id.gs_name;
      TextView gsName = ViewBindings.findChildViewById(rootView, id);
      if (gsName == null) {
        break missingId;
      }

      id = R.id.lottie_animation_view;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      AdaptiveFocusTextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.sort_img;
      ImageView sortImage = ViewBindings.findChildViewById(rootView, id);
      if (sortImage == null) {
        break missingId;
      }

      id = R.id.sort_name_tv;
      TextView sortNameText = ViewBindings.findChildViewById(rootView, id);
      if (sortNameText == null) {
        break missingId;
      }

      id = R.id.sort_number_text01;
      TextView sortNumberText01 = ViewBindings.findChildViewById(rootView, id);
      if (sortNumberText01 == null) {
        break missingId;
      }

      id = R.id.sort_number_text02;
      TextView sortNumberText02 = ViewBindings.findChildViewById(rootView, id);
      if (sortNumberText02 == null) {
        break missingId;
      }

      id = R.id.sort_number_value;
      TextView sortNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (sortNumberValue == null) {
        break missingId;
      }

      id = R.id.sort_up;
      AdaptiveFocusTextView sortUp = ViewBindings.findChildViewById(rootView, id);
      if (sortUp == null) {
        break missingId;
      }

      id = R.id.sort_up_content;
      TextView sortUpContent = ViewBindings.findChildViewById(rootView, id);
      if (sortUpContent == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. rootView is cast again here for the
      // rootView field.
      return new PopupGameSortBinding((FrameLayout) rootView, cancelText, gameImage, root, gsImage,
          gsName, lottieAnimationView, okText, sortImage, sortNameText, sortNumberText01,
          sortNumberText02, sortNumberValue, sortUp, sortUpContent);
    }
    // For example, if gs_name is absent, id still holds R.id.gs_name and getResourceName turns it
    // into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
