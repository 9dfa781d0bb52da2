/*
 * Turns the eight directions of a RockerView into held keyboard keys on the remote side, using the
 * four key values given for left, right, up and down. The shared translator holds a code for what
 * is currently held: 0 nothing, 1 to 4 left, right, up or down, and 5 to 8 the diagonals up-left,
 * up-right, down-left and down-right. Every direction call first releases the keys named by that
 * code through translatorPressUp, then presses the new key or key pair and records its code, so
 * onStart, direction and onFinish must share one translator to keep presses and releases paired.
 */
package com.valvavia.sly.android.sdk.view

import com.valvavia.sly.android.sdk.util.NetworkByteOrderUtils
import kotlin.jvm.internal.Ref

/**
 * translator is a mutable holder passed in from outside, so its value is visible to and can be
 * changed by the code that created it; left, right, up and down are key values looked up through
 * mKeyboardUtil.
 */
class RockerWheelShakeListener(
    val translator: Ref.IntRef,
    val slyVideoView: SlyVideoView,
    val left: Int,
    val right: Int,
    val up: Int,
    val down: Int
) : RockerView.OnShakeListener {
    override fun direction(direction: RockerView.Direction?) {
        // The value is read before the when block overwrites it, so the release below targets the
        // previous direction, not the new one.
        val tranValue = translator.element

        // release the keys held for the previous direction
        slyVideoView.translatorPressUp(tranValue, left, right, up, down)

        // the raw key is sent as well when it has no virtual key code
        when (direction) {
            // For example, moving from LEFT to UP_LEFT releases the keys for code 1, presses up
            // then left and stores 5; moving to a direction outside the eight stores 0 and presses
            // nothing.
            RockerView.Direction.DIRECTION_LEFT -> {
                // Codes 1 to 4 each stand for one held key; translatorPressUp receives this code
                // together with all four key values.
                translator.element = 1
                // getVkCode is called twice per key; a raw value is converted with toShort, which
                // keeps only its low 16 bits. The byte pair 1, 0 is the same in every press sent
                // here, and mKeyboardUtil must be non-null because the !! call throws before the
                // message is built.
                slyVideoView.mVideoView.sendDcMessage(
                    NetworkByteOrderUtils.sendKeyboardMessage(
                        2097154,
                        slyVideoView.mKeyboardUtil!!.getVkCode(left),
                        if (slyVideoView.mKeyboardUtil?.getVkCode(
                                left
                            ) == 0
                        ) {
                            left.toShort()
                        } else {
                            0.toShort()
                        },
                        1.toByte(),
                        0.toByte()
                    )
                )
                // Vibration follows only a match of one of the eight directions; the else branch
                // stays silent.
                slyVideoView.vibrate()
            }
            RockerView.Direction.DIRECTION_RIGHT -> {
                translator.element = 2
                slyVideoView.mVideoView.sendDcMessage(
                    NetworkByteOrderUtils.sendKeyboardMessage(
                        2097154,
                        slyVideoView.mKeyboardUtil!!.getVkCode(right),
                        if (slyVideoView.mKeyboardUtil?.getVkCode(
                                right
                            ) == 0
                        ) {
                            right.toShort()
                        } else {
                            0.toShort()
                        },
                        1.toByte(),
                        0.toByte()
                    )
                )
                slyVideoView.vibrate()
            }
            RockerView.Direction.DIRECTION_UP -> {
                translator.element = 3
                slyVideoView.mVideoView.sendDcMessage(
                    NetworkByteOrderUtils.sendKeyboardMessage(
                        2097154,
                        slyVideoView.mKeyboardUtil!!.getVkCode(up),
                        if (slyVideoView.mKeyboardUtil?.getVkCode(
                                up
                            ) == 0
                        ) {
                            up.toShort()
                        } else {
                            0.toShort()
                        },
                        1.toByte(),
                        0.toByte()
                    )
                )
                slyVideoView.vibrate()
            }
            RockerView.Direction.DIRECTION_DOWN -> {
                translator.element = 4
                slyVideoView.mVideoView.sendDcMessage(
                    NetworkByteOrderUtils.sendKeyboardMessage(
                        2097154,
                        slyVideoView.mKeyboardUtil!!.getVkCode(down),
                        if (slyVideoView.mKeyboardUtil?.getVkCode(
                                down
                            ) == 0
                        ) {
                            down.toShort()
                        } else {
                            0.toShort()
                        },
                        1.toByte(),
                        0.toByte()
                    )
                )
                slyVideoView.vibrate()
            }
            // Diagonals press two keys, the vertical key first and the horizontal one second, and
            // store a single code from 5 to 8 so later release calls get one code for the pair.
            RockerView.Direction.DIRECTION_UP_LEFT -> {
                translator.element = 5
                slyVideoView.mVideoView.sendDcMessage(
                    NetworkByteOrderUtils.sendKeyboardMessage(
                        2097154,
                        slyVideoView.mKeyboardUtil!!.getVkCode(up),
                        if (slyVideoView.mKeyboardUtil?.getVkCode(
                                up
                            ) == 0
                        ) {
                            up.toShort()
                        } else {
                            0.toShort()
                        },
                        1.toByte(),
                        0.toByte()
                    )
                )

                // Second key of the pair: left, looked up and sent in the same way as in the
                // single LEFT branch.
                slyVideoView.mVideoView.sendDcMessage(
                    NetworkByteOrderUtils.sendKeyboardMessage(
                        2097154,
                        slyVideoView.mKeyboardUtil!!.getVkCode(left),
                        if (slyVideoView.mKeyboardUtil?.getVkCode(
                                left
                            ) == 0
                        ) {
                            left.toShort()
                        } else {
                            0.toShort()
                        },
                        1.toByte(),
                        0.toByte()
                    )
                )

                slyVideoView.vibrate()
            }
            RockerView.Direction.DIRECTION_UP_RIGHT -> {
                translator.element = 6
                slyVideoView.mVideoView.sendDcMessage(
                    NetworkByteOrderUtils.sendKeyboardMessage(
                        2097154,
                        slyVideoView.mKeyboardUtil!!.getVkCode(up),
                        if (slyVideoView.mKeyboardUtil?.getVkCode(
                                up
                            ) == 0
                        ) {
                            up.toShort()
                        } else {
                            0.toShort()
                        },
                        1.toByte(),
                        0.toByte()
                    )
                )

                // Right is sent after up; the order matches the UP_LEFT branch, with the vertical
                // key first.
                slyVideoView.mVideoView.sendDcMessage(
                    NetworkByteOrderUtils.sendKeyboardMessage(
                        2097154,
                        slyVideoView.mKeyboardUtil!!.getVkCode(right),
                        if (slyVideoView.mKeyboardUtil?.getVkCode(
                                right
                            ) == 0
                        ) {
                            right.toShort()
                        } else {
                            0.toShort()
                        },
                        1.toByte(),
                        0.toByte()
                    )
                )

                slyVideoView.vibrate()
            }
            RockerView.Direction.DIRECTION_DOWN_LEFT -> {
                // Down-left follows the same pattern with down then left, stored as 7.
                translator.element = 7
                slyVideoView.mVideoView.sendDcMessage(
                    NetworkByteOrderUtils.sendKeyboardMessage(
                        2097154,
                        slyVideoView.mKeyboardUtil!!.getVkCode(down),
                        if (slyVideoView.mKeyboardUtil?.getVkCode(
                                down
                            ) == 0
                        ) {
                            down.toShort()
                        } else {
                            0.toShort()
                        },
                        1.toByte(),
                        0.toByte()
                    )
                )

                slyVideoView.mVideoView.sendDcMessage(
                    NetworkByteOrderUtils.sendKeyboardMessage(
                        2097154,
                        slyVideoView.mKeyboardUtil!!.getVkCode(left),
                        if (slyVideoView.mKeyboardUtil?.getVkCode(
                                left
                            ) == 0
                        ) {
                            left.toShort()
                        } else {
                            0.toShort()
                        },
                        1.toByte(),
                        0.toByte()
                    )
                )

                slyVideoView.vibrate()
            }
            RockerView.Direction.DIRECTION_DOWN_RIGHT -> {
                // Down-right stores 8 and sends down then right.
                translator.element = 8
                slyVideoView.mVideoView.sendDcMessage(
                    NetworkByteOrderUtils.sendKeyboardMessage(
                        2097154,
                        slyVideoView.mKeyboardUtil!!.getVkCode(down),
                        if (slyVideoView.mKeyboardUtil?.getVkCode(
                                down
                            ) == 0
                        ) {
                            down.toShort()
                        } else {
                            0.toShort()
                        },
                        1.toByte(),
                        0.toByte()
                    )
                )

                slyVideoView.mVideoView.sendDcMessage(
                    NetworkByteOrderUtils.sendKeyboardMessage(
                        2097154,
                        slyVideoView.mKeyboardUtil!!.getVkCode(right),
                        if (slyVideoView.mKeyboardUtil?.getVkCode(
                                right
                            ) == 0
                        ) {
                            right.toShort()
                        } else {
                            0.toShort()
                        },
                        1.toByte(),
                        0.toByte()
                    )
                )

                slyVideoView.vibrate()
            }
            else -> {
                // Any other direction, including null, leaves nothing held: the previous keys were
                // already released above, and no new key is sent or vibrated for.
                translator.element = 0
            }
        }
    }

    /**
     * Releases whatever the translator names when the gesture ends. The value is not reset here,
     * so it still names the released keys until onStart sets 0; a second onFinish without an
     * onStart would pass the same code to translatorPressUp again.
     */
    override fun onFinish() {
        val translatorValue = translator.element

        slyVideoView.translatorPressUp(
            translatorValue,
            left,
            right,
            up,
            down
        )
    }

    /**
     * onStart sends nothing; keys from an earlier gesture are released only by onFinish or the
     * next direction call, not here.
     */
    override fun onStart() {
        // 0 means nothing is held, so a new gesture starts with no keys recorded as
        // held.
        translator.element = 0
    }
}
