/*
 * Gives settings fragments shared helpers that map a switch state to its display text and convert
 * between the switch state and the yes/no dialog button ids.
 */
package com.valvavia.sly.androidtv.fragment

import androidx.annotation.IdRes
import androidx.viewbinding.ViewBinding
import com.valvavia.sly.androidtv.R

abstract class SettingsBaseFragment<VB: ViewBinding>: BaseFragment<VB>() {

    companion object {
        const val DEBUG = true
        const val TAG = "SettingsBaseFragment"
    }

    fun getSwitchText(isSwitchOn: Boolean): String {
        return if (isSwitchOn) "已开启" else "已关闭"
    }

    val dialogButtonIds: Array<Int> = arrayOf(
        R.id.st_settings_dialog_yes,
        R.id.st_settings_dialog_no
    )

    /**
     * Any id other than the yes button, including the no button, counts as false.
     */
    fun isYesButton(@IdRes buttonId: Int): Boolean {
        return buttonId == R.id.st_settings_dialog_yes
    }

    @IdRes
    fun getSwitchButtonId(switchOn: Boolean): Int {
        // Inverse of isYesButton: switchOn true gives the yes id, and false gives the no id.
        return if (switchOn) R.id.st_settings_dialog_yes else R.id.st_settings_dialog_no
    }
}
