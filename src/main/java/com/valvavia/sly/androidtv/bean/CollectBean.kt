/*
 * Holds one page of collected games: the page size, the total count and a nullable list of
 * DataBean rows.
 */
package com.valvavia.sly.androidtv.bean

import com.valvavia.sly.androidtv.adapter.StBaseAdapter

class CollectBean {
    var per_page = 0
    var total = 0
    var data: MutableList<DataBean>? = null

    /**
     * Each row is an AdapterItem. status starts at 1 and deleted starts at false until a value is
     * set.
     */
    class DataBean : StBaseAdapter.AdapterItem() {
        var deleted = false
        var id: Long = 0
        var image: String? = null
        var image_vertical: String? = null
        var info: String? = null
        var member_type: String? = null
        var name: String? = null
        var status = 1
        var tags: String? = null
        var is_sub: Boolean = false
    }
}
