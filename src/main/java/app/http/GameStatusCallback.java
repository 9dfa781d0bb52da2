package app.http;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * JsonCallback that reports to a LoadingListener under a request id: start and end around the
 * call, error on failure, and the parsed result to onSuccess(result, listener).
 */
public abstract class GameStatusCallback<T> extends JsonCallback<T> {

    private final LoadingListener listener;
    private final int requestId;

    public GameStatusCallback(LoadingListener listener) {
        this(listener, 0);
    }

    public GameStatusCallback(LoadingListener listener, int requestId) {
        this.listener = listener;
        this.requestId = requestId;
    }

    public abstract void onSuccess(T result, LoadingListener listener);

    @Override
    public void onSuccess(T result) {
        onSuccess(result, listener);
    }

    @Override
    public void onError(Throwable t) {
        if (listener != null) listener.error(t, requestId);
    }

    @Override
    public void onStart(Call<ResponseBody> call) {
        if (listener != null) listener.start(requestId);
    }

    @Override
    public void onFinish(Call<ResponseBody> call) {
        if (listener != null) listener.end(requestId);
    }
}
