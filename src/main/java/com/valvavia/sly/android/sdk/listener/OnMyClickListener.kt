package com.valvavia.sly.android.sdk.listener

import android.view.View

/**
 * Click callback of the SDK's popups; each popup hands the clicked view on.
 */
interface OnMyClickListener {
    fun onClick(v: View?)
}
