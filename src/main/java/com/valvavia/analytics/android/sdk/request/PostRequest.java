package com.valvavia.analytics.android.sdk.request;

import com.valvavia.analytics.android.sdk.net.RequestClient;

/**
 * A report to post as JSON to RequestClient's server address, with the handler of its answer.
 */
public class PostRequest {
    private final String url = RequestClient.getIp();
    private final String data;
    private final HttpResponseHandler<ValvaviaResponse> handler;

    public PostRequest(String data, HttpResponseHandler<ValvaviaResponse> handler) {
        this.data = data;
        this.handler = handler;
    }

    public String getUrl() {
        return url;
    }

    public String getData() {
        return data;
    }

    public HttpResponseHandler<ValvaviaResponse> getHandler() {
        return handler;
    }
}
