package org.webrtc;

/**
 * Stand-in for WebRTC's software encoder factory (native code cannot load under Robolectric):
 * it offers no codec.
 */
public class SoftwareVideoEncoderFactory implements VideoEncoderFactory {
    @Override
    public VideoEncoder createEncoder(VideoCodecInfo info) {
        return null;
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        return new VideoCodecInfo[0];
    }
}
