// Stand-in for com.wj.android.http, an HTTP helper library that Maven Central does not serve: a
// Retrofit callback that reads the body, lets convertResponse reshape it, parses it with Gson into
// the subclass's type argument and hands it to onSuccess. The BaseView hears start when the
// callback is made and end when the call is over (when it enables loading for the request), and
// any failure (HTTP status, parsing, convertResponse or onSuccess throwing) through error.
package com.wj.android.http;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public abstract class GsonCallback<T> implements Callback<ResponseBody> {
    private final BaseView baseView;
    private final int requestId;

    public GsonCallback(BaseView baseView) {
        this(baseView, 0);
    }

    public GsonCallback(BaseView baseView, int requestId) {
        this.baseView = baseView;
        this.requestId = requestId;
        if (loading()) baseView.start(requestId);
    }

    public abstract void onSuccess(T data, BaseView baseView);

    /** Reshapes the body before it is parsed; throw to fail the call. */
    public String convertResponse(String response) throws Exception {
        return response;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            if (!response.isSuccessful() || response.body() == null) throw new HttpException(response);
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            T data = new Gson().fromJson(convertResponse(response.body().string()), type);
            onSuccess(data, baseView);
            if (loading()) baseView.end(requestId);
        } catch (Exception e) {
            onFailure(call, e);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (baseView != null) baseView.error(t, requestId);
        if (loading()) baseView.end(requestId);
    }

    private boolean loading() {
        return baseView != null && baseView.isLoadingEnable(requestId);
    }
}
