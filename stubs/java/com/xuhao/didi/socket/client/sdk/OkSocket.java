// Stand-in for OkSocket (com.xuhao.didi), which Maven Central does not serve: a TCP client. A
// connection connects on its own thread, reads packets as the reader protocol says (a header of
// fixed length that gives the body's length), writes what is sent in order, and reports
// connected, failed, each packet read and disconnected to its receivers through the options'
// ThreadModeToken. It does not reconnect.
package com.xuhao.didi.socket.client.sdk;

import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.core.protocol.IReaderProtocol;
import com.xuhao.didi.socket.client.impl.client.action.ActionDispatcher;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions;
import com.xuhao.didi.socket.client.sdk.client.action.SocketActionAdapter;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OkSocket {

    /**
     * Each call builds a new connection here, whereas OkSocket's open hands back the manager it
     * already holds for an equal ConnectionInfo.
     */
    public static IConnectionManager open(ConnectionInfo info) {
        return new Connection(info);
    }

    private static class Connection implements IConnectionManager {
        private final ConnectionInfo info;
        private final List<SocketActionAdapter> receivers = new CopyOnWriteArrayList<>();
        private final ExecutorService writer = Executors.newSingleThreadExecutor();
        private OkSocketOptions options = new OkSocketOptions.Builder().build();
        private volatile Socket socket;
        private volatile boolean closing;

        Connection(ConnectionInfo info) {
            this.info = info;
        }

        @Override
        public IConnectionManager option(OkSocketOptions options) {
            this.options = options;
            return this;
        }

        @Override
        public IConnectionManager registerReceiver(SocketActionAdapter receiver) {
            receivers.add(receiver);
            return this;
        }

        @Override
        public IConnectionManager unRegisterReceiver(SocketActionAdapter receiver) {
            receivers.remove(receiver);
            return this;
        }

        @Override
        public synchronized void connect() {
            if (socket != null) return;
            closing = false;
            socket = new Socket();
            Socket s = socket;
            new Thread(() -> read(s), "OkSocket " + info).start();
        }

        @Override
        public synchronized void disconnect() {
            closing = true;
            close();
        }

        @Override
        public boolean isConnect() {
            Socket s = socket;
            return s != null && s.isConnected() && !s.isClosed();
        }

        @Override
        public IConnectionManager send(ISendable sendable) {
            Socket s = socket;
            if (s == null) return this;
            writer.execute(() -> {
                try {
                    OutputStream out = s.getOutputStream();
                    out.write(sendable.parse());
                    out.flush();
                } catch (IOException e) {
                    close();
                }
            });
            return this;
        }

        private void read(Socket s) {
            try {
                // Connects with no timeout, so a host that never answers holds this thread until
                // the system gives up, whereas OkSocket bounds the connect by the options' connect
                // timeout.
                s.connect(new InetSocketAddress(info.getIp(), info.getPort()));
            } catch (IOException e) {
                close();
                dispatch(r -> r.onSocketConnectionFailed(info, SocketActionAdapter.ACTION_CONNECTION_FAILED, e));
                return;
            }
            dispatch(r -> r.onSocketConnectionSuccess(info, SocketActionAdapter.ACTION_CONNECTION_SUCCESS));
            IReaderProtocol protocol = options.getReaderProtocol();
            try {
                DataInputStream in = new DataInputStream(s.getInputStream());
                while (true) {
                    byte[] head = new byte[protocol.getHeaderLength()];
                    in.readFully(head);
                    byte[] body = new byte[protocol.getBodyLength(head, options.getReadByteOrder())];
                    in.readFully(body);
                    OriginalData data = new OriginalData(head, body);
                    dispatch(r -> r.onSocketReadResponse(info, SocketActionAdapter.ACTION_READ_THREAD_RESPONSE, data));
                }
            } catch (IOException e) {
                Exception cause = closing ? null : e;
                close();
                dispatch(r -> r.onSocketDisconnection(info, SocketActionAdapter.ACTION_DISCONNECTION, cause));
            }
        }

        private synchronized void close() {
            Socket s = socket;
            socket = null;
            try {
                if (s != null) s.close();
            } catch (IOException ignored) {
                // closed either way
            }
        }

        private void dispatch(Callback callback) {
            OkSocketOptions.ThreadModeToken token = options.getCallbackThreadModeToken();
            for (SocketActionAdapter receiver : receivers) {
                ActionDispatcher.ActionRunnable runnable = new ActionDispatcher.ActionRunnable(() -> callback.call(receiver));
                if (token != null) token.handleCallbackEvent(runnable);
                else runnable.run();
            }
        }
    }

    private interface Callback {
        void call(SocketActionAdapter receiver);
    }
}
