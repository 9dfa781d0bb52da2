package org.webrtc

/**
 * Stand-in for WebRTC's software decoder factory (native code cannot load under Robolectric):
 * it offers no codec.
 */
class SoftwareVideoDecoderFactory : VideoDecoderFactory {
    override fun createDecoder(info: VideoCodecInfo): VideoDecoder? = null

    override fun getSupportedCodecs(): Array<VideoCodecInfo> = emptyArray()
}
