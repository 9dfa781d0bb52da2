/*
 * Binds a layout that is a single TextView, used as the root with no children to look up. inflate
 * inflates st_gaming_toast_view and bind casts it, so the binding holds just that TextView.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvavia.sly.androidtv.R;

public final class StGamingToastViewBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public StGamingToastViewBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static StGamingToastViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StGamingToastViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the TextView itself is returned, which bind needs for its cast; a true
        // attachToParent adds it afterwards.
        View root = inflater.inflate(R.layout.st_gaming_toast_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StGamingToastViewBinding bind(@NonNull View rootView) {
        // A null root is rejected with a NullPointerException whose message is rootView; any
        // non-TextView root throws ClassCastException below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new StGamingToastViewBinding((TextView) rootView);
    }
}
