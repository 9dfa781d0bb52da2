package org.webrtc;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for WebRTC's video track (see MediaStreamTrack). No video is received: when the
 * PeerConnection stand-in connects, each sink gets one blank (black) frame, so the renderer
 * reports its first frame and the frame size.
 */
public class VideoTrack extends MediaStreamTrack {

    static final int WIDTH = 1280, HEIGHT = 720;

    private final List<VideoSink> sinks = new ArrayList<>();
    private boolean connected;

    VideoTrack() {
        super(VIDEO_TRACK_KIND);
    }

    public void addSink(VideoSink sink) {
        sinks.add(sink);
        if (connected) deliverFrame(sink);
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }

    void onConnected() {
        connected = true;
        for (VideoSink sink : new ArrayList<>(sinks)) deliverFrame(sink);
    }

    private void deliverFrame(VideoSink sink) {
        if (!enabled() || state() == State.ENDED) return;
        ByteBuffer y = ByteBuffer.allocateDirect(WIDTH * HEIGHT), u = ByteBuffer.allocateDirect(WIDTH * HEIGHT / 4), v = ByteBuffer.allocateDirect(WIDTH * HEIGHT / 4);
        while (y.hasRemaining()) y.put((byte) 16);
        while (u.hasRemaining()) { u.put((byte) 128); v.put((byte) 128); }
        y.rewind(); u.rewind(); v.rewind();
        VideoFrame frame = new VideoFrame(JavaI420Buffer.wrap(WIDTH, HEIGHT, y, WIDTH, u, WIDTH / 2, v, WIDTH / 2, null), 0, System.nanoTime());
        sink.onFrame(frame);
        frame.release();
    }
}
