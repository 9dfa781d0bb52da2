/*
 * Sends mouse messages over the video view's data channel when a MouseViewNew on-screen button is
 * pressed and released. Types 203 and 204 act as wheel keys that send one scroll step on release;
 * every other type sends a button press on down and the matching release on up, both built from
 * mouseView.mouseButton.
 */
package com.valvavia.sly.android.sdk.view

import com.valvavia.sly.android.sdk.util.NetworkByteOrderUtils

class MouseViewTouchListener(val type: Int, val slyVideoView: SlyVideoView, val mouseView: MouseViewNew) :
    MouseViewNew.OnTouchKeyListener {
    override fun onActionDown() {

        // Vibration happens on every press, including wheel keys, which send nothing until
        // release.
        slyVideoView.vibrate()

        when (type) {
            203, 204 -> {
                // wheel keys only send on release
            }
            else -> {

                // The byte before the last is 1 unless mouseModel is 2, and is also 1 when
                // gameConfigInfo is null; the last byte is 1 here and 0 in onActionUp, so each
                // press has a matching release.
                slyVideoView.mVideoView.sendDcMessage(
                    NetworkByteOrderUtils.sendMouseMessage(
                        2097419,
                        1.toByte(),
                        mouseView.mouseButton,
                        0.toShort(),
                        0.toShort(),
                        if (slyVideoView.gameConfigInfo?.mouseModel != 2) {
                            1.toByte()
                        } else {
                            0.toByte()
                        },
                        1.toByte()
                    )
                )

            }
        }
    }

    override fun onActionUp() {
        when (type) {
            203, 204 -> {
                // scroll one step; button 5 scrolls the other way
                slyVideoView.mVideoView.sendDcMessage(
                    NetworkByteOrderUtils.sendMouseMessage(
                        2097419,
                        3.toByte(),
                        0.toByte(),
                        0.toShort(),
                        if (mouseView.mouseButton == 5.toByte()) {
                            (-1).toShort()
                        } else {
                            // Any mouseButton other than 5, such as 4, yields a step of 1.
                            1.toShort()
                        },
                        1.toByte(),
                        0.toByte()
                    )
                )
            }
            else -> {

                slyVideoView.mVideoView.sendDcMessage(
                    NetworkByteOrderUtils.sendMouseMessage(
                        2097419,
                        1.toByte(),
                        mouseView.mouseButton,
                        0.toShort(),
                        0.toShort(),
                        if (slyVideoView.gameConfigInfo?.mouseModel != 2) {
                            1.toByte()
                        } else {
                            0.toByte()
                        },
                        0.toByte()
                    )
                )

            }
        }
    }
}
