/*
 * Describes one page of play records, with the rows in data plus per_page and total counts. Each
 * DataBean is one game session, and its cost list holds typed text entries.
 */
package com.valvavia.sly.androidtv.bean

class PlayRecordBean {
    var data: MutableList<DataBean>? = null
    var per_page: Int = 0
    var total: Int = 0

    class DataBean {
        var consume_no: String? = null
        var fast_enter_times: Int = 0
        var game_available: Boolean = false
        var game_id: Int = 0
        var game_name: String? = null
        var is_free: Boolean = false
        var play_time: Int = 0
        var start_at: String? = null
        @Deprecated("")
        var cost_txt: String = ""
        var cost: List<CostBean>? = null
    }

    class CostBean {
        /**
         * The value stays -1 whenever no type is set.
         */
        var type: Int = -1
        var text: String? = ""
    }
}
