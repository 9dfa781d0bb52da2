/*
 * Mutable holder for one ranked entry: its strings start null and its numbers start at 0, except
 * associated_type, which starts at 1.
 */
package com.valvavia.sly.tvtouch.bean

class HomeRankListBean {
    var increment: Int = 0
    var info: String? = null
    var logo: String? = null
    var name: String? = null
    var status: Int = 0
    var score: String? = null
    var id: Long = 0
    var image: String? = null
    var image_vertical: String? = null
    var tags: String? = null
    var member_type: String? = null

    var associated_type = 1
}
