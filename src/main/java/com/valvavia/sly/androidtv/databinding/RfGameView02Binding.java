/*
 * Wraps a layout whose only top-level view is a FocusKeepRecyclerView and gives callers typed
 * access to it. Both inflate overloads inflate the layout and pass the result to bind, which casts
 * the root and stores it under two fields.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.androidtv.widget.FocusKeepRecyclerView;

public final class RfGameView02Binding implements ViewBinding {
    @NonNull
    public final FocusKeepRecyclerView rootView;

    /**
     * recyclerView refers to the same object as rootView, because the layout's root is the list
     * itself.
     */
    @NonNull
    public final FocusKeepRecyclerView recyclerView;

    public RfGameView02Binding(@NonNull FocusKeepRecyclerView rootView,
                               @NonNull FocusKeepRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FocusKeepRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static RfGameView02Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RfGameView02Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the call returns the layout root rather than the parent, which
        // bind needs for its cast; parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.rf_game_view_02, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RfGameView02Binding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FocusKeepRecyclerView recyclerView = (FocusKeepRecyclerView) rootView;

        return new RfGameView02Binding((FocusKeepRecyclerView) rootView, recyclerView);
    }
}
