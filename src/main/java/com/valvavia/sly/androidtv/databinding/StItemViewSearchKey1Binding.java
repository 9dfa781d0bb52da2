/*
 * Binds a search-key item whose layout root is itself the Button. There are no child lookups: bind
 * only checks the view for null and casts it. The returned object therefore holds the same Button
 * in both fields.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvavia.sly.androidtv.R;

/**
 * 搜索按键 item
 */

public final class StItemViewSearchKey1Binding implements ViewBinding {
    @NonNull
    public final Button rootView;
    @NonNull
    public final Button stItemViewSearchKey;

    public StItemViewSearchKey1Binding(@NonNull Button rootView,
            @NonNull Button stItemViewSearchKey) {
        this.rootView = rootView;
        this.stItemViewSearchKey = stItemViewSearchKey;
    }

    @Override
    @NonNull
    public Button getRoot() {
        return rootView;
    }

    @NonNull
    public static StItemViewSearchKey1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StItemViewSearchKey1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the Button itself, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.st_item_view_search_key_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StItemViewSearchKey1Binding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException with the message "rootView" even where
        // the @NonNull annotation is not enforced.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any view that is not a Button fails here with ClassCastException.
        Button stItemViewSearchKey = (Button) rootView;

        return new StItemViewSearchKey1Binding((Button) rootView, stItemViewSearchKey);
    }
}
