/*
 * Runs the app's HTTP requests through one lazily built Retrofit HttpApi service and sends each
 * outcome to an HttpCallback. Each public method picks the HttpApi call that matches its URL,
 * headers and body shape, then passes it to execute. execute calls onStart, enqueues the call, and
 * later reports onResponse or onFailure, followed by onFinish. Before creating the service, api()
 * sets the callback executor on HttpManager's Retrofit builder to post to the main looper. The
 * service stays cached until reset(), and the helper itself is a double-checked singleton.
 */
package app.http;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The Retrofit calls behind HttpManager's static helpers: each one builds an HttpApi call for its
 * full URL and runs it, reporting to the HttpCallback on the main thread.
 */
public class HttpRequestHelper {

    /**
     * Content type of the bodies that postJson, putJson and patchJson build from their JSON
     * strings; the charset makes the string go out as UTF-8.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile HttpRequestHelper INSTANCE;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Cached service that api() reads on each request and reset() clears; volatile so a clear made
     * on one thread is seen by the next request on another.
     */
    private volatile HttpApi api;

    public static HttpRequestHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (HttpRequestHelper.class) {
                // The second null check, made under the lock, keeps two threads that both saw null
                // from each creating an instance.
                if (INSTANCE == null) {
                    INSTANCE = new HttpRequestHelper();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Drops the service, so the next request builds one with the client as configured by then.
     */
    public void reset() {
        api = null;
    }

    private HttpApi api() {
        // The field is read once into a local, so a reset() between the check and the return
        // cannot make this method return null.
        HttpApi service = api;
        if (service == null) {
            // The executor must be set before createService runs, so that the enqueued calls'
            // callbacks post through mainHandler. Two threads that both see null each build a
            // service, and whichever writes last is kept.
            HttpManager.getRetrofitBuilder().callbackExecutor(mainHandler::post);
            service = HttpManager.createService(HttpApi.class, HttpClient.BASE_URL);
            api = service;
        }
        return service;
    }

    private void execute(Call<ResponseBody> call, HttpCallback callback) {
        // onStart runs synchronously on the caller's thread, before the call is queued, so it
        // always comes before the matching onFinish.
        callback.onStart(call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx status, or a 2xx with no body, becomes onFailure with an HttpException
                // that carries the response. For example, a 404 arrives as onFailure and then
                // onFinish.
                if (response.isSuccessful() && response.body() != null) {
                    callback.onResponse(call, response.body());
                } else {
                    callback.onFailure(call, new HttpException(response));
                }
                // Runs after either branch, so an answered call reports its result and then
                // finishes.
                callback.onFinish(call);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Covers outcomes with no HTTP response, such as a network error or a cancelled
                // call, which also end with onFinish.
                callback.onFailure(call, t);
                callback.onFinish(call);
            }
        });
    }

    /**
     * Turns each field into a plain form-data part with no file; the map's iteration order sets
     * the order of the parts.
     */
    private static List<MultipartBody.Part> parts(Map<String, String> fields) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            parts.add(MultipartBody.Part.createFormData(e.getKey(), e.getValue()));
        }
        return parts;
    }

    public void requestWithHeaders(String url, Map<String, String> headers, Map<String, String> params, HttpCallback callback) {
        execute(api().getWithHeadersAndQuery(url, headers, params), callback);
    }

    public void postWithHeaders(String url, Map<String, String> headers, HttpCallback callback) {
        // Passes an empty field map, so the request carries only the headers and no form fields.
        execute(api().postFormWithHeaders(url, headers, new HashMap<>()), callback);
    }

    public void putWithHeaders(String url, Map<String, String> headers, HttpCallback callback) {
        execute(api().putForm(url, headers), callback);
    }

    public void patchWithHeaders(String url, Map<String, String> headers, HttpCallback callback) {
        execute(api().patchForm(url, headers), callback);
    }

    public void deleteWithHeaders(String url, Map<String, String> headers, HttpCallback callback) {
        execute(api().deleteForm(url, headers), callback);
    }

    public void postWithQuery(String url, Map<String, String> queryParams, HttpCallback callback) {
        execute(api().postFields(url, queryParams), callback);
    }

    public void get(String url, HttpCallback callback) {
        execute(api().get(url), callback);
    }

    public void post(String url, HttpCallback callback) {
        execute(api().postEmpty(url), callback);
    }

    public void getStreaming(String url, HttpCallback callback) {
        execute(api().downloadFile(url), callback);
    }

    public void postJson(String url, String json, HttpCallback callback) {
        execute(api().postBody(url, RequestBody.create(json, JSON)), callback);
    }

    public void putJson(String url, Map<String, String> headers, String json, HttpCallback callback) {
        execute(api().putJsonWithHeaders(url, headers, RequestBody.create(json, JSON)), callback);
    }

    public void patchJson(String url, Map<String, String> headers, String json, HttpCallback callback) {
        execute(api().patchJsonWithHeaders(url, headers, RequestBody.create(json, JSON)), callback);
    }

    public void postFormFields(String url, Map<String, String> headers, Map<String, String> fields, HttpCallback callback) {
        execute(api().postFormEncoded(url, headers, fields), callback);
    }

    public void postMultipart(String url, Map<String, String> headers, Map<String, String> fields, HttpCallback callback) {
        // Builds plain text parts from the field map and shares the upload path with
        // postMultipartWithHeaders.
        uploadMultipartWithHeaders(url, headers, parts(fields), callback);
    }

    public void putFormFields(String url, Map<String, String> fields, HttpCallback callback) {
        execute(api().putForm(url, fields), callback);
    }

    public void postMultipartWithHeaders(String url, Map<String, String> headers, Map<String, String> fields, HttpCallback callback) {
        uploadMultipartWithHeaders(url, headers, parts(fields), callback);
    }

    public void uploadMultipartWithHeaders(String url, Map<String, String> headers, List<MultipartBody.Part> parts, HttpCallback callback) {
        execute(api().uploadMultipartWithHeaders(url, headers, parts), callback);
    }
}
