package com.valvavia.sly.androidtv.bean

/**
 * Data class whose constructor requires every property. The snake_case names match the JSON keys
 * directly, and the generated equals compares all fourteen properties.
 */
data class Similar(
    var created_at: Any,
    var id: Int,
    var image: String?,
    var image_square: String?,
    var image_vertical: String?,
    var index: String?,
    var info: String?,
    var is_sub: Boolean,
    var logo: String?,
    var name: String?,
    var platform_id: Int,
    var tags: String?,
    var type: Int,
    var user_upload: Boolean
)
