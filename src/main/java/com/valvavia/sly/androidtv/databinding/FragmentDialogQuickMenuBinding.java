/*
 * Holds typed references to the quick menu dialog's views so callers avoid repeated id lookups.
 * inflate builds the view tree from the fragment_dialog_quick_menu layout and hands it to bind.
 * bind finds each required child by id, wraps the included user section in a StUserDesBinding, and
 * passes everything to the constructor. If any one of these views is absent, bind throws instead
 * of returning a partial binding, so every field is set once the object exists and none changes
 * afterwards.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.game.ConnectDevicePlayGameView;

public final class FragmentDialogQuickMenuBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts the view it is given to
   * LinearLayoutCompat, so a layout with another root type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView buttonsHintAb;

  @NonNull
  public final ConnectDevicePlayGameView connectDeviceView;

  @NonNull
  public final FrameLayout handlerConnectContainer;

  @NonNull
  public final LinearLayout kmLl;

  @NonNull
  public final TextView kmTv;

  @NonNull
  public final VerticalGridView stQuickMenuDes;

  @NonNull
  public final FrameLayout stQuickMenuDesContent;

  /**
   * A binding for the nested user section rather than a single view; that section's child views
   * are reached through this object.
   */
  @NonNull
  public final StUserDesBinding stUserDes;

  /**
   * Found under the framework id android.R.id.title, not under an id from the app's own resources.
   */
  @NonNull
  public final TextView title;

  public FragmentDialogQuickMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView buttonsHintAb, @NonNull ConnectDevicePlayGameView connectDeviceView,
      @NonNull FrameLayout handlerConnectContainer, @NonNull LinearLayout kmLl,
      @NonNull TextView kmTv, @NonNull VerticalGridView stQuickMenuDes,
      @NonNull FrameLayout stQuickMenuDesContent, @NonNull StUserDesBinding stUserDes,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonsHintAb = buttonsHintAb;
    this.connectDeviceView = connectDeviceView;
    this.handlerConnectContainer = handlerConnectContainer;
    this.kmLl = kmLl;
    this.kmTv = kmTv;
    this.stQuickMenuDes = stQuickMenuDes;
    this.stQuickMenuDesContent = stQuickMenuDesContent;
    this.stUserDes = stUserDes;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogQuickMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not apply the root's layout_ attributes from the
    // XML, and the caller must attach the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogQuickMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false stops it from
    // attaching, so the returned view is the layout root rather than parent; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_dialog_quick_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogQuickMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup assigns id before searching, so on exit id names the absent view; for example,
    // if km_tv is absent, the four views before it were found, id holds R.id.km_tv, and the later
    // views are never searched.
    missingId: {
      id = R.id.buttons_hint_ab;
      ImageView buttonsHintAb = ViewBindings.findChildViewById(rootView, id);
      if (buttonsHintAb == null) {
        break missingId;
      }

      id = R.id.connect_device_view;
      ConnectDevicePlayGameView connectDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (connectDeviceView == null) {
        break missingId;
      }

      id = R.id.handler_connect_container;
      FrameLayout handlerConnectContainer = ViewBindings.findChildViewById(rootView, id);
      if (handlerConnectContainer == null) {
        break missingId;
      }

      id = R.id.km_ll;
      LinearLayout kmLl = ViewBindings.findChildViewById(rootView, id);
      if (kmLl == null) {
        break missingId;
      }

      id = R.id.km_tv;
      TextView kmTv = ViewBindings.findChildViewById(rootView, id);
      if (kmTv == null) {
        break missingId;
      }

      id = R.id.st_quick_menu_des;
      VerticalGridView stQuickMenuDes = ViewBindings.findChildViewById(rootView, id);
      if (stQuickMenuDes == null) {
        break missingId;
      }

      id = R.id.st_quick_menu_des_content;
      FrameLayout stQuickMenuDesContent = ViewBindings.findChildViewById(rootView, id);
      if (stQuickMenuDesContent == null) {
        break missingId;
      }

      id = R.id.st_user_des;
      View stUserDes = ViewBindings.findChildViewById(rootView, id);
      if (stUserDes == null) {
        break missingId;
      }
      // The included view is bound right after it is found and before the title lookup, so any
      // exception from StUserDesBinding.bind propagates from here first.
      StUserDesBinding binding_stUserDes = StUserDesBinding.bind(stUserDes);

      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentDialogQuickMenuBinding((LinearLayoutCompat) rootView, buttonsHintAb,
          connectDeviceView, handlerConnectContainer, kmLl, kmTv, stQuickMenuDes,
          stQuickMenuDesContent, binding_stUserDes, title);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message, so the
    // title id appears under the android package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
