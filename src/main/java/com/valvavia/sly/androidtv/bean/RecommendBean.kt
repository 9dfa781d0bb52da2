/*
 * Describes one recommendation section: its name, key, position, type, start and end times, paging
 * counts and countdown, plus nullable lists of games and images.
 */
package com.valvavia.sly.androidtv.bean

/**
 * 推荐数据
 */
class RecommendBean {
    var end_at: kotlin.String? = null
    var name: kotlin.String? = null
    var per_page = 0
    var position = 0
    var section_key: kotlin.String? = null
    var start_at: kotlin.String? = null
    var total = 0
    var type: kotlin.String? = null
    var time_left: Int = 0
    /**
     * Both the games list and the images list stay null until they are assigned, so each one needs
     * its own null check.
     */
    var games: MutableList<GamesBean>? = null

    var images: MutableList<ImagesBean>? = null



    class GamesBean {
        /**
         * id is a nullable Long that starts at 0, so code that reads it must handle both null and
         * 0.
         */
        var id: Long? = 0
        var image: kotlin.String? = null
        var logo: kotlin.String? = null
        var info: kotlin.String? = null
        var member_type: kotlin.String? = null
        var name: kotlin.String? = null
        var tags: kotlin.String? = null
        var image_vertical: kotlin.String? = null
        var isIs_sub:Boolean = false
        var image_square: kotlin.String? =null

        var index: Int = 0
    }

    /**
     * 图片
     */
    class ImagesBean {
        /**
         * Each image carries login and countdown flags plus a target_type and target_value pair,
         * and these keep their defaults until set.
         */
        var description: kotlin.String? = null
        var end_at: kotlin.String? = null
        var image: kotlin.String? = null
        var image_background: kotlin.String? = null
        var start_at: kotlin.String? = null
        var title: kotlin.String? = null
        var subtitle: kotlin.String? = null
        var isNeed_login: Boolean = false
        var target_type = 0
        var target_value: kotlin.String? = null
        var time_left: Int = 0
        var isShow_count_down: Boolean = false


    }
}
