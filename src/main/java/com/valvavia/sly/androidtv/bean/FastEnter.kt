/*
 * Holds two nullable monthly receive counts, both null until they are assigned.
 */
package com.valvavia.sly.androidtv.bean

data class FastEnter(
    var monthly_receive_time_each: Int? = null,
    var monthly_receive_times: Int? = null,
)
