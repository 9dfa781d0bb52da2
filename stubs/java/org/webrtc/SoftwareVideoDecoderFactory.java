package org.webrtc;

/**
 * Stand-in for WebRTC's software decoder factory (native code cannot load under Robolectric):
 * it offers no codec.
 */
public class SoftwareVideoDecoderFactory implements VideoDecoderFactory {
    @Override
    public VideoDecoder createDecoder(VideoCodecInfo info) {
        return null;
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        return new VideoCodecInfo[0];
    }
}
