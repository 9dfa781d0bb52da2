/*
 * Holds one page of user orders: the page size, the total count and a nullable list of order rows.
 */
package com.valvavia.sly.androidtv.bean

class UserOrderBean {

    var per_page = 0
    var total = 0
    var data: MutableList<DataBean>? = null

    /**
     * Unlike the other paged rows, DataBean here is not an AdapterItem, and total_paid and
     * created_at are kept as strings.
     */
    class DataBean {
        var order_no: String? = null
        var goods_num = 0
        var total_paid: String? = null
        var status = 0
        var status_txt: String? = null
        var comment: String? = null
        var pay_method: String? = null
        var created_at : String? = null
    }
}
