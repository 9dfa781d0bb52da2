package app.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryInterceptor implements Interceptor {

    public int retryCount;
    public int maxRetries;

    public RetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    /**
     * Intercepts the request and implements a retry mechanism in case of failure.
     * <p>
     * This method attempts to execute the request. If the response is successful, it is returned.
     * Otherwise the request is repeated until it succeeds or the maximum number of retries is reached.
     *
     * @param chain The current chain of interceptors
     * @return The last response received
     * @throws IOException If an I/O error occurs during the request
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // The same request is sent again while response.isSuccessful() is false, at most maxRetries extra
        // times. For example, maxRetries 3 allows up to 4 attempts, and zero or a negative value
        // means a single attempt. An IOException from proceed ends the loop and propagates.
        int attempts = 0;
        while (!response.isSuccessful() && attempts < maxRetries) {
            attempts++;
            response.close();
            response = chain.proceed(request);
        }
        return response;
    }
}
