/*
 * Wraps the banner_head_view layout so callers reach its root frame and its two required children
 * as typed fields, each looked up once. Both inflate overloads build the view tree and pass it to
 * bind, which finds each child by ID and throws if one is absent; getRoot returns the frame for
 * placing in a hierarchy.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.androidtv.widget.ScaleRelativeLayout;
import com.youth.banner.Banner;

public final class BannerHeadViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ScaleRelativeLayout bannerRl;

  private BannerHeadViewBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull ScaleRelativeLayout bannerRl) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerRl = bannerRl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means parent only supplies layout params, so the inflated
    // view itself stays the returned root even when it is attached below.
    View root = inflater.inflate(R.layout.banner_head_view, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerHeadViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, so the error below names the first missing view.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_rl;
      ScaleRelativeLayout bannerRl = rootView.findViewById(id);
      if (bannerRl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new BannerHeadViewBinding((FrameLayout) rootView, banner, bannerRl);
    }
    // The numeric ID is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
