/*
 * Runs the second half of a fade-then-slide effect on a FrameLayout once its fade animation ends.
 * The layout is hidden, then on a later frame shifted right by half its width, and 100 ms after
 * that made visible at full alpha and slid back to 0 over 100 ms; a 1920-pixel-wide layout starts
 * 960 pixels to the right.
 */
package com.valvavia.sly.androidtv.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.widget.FrameLayout

class SlideBackListener(private val layout: FrameLayout) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        layout.visibility = FrameLayout.INVISIBLE
        layout.post { restoreLayout(layout) }
    }

    companion object {
        private fun restoreLayout(flMain: FrameLayout) {
            val offset = flMain.width.toFloat() / 2
            flMain.translationX = offset
            flMain.postDelayed({ slideIn(flMain, offset) }, 100)
        }

        private fun slideIn(flMain: FrameLayout, offset: Float) {
            flMain.visibility = FrameLayout.VISIBLE
            flMain.alpha = 1f
            val slideIn = ObjectAnimator.ofFloat(flMain, "translationX", offset, 0f).apply {
                duration = 100
            }
            slideIn.start()
        }
    }

}
