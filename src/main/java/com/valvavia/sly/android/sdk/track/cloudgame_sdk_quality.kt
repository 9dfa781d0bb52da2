package com.valvavia.sly.android.sdk.track

/**
 * The stream-quality event; its class name is the queue it is reported to (see TrackDssp).
 */
class cloudgame_sdk_quality {
    var client_type: Int? = null
    var channel_id: String? = null
    var user_id: Long? = null
    var acid: Long? = null
    var game_id: Long? = null
    var game_name: String? = null
    var game_serial: String? = null
    var client_time: Long? = null
    var quality_value: String? = null
}
