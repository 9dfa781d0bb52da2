/*
 * Binds an empty-state layout: a LinearLayout root with a content label, an icon and a refresh
 * label. inflate inflates st_empty_view and passes the result to bind, which finds the three
 * children by ID and throws a NullPointerException naming the first one it cannot find.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;

public final class StEmptyViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView refreshText;

    public StEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
                              @NonNull ImageView iconImage, @NonNull TextView refreshText) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.iconImage = iconImage;
        this.refreshText = refreshText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the returned view as the layout's LinearLayout root; parent, if
        // given, still provides layout parameters, and it must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.st_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StEmptyViewBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup records its ID and breaks here to the shared throw; the order is
        // st_empty_content, st_empty_icon, st_empty_refresh, so a layout missing both icon and
        // refresh reports the icon.
        missingId:
        {
            TextView contentText = ViewBindings.findChildViewById(rootView, R.id.st_empty_content);
            if (contentText == null) {
                id = R.id.st_empty_content;
                break missingId;
            }
            ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.st_empty_icon);
            if (iconImage == null) {
                id = R.id.st_empty_icon;
                break missingId;
            }
            TextView refreshText = ViewBindings.findChildViewById(rootView, R.id.st_empty_refresh);
            if (refreshText == null) {
                id = R.id.st_empty_refresh;
                break missingId;
            }
            // Casting the root to LinearLayout throws ClassCastException for any other root type.
            return new StEmptyViewBinding((LinearLayout) rootView, contentText, iconImage,
                    refreshText);
        }
        // id is always assigned before this point because only the breaks reach it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
