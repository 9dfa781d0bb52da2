/*
 * Turns rocker direction events into pad-update messages sent over the video view's data channel,
 * and swaps the rocker drawable to match. A shared Ref.IntRef holds the code of the last direction
 * pressed. Each new direction first sends a message for that stored code with a final argument of
 * 0, then stores the new code and sends it with itself as the final argument. onFinish sends the 0
 * form for the stored code and restores the default drawable.
 */
package com.valvavia.sly.android.sdk.view

import com.valvavia.sly.android.sdk.R
import com.valvavia.sly.android.sdk.util.NetworkByteOrderUtils
import com.valvavia.sly.android.sdk.view.RockerView.Direction
import kotlin.jvm.internal.Ref

class ClickWheelShakeListener(private val translator: Ref.IntRef, private val view: SlyVideoView, private val virtualRockerView: VirtualRockerView) : RockerView.OnShakeListener {
    override fun onStart() {
    }

    override fun direction(direction: RockerView.Direction?) {
        // This class never resets the stored code to 0, so after the first direction this step
        // runs on every call, including calls after onFinish. Example: up then right sends (code
        // 1, last 0) and then (code 8, last 8).
        if (translator.element != 0) {
            view.mVideoView.sendDcMessage(NetworkByteOrderUtils.sendUpdatePadMessage(2097168,
                    view.mPadId, translator.element, 0.toShort(), 0.toShort(), 0.toShort(), 0.toShort(), 0.toByte(), 0.toByte(), 0))
        }
        // A null or any other direction leaves the stored code and the drawable unchanged; only
        // the message above may have been sent.
        when (direction) {
            Direction.DIRECTION_LEFT -> {
                view.vibrate()
                translator.element = 4
                view.mVideoView.sendDcMessage(NetworkByteOrderUtils.sendUpdatePadMessage(2097168,
                        view.mPadId, translator.element, 0.toShort(), 0.toShort(), 0.toShort(), 0.toShort(), 0.toByte(), 0.toByte(), translator.element))
                virtualRockerView.rockerBitmap = R.drawable.direction_left
            }
            Direction.DIRECTION_RIGHT -> {
                view.vibrate()
                translator.element = 8
                view.mVideoView.sendDcMessage(NetworkByteOrderUtils.sendUpdatePadMessage(2097168,
                        view.mPadId, translator.element, 0.toShort(), 0.toShort(), 0.toShort(), 0.toShort(), 0.toByte(), 0.toByte(), translator.element))
                virtualRockerView.rockerBitmap = R.drawable.direction_right
            }
            Direction.DIRECTION_UP -> {
                view.vibrate()
                translator.element = 1
                view.mVideoView.sendDcMessage(NetworkByteOrderUtils.sendUpdatePadMessage(2097168,
                        view.mPadId, translator.element, 0.toShort(), 0.toShort(), 0.toShort(), 0.toShort(), 0.toByte(), 0.toByte(), translator.element))
                virtualRockerView.rockerBitmap = R.drawable.direction_up
            }
            Direction.DIRECTION_DOWN -> {
                view.vibrate()
                translator.element = 2
                view.mVideoView.sendDcMessage(NetworkByteOrderUtils.sendUpdatePadMessage(2097168,
                        view.mPadId, translator.element, 0.toShort(), 0.toShort(), 0.toShort(), 0.toShort(), 0.toByte(), 0.toByte(), translator.element))
                virtualRockerView.rockerBitmap = R.drawable.direction_down
            }
            else -> {}
        }
    }

    override fun onFinish() {
        view.mVideoView.sendDcMessage(NetworkByteOrderUtils.sendUpdatePadMessage(2097168,
                view.mPadId, translator.element, 0.toShort(), 0.toShort(), 0.toShort(), 0.toShort(), 0.toByte(), 0.toByte(), 0))
        virtualRockerView.rockerBitmap = R.drawable.direction_default
    }
}
