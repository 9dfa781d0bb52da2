package com.valvavia.analytics.android.sdk.util;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataUtils {

    /**
     * Puts the page of an activity into properties: $screen_name is the activity's class name and
     * $title the title it shows.
     */
    public static void getScreenNameAndTitleFromActivity(JSONObject properties, Activity activity) throws JSONException {
        properties.put("$screen_name", activity.getClass().getCanonicalName());
        CharSequence title = activity.getTitle();
        properties.put("$title", title == null ? "" : title.toString());
    }
}
