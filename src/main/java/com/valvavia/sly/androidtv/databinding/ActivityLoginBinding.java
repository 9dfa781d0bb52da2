/*
 * Binds the activity_login layout to typed fields so activity code reaches its 34 named views plus
 * the root without looking them up itself. inflate builds the layout, optionally attaches it, and
 * passes the root to bind. bind looks up every view by id in a fixed order and constructs the
 * binding only when all of them are present. One absent view aborts the whole bind with a
 * NullPointerException naming its resource, so the layout and this class must change together. All
 * fields are final and set once in the constructor, so a binding keeps referring to the views it
 * was built with.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.androidtv.widget.DrawableText;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusButton;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusFrameLayout;
import com.valvavia.sly.tvtouch.view.game.ScanLoginView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the layout's root element has to stay that
   * type or binding fails at the cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The lookup result is assigned to an AdaptiveFocusButton local in bind, so a view of another
   * class under btn_privacy passes the null check but fails with a ClassCastException at that
   * assignment.
   */
  @NonNull
  public final AdaptiveFocusButton btnPrivacy;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final AdaptiveFocusFrameLayout flPrivacy;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llPrivacyArea;

  /**
   * The only EditText in the binding; it is required like every other field, so bind throws if
   * login_phone_number is absent from the layout.
   */
  @NonNull
  public final EditText loginPhoneNumber;

  @NonNull
  public final LinearLayout loginVcode;

  @NonNull
  public final AdaptiveFocusButton loginVcodeBtn;

  @NonNull
  public final FrameLayout loginVcodeNumber;

  @NonNull
  public final TextView loginVcodeTip;

  @NonNull
  public final DrawableText loginVcodeWarning;

  /**
   * number0 through number9, numberClear and numberDelete are twelve AdaptiveFocusButton fields,
   * each found by its own id in bind; the lookups run from number0 upward, which decides which id
   * an error names when several are missing.
   */
  @NonNull
  public final AdaptiveFocusButton number0;

  @NonNull
  public final AdaptiveFocusButton number1;

  @NonNull
  public final AdaptiveFocusButton number2;

  @NonNull
  public final AdaptiveFocusButton number3;

  @NonNull
  public final AdaptiveFocusButton number4;

  @NonNull
  public final AdaptiveFocusButton number5;

  @NonNull
  public final AdaptiveFocusButton number6;

  @NonNull
  public final AdaptiveFocusButton number7;

  @NonNull
  public final AdaptiveFocusButton number8;

  @NonNull
  public final AdaptiveFocusButton number9;

  @NonNull
  public final AdaptiveFocusButton numberClear;

  @NonNull
  public final AdaptiveFocusButton numberDelete;

  /**
   * qualerix_login and qualerix_login_container are separate required ids, so removing either one
   * from the layout makes bind throw.
   */
  @NonNull
  public final DrawableText qualerixLogin;

  @NonNull
  public final LinearLayoutCompat qualerixLoginContainer;

  /**
   * The ScanLoginView from the tvtouch game package is required like every other field, so a
   * layout that omits scan_login_view makes bind throw.
   */
  @NonNull
  public final ScanLoginView scanLoginView;

  /**
   * vcode1 to vcode6 are six DrawableText fields looked up in numeric order at the end of bind,
   * which makes vcode6 the last id checked.
   */
  @NonNull
  public final DrawableText vcode1;

  @NonNull
  public final DrawableText vcode2;

  @NonNull
  public final DrawableText vcode3;

  @NonNull
  public final DrawableText vcode4;

  @NonNull
  public final DrawableText vcode5;

  @NonNull
  public final DrawableText vcode6;

  /**
   * bind passes only non-null views here; the constructor does no checking of its own, so any
   * other caller must keep to the NonNull contract.
   */
  public ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdaptiveFocusButton btnPrivacy, @NonNull FrameLayout flMain,
      @NonNull AdaptiveFocusFrameLayout flPrivacy, @NonNull ImageView ivBack,
      @NonNull ImageView ivCheck, @NonNull ImageView ivTitle,
      @NonNull LinearLayout llPrivacyArea, @NonNull EditText loginPhoneNumber,
      @NonNull LinearLayout loginVcode, @NonNull AdaptiveFocusButton loginVcodeBtn,
      @NonNull FrameLayout loginVcodeNumber, @NonNull TextView loginVcodeTip,
      @NonNull DrawableText loginVcodeWarning, @NonNull AdaptiveFocusButton number0,
      @NonNull AdaptiveFocusButton number1, @NonNull AdaptiveFocusButton number2,
      @NonNull AdaptiveFocusButton number3, @NonNull AdaptiveFocusButton number4,
      @NonNull AdaptiveFocusButton number5, @NonNull AdaptiveFocusButton number6,
      @NonNull AdaptiveFocusButton number7, @NonNull AdaptiveFocusButton number8,
      @NonNull AdaptiveFocusButton number9, @NonNull AdaptiveFocusButton numberClear,
      @NonNull AdaptiveFocusButton numberDelete, @NonNull DrawableText qualerixLogin,
      @NonNull LinearLayoutCompat qualerixLoginContainer, @NonNull ScanLoginView scanLoginView,
      @NonNull DrawableText vcode1, @NonNull DrawableText vcode2,
      @NonNull DrawableText vcode3, @NonNull DrawableText vcode4,
      @NonNull DrawableText vcode5, @NonNull DrawableText vcode6) {
    this.rootView = rootView;
    this.btnPrivacy = btnPrivacy;
    this.flMain = flMain;
    this.flPrivacy = flPrivacy;
    this.ivBack = ivBack;
    this.ivCheck = ivCheck;
    this.ivTitle = ivTitle;
    this.llPrivacyArea = llPrivacyArea;
    this.loginPhoneNumber = loginPhoneNumber;
    this.loginVcode = loginVcode;
    this.loginVcodeBtn = loginVcodeBtn;
    this.loginVcodeNumber = loginVcodeNumber;
    this.loginVcodeTip = loginVcodeTip;
    this.loginVcodeWarning = loginVcodeWarning;
    this.number0 = number0;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.number5 = number5;
    this.number6 = number6;
    this.number7 = number7;
    this.number8 = number8;
    this.number9 = number9;
    this.numberClear = numberClear;
    this.numberDelete = numberDelete;
    this.qualerixLogin = qualerixLogin;
    this.qualerixLoginContainer = qualerixLoginContainer;
    this.scanLoginView = scanLoginView;
    this.vcode1 = vcode1;
    this.vcode2 = vcode2;
    this.vcode3 = vcode3;
    this.vcode4 = vcode4;
    this.vcode5 = vcode5;
    this.vcode6 = vcode6;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation, and attaching happens
    // afterwards; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, and a null result breaks out with id still naming
    // the missing view. For example, if ivBack is absent, btn_privacy, fl_main and fl_privacy
    // succeed, id becomes R.id.ivBack, and the message reports that resource.
    missingId: {
      id = R.id.btn_privacy;
      AdaptiveFocusButton btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.fl_privacy;
      AdaptiveFocusFrameLayout flPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (flPrivacy == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_privacy_area;
      LinearLayout llPrivacyArea = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyArea == null) {
        break missingId;
      }

      id = R.id.login_phone_number;
      EditText loginPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneNumber == null) {
        break missingId;
      }

      id = R.id.login_vcode;
      LinearLayout loginVcode = ViewBindings.findChildViewById(rootView, id);
      if (loginVcode == null) {
        break missingId;
      }

      id = R.id.login_vcode_btn;
      AdaptiveFocusButton loginVcodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginVcodeBtn == null) {
        break missingId;
      }

      id = R.id.login_vcode_number;
      FrameLayout loginVcodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (loginVcodeNumber == null) {
        break missingId;
      }

      id = R.id.login_vcode_tip;
      TextView loginVcodeTip = ViewBindings.findChildViewById(rootView, id);
      if (loginVcodeTip == null) {
        break missingId;
      }

      id = R.id.login_vcode_warning;
      DrawableText loginVcodeWarning = ViewBindings.findChildViewById(rootView, id);
      if (loginVcodeWarning == null) {
        break missingId;
      }

      // The ten number buttons follow in ascending order, so a missing number0 is reported before
      // any of number1 to number9.
      id = R.id.number0;
      AdaptiveFocusButton number0 = ViewBindings.findChildViewById(rootView, id);
      if (number0 == null) {
        break missingId;
      }

      id = R.id.number1;
      AdaptiveFocusButton number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number2;
      AdaptiveFocusButton number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.number3;
      AdaptiveFocusButton number3 = ViewBindings.findChildViewById(rootView, id);
      if (number3 == null) {
        break missingId;
      }

      id = R.id.number4;
      AdaptiveFocusButton number4 = ViewBindings.findChildViewById(rootView, id);
      if (number4 == null) {
        break missingId;
      }

      id = R.id.number5;
      AdaptiveFocusButton number5 = ViewBindings.findChildViewById(rootView, id);
      if (number5 == null) {
        break missingId;
      }

      id = R.id.number6;
      AdaptiveFocusButton number6 = ViewBindings.findChildViewById(rootView, id);
      if (number6 == null) {
        break missingId;
      }

      id = R.id.number7;
      AdaptiveFocusButton number7 = ViewBindings.findChildViewById(rootView, id);
      if (number7 == null) {
        break missingId;
      }

      id = R.id.number8;
      AdaptiveFocusButton number8 = ViewBindings.findChildViewById(rootView, id);
      if (number8 == null) {
        break missingId;
      }

      id = R.id.number9;
      AdaptiveFocusButton number9 = ViewBindings.findChildViewById(rootView, id);
      if (number9 == null) {
        break missingId;
      }

      id = R.id.number_clear;
      AdaptiveFocusButton numberClear = ViewBindings.findChildViewById(rootView, id);
      if (numberClear == null) {
        break missingId;
      }

      id = R.id.number_delete;
      AdaptiveFocusButton numberDelete = ViewBindings.findChildViewById(rootView, id);
      if (numberDelete == null) {
        break missingId;
      }

      id = R.id.qualerix_login;
      DrawableText qualerixLogin = ViewBindings.findChildViewById(rootView, id);
      if (qualerixLogin == null) {
        break missingId;
      }

      id = R.id.qualerix_login_container;
      LinearLayoutCompat qualerixLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (qualerixLoginContainer == null) {
        break missingId;
      }

      // Checked after qualerix_login_container and before vcode1, so its absence is reported only
      // if every earlier lookup succeeded.
      id = R.id.scan_login_view;
      ScanLoginView scanLoginView = ViewBindings.findChildViewById(rootView, id);
      if (scanLoginView == null) {
        break missingId;
      }

      id = R.id.vcode1;
      DrawableText vcode1 = ViewBindings.findChildViewById(rootView, id);
      if (vcode1 == null) {
        break missingId;
      }

      id = R.id.vcode2;
      DrawableText vcode2 = ViewBindings.findChildViewById(rootView, id);
      if (vcode2 == null) {
        break missingId;
      }

      id = R.id.vcode3;
      DrawableText vcode3 = ViewBindings.findChildViewById(rootView, id);
      if (vcode3 == null) {
        break missingId;
      }

      id = R.id.vcode4;
      DrawableText vcode4 = ViewBindings.findChildViewById(rootView, id);
      if (vcode4 == null) {
        break missingId;
      }

      id = R.id.vcode5;
      DrawableText vcode5 = ViewBindings.findChildViewById(rootView, id);
      if (vcode5 == null) {
        break missingId;
      }

      id = R.id.vcode6;
      DrawableText vcode6 = ViewBindings.findChildViewById(rootView, id);
      if (vcode6 == null) {
        break missingId;
      }

      // Reached only after all 34 lookups return non-null; the root is cast rather than checked,
      // so a root that is not a ConstraintLayout throws a ClassCastException instead of the
      // missing-view error.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnPrivacy, flMain, flPrivacy,
          ivBack, ivCheck, ivTitle, llPrivacyArea, loginPhoneNumber, loginVcode, loginVcodeBtn,
          loginVcodeNumber, loginVcodeTip, loginVcodeWarning, number0, number1, number2, number3,
          number4, number5, number6, number7, number8, number9, numberClear, numberDelete,
          qualerixLogin, qualerixLoginContainer, scanLoginView, vcode1, vcode2, vcode3, vcode4, vcode5,
          vcode6);
    }
    // Only the first missing id is reported; getResourceName gives the full package:type/name
    // form, which is appended to the fixed text of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
