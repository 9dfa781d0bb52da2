package com.valvavia.analytics.android.sdk.mode;

/**
 * The plain upload body of crash records; the same shape as AppCommonBeanServer.
 */
public class AppCrashCommonBean extends AppCommonBeanServer {
}
