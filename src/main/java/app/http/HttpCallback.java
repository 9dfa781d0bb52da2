/*
 * Base callback with optional start and finish hooks around the required response and failure
 * handlers.
 */
package app.http;

import okhttp3.ResponseBody;
import retrofit2.Call;

public abstract class HttpCallback {

    public void onStart(Call<ResponseBody> call) {}

    public abstract void onResponse(Call<ResponseBody> call, ResponseBody response);

    public abstract void onFailure(Call<ResponseBody> call, Throwable t);

    public void onFinish(Call<ResponseBody> call) {}
}
