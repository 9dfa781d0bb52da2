package org.webrtc

/**
 * Stand-in for WebRTC's software encoder factory (native code cannot load under Robolectric):
 * it offers no codec.
 */
class SoftwareVideoEncoderFactory : VideoEncoderFactory {
    override fun createEncoder(info: VideoCodecInfo): VideoEncoder? = null

    override fun getSupportedCodecs(): Array<VideoCodecInfo> = emptyArray()
}
