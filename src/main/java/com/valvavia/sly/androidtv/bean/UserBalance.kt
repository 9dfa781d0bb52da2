/*
 * Carries account balance, coin, point, level and play-time figures, and copies them all onto a
 * User in one locked call.
 */
package com.valvavia.sly.androidtv.bean

import com.blankj.utilcode.util.LogUtils

data class UserBalance(
    var balance: String? = null,
    var balance_expired_at: String? = null,
    var fast_enter_expires_in: Long = 0,
    var gold_coin: Int? = null,
    var gold_coin_expired_at: String? = null,
    var level: Int? = null,
    var play_time_free: Long = 0,
    var play_time_paid: Long = 0,
    var play_time_total: Long = 0,
    var point: Int? = null,
    var yoodo: String? = null,
    var yoodo_expired_at: String? = null
) {
    /**
     * Locks this balance object only, not the target user.
     */
    @Synchronized
    fun copyToUser(user: User?) {
        // A null user returns before anything is logged.
        if (user == null) {
            return
        }
        LogUtils.i("UserBalance", "$this \n" + "To $user")
        // Each field is overwritten, so nulls and zeros here clear the user's values.
        user.balance = balance
        user.balance_expired_at = balance_expired_at
        user.fast_enter_expires_in = fast_enter_expires_in
        user.gold_coin = gold_coin
        user.gold_coin_expired_at = gold_coin_expired_at
        user.level = level
        user.play_time_free = play_time_free
        user.play_time_paid = play_time_paid
        user.play_time_total = play_time_total
        user.point = point
        user.yoodo = yoodo
        user.yoodo_expired_at = yoodo_expired_at
    }
}
