/*
 * Holds the process-wide Retrofit builder and the HttpClient whose OkHttp settings feed it, and
 * turns them into Retrofit services. The call order that works is initClient, then the HttpClient
 * configuration, then the first service request. The default service is created only once, from
 * whatever state exists at that moment. The static request methods add no logic of their own and
 * pass their arguments to the HttpRequestHelper singleton.
 */
package app.http;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.Retrofit;

public class HttpManager {

    public volatile static Retrofit.Builder retrofitBuilder;
    public static HttpClient client;
    
    /**
     * The JVM initializes this holder on the first getService call and does so once under its
     * class-initialization lock, so SERVICE is created lazily and only once without explicit
     * locking.
     */
    public static class ServiceHolder {
        public static final HttpApi SERVICE = createService(HttpApi.class, HttpClient.BASE_URL);
        public static HttpApi getService() {
            return SERVICE;
        }
    }
    
    /**
     * This must run before the service is first created if the configured client is to be used.
     * Otherwise createRetrofit sees a null client and Retrofit falls back to its own default
     * client.
     */
    public static HttpClient initClient() {
        client = HttpClient.getInstance();
        return client;
    }
    
    public static <T> T createService(Class<T> service, String baseUrl) {
        return createRetrofit(baseUrl).create(service);
    }
    
    public static HttpApi getApiService() {
        return ServiceHolder.getService();
    }
    
    public static HttpClient getClient() {
        return client;
    }

    /**
     * This mutates the one shared builder, so each call overwrites the base URL and client set by
     * the previous one. Services already created keep the Retrofit they were built from.
     */
    public static Retrofit createRetrofit(String baseUrl) {
        getRetrofitBuilder().baseUrl(baseUrl);
        // Builds a fresh OkHttpClient from the current HttpClient builder on each call, so it
        // captures only the settings applied so far.
        if (client != null)
            getRetrofitBuilder().client(client.getBuilder().build());
        return getRetrofitBuilder().build();
    }

    /**
     * Double-checked lazy creation that relies on the volatile field, so other threads never see a
     * half-built builder.
     */
    public static Retrofit.Builder getRetrofitBuilder() {
        if (retrofitBuilder == null) {
            synchronized (HttpManager.class) {
                if (retrofitBuilder == null) {
                    retrofitBuilder = new Retrofit.Builder();
                }
            }
        }
        return retrofitBuilder;
    }

    /**
     * Unlike the other delegates this is an instance method, so callers need an HttpManager object
     * to reach it.
     */
    public void requestWithHeaders(String url, Map<String, String> headers, Map<String, String> params, HttpCallback callback) {
        HttpRequestHelper.getInstance().requestWithHeaders(url,headers,params,callback);
    }

    /**
     * Forwards its arguments unchanged to the HttpRequestHelper singleton, as do the static
     * methods below it.
     */
    public static void postWithHeaders(String url, Map<String, String> headers, HttpCallback callback) {
        HttpRequestHelper.getInstance().postWithHeaders(url,headers,callback);
    }

    public static void putWithHeaders(String url, Map<String, String> headers, HttpCallback callback) {
        HttpRequestHelper.getInstance().putWithHeaders(url,headers,callback);
    }

    public static void patchWithHeaders(String url, Map<String, String> headers, HttpCallback callback) {
        HttpRequestHelper.getInstance().patchWithHeaders(url,headers,callback);
    }

    public static void deleteWithHeaders(String url, Map<String, String> headers, HttpCallback callback) {
        HttpRequestHelper.getInstance().deleteWithHeaders(url,headers,callback);
    }

    public static void postWithQuery(String url, Map<String, String> queryParams, HttpCallback callback) {
        HttpRequestHelper.getInstance().postWithQuery(url,queryParams,callback);
    }

    public static void get(String url, HttpCallback callback) {
        HttpRequestHelper.getInstance().get(url,callback);
    }

    public static void post(String url, HttpCallback callback) {
        HttpRequestHelper.getInstance().post(url,callback);
    }

    public static void getStreaming(String url, HttpCallback callback) {
        HttpRequestHelper.getInstance().getStreaming(url,callback);
    }

    public static void postJson(String url, String json, HttpCallback callback) {
        HttpRequestHelper.getInstance().postJson(url,json,callback);
    }

    public static void putJson(String url, Map<String, String> headers, String json, HttpCallback callback) {
        HttpRequestHelper.getInstance().putJson(url,headers,json,callback);
    }

    public static void patchJson(String url, Map<String, String> headers, String json, HttpCallback callback) {
        HttpRequestHelper.getInstance().patchJson(url,headers,json,callback);
    }

    public static void postFormFields(String url, Map<String, String> headers, Map<String, String> fields, HttpCallback callback) {
        HttpRequestHelper.getInstance().postFormFields(url,headers,fields,callback);
    }

    public static void postMultipart(String url, Map<String, String> headers, Map<String, String> fields, HttpCallback callback) {
        HttpRequestHelper.getInstance().postMultipart(url,headers,fields,callback);
    }

    public static void putFormFields(String url, Map<String, String> fields, HttpCallback callback) {
        HttpRequestHelper.getInstance().putFormFields(url,fields,callback);
    }

    public static void postMultipartWithHeaders(String url, Map<String, String> headers, Map<String, String> fields, HttpCallback callback) {
        HttpRequestHelper.getInstance().postMultipartWithHeaders(url,headers,fields,callback);
    }

    public static void uploadMultipartWithHeaders(String url, Map<String, String> headers, List<MultipartBody.Part> parts, HttpCallback callback) {
        HttpRequestHelper.getInstance().uploadMultipartWithHeaders(url,headers,parts,callback);
    }

}
