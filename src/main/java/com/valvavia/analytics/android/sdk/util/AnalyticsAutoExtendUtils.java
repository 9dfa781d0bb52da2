package com.valvavia.analytics.android.sdk.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;

/**
 * The auto-extended fields that every record carries besides its bean: the business id that the
 * app set with ValvaviaDataAPI.setBusinessID.
 */
public class AnalyticsAutoExtendUtils {

    public static boolean hasAutoExtend() {
        return !TextUtils.isEmpty(ValvaviaDataAPI.sharedInstance().getBusinessID());
    }

    /**
     * Returns the record's JSON with the auto-extended fields added.
     */
    public static String appendAutoExtend(Gson gson, String eventJson) {
        JsonObject event = gson.fromJson(eventJson, JsonObject.class);
        event.addProperty("business_id", ValvaviaDataAPI.sharedInstance().getBusinessID());
        return gson.toJson(event);
    }
}
