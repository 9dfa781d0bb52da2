/*
 * Parses a response body as JSON into the type argument named by the concrete subclass, and routes
 * any failure to onError. convertResponse can be overridden to reshape the text before parsing.
 */
package app.http;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Call;

public abstract class JsonCallback<T> extends HttpCallback {

    public abstract void onSuccess(T result);

    public abstract void onError(Throwable t);

    @Override
    public void onResponse(Call<ResponseBody> call, ResponseBody response) {
        try {
            Gson gson = new Gson();
            // Every exception here, including one thrown by onSuccess itself, passes through
            // onFailure to onError.
            onSuccess(gson.fromJson(convertResponse(response.string()), getType(this)));
        } catch (Exception e) {
            onFailure(call,e);
        }
    }

    public String convertResponse(String body) {
        return body;
    }

    /**
     * For example, new JsonCallback<User>(){} yields User. The direct superclass must be
     * parameterized, or the cast throws.
     */
    public static <T> Type getType(T subclass) {
        Type genType = subclass.getClass().getGenericSuperclass();
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
        Type mType = params[0];
        if (params.length > 1) {
            if (!(mType instanceof ParameterizedType))
                throw new IllegalStateException("did not fill in the generic parameters");
            mType = ((ParameterizedType) mType).getActualTypeArguments()[0];
        }
        return mType;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        onError(t);
    }
}
