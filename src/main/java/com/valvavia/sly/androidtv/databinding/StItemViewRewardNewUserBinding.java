/*
 * Binds the new-user reward card layout, whose root is a focus-aware frame layout, to typed fields
 * for its background image and four text views. The inflate overloads create the root, optionally
 * add it to a parent, and pass it to bind. bind looks up the five children in order and throws a
 * NullPointerException naming the first missing id. A returned binding therefore holds all six
 * views.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusFrameLayout;

/**
 * 新用户奖励
 */

public final class StItemViewRewardNewUserBinding implements ViewBinding {
    @NonNull
    public final AdaptiveFocusFrameLayout rootView;
    @NonNull
    public final ImageView bg;
    @NonNull
    public final TextView num;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView titleDes;
    @NonNull
    public final TextView titleTag;

    /**
     * Four of the five child parameters are TextViews, so the argument order title, titleDes,
     * titleTag must be kept by hand.
     */
    public StItemViewRewardNewUserBinding(@NonNull AdaptiveFocusFrameLayout rootView,
            @NonNull ImageView bg, @NonNull TextView num, @NonNull TextView title,
            @NonNull TextView titleDes, @NonNull TextView titleTag) {
        this.rootView = rootView;
        this.bg = bg;
        this.num = num;
        this.title = title;
        this.titleDes = titleDes;
        this.titleTag = titleTag;
    }

    @Override
    @NonNull
    public AdaptiveFocusFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StItemViewRewardNewUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StItemViewRewardNewUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is not attached during inflation, so the returned view is the card's root;
        // addView below performs the attach only when asked.
        View root = inflater.inflate(R.layout.st_item_view_reward_new_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StItemViewRewardNewUserBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The first null lookup stores its id and breaks out. For example, a layout lacking
        // title_des fails after bg, num and title are found, and title_tag is never checked.
        missingId: {
            ImageView bg = ViewBindings.findChildViewById(rootView, R.id.bg);
            if (bg == null) {
                id = R.id.bg;
                break missingId;
            }

            TextView num = ViewBindings.findChildViewById(rootView, R.id.num);
            if (num == null) {
                id = R.id.num;
                break missingId;
            }

            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                id = R.id.title;
                break missingId;
            }

            TextView titleDes = ViewBindings.findChildViewById(rootView, R.id.title_des);
            if (titleDes == null) {
                id = R.id.title_des;
                break missingId;
            }

            TextView titleTag = ViewBindings.findChildViewById(rootView, R.id.title_tag);
            if (titleTag == null) {
                id = R.id.title_tag;
                break missingId;
            }

            // The root is cast, not looked up, so a layout whose root is not the custom frame
            // layout fails here with ClassCastException.
            return new StItemViewRewardNewUserBinding((AdaptiveFocusFrameLayout) rootView, bg, num,
                    title, titleDes, titleTag);
        }
        // The message uses the resource name, not the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
