/*
 * Binds the settings card's image and two text views. Its only inflate adds the layout's content
 * straight into a required parent, so that parent becomes the binding's root. bind looks up the
 * three children under the given view in order and throws on the first missing one. Unlike the
 * other item bindings here, rootView is a plain View, because it is whatever view was passed in.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;

/**
 * 设置卡片
 */

public final class StItemViewSettingsCardBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView stIvContent;
    @NonNull
    public final TextView stTvContent;
    @NonNull
    public final TextView stTvContentDes;

    public StItemViewSettingsCardBinding(@NonNull View rootView, @NonNull ImageView stIvContent,
            @NonNull TextView stTvContent, @NonNull TextView stTvContentDes) {
        this.rootView = rootView;
        this.stIvContent = stIvContent;
        this.stTvContent = stTvContent;
        this.stTvContentDes = stTvContentDes;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no overload without a parent and no attach flag: the content always ends up inside
     * parent.
     */
    @NonNull
    public static StItemViewSettingsCardBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked before inflation so that a null parent throws with the message "parent" instead
        // of inflating a detached tree.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, and its return value is not used.
        inflater.inflate(R.layout.st_item_view_settings_card, parent);
        // Binds on the parent, so the lookups search the parent's subtree, including anything it
        // already held.
        return bind(parent);
    }

    @NonNull
    public static StItemViewSettingsCardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run image, title, description; the first null one stores its id and skips the
        // return.
        missingId: {
            ImageView stIvContent = ViewBindings.findChildViewById(rootView, R.id.st_iv_content);
            if (stIvContent == null) {
                id = R.id.st_iv_content;
                break missingId;
            }

            TextView stTvContent = ViewBindings.findChildViewById(rootView, R.id.st_tv_content);
            if (stTvContent == null) {
                id = R.id.st_tv_content;
                break missingId;
            }

            TextView stTvContentDes = ViewBindings.findChildViewById(rootView,
                    R.id.st_tv_content_des);
            if (stTvContentDes == null) {
                id = R.id.st_tv_content_des;
                break missingId;
            }

            // rootView is passed through uncast, so no type check is made on the root.
            return new StItemViewSettingsCardBinding(rootView, stIvContent, stTvContent,
                    stTvContentDes);
        }
        // Resolves the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
