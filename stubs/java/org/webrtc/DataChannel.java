/*
 * Nothing ever arrives on this channel, so onMessage and onBufferedAmountChange are never called,
 * and close moves straight to CLOSED where a real channel passes through CLOSING.
 */
package org.webrtc;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for WebRTC's data channel (native code cannot load under Robolectric). It opens when
 * its PeerConnection stand-in connects; what is sent while open is kept, in order, in sent.
 */
public class DataChannel {

    public enum State { CONNECTING, OPEN, CLOSING, CLOSED }

    public static class Init {
        public boolean ordered = true;
        public int maxRetransmitTimeMs = -1;
        public int maxRetransmits = -1;
        public String protocol = "";
        public boolean negotiated;
        public int id = -1;
    }

    public static class Buffer {
        public final ByteBuffer data;
        public final boolean binary;

        public Buffer(ByteBuffer data, boolean binary) {
            this.data = data;
            this.binary = binary;
        }
    }

    public interface Observer {
        void onBufferedAmountChange(long previousAmount);

        void onStateChange();

        void onMessage(Buffer buffer);
    }

    public final List<byte[]> sent = new ArrayList<>();
    private final String label;
    private State state = State.CONNECTING;
    private Observer observer;

    DataChannel(String label) {
        this.label = label;
    }

    public void registerObserver(Observer observer) {
        this.observer = observer;
    }

    public void unregisterObserver() {
        observer = null;
    }

    public String label() {
        return label;
    }

    public State state() {
        return state;
    }

    void open() {
        setState(State.OPEN);
    }

    private void setState(State newState) {
        if (state != newState) {
            state = newState;
            if (observer != null) {
                observer.onStateChange();
            }
        }
    }

    public boolean send(Buffer buffer) {
        if (state != State.OPEN) {
            return false;
        }
        ByteBuffer data = buffer.data.duplicate();
        byte[] bytes = new byte[data.remaining()];
        data.get(bytes);
        sent.add(bytes);
        return true;
    }

    public void close() {
        setState(State.CLOSED);
    }

    public void dispose() {
        close();
    }
}
