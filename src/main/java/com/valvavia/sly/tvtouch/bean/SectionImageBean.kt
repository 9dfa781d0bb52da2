package com.valvavia.sly.tvtouch.bean

/** The images of an image section: banners, ads, the home popup. */
data class SectionImageBean(
    val images: List<SectionBean>?
) {
    /** target_type and target_value say what a click opens; need_login asks for a token first. */
    data class SectionBean(
        val image: String?,
        val title: String?,
        val target_type: String?,
        val target_value: String?,
        val need_login: Boolean?
    )
}
