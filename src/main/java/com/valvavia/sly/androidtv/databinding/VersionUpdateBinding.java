/*
 * Binds a version update dialog layout rooted in a LinearLayout, with a content text view and
 * cancel and commit buttons. Callers inflate it detached or attached to a parent, or bind an
 * existing view. Every route goes through bind, which resolves the three children in order before
 * casting the root and names the first child it cannot find in a NullPointerException.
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

public final class VersionUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The content_tv lookup is scoped to this binding's root, so the match always comes from this
   * layout's subtree.
   */
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final AdaptiveFocusTextView versioncheckLibVersionDialogCancel;

  @NonNull
  public final AdaptiveFocusTextView versioncheckLibVersionDialogCommit;

  public VersionUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull AdaptiveFocusTextView versioncheckLibVersionDialogCancel,
      @NonNull AdaptiveFocusTextView versioncheckLibVersionDialogCommit) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.versioncheckLibVersionDialogCancel = versioncheckLibVersionDialogCancel;
    this.versioncheckLibVersionDialogCommit = versioncheckLibVersionDialogCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // The cancel button is checked before commit; if both are missing, the exception reports
      // only versionchecklib_version_dialog_cancel.
      id = R.id.versionchecklib_version_dialog_cancel;
      AdaptiveFocusTextView versioncheckLibVersionDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (versioncheckLibVersionDialogCancel == null) {
        break missingId;
      }

      id = R.id.versionchecklib_version_dialog_commit;
      AdaptiveFocusTextView versioncheckLibVersionDialogCommit = ViewBindings.findChildViewById(rootView, id);
      if (versioncheckLibVersionDialogCommit == null) {
        break missingId;
      }

      // Construction happens only once all three lookups succeed, so every field is populated on
      // any binding that bind returns.
      return new VersionUpdateBinding((LinearLayout) rootView, contentTv,
          versioncheckLibVersionDialogCancel, versioncheckLibVersionDialogCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
