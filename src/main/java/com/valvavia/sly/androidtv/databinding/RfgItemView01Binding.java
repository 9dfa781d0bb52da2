/*
 * Binds an item layout rooted at a FrameLayout that contains a rounded image, a name label and a
 * member-type icon. inflate builds the view and calls bind, which resolves the three children by
 * ID in order; the first missing one aborts with a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valvavia.sly.androidtv.R;

public final class RfgItemView01Binding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RoundedImageView itemImage;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final ImageView memberTypeIcon;

    /**
     * rootLayout is the same FrameLayout as rootView, kept under a second name.
     */
    @NonNull
    public final FrameLayout rootLayout;

    public RfgItemView01Binding(@NonNull FrameLayout rootView,
                                @NonNull RoundedImageView itemImage, @NonNull TextView itemName,
                                @NonNull ImageView memberTypeIcon, @NonNull FrameLayout rootLayout) {
        this.rootView = rootView;
        this.itemImage = itemImage;
        this.itemName = itemName;
        this.memberTypeIcon = memberTypeIcon;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RfgItemView01Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RfgItemView01Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; attaching is done below when requested,
        // so the returned root is the inflated FrameLayout.
        View root = inflater.inflate(R.layout.rfg_item_view_01, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RfgItemView01Binding bind(@NonNull View rootView) {
        int id;
        // Checks run item_img, item_name, member_type_icon; when more than one is absent, only the
        // earliest is reported.
        missingId:
        {
            RoundedImageView itemImage = ViewBindings.findChildViewById(rootView, R.id.item_img);
            if (itemImage == null) {
                id = R.id.item_img;
                break missingId;
            }
            TextView itemName = ViewBindings.findChildViewById(rootView, R.id.item_name);
            if (itemName == null) {
                id = R.id.item_name;
                break missingId;
            }
            ImageView memberTypeIcon = ViewBindings.findChildViewById(rootView, R.id.member_type_icon);
            if (memberTypeIcon == null) {
                id = R.id.member_type_icon;
                break missingId;
            }
            // The same cast that fills rootView also fills rootLayout; a root that is not a
            // FrameLayout throws ClassCastException here.
            FrameLayout rootLayout = (FrameLayout) rootView;

            return new RfgItemView01Binding((FrameLayout) rootView, itemImage, itemName,
                    memberTypeIcon, rootLayout);
        }
        // Reached only through a break, with id holding the first ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
