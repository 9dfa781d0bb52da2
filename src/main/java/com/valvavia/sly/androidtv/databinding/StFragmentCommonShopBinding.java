/*
 * Binds a ConstraintLayout-rooted shop layout holding a description label, an included QR-code
 * section and a RecyclerView. inflate creates the view and calls bind, which finds each child by
 * ID; the QR-code view is then wrapped in its own StQrcodeBinding, so the result nests one binding
 * inside another. The first missing ID ends binding with a NullPointerException naming it.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;

public final class StFragmentCommonShopBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView contentDescription;

    /**
     * qrCode holds a nested binding, built by StQrcodeBinding.bind from the view found under
     * st_qr_code, rather than the view itself.
     */
    @NonNull
    public final StQrcodeBinding qrCode;

    @NonNull
    public final RecyclerView recyclerView;

    public StFragmentCommonShopBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull TextView contentDescription,
                                       @NonNull StQrcodeBinding qrCode,
                                       @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.contentDescription = contentDescription;
        this.qrCode = qrCode;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StFragmentCommonShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StFragmentCommonShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the returned view is this layout's ConstraintLayout root; a true
        // attachToParent adds it afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.st_fragment_common_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StFragmentCommonShopBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            TextView contentDescription = ViewBindings.findChildViewById(rootView, R.id.st_content_description);
            if (contentDescription == null) {
                id = R.id.st_content_description;
                break missingId;
            }
            // The include is first found as a plain View so a missing st_qr_code is reported by
            // this method before any nested binding is tried.
            View qrCode = ViewBindings.findChildViewById(rootView, R.id.st_qr_code);
            if (qrCode == null) {
                id = R.id.st_qr_code;
                break missingId;
            }
            // The nested bind runs before the recycler lookup, so any exception it throws
            // propagates before st_recycler_view is checked.
            StQrcodeBinding binding = StQrcodeBinding.bind(qrCode);
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.st_recycler_view);
            if (recyclerView == null) {
                id = R.id.st_recycler_view;
                break missingId;
            }
            return new StFragmentCommonShopBinding((ConstraintLayout) rootView, contentDescription,
                    binding, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
