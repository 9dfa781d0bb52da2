/*
 * Inflates or wraps the popup_scan_login layout and keeps typed references to its ConstraintLayout
 * root and four children: a tip image, a focus frame layout, a countdown text view and a
 * ScanLoginView. Both inflate overloads end in bind, which looks up each child by resource id. If
 * any child is absent, bind throws with that id's resource name, so a returned instance never
 * holds a null field. The fields are final, so one instance stays tied to one view tree.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusFrameLayout;
import com.valvavia.sly.tvtouch.view.game.ScanLoginView;

public final class PopupScanLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bTipImg;

  @NonNull
  public final AdaptiveFocusFrameLayout backFl;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final ScanLoginView scanLoginView;

  public PopupScanLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bTipImg,
      @NonNull AdaptiveFocusFrameLayout backFl, @NonNull TextView countDownTv,
      @NonNull ScanLoginView scanLoginView) {
    this.rootView = rootView;
    this.bTipImg = bTipImg;
    this.backFl = backFl;
    this.countDownTv = countDownTv;
    this.scanLoginView = scanLoginView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupScanLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupScanLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from that
    // parent while leaving attachment to the explicit addView below; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_scan_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupScanLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id
    // set to the first view not found, and the ids after it are never checked.
    missingId: {
      id = R.id.b_tip_img;
      ImageView bTipImg = ViewBindings.findChildViewById(rootView, id);
      if (bTipImg == null) {
        break missingId;
      }

      id = R.id.back_fl;
      AdaptiveFocusFrameLayout backFl = ViewBindings.findChildViewById(rootView, id);
      if (backFl == null) {
        break missingId;
      }

      id = R.id.count_down_tv;
      TextView countDownTv = ViewBindings.findChildViewById(rootView, id);
      if (countDownTv == null) {
        break missingId;
      }

      id = R.id.scan_login_view;
      ScanLoginView scanLoginView = ViewBindings.findChildViewById(rootView, id);
      if (scanLoginView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; binding a view of another type
      // throws ClassCastException even when every child is found.
      return new PopupScanLoginBinding((ConstraintLayout) rootView, bTipImg, backFl, countDownTv,
          scanLoginView);
    }
    // Turns the numeric id into its resource name, so the exception says which view is missing
    // rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
