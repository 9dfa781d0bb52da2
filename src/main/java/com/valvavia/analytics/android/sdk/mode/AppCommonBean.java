package com.valvavia.analytics.android.sdk.mode;

/**
 * A record handed to RequestClient's builders: the base bean, and the reason when it reports a
 * crash.
 */
public class AppCommonBean {
    private final AppBaseBeanV2 appBaseBeanV2;
    private String crashed_reason;

    public AppCommonBean(AppBaseBeanV2 appBaseBeanV2) {
        this.appBaseBeanV2 = appBaseBeanV2;
    }

    public AppBaseBeanV2 getAppBaseBeanV2() {
        return appBaseBeanV2;
    }

    public String getCrashed_reason() {
        return crashed_reason;
    }
}
