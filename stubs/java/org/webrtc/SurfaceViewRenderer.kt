package org.webrtc

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView

/**
 * Stand-in for WebRTC's video renderer (it draws through EGL and native code, which Robolectric
 * lacks). It keeps its settings, draws nothing, and reports the first frame and every change of
 * frame size to the events given to init, as the real renderer does.
 */
open class SurfaceViewRenderer : SurfaceView, VideoSink, RendererCommon.RendererEvents {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var rendererEvents: RendererCommon.RendererEvents? = null
    private var initialized = false
    private var firstFrameRendered = false
    private var frameWidth = 0
    private var frameHeight = 0
    private var frameRotation = 0

    var scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED
        private set

    fun init(sharedContext: EglBase.Context?, rendererEvents: RendererCommon.RendererEvents?) {
        this.rendererEvents = rendererEvents
        initialized = true
        firstFrameRendered = false
        frameWidth = 0
        frameHeight = 0
        frameRotation = 0
    }

    fun release() {
        initialized = false
    }

    fun setEnableHardwareScaler(enabled: Boolean) {
    }

    fun setScalingType(scalingType: RendererCommon.ScalingType) {
        this.scalingType = scalingType
        requestLayout()
    }

    override fun onFrame(frame: VideoFrame) {
        if (!initialized) return
        if (!firstFrameRendered) {
            firstFrameRendered = true
            onFirstFrameRendered()
        }
        if (frame.rotatedWidth != frameWidth || frame.rotatedHeight != frameHeight || frame.rotation != frameRotation) {
            frameWidth = frame.rotatedWidth
            frameHeight = frame.rotatedHeight
            frameRotation = frame.rotation
            onFrameResolutionChanged(frame.buffer.width, frame.buffer.height, frameRotation)
        }
    }

    override fun onFirstFrameRendered() {
        rendererEvents?.onFirstFrameRendered()
    }

    override fun onFrameResolutionChanged(videoWidth: Int, videoHeight: Int, rotation: Int) {
        rendererEvents?.onFrameResolutionChanged(videoWidth, videoHeight, rotation)
    }
}
