/*
 * Holds one page of library games read with Gson: the page size, the total count and a nullable
 * list of DataBean rows.
 */
package com.valvavia.sly.androidtv.bean

import com.google.gson.annotations.SerializedName
import com.valvavia.sly.androidtv.adapter.StBaseAdapter

class GameLibraryBean {
    var per_page = 0
    var total = 0
    var data: MutableList<DataBean>? = null

    /**
     * Each row is an AdapterItem. id, type and platform_id start at 0 and is_sub starts at false
     * until a value is set.
     */
    class DataBean : StBaseAdapter.AdapterItem() {
        var id = 0
        var image: String? = null
        var image_vertical: String? = null
        var logo: String? = null
        @SerializedName("info") // JSON 字段名为 info
        var introduction: String? = null
        var member_type: String? = null
        var name: String? = null
        var type = 0
        var is_sub: Boolean = false
        var tags: String?=null
          var platform_id : Int = 0
    }
}
