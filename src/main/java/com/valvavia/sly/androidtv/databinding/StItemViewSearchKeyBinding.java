/*
 * Wraps the search item layout, whose root is a single Button, so the key is reachable both as the
 * root and as stItemViewSearchKey. inflate creates the Button unattached, optionally adds it to
 * the parent, then bind checks it for null and casts it. Nothing is looked up by id.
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
 * 搜索
 */

public final class StItemViewSearchKeyBinding implements ViewBinding {
    @NonNull
    public final Button rootView;
    @NonNull
    public final Button stItemViewSearchKey;

    public StItemViewSearchKeyBinding(@NonNull Button rootView,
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
    public static StItemViewSearchKeyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StItemViewSearchKeyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout root is returned instead of the parent because attachToRoot is false;
        // attaching, when requested, happens on the next lines.
        View root = inflater.inflate(R.layout.st_item_view_search_key, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StItemViewSearchKeyBinding bind(@NonNull View rootView) {
        // A null view throws here with the message "rootView" before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup: the root must itself be a Button, or the cast throws
        // ClassCastException.
        Button stItemViewSearchKey = (Button) rootView;

        return new StItemViewSearchKeyBinding((Button) rootView, stItemViewSearchKey);
    }
}
