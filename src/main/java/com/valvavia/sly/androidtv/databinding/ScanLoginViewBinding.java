/*
 * Binds the QR-code login layout: a LinearLayout root holding a Lottie animation, the QR image
 * with its info and status labels, an inner LinearLayout and a focus-aware refresh button. inflate
 * creates the view and defers to bind, which resolves six children by ID in a fixed order. If any
 * of them is missing, bind throws a NullPointerException naming the first missing ID and returns
 * nothing.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusButton;

public final class ScanLoginViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView lottieAnimationView;

    @NonNull
    public final ImageView qrCodeImage;

    @NonNull
    public final TextView qrCodeInfo;

    /**
     * qrCodeLayout is a LinearLayout looked up by the qr_code_ll ID, not the root.
     */
    @NonNull
    public final LinearLayout qrCodeLayout;

    @NonNull
    public final AdaptiveFocusButton qrCodeRefresh;

    @NonNull
    public final TextView qrCodeStatus;

    public ScanLoginViewBinding(@NonNull LinearLayout rootView,
                                @NonNull LottieAnimationView lottieAnimationView,
                                @NonNull ImageView qrCodeImage, @NonNull TextView qrCodeInfo,
                                @NonNull LinearLayout qrCodeLayout,
                                @NonNull AdaptiveFocusButton qrCodeRefresh,
                                @NonNull TextView qrCodeStatus) {
        this.rootView = rootView;
        this.lottieAnimationView = lottieAnimationView;
        this.qrCodeImage = qrCodeImage;
        this.qrCodeInfo = qrCodeInfo;
        this.qrCodeLayout = qrCodeLayout;
        this.qrCodeRefresh = qrCodeRefresh;
        this.qrCodeStatus = qrCodeStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScanLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScanLoginViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given for layout parameters while attach stays false, so the returned view
        // is this layout's root; a true attachToParent then adds it, and needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.scan_login_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScanLoginViewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block collects the first failing ID: every null lookup sets id and breaks to
        // the throw after the block, skipping the remaining lookups.
        missingId:
        {
            // Lookup order is lottie_animation_view, qr_code_img, qr_code_info, qr_code_ll,
            // qr_code_refresh, qr_code_status; if, say, both qr_code_img and qr_code_status are
            // missing, only qr_code_img is reported.
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, R.id.lottie_animation_view);
            if (lottieAnimationView == null) {
                id = R.id.lottie_animation_view;
                break missingId;
            }
            ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, R.id.qr_code_img);
            if (qrCodeImage == null) {
                id = R.id.qr_code_img;
                break missingId;
            }
            TextView qrCodeInfo = ViewBindings.findChildViewById(rootView, R.id.qr_code_info);
            if (qrCodeInfo == null) {
                id = R.id.qr_code_info;
                break missingId;
            }
            LinearLayout qrCodeLayout = ViewBindings.findChildViewById(rootView, R.id.qr_code_ll);
            if (qrCodeLayout == null) {
                id = R.id.qr_code_ll;
                break missingId;
            }
            AdaptiveFocusButton qrCodeRefresh = ViewBindings.findChildViewById(rootView, R.id.qr_code_refresh);
            if (qrCodeRefresh == null) {
                id = R.id.qr_code_refresh;
                break missingId;
            }
            TextView qrCodeStatus = ViewBindings.findChildViewById(rootView, R.id.qr_code_status);
            if (qrCodeStatus == null) {
                id = R.id.qr_code_status;
                break missingId;
            }
            // Only reached when all six lookups succeeded; the root cast throws ClassCastException
            // if the layout root is not a LinearLayout.
            return new ScanLoginViewBinding((LinearLayout) rootView, lottieAnimationView, qrCodeImage,
                    qrCodeInfo, qrCodeLayout, qrCodeRefresh, qrCodeStatus);
        }
        // getResourceName maps id to its package:type/entry name so the exception text names the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
