package org.webrtc;

/** Stand-in for WebRTC's audio track (see MediaStreamTrack): no sound is played. */
public class AudioTrack extends MediaStreamTrack {

    AudioTrack() {
        super(AUDIO_TRACK_KIND);
    }
}
