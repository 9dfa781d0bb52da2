/*
 * Binds a member benefit item made of a tag icon, a title and a description, placed directly into
 * a caller-supplied parent. inflate attaches the layout's views to the parent and binds the
 * parent, so the three children are found by searching the parent's subtree.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;

public final class ViewMemberBenefitItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final TextView title;

  /**
   * Parameters come in tag icon, description, title order, which is the order in which bind looks
   * them up.
   */
  public ViewMemberBenefitItemBinding(@NonNull View rootView, @NonNull ImageView tagIcon,
      @NonNull TextView desc, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.tagIcon = tagIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMemberBenefitItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused because it is both the attachment target and the view that bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_member_benefit_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMemberBenefitItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With ivTag present but tvDesc absent, id holds R.id.tvDesc when the chain breaks, so the
      // exception names tvDesc.
      id = R.id.ivTag;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewMemberBenefitItemBinding(rootView, tagIcon, desc, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
