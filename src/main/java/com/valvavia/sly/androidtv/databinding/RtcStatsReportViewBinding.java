/*
 * Binds a LinearLayout-rooted layout that holds one TextView for a stats report. inflate builds
 * the view and calls bind, which resolves that TextView by ID and returns both views wrapped in
 * the binding.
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

public final class RtcStatsReportViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView reportText;

    public RtcStatsReportViewBinding(@NonNull LinearLayout rootView,
                                     @NonNull TextView reportText) {
        this.rootView = rootView;
        this.reportText = reportText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RtcStatsReportViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RtcStatsReportViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the result as the layout root, which bind casts; attaching happens
        // afterwards, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.rtc_stats_report_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RtcStatsReportViewBinding bind(@NonNull View rootView) {
        // With only one child to find, the check is inline rather than in a labeled block; a
        // missing report_tv aborts with a NullPointerException carrying its resource name.
        TextView reportText = ViewBindings.findChildViewById(rootView, R.id.report_tv);
        if (reportText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.report_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new RtcStatsReportViewBinding((LinearLayout) rootView, reportText);
    }
}
