package com.valvavia.analytics.android.sdk.request;

/**
 * Receives the answer to a report request.
 */
public interface HttpResponseHandler<T> {
    void onResponse(T response);
}
