package com.valvavia.sly.androidtv.common

import android.view.View
import androidx.leanback.widget.FocusHighlight

class FocusHelper {

    /**
     * Zooms a view in when it gains focus and back out when it loses it, by one of leanback's
     * FocusHighlight zoom factors (ZOOM_FACTOR_NONE 0, SMALL 1, MEDIUM 2, LARGE 3, XSMALL 4),
     * as leanback's browse items do. No caller asks for the dimmer.
     */
    class FocusDelegate(private val zoomIndex: Int, @Suppress("UNUSED_PARAMETER") useDimmer: Boolean) {

        fun onItemFocused(view: View?, hasFocus: Boolean) {
            view ?: return
            val scale = if (hasFocus) zoomScale(view) else 1f
            view.animate().cancel()
            view.animate().scaleX(scale).scaleY(scale).setDuration(DURATION_MS).start()
        }

        private fun zoomScale(view: View): Float {
            val res = when (zoomIndex) {
                FocusHighlight.ZOOM_FACTOR_SMALL -> androidx.leanback.R.fraction.lb_focus_zoom_factor_small
                FocusHighlight.ZOOM_FACTOR_MEDIUM -> androidx.leanback.R.fraction.lb_focus_zoom_factor_medium
                FocusHighlight.ZOOM_FACTOR_LARGE -> androidx.leanback.R.fraction.lb_focus_zoom_factor_large
                FocusHighlight.ZOOM_FACTOR_XSMALL -> androidx.leanback.R.fraction.lb_focus_zoom_factor_xsmall
                else -> return 1f
            }
            return view.resources.getFraction(res, 1, 1)
        }
    }

    companion object {
        private const val DURATION_MS = 150L
    }
}
