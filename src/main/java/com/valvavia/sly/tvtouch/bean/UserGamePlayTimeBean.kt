package com.valvavia.sly.tvtouch.bean

/** The user's play time left in a game's daily, night and limited-free allowances. */
class UserGamePlayTimeBean {
    var play_time_daily: Int = 0
    var play_time_night: Int = 0
    var limit_free_time: Int = 0
}
