/*
 * Request options for loading one page of a section. Paging starts at page 1 with 10 items, and
 * field defaults to a comma-separated list of fields to return. Properties without @SerializedName
 * keep their Kotlin names.
 */
package com.valvavia.sly.androidtv.bean

import com.google.gson.annotations.SerializedName

class SectionOptions {
    @SerializedName(value = "section_key")
    var sectionKey: String? = null

    var rand: Boolean? = null

    @SerializedName("tags_num")
    var tagsNum: Int = 0

    var page: Int = 1

    @SerializedName("page_size")
    var pageSize: Int = 10

    @SerializedName("section_position")
    var sectionPosition: Int = 0

    var field: String? = "image,image_vertical,info"
}
