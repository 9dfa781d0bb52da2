/*
 * Pairs a total count, zero by default, with an optional list of nested CardList entries.
 */
package com.valvavia.sly.androidtv.bean

class CardListBean {
    var total = 0
    var data: List<CardList>? = null

    class CardList {
        var id = 0
        var goods_type = 0
        var goods_title: String? = null
        var expires_at: String? = null
    }
}
