/*
 * Maps one section of a batch response from JSON using Gson key names, carrying the section's
 * metadata and counts plus optional lists of games, images and hybrid entries.
 */
package com.valvavia.sly.tvtouch.bean

import com.google.gson.annotations.SerializedName

/**
 * Missing integer keys leave perPage, position and total at zero, while missing strings and lists
 * stay null, so callers must null-check.
 */
data class SectionBatchBean(
    @SerializedName("component")
    val component: String?,
    @SerializedName("instruction")
    val instruction: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("per_page")
    val perPage: Int = 0,
    @SerializedName("position")
    val position: Int = 0,
    @SerializedName("section_key")
    val sectionKey: String?,
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("type")
    val type: String?,
    @SerializedName("games")
    val games: List<SectionGameBean.Game>?,
    @SerializedName("images")
    val images: List<SectionImageBean.SectionBean>?,
    @SerializedName("hybrids")
    val hybrids: List<Hybrid>?
)
