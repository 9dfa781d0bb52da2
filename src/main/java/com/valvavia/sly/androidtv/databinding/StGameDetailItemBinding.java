/*
 * Binds a game detail item layout: a FrameLayout root containing one RoundedImageView. inflate
 * builds the view from st_game_detail_item and calls bind, which finds the image by ID and wraps
 * both views.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valvavia.sly.androidtv.R;

public final class StGameDetailItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RoundedImageView itemImage;

    public StGameDetailItemBinding(@NonNull FrameLayout rootView,
                                   @NonNull RoundedImageView itemImage) {
        this.rootView = rootView;
        this.itemImage = itemImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StGameDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StGameDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the FrameLayout root comes back for bind to cast; attaching is done
        // afterwards, and only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.st_game_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StGameDetailItemBinding bind(@NonNull View rootView) {
        // A single required child, checked inline; when item_img is absent the
        // NullPointerException carries its package:type/entry resource name, and a non-FrameLayout
        // root throws ClassCastException at the cast below.
        RoundedImageView itemImage = ViewBindings.findChildViewById(rootView, R.id.item_img);
        if (itemImage == null) {
            String missingId = rootView.getResources().getResourceName(R.id.item_img);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new StGameDetailItemBinding((FrameLayout) rootView, itemImage);
    }
}
