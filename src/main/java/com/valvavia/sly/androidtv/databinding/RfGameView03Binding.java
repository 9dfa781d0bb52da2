/*
 * Binds a LinearLayout-rooted layout that holds a FocusKeepRecyclerView and a TextView, and
 * exposes both as typed fields. The inflate overloads inflate the layout and defer to bind, which
 * looks up each child by ID and throws a NullPointerException naming the first ID it cannot find.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.androidtv.widget.FocusKeepRecyclerView;

public final class RfGameView03Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FocusKeepRecyclerView customRecyclerView;

    @NonNull
    public final TextView scName;

    public RfGameView03Binding(@NonNull LinearLayout rootView,
                               @NonNull FocusKeepRecyclerView customRecyclerView,
                               @NonNull TextView scName) {
        this.rootView = rootView;
        this.customRecyclerView = customRecyclerView;
        this.scName = scName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RfGameView03Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RfGameView03Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflation, so a true value needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.rf_game_view_03, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RfGameView03Binding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup record its ID and jump to one shared error
        // path; the lookup order, custom_recycler_view before sc_name, decides which ID is
        // reported when both are absent.
        missingId:
        {
            FocusKeepRecyclerView customRecyclerView = ViewBindings.findChildViewById(rootView, R.id.custom_recycler_view);
            if (customRecyclerView == null) {
                id = R.id.custom_recycler_view;
                break missingId;
            }
            TextView scName = ViewBindings.findChildViewById(rootView, R.id.sc_name);
            if (scName == null) {
                id = R.id.sc_name;
                break missingId;
            }
            // The root is cast to LinearLayout, so binding a view of another type throws
            // ClassCastException.
            return new RfGameView03Binding((LinearLayout) rootView, customRecyclerView, scName);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
