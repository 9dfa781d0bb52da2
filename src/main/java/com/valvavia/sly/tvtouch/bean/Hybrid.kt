/*
 * Immutable record for one content entry read from JSON, where each @SerializedName maps a
 * snake_case key to a camelCase property covering timing, images, text, login need and a target
 * type and value.
 */
package com.valvavia.sly.tvtouch.bean

import com.google.gson.annotations.SerializedName

/**
 * memberType is the only parameter without a default, so Kotlin emits no no-argument constructor.
 * Gson then builds instances without calling this constructor, and the defaults here take effect
 * only when Kotlin code constructs the object directly.
 */
data class Hybrid(
        @SerializedName("end_at")
        val endAt: String = "",
        @SerializedName("id")
        val id: Long = 0,
        @SerializedName("image")
        val image: String = "",
        @SerializedName("image_background")
        val imageBackground: String = "",
        @SerializedName("image_square")
        val imageSquare: String = "",
        @SerializedName("image_vertical")
        val imageVertical: String = "",
        @SerializedName("info")
        val info: String = "",
        @SerializedName("logo")
        val logo: String = "",
        @SerializedName("member_type")
        val memberType: String,
        @SerializedName("name")
        val name: String = "",
        @SerializedName("need_login")
        val needLogin: Boolean = false,
        @SerializedName("section_type")
        val sectionType: String = "",
        @SerializedName("show_count_down")
        val showCountDown: Boolean = false,
        @SerializedName("start_at")
        val startAt: String = "",
        @SerializedName("start_status")
        val startStatus: Int = 0,
        @SerializedName("subtitle")
        val subtitle: String = "",
        @SerializedName("tags")
        val tags: String = "",
        @SerializedName("target_type")
        val targetType: Int = 0,
        @SerializedName("target_value")
        val targetValue: String = "",
        @SerializedName("time_left")
        val timeLeft: Int = 0,
        @SerializedName("title")
        val title: String = ""
)
