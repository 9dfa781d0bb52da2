/*
 * Forwards WebRTC video frames to a sink held only weakly, so the proxy never keeps that sink
 * alive. Frames that arrive with no live target are logged and dropped.
 */
package com.valvavia.sly.android.sdk.view

import com.blankj.utilcode.util.LogUtils

import java.lang.ref.WeakReference

import org.webrtc.VideoFrame
import org.webrtc.VideoSink

/**
 * 将视频帧转发给弱引用持有的目标
 */
class ProxyVideoSink : VideoSink {
    /**
     * Volatile so a change from setTarget or release is seen by the thread delivering frames.
     */
    @Volatile
    private var mTarget: WeakReference<VideoSink>? = null

    override fun onFrame(frame: VideoFrame) {
        val t = mTarget?.get()
        if (t == null) {
            LogUtils.d("ProxyVideoSink", "Dropping frame in proxy because target is null.")
        } else {
            t.onFrame(frame)
        }
    }

    fun setTarget(target: VideoSink?) {
        mTarget = WeakReference(target)
    }

    fun release() {
        mTarget?.clear()
        mTarget = null
    }
}
