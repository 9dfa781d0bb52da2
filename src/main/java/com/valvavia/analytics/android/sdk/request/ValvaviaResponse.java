package com.valvavia.analytics.android.sdk.request;

/**
 * The server's answer to a report: its HTTP status, or 0 when no answer came.
 */
public class ValvaviaResponse {
    private final int code;

    public ValvaviaResponse(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** No answer, or a server error: the same report may be taken later. */
    public boolean isRetryable() {
        return code == 0 || code >= 500;
    }
}
