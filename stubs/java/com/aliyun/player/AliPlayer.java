// Stand-in for the Aliyun player (com.aliyun.player), which Maven Central does not serve; a plain
// stand-in, as players are renderers: it keeps its source, surface and settings and goes through
// the states (prepare: prepared; start: started and first frame; stop: stopped), reporting them
// to its listeners on the main thread. It decodes and draws nothing; with no source, prepare
// reports an error.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public class AliPlayer implements IPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private PlayerConfig config = new PlayerConfig();
    private UrlSource source;
    private SurfaceHolder display;
    private boolean mute;
    private OnPreparedListener onPrepared;
    private OnRenderingStartListener onRenderingStart;
    private OnStateChangedListener onStateChanged;
    private OnErrorListener onError;

    AliPlayer() {
    }

    public PlayerConfig getConfig() {
        return config;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public void setDisplay(SurfaceHolder holder) {
        display = holder;
    }

    public void redraw() {
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setDataSource(UrlSource source) {
        this.source = source;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        onRenderingStart = listener;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        onStateChanged = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }

    public void prepare() {
        main.post(() -> {
            if (source == null || source.getUri() == null) {
                if (onError != null) onError.onError(new ErrorInfo("no source"));
                return;
            }
            state(prepared);
            if (onPrepared != null) onPrepared.onPrepared();
        });
    }

    public void start() {
        main.post(() -> {
            state(started);
            if (onRenderingStart != null) onRenderingStart.onRenderingStart();
        });
    }

    public void stop() {
        main.removeCallbacksAndMessages(null);
        state(stopped);
    }

    public void release() {
        main.removeCallbacksAndMessages(null);
        state(idle);
    }

    private void state(int state) {
        if (onStateChanged != null) onStateChanged.onStateChanged(state);
    }
}
