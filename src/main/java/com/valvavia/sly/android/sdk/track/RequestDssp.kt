package com.valvavia.sly.android.sdk.track

/**
 * Body of a report: one MqDssp per queue, each naming its queue and carrying its events.
 */
class RequestDssp {
    var para: List<MqDssp>? = null

    class MqDssp {
        var mq: String? = null
        var data: List<Any>? = null
    }
}
