/*
 * Delivers the response body as a String to onSuccess. Read failures go to onFailure, which only
 * logs them.
 */
package app.http;

import android.util.Log;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;

public abstract class StringCallback extends HttpCallback {

    public abstract void onSuccess(String result);

    @Override
    public void onResponse(Call<ResponseBody> call, ResponseBody response) {
        try {
            // string() reads the whole body into memory and then closes it.
            onSuccess(response.string());
        } catch (IOException e) {
            onFailure(call,e);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.e("StringCallBack",t.toString());
    }
}
