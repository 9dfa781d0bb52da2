package com.valvavia.sly.androidtv.bean

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Holds a key plus string and drawable resource IDs for one item.
 */
data class OtherBean(
    val key: String, @StringRes val desStrId: Int, @DrawableRes val iconResId: Int,
)
