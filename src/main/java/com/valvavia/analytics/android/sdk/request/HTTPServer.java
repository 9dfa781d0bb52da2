/*
 * Posts each report's JSON body synchronously through one shared OkHttp client and turns the
 * outcome into a ValvaviaResponse. The request's handler receives that response on the calling
 * thread before doRequest returns.
 */
package com.valvavia.analytics.android.sdk.request;

import com.valvavia.analytics.android.sdk.SALog;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the SDK's requests. doRequest posts on the calling thread (the SDK's worker) and hands the
 * answer to the request's handler before it returns.
 */
public class HTTPServer {
    private static final HTTPServer INSTANCE = new HTTPServer();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * The 15-second connect and read timeouts limit how long a send blocks the worker. A timeout
     * is an IOException, so it reports code 0.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    public static HTTPServer getInstance() {
        return INSTANCE;
    }

    public void doRequest(PostRequest postRequest) {
        Request request = new Request.Builder()
                .url(postRequest.getUrl())
                .post(RequestBody.create(postRequest.getData(), JSON))
                .build();
        ValvaviaResponse response;
        // Try-with-resources closes the response; only the status code is kept and the body is
        // never read.
        try (Response httpResponse = client.newCall(request).execute()) {
            response = new ValvaviaResponse(httpResponse.code());
        } catch (IOException e) {
            SALog.e("<doRequest> " + e);
            // Code 0 means no answer came, such as when offline, and isRetryable treats it as
            // retryable.
            response = new ValvaviaResponse(0);
        }
        // Called outside the try, so an exception thrown by the handler reaches the caller instead
        // of being logged as an I/O error.
        postRequest.getHandler().onResponse(response);
    }
}
