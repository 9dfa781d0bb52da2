/*
 * Binds the handle settings layout: a LinearLayoutCompat root holding a VerticalGridView and an
 * included section. That section's binding, HandleConnectBinding, is built from the view at
 * R.id.handler_connect. bind resolves the included view first, binds it, then looks up the grid,
 * so a failure inside the nested binding surfaces before the grid is checked.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;

public final class FragmentSettingsHandleBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * A nested binding rather than a view, built by passing the view found at R.id.handler_connect
   * to HandleConnectBinding.bind.
   */
  @NonNull
  public final HandleConnectBinding handlerConnect;

  @NonNull
  public final VerticalGridView recyclerViewHandlers;

  public FragmentSettingsHandleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull HandleConnectBinding handlerConnect,
      @NonNull VerticalGridView recyclerViewHandlers) {
    this.rootView = rootView;
    this.handlerConnect = handlerConnect;
    this.recyclerViewHandlers = recyclerViewHandlers;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsHandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsHandleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.handler_connect;
      // Found as a plain View and handed to HandleConnectBinding.bind. Any exception that call
      // raises for the included layout propagates out of this method without the id-based message
      // below.
      View handlerConnect = ViewBindings.findChildViewById(rootView, id);
      if (handlerConnect == null) {
        break missingId;
      }
      HandleConnectBinding binding_handlerConnect = HandleConnectBinding.bind(handlerConnect);

      id = R.id.recycler_view_handlers;
      VerticalGridView recyclerViewHandlers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHandlers == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // LinearLayoutCompat.
      return new FragmentSettingsHandleBinding((LinearLayoutCompat) rootView,
          binding_handlerConnect, recyclerViewHandlers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
