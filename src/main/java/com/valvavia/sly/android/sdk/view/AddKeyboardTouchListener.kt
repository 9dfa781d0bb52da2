/*
 * Turns presses and releases on an on-screen key into input messages sent through the video view's
 * data-channel sender. The branch is chosen by the key's type: 500 and above sends a pad update,
 * 105 replays each entry of zhjList, and anything else sends one keyboard message. Inside zhjList,
 * types from 200 to 499 send mouse messages and lower types send keyboard messages. onActionDown
 * and onActionUp build the same kinds of message, differing only in the press/release flag fields,
 * so a down and its matching up must take the same branch.
 */
package com.valvavia.sly.android.sdk.view

import com.valvavia.sly.android.sdk.util.AppUtils
import com.valvavia.sly.android.sdk.util.NetworkByteOrderUtils

/**
 * Holds no state of its own; it reads the key's type, primaryCode and zhjList at each event, so
 * edits to the key apply to the next touch.
 */
class AddKeyboardTouchListener(
    private val keyPressView: KeyPressViewNew,
    private val slyVideoView: SlyVideoView
) : KeyPressViewNew.OnTouchKeyListener {
    /**
     * Vibrates before anything is sent, so feedback comes even if a later call throws, for example
     * when mKeyboardUtil is null.
     */
    override fun onActionDown() {
        slyVideoView.vibrate()
        // The pad's id and the type mapped by getPadType fill the message. Type 500 sets the first
        // of the two byte fields to -1 and type 502 sets the second, so only one of them is ever
        // set.
        if (keyPressView.type >= 500) {
            slyVideoView.mVideoView.sendDcMessage(
                NetworkByteOrderUtils.sendUpdatePadMessage(
                    2097168,
                    slyVideoView.mPadId,
                    AppUtils.getPadType(keyPressView.type),
                    0.toShort(), 0.toShort(), 0.toShort(), 0.toShort(),
                    if (keyPressView.type == 500) (-1).toByte() else 0.toByte(),
                    if (keyPressView.type == 502) (-1).toByte() else 0.toByte(),
                    AppUtils.getPadType(keyPressView.type)
                )
            )
        } else if (keyPressView.type == 105) {
            // Sends one message per entry, in list order, so entries are pressed one after another
            // with nothing sent between them.
            for (i in keyPressView.zhjList) {
                // Pad checks come before the 200 check because every type from 500 up is also 200
                // or more.
                if (i.type >= 500) {
                    slyVideoView.mVideoView.sendDcMessage(
                        NetworkByteOrderUtils.sendUpdatePadMessage(
                            2097168,
                            slyVideoView.mPadId,
                            AppUtils.getPadType(i.type),
                            0.toShort(),
                            0.toShort(),
                            0.toShort(),
                            0.toShort(),
                            if (i.type == 500) (-1).toByte() else 0.toByte(),
                            if (i.type == 502) (-1).toByte() else 0.toByte(),
                            AppUtils.getPadType(i.type)
                        )
                    )
                } else if (i.type >= 200) {
                    // Wheel keys only scroll on release; skip them here and keep pressing the rest
                    if (i.type == 203) {
                        // Skipping here means zhjList types 203 and 204 get no press message; they
                        // only act in onActionUp.
                        continue
                    }
                    if (i.type == 204) {
                        continue
                    }
                    // The second-to-last byte is 0 when gameConfigInfo's mouseModel is 2 and 1
                    // otherwise, including when gameConfigInfo is null; the last byte 1 marks a
                    // press.
                    slyVideoView.mVideoView.sendDcMessage(
                        NetworkByteOrderUtils.sendMouseMessage(
                            2097419,
                            1.toByte(),
                            AppUtils.getMouseButtonByType(i.type),
                            0.toShort(), 0.toShort(),
                            (if (slyVideoView.gameConfigInfo?.mouseModel == 2) 0 else 1).toByte(),
                            1.toByte()
                        )
                    )
                } else {
                    // When getVkCode returns 0, primaryCode goes in the second field instead. For
                    // example, a primaryCode with no mapping sends 0 and then the code itself; a
                    // mapped one sends the mapping and then 0. The third byte 1 marks a press.
                    slyVideoView.mVideoView.sendDcMessage(
                        NetworkByteOrderUtils.sendKeyboardMessage(
                            2097154,
                            slyVideoView.mKeyboardUtil!!.getVkCode(
                                i.primaryCode
                            ),
                            if (slyVideoView.mKeyboardUtil?.getVkCode(
                                    i.primaryCode
                                ) == 0
                            ) i.primaryCode.toShort()
                            else 0.toShort(),
                            1.toByte(),
                            0.toByte()
                        )
                    )
                }
            }
        } else {
            // Same keyboard encoding as the zhjList branch, using this key's own primaryCode.
            slyVideoView.mVideoView.sendDcMessage(
                NetworkByteOrderUtils.sendKeyboardMessage(
                    2097154,
                    slyVideoView.mKeyboardUtil!!.getVkCode(
                        keyPressView.primaryCode
                    ),
                    if (slyVideoView.mKeyboardUtil?.getVkCode(
                            keyPressView.primaryCode
                        ) == 0
                    ) keyPressView.primaryCode.toShort()
                    else 0.toShort(),
                    1.toByte(),
                    0.toByte()
                )
            )
        }
    }

    /**
     * Mirrors onActionDown branch for branch but sends no vibration.
     */
    override fun onActionUp() {
        // Release clears both byte fields and passes 0 as the last argument rather than the pad
        // type.
        if (keyPressView.type >= 500) {
            slyVideoView.mVideoView.sendDcMessage(
                NetworkByteOrderUtils.sendUpdatePadMessage(
                    2097168,
                    slyVideoView.mPadId,
                    AppUtils.getPadType(keyPressView.type),
                    0.toShort(), 0.toShort(), 0.toShort(), 0.toShort(),
                    0.toByte(), 0.toByte(), 0
                )
            )
        } else if (keyPressView.type == 105) {
            // Releases the entries in the same list order that onActionDown pressed them.
            for (i in keyPressView.zhjList) {
                if (i.type >= 500) {
                    slyVideoView.mVideoView.sendDcMessage(
                        NetworkByteOrderUtils.sendUpdatePadMessage(
                            2097168,
                            slyVideoView.mPadId,
                            AppUtils.getPadType(i.type),
                            0.toShort(), 0.toShort(), 0.toShort(), 0.toShort(),
                            0.toByte(), 0.toByte(), 0
                        )
                    )
                } else if (i.type >= 200) {
                    // Wheel entries send a single message on release with first byte 3 and button
                    // 0. The fifth argument is -1 when getMouseButtonByType returns 5 for the
                    // type, and 1 otherwise.
                    if (i.type == 203) {
                        slyVideoView.mVideoView.sendDcMessage(
                            NetworkByteOrderUtils.sendMouseMessage(
                                2097419,
                                3.toByte(), 0.toByte(),
                                0.toShort(),
                                if (AppUtils.getMouseButtonByType(i.type) == 5.toByte()) (-1).toShort()
                                else 1.toShort(),
                                1.toByte(),
                                0.toByte()
                            )
                        )
                    } else if (i.type == 204) {
                        // Builds exactly the same message as the 203 branch, so both types are
                        // decided only by what getMouseButtonByType returns.
                        slyVideoView.mVideoView.sendDcMessage(
                            NetworkByteOrderUtils.sendMouseMessage(
                                2097419,
                                3.toByte(), 0.toByte(),
                                0.toShort(),
                                if (AppUtils.getMouseButtonByType(i.type) == 5.toByte()) (-1).toShort()
                                else 1.toShort(),
                                1.toByte(),
                                0.toByte()
                            )
                        )
                    } else {
                        // Same as the press message except that the last byte is 0 for a release.
                        slyVideoView.mVideoView.sendDcMessage(
                            NetworkByteOrderUtils.sendMouseMessage(
                                2097419,
                                1.toByte(),
                                AppUtils.getMouseButtonByType(i.type),
                                0.toShort(), 0.toShort(),
                                (if (slyVideoView.gameConfigInfo?.mouseModel == 2) 0 else 1).toByte(),
                                0.toByte()
                            )
                        )
                    }
                } else {
                    // The third byte 0 marks the release of the key pressed in onActionDown.
                    slyVideoView.mVideoView.sendDcMessage(
                        NetworkByteOrderUtils.sendKeyboardMessage(
                            2097154,
                            slyVideoView.mKeyboardUtil!!.getVkCode(
                                i.primaryCode
                            ),
                            if (slyVideoView.mKeyboardUtil?.getVkCode(
                                    i.primaryCode
                                ) == 0
                            ) i.primaryCode.toShort()
                            else 0.toShort(),
                            0.toByte(),
                            0.toByte()
                        )
                    )
                }
            }
        } else {
            // Releases a plain key with the same vk-code fallback that was used on press.
            slyVideoView.mVideoView.sendDcMessage(
                NetworkByteOrderUtils.sendKeyboardMessage(
                    2097154,
                    slyVideoView.mKeyboardUtil!!.getVkCode(
                        keyPressView.primaryCode
                    ),
                    if (slyVideoView.mKeyboardUtil?.getVkCode(
                            keyPressView.primaryCode
                        ) == 0
                    ) keyPressView.primaryCode.toShort()
                    else 0.toShort(),
                    0.toByte(),
                    0.toByte()
                )
            )
        }
    }

}
