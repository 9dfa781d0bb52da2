package org.webrtc;

/** Stand-in for WebRTC's receiver (native code cannot load under Robolectric): it holds one remote track. */
public class RtpReceiver {

    private final MediaStreamTrack track;

    RtpReceiver(MediaStreamTrack track) {
        this.track = track;
    }

    public MediaStreamTrack track() {
        return track;
    }

    public void dispose() {
        track.dispose();
    }
}
