/*
 * Holds the detail record for one game as a single data class, with its banners, videos, category,
 * similar games, source and sub-packages kept as nullable nested values.
 */
package com.valvavia.sly.androidtv.bean

/**
 * Every property except start_status is a mutable var, and only score (0f) and start_status (1)
 * have defaults, so every other argument must be passed; similar and sub_packages may also hold
 * null elements.
 */
data class GameDetailBean(
    var id: Int,
    var name: String?,
    var name_en: String?,
    var archive_type: Int,
    var areas: Any?,
    var banner: List<Banner>?,
    var video: List<Video>?,
    var category: Category?,
    var collected: Boolean,
    var content: String?,
    var image: String?,
    var image_vertical: String?,
    var index: String?,
    var is_sub: Boolean,
    var logo: String?,
    var platform_id: Int,
    var score: Float = 0f,
    var score_total: Int,
    var similar: List<Similar?>?,
    var source: Source?,
    var star: Int,
    var sub_packages: List<SubPackage?>?,
    var support_chinese: Boolean,
    var support_handle: Boolean,
    var tags: String?,
    var tip: String?,
    var type: Int,
    var user_upload: Boolean,
    var member_type: String?,
    var price_txt: String?,
    var associated_type: Int,
    val start_status: Int = 1,
)
