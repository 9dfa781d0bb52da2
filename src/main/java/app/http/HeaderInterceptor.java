package app.http;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    /**
     * Held by reference and read on every request, so later edits to the caller's map affect later
     * requests. A null map fails on the first request.
     */
    public Map<String, String> headers;

    public HeaderInterceptor(Map<String, String> headers){
        this.headers = headers;
    }

    /**
     * Modify the request to add custom headers before it is sent.
     * <p>
     * This method obtains the current request and applies the user-defined
     * headers to the request builder. After modifying the request, it
     * forwards the modified request to the next interceptor in the chain.
     *
     * @param chain The current chain of interceptors
     * @return The response after processing the request
     * @throws IOException If an I/O error occurs during the request
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder();
        // With an empty map the loop adds nothing.
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }
        return chain.proceed(requestBuilder.build());
    }
}
