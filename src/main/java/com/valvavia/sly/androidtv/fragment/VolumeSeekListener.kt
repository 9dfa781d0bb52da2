/*
 * Applies slider moves in the volume dialog: each progress change is clamped, written to the
 * shared holder and to preferences, and pushed out through the fragment's refreshVolume.
 */
package com.valvavia.sly.androidtv.fragment

import android.widget.SeekBar

import androidx.core.math.MathUtils

import com.valvavia.sly.androidtv.common.SharedPreferenceUtil

import kotlin.jvm.internal.Ref

class VolumeSeekListener(private val ref:Ref.IntRef,private val fragment: SettingsVoiceFragment ) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress 0 becomes 1, and refreshVolume then moves the slider back to 1.
        ref.element = MathUtils.clamp(progress, 1, 10)
        val newVol = ref.element
        SharedPreferenceUtil.setVoiceVolume(newVol)
        fragment.refreshVolume()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

}
