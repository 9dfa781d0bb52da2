/*
 * Wraps the st_item_view_duration_record layout: a FrameLayout root around a ConstraintLayout
 * content area with a name, a link, a status image, start and end DrawableText fields, and three
 * time texts. Both inflate paths hand the inflated root to bind, which looks up all nine children
 * in declaration order and builds the instance only when every lookup succeeds. Callers then read
 * the public final fields; there is no other state and no setup order beyond getting an instance
 * through inflate or bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.androidtv.widget.DrawableText;

public final class StItemViewDurationRecordBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final DrawableText end;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView name;

  @NonNull
  public final DrawableText start;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeDes;

  @NonNull
  public final TextView timeLeft;

  public StItemViewDurationRecordBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout content, @NonNull DrawableText end, @NonNull TextView link,
      @NonNull TextView name, @NonNull DrawableText start, @NonNull ImageView status,
      @NonNull TextView time, @NonNull TextView timeDes, @NonNull TextView timeLeft) {
    this.rootView = rootView;
    this.content = content;
    this.end = end;
    this.link = link;
    this.name = name;
    this.start = start;
    this.status = status;
    this.time = time;
    this.timeDes = timeDes;
    this.timeLeft = timeLeft;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StItemViewDurationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StItemViewDurationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflater only borrows parent's layout params; attaching is done
    // below, which keeps the returned root equal to the layout root.
    View root = inflater.inflate(R.layout.st_item_view_duration_record, parent, false);
    // parent must not be null when attachToParent is true, since it is dereferenced without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StItemViewDurationRecordBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in sequence, and the first null one breaks out with id still set to that
    // view's id. The constructor call at the end is reached only when all nine views were found.
    missingId: {
      id = R.id.item_duration_content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.item_duration_end;
      // findChildViewById is generic, so the cast to DrawableText happens at this assignment. A
      // view that has this id but is not a DrawableText throws ClassCastException rather than
      // taking the missing-view path.
      DrawableText end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.item_duration_link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.item_duration_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.item_duration_start;
      DrawableText start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.item_duration_status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.item_duration_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.item_duration_time_des;
      TextView timeDes = ViewBindings.findChildViewById(rootView, id);
      if (timeDes == null) {
        break missingId;
      }

      id = R.id.item_duration_time_left;
      TextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast here is the only check of the root's type.
      return new StItemViewDurationRecordBinding((FrameLayout) rootView, content, end, link, name,
          start, status, time, timeDes, timeLeft);
    }
    // Converts the id left by the failed lookup into its resource name so the exception names the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
