/*
 * Holds one page of duration records whose items are StBaseAdapter.AdapterItem subclasses.
 */
package com.valvavia.sly.androidtv.bean

import com.valvavia.sly.androidtv.adapter.StBaseAdapter

class DurationRecordBean {

    var data: List<Item>? = null
    var per_page: Int = 0
    var total: Int = 0

    /**
     * With no argument, the item type is the ordinal of StBaseAdapter.Type.DEFAULT.
     */
    class Item(type: Int = StBaseAdapter.Type.DEFAULT.ordinal) : StBaseAdapter.AdapterItem(type) {
        var created_at: String? = null
        var expires_at: String? = null
        var kind: Int = 0
        var play_time: Int = 0
        var remain_play_time: Int = 0
        var source_type_txt: String? = null
        var status: Int = 0

    }
}
