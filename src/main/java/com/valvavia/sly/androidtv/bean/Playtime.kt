package com.valvavia.sly.androidtv.bean

/**
 * Holds daily and monthly playtime as nullable integers, both null by default.
 */
data class Playtime(
        var daily_playtime: Int? = null,
        var monthly_playtime: Int? = null
)
