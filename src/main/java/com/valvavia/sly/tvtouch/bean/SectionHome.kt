package com.valvavia.sly.tvtouch.bean

import com.google.gson.annotations.SerializedName
import com.valvavia.sly.androidtv.bean.SectionOptions

/**
 * One section of the home page as the section list describes it; its content comes later by
 * section_key. Gson does not enforce Kotlin nullability.
 */
data class SectionHome(
    @SerializedName("component"     /* 布局组件ID*/  ) val component: String,
    @SerializedName("images"                       ) val images: List<SectionImageBean.SectionBean>?,
    @SerializedName("instruction"   /* 说明*/        ) val instruction: String?,
    @SerializedName("name"          /* 合集名称*/    ) val name: String?,
    @SerializedName("position"      /* 位置*/        ) val position: Int,
    @SerializedName("section_key"   /* 合集唯一标识*/ ) val sectionKey: String,
    @SerializedName("type"                         ) val type: String?,
    @SerializedName("payload"                      ) val payload: SectionOptions? = null
)
