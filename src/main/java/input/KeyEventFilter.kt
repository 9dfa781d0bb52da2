package input

import android.view.KeyEvent

/**
 * Thins out the repeats of a held key: of the repeated ACTION_DOWN events only one per interval
 * passes, so that focus moves through a list at a pace its scrolling keeps up with. Single
 * presses and ACTION_UP always pass.
 */
class KeyEventFilter(private val intervalMs: Long = 120L) {

    private var lastPassedTime = 0L

    /** True when event should be dropped. */
    fun shouldSkip(event: KeyEvent?): Boolean {
        if (event == null || event.action != KeyEvent.ACTION_DOWN) return false
        if (event.repeatCount > 0 && event.eventTime - lastPassedTime < intervalMs) return true
        lastPassedTime = event.eventTime
        return false
    }
}
