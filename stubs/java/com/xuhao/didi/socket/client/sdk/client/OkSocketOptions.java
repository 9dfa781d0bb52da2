// Stand-in for OkSocket (com.xuhao.didi), which Maven Central does not serve:
// the options of a connection: packet reading, callback thread, reconnection.
package com.xuhao.didi.socket.client.sdk.client;

import com.xuhao.didi.core.protocol.IReaderProtocol;
import com.xuhao.didi.socket.client.impl.client.action.ActionDispatcher;
import com.xuhao.didi.socket.client.sdk.client.connection.NoneReconnect;

import java.nio.ByteOrder;

public class OkSocketOptions {
    private IReaderProtocol readerProtocol;
    private ThreadModeToken callbackThreadModeToken;
    private NoneReconnect reconnectionManager;

    public IReaderProtocol getReaderProtocol() {
        return readerProtocol;
    }

    /** null: callbacks run on the socket's reading thread. */
    public ThreadModeToken getCallbackThreadModeToken() {
        return callbackThreadModeToken;
    }

    /**
     * Always big-endian here, since the stub has no setting for it, whereas OkSocket's Builder
     * lets the read byte order be set.
     */
    public ByteOrder getReadByteOrder() {
        return ByteOrder.BIG_ENDIAN;
    }

    public abstract static class ThreadModeToken {
        public abstract void handleCallbackEvent(ActionDispatcher.ActionRunnable runnable);
    }

    public static class Builder {
        private final OkSocketOptions options = new OkSocketOptions();

        public Builder setReaderProtocol(IReaderProtocol readerProtocol) {
            options.readerProtocol = readerProtocol;
            return this;
        }

        public Builder setCallbackThreadModeToken(ThreadModeToken token) {
            options.callbackThreadModeToken = token;
            return this;
        }

        public Builder setReconnectionManager(NoneReconnect manager) {
            options.reconnectionManager = manager;
            return this;
        }

        public OkSocketOptions build() {
            return options;
        }
    }
}
