/*
 * Inflates or wraps the personal-asset item layout and exposes its views as final fields, so
 * callers never repeat id lookups. Either inflate overload produces the root view and hands it to
 * bind, and bind alone builds the object. bind resolves each child by id in a fixed order and
 * stops at the first one that is absent, throwing with that id's resource name. The root
 * LinearLayout fills two fields, rootView and stContentLayout. The four time fields hour,
 * hourUnit, minute and minuteUnit are resolved the same way as the other children.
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
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusButton;

/**
 * 资产
 */

public final class StItemViewPersonalAssetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final AdaptiveFocusButton stBtAction;
    @NonNull
    public final LinearLayout stContentLayout;
    @NonNull
    public final TextView stTvContentDes;
    @NonNull
    public final TextView stTvExpire;

    /**
     * Four TextViews declared in one statement; each is resolved by its own id in bind and is
     * never null once construction succeeds.
     */
    @NonNull
    public final TextView hour,hourUnit,minute,minuteUnit;

    /**
     * The parameter order differs from the field order: the four time views come right after the
     * root, before the action button. Most parameters share the TextView type, so swapped
     * arguments still compile and silently bind the wrong view.
     */
    public StItemViewPersonalAssetBinding(@NonNull LinearLayout rootView,
                                           @NonNull TextView hour,
                                           @NonNull TextView hourUnit,
                                           @NonNull TextView minute,
                                           @NonNull TextView minuteUnit,
                                           @NonNull AdaptiveFocusButton stBtAction,
                                           @NonNull LinearLayout stContentLayout,
                                           @NonNull TextView stTvContentDes,
                                           @NonNull TextView stTvExpire) {
        this.rootView = rootView;
        this.stBtAction = stBtAction;
        this.stContentLayout = stContentLayout;
        this.stTvContentDes = stTvContentDes;
        this.stTvExpire = stTvExpire;

        this.hour=hour;
        this.hourUnit=hourUnit;
        this.minute=minute;
        this.minuteUnit=minuteUnit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StItemViewPersonalAssetBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StItemViewPersonalAssetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root rather than
        // the parent; attaching happens separately below, which keeps bind working on the right
        // view.
        View root = inflater.inflate(R.layout.st_item_view_personal_asset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails fast instead of returning a partly filled binding, so every field of a returned object
     * can be used without null checks.
     */
    @NonNull
    public static StItemViewPersonalAssetBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed lookup records its id and jumps past the return to the throw. Example: if
        // hour and hourUnit are found but minute is absent, id becomes R.id.minute, minuteUnit and
        // the later views are never looked up, and the message names the minute resource.
        missingId: {
            TextView hour = ViewBindings.findChildViewById(rootView, R.id.hour);
            if (hour == null) {
                id = R.id.hour;
                break missingId;
            }
            TextView hourUnit = ViewBindings.findChildViewById(rootView, R.id.hour_unit);
            if (hourUnit == null) {
                id = R.id.hour_unit;
                break missingId;
            }
            TextView minute = ViewBindings.findChildViewById(rootView, R.id.minute);
            if (minute == null) {
                id = R.id.minute;
                break missingId;
            }
            TextView minuteUnit = ViewBindings.findChildViewById(rootView, R.id.minute_unit);
            if (minuteUnit == null) {
                id = R.id.minute_unit;
                break missingId;
            }
            AdaptiveFocusButton stBtAction = ViewBindings.findChildViewById(rootView, R.id.st_bt_action);
            if (stBtAction == null) {
                id = R.id.st_bt_action;
                break missingId;
            }

            // No lookup is done here: the root itself is cast, so stContentLayout and rootView end
            // up as the same object, and a root that is not a LinearLayout throws
            // ClassCastException.
            LinearLayout stContentLayout = (LinearLayout) rootView;

            TextView stTvContentDes = ViewBindings.findChildViewById(rootView, R.id.st_tv_content_des);
            if (stTvContentDes == null) {
                id = R.id.st_tv_content_des;
                break missingId;
            }

            TextView stTvExpire = ViewBindings.findChildViewById(rootView, R.id.st_tv_expire);
            if (stTvExpire == null) {
                id = R.id.st_tv_expire;
                break missingId;
            }

            return new StItemViewPersonalAssetBinding((LinearLayout) rootView,
                                                      hour,
                                                      hourUnit,
                                                      minute,
                                                      minuteUnit,
                                                      stBtAction,
                                                      stContentLayout,
                                                      stTvContentDes,
                                                      stTvExpire);
        }
        // Reached only through a break, so id always holds the first missing view's id here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
