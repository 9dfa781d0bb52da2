package com.valvavia.analytics.android.sdk.mode;

/**
 * A crash record: the base fields and the reason of the crash.
 */
public class AppCrashBean extends AppBaseBeanV2 {
    private String crashed_reason;

    public void setCrashed_reason(String crashed_reason) {
        this.crashed_reason = crashed_reason;
    }
}
