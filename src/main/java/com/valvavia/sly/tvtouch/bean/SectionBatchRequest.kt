/*
 * Holds mutable paging and selection parameters for a section request, with paging starting at
 * page 1.
 */
package com.valvavia.sly.tvtouch.bean

class SectionBatchRequest {
    //分区key
    var section_key: String? = null

    var section_position: Int = 0

    var field: String? = null
    var tags_num: Int = 0

    //是否随机
    var rand: Boolean? = null

    //页码
    var page: Int = 1

    //每页个数,默认10个
    var page_size: Int = 10
}
