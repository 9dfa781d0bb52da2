/*
 * Holds typed references to the views of the fragment_shopping_super_gift layout so callers avoid
 * repeated lookups. Callers get an instance from one of the inflate methods, which inflate the
 * layout and pass the root to bind, or they call bind directly on a root that is already inflated.
 * bind looks up each required child by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. The included item view is exposed as its own binding rather
 * than as a raw view, and every reference is final and set once in the constructor.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.androidtv.widget.DrawableText;

public final class FragmentShoppingSuperGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ItemViewShoppingSuperGiftBinding itemViewShoppingSuperGift;

  @NonNull
  public final FrameLayout qrCodeArea;

  @NonNull
  public final RoundedImageView qrCodeImg;

  @NonNull
  public final TextView qrCodeInfo;

  @NonNull
  public final LinearLayout qrCodeLl;

  @NonNull
  public final Button qrCodeRefresh;

  @NonNull
  public final TextView qrCodeStatus;

  @NonNull
  public final TextView stContentDescription;

  @NonNull
  public final LinearLayoutCompat stMinorHint;

  @NonNull
  public final ImageView stMinorIcon;

  @NonNull
  public final Button stMinorRestrict;

  @NonNull
  public final TextView stMinorTip;

  @NonNull
  public final TextView stQrDes;

  @NonNull
  public final DrawableText stRealNameHint;

  @NonNull
  public final TextView stRealNameTip;

  /**
   * Stores the references as given without checking them; only bind verifies that each lookup
   * found a view before calling this.
   */
  public FragmentShoppingSuperGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemViewShoppingSuperGiftBinding itemViewShoppingSuperGift,
      @NonNull FrameLayout qrCodeArea, @NonNull RoundedImageView qrCodeImg,
      @NonNull TextView qrCodeInfo, @NonNull LinearLayout qrCodeLl, @NonNull Button qrCodeRefresh,
      @NonNull TextView qrCodeStatus, @NonNull TextView stContentDescription,
      @NonNull LinearLayoutCompat stMinorHint, @NonNull ImageView stMinorIcon,
      @NonNull Button stMinorRestrict, @NonNull TextView stMinorTip, @NonNull TextView stQrDes,
      @NonNull DrawableText stRealNameHint, @NonNull TextView stRealNameTip) {
    this.rootView = rootView;
    this.itemViewShoppingSuperGift = itemViewShoppingSuperGift;
    this.qrCodeArea = qrCodeArea;
    this.qrCodeImg = qrCodeImg;
    this.qrCodeInfo = qrCodeInfo;
    this.qrCodeLl = qrCodeLl;
    this.qrCodeRefresh = qrCodeRefresh;
    this.qrCodeStatus = qrCodeStatus;
    this.stContentDescription = stContentDescription;
    this.stMinorHint = stMinorHint;
    this.stMinorIcon = stMinorIcon;
    this.stMinorRestrict = stMinorRestrict;
    this.stMinorTip = stMinorTip;
    this.stQrDes = stQrDes;
    this.stRealNameHint = stRealNameHint;
    this.stRealNameTip = stRealNameTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingSuperGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingSuperGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the parent only supplies layout params
    // during inflation; attaching happens separately below, and parent must be non-null when
    // attachToParent is true or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_shopping_super_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingSuperGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming exactly the view
    // that was missing; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.item_view_shopping_super_gift;
      // findChildViewById searches rootView's descendants, not rootView itself.
      View itemViewShoppingSuperGift = ViewBindings.findChildViewById(rootView, id);
      if (itemViewShoppingSuperGift == null) {
        break missingId;
      }
      // The raw include view is not kept; only the nested binding built from it is passed to the
      // constructor.
      ItemViewShoppingSuperGiftBinding binding_itemViewShoppingSuperGift = ItemViewShoppingSuperGiftBinding.bind(itemViewShoppingSuperGift);

      id = R.id.qr_code_area;
      FrameLayout qrCodeArea = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeArea == null) {
        break missingId;
      }

      id = R.id.qr_code_img;
      RoundedImageView qrCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImg == null) {
        break missingId;
      }

      id = R.id.qr_code_info;
      TextView qrCodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeInfo == null) {
        break missingId;
      }

      id = R.id.qr_code_ll;
      LinearLayout qrCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLl == null) {
        break missingId;
      }

      id = R.id.qr_code_refresh;
      Button qrCodeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeRefresh == null) {
        break missingId;
      }

      id = R.id.qr_code_status;
      TextView qrCodeStatus = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeStatus == null) {
        break missingId;
      }

      id = R.id.st_content_description;
      TextView stContentDescription = ViewBindings.findChildViewById(rootView, id);
      if (stContentDescription == null) {
        break missingId;
      }

      id = R.id.st_minor_hint;
      LinearLayoutCompat stMinorHint = ViewBindings.findChildViewById(rootView, id);
      if (stMinorHint == null) {
        break missingId;
      }

      id = R.id.st_minor_icon;
      ImageView stMinorIcon = ViewBindings.findChildViewById(rootView, id);
      if (stMinorIcon == null) {
        break missingId;
      }

      id = R.id.st_minor_restrict;
      Button stMinorRestrict = ViewBindings.findChildViewById(rootView, id);
      if (stMinorRestrict == null) {
        break missingId;
      }

      id = R.id.st_minor_tip;
      TextView stMinorTip = ViewBindings.findChildViewById(rootView, id);
      if (stMinorTip == null) {
        break missingId;
      }

      id = R.id.st_qr_des;
      TextView stQrDes = ViewBindings.findChildViewById(rootView, id);
      if (stQrDes == null) {
        break missingId;
      }

      id = R.id.st_real_name_hint;
      DrawableText stRealNameHint = ViewBindings.findChildViewById(rootView, id);
      if (stRealNameHint == null) {
        break missingId;
      }

      id = R.id.st_real_name_tip;
      TextView stRealNameTip = ViewBindings.findChildViewById(rootView, id);
      if (stRealNameTip == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentShoppingSuperGiftBinding((ConstraintLayout) rootView,
          binding_itemViewShoppingSuperGift, qrCodeArea, qrCodeImg, qrCodeInfo, qrCodeLl,
          qrCodeRefresh, qrCodeStatus, stContentDescription, stMinorHint, stMinorIcon,
          stMinorRestrict, stMinorTip, stQrDes, stRealNameHint, stRealNameTip);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, for example
    // package:id/qr_code_img when qr_code_area was found but qr_code_img was not, since the
    // lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
