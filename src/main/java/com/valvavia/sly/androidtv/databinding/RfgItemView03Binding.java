/*
 * Binds a FrameLayout-rooted item layout to typed fields for its rounded image, name label and
 * member-type icon. inflate creates the view from rfg_item_view_03 and passes it to bind, which
 * finds each child by ID and throws a NullPointerException naming the first missing one.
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

public final class RfgItemView03Binding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RoundedImageView itemImage;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final ImageView memberTypeIcon;

    public RfgItemView03Binding(@NonNull FrameLayout rootView,
                                @NonNull RoundedImageView itemImage, @NonNull TextView itemName,
                                @NonNull ImageView memberTypeIcon) {
        this.rootView = rootView;
        this.itemImage = itemImage;
        this.itemName = itemName;
        this.memberTypeIcon = memberTypeIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RfgItemView03Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RfgItemView03Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the call returns the layout's own root; when attachToParent is
        // true the root is added to parent afterwards, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.rfg_item_view_03, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RfgItemView03Binding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup stores its ID and breaks out to the shared throw below; lookups run
        // item_img, item_name, member_type_icon, so the first absent one in that order is named.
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
            // A root that is not a FrameLayout throws ClassCastException at this cast.
            return new RfgItemView03Binding((FrameLayout) rootView, itemImage, itemName,
                    memberTypeIcon);
        }
        // getResourceName gives the package:type/entry form of the ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
