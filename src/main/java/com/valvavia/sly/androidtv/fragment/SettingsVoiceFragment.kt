/*
 * Shows and edits two voice settings on a TV settings page: the stored volume level and a
 * key-volume switch, each edited in an StDialog opened from a card click. For volume, the
 * preference is the source: refreshVolume reads it, pushes it to VoiceController and updates the
 * card and any open volume dialog. It runs from the system volume broadcast, from D-pad keys and
 * from VolumeSeekListener, and the last two clamp the level to 1–10 first. For the switch, onStart
 * copies the controller's state into the preference, and a dialog click writes the controller,
 * then the preference. The receiver registered in initViews is unregistered in onDestroyView.
 */
package com.valvavia.sly.androidtv.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.math.MathUtils

import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.controller.VoiceController
import com.valvavia.sly.androidtv.databinding.FragmentSettingsVoiceBinding
import com.valvavia.sly.androidtv.dialog.StDialog
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.androidtv.widget.SelectedCard

import java.lang.ref.WeakReference

import kotlin.jvm.internal.Ref

/**
 * Settings page for the volume level and the voice switch. Preferences hold the volume;
 * VoiceController holds the voice state.
 */
class SettingsVoiceFragment : SettingsBaseFragment<FragmentSettingsVoiceBinding>(),
    View.OnClickListener {

    companion object {
        const val TAG = "SettingsActivity"

        fun newInstance(): SettingsVoiceFragment {
            return SettingsVoiceFragment()
        }
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup, attachToRoot: Boolean): FragmentSettingsVoiceBinding {
        return  FragmentSettingsVoiceBinding.inflate(inflater, container, attachToRoot)
    }

    /**
     * Any system volume-change broadcast triggers refreshVolume, which re-applies the stored level
     * through VoiceController rather than reading the new system level.
     */
    private val volumeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when(intent?.action) {
                "android.media.VOLUME_CHANGED_ACTION" ->{
                    refreshVolume()
                }
            }
        }
    }

    fun getVolumeReceiver(): BroadcastReceiver {
        return volumeReceiver;
    }

    /**
     * Weak, so refreshVolume can reach the open volume dialog without keeping a dismissed one
     * alive; each volume-card click replaces it.
     */
    var dialogRef: WeakReference<StDialog>? = null

    /**
     * The controller wins here: its current key-volume state overwrites the preference, so the
     * preference and the card follow the controller each time the fragment starts.
     */
    fun syncVoiceState() {
        val current = VoiceController.getInstance().getKeyVolEnable(context)
        SharedPreferenceUtil.setVoiceKeyVol(current)
        nonNullBinding.settingsVoiceKeyVol.setDescription(getSwitchText(current))
    }

    fun refreshVolume() {
        val vol = SharedPreferenceUtil.getVoiceVolume()
        VoiceController.getInstance().setMusicVolumeValue(context, vol)
        nonNullBinding.settingsVoiceVolume.setDescription(vol.toString())
        // Setting progress to the value the slider already has does not fire VolumeSeekListener
        // again, which ends the slider-to-refresh round trip.
        dialogRef?.get()?.let { dlg ->
            dlg.findViewById<SeekBar>(R.id.st_settings_dialog_volume_slider).progress = vol
            dlg.findViewById<TextView>(R.id.st_settings_dialog_volume_text).text = vol.toString()
        }
    }

    override fun initViews() {
        nonNullBinding.settingsVoiceVolume.setOnClickListener(this)
        nonNullBinding.settingsVoiceKeyVol.setOnClickListener(this)
        nonNullBinding.settingsVoiceNotifyVol.setOnClickListener(this)
        context?.registerReceiver(volumeReceiver, IntentFilter("android.media.VOLUME_CHANGED_ACTION"))
    }

    override fun onActivityReady() {
        refreshVolume()
        nonNullBinding.settingsVoiceNotifyVol.setDescription(getSwitchText(SharedPreferenceUtil.isVoiceNotifyVol()))
        // INVISIBLE rather than GONE, so the card keeps its space in the layout when
        // AppUtil.isArDevice is true.
        nonNullBinding.settingsVoiceNotifyVol.visibility = if (AppUtil.isArDevice) View.INVISIBLE else View.VISIBLE
    }

    override fun onClick(v: View?) {
        if (v == nonNullBinding.settingsVoiceVolume) {
            val act = activity ?: return
            val dlg = StDialog(act).setTitleFromCard(v).setContentLayout(R.layout.st_settings_dialog_volume)
            dialogRef = WeakReference(dlg)
            // One mutable holder shared by the key listener and VolumeSeekListener, so D-pad steps
            // and slider moves continue from the same value.
            val currentVol = Ref.IntRef()
            val vol = SharedPreferenceUtil.getVoiceVolume()
            dlg.findViewById<SeekBar>(R.id.st_settings_dialog_volume_slider).progress = vol
            dlg.findViewById<TextView>(R.id.st_settings_dialog_volume_text).text = vol.toString()

            currentVol.element = vol
            dlg.findViewById<SeekBar>(R.id.st_settings_dialog_volume_slider).setOnSeekBarChangeListener(VolumeSeekListener(currentVol, this))

            // D-pad keys are consumed by the dialog; only UP/DOWN change the volume
            dlg.setOnKeyListener { _, keyCode, event ->
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN -> {
                        // Key-up events are consumed without change, so each press steps once on
                        // ACTION_DOWN, and a held key keeps stepping through repeated ACTION_DOWN
                        // events.
                        if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener true
                        // UP raises the volume, DOWN lowers it
                        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) currentVol.element += 1
                        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) currentVol.element -= 1
                        // Example: at 10, UP gives 11, clamped back to 10; at 1, DOWN gives 0,
                        // clamped to 1.
                        currentVol.element = MathUtils.clamp(currentVol.element, 1, 10)
                        val newVol = currentVol.element
                        SharedPreferenceUtil.setVoiceVolume(newVol)
                        refreshVolume()
                        true
                    }
                    // Swallowed so that neither the slider nor focus reacts to left and right.
                    KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> true
                    else -> false
                }
            }
            dlg.show()
        } else if (v == nonNullBinding.settingsVoiceKeyVol) {
            val act = activity ?: return
            val dlg = StDialog(act).setTitleFromCard(v).setContentLayout(R.layout.st_settings_dialog_confirm)
            dlg.selectItem(getSwitchButtonId(SharedPreferenceUtil.isVoiceKeyVol()), dialogButtonIds)
            dlg.setAllClickListeners { clicked ->
                val newVal = isYesButton(clicked.id)
                // Choosing the option that is already active does nothing.
                if (newVal == SharedPreferenceUtil.isVoiceKeyVol()) return@setAllClickListeners
                // If requestWriteSettings returns true, the click ends here and neither the
                // controller nor the preference changes.
                if (VoiceController.getInstance().requestWriteSettings(this)) return@setAllClickListeners
                VoiceController.getInstance().setKeyVolEnable(dlg.context, newVal)
                SharedPreferenceUtil.setVoiceKeyVol(newVal)
                dlg.selectItem(clicked.id, dialogButtonIds)
                (v as? SelectedCard)?.setDescription(getSwitchText(newVal))
            }
            dlg.show()
        } else if (v == nonNullBinding.settingsVoiceNotifyVol) {
            (activity as BaseActivity<*>).showToast("功能正在开发中")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        context?.unregisterReceiver(volumeReceiver)
    }

    override fun onStart() {
        super.onStart()
        syncVoiceState()
    }

}
