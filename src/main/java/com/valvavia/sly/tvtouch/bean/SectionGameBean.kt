/*
 * Models a collection section read through Gson: the section's layout and paging fields, plus a
 * list of games with cover images, videos and an ext field that stores its own JSON as a string.
 * Because ext stays a plain string when the section is read, its inner JSON is only parsed when
 * getParsedExt is called, so bad ext content does not stop the section from loading.
 */
package com.valvavia.sly.tvtouch.bean

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName

data class SectionGameBean (
    @SerializedName("component"     /* 布局组件ID*/  ) val component: String,
    @SerializedName("games"         /* 数据列表*/    ) val games: List<Game>?,
    @SerializedName("instruction"   /* 说明*/        ) val instruction: String,
    @SerializedName("name"          /* 合集名称*/    ) val name: String,
    @SerializedName("per_page"      /* 每页数量*/    ) val perPage: Int,
    @SerializedName("position"      /* 位置*/        ) val position: Int,
    @SerializedName("section_key"   /* 合集唯一标识*/ ) val sectionKey: String,
    @SerializedName("total"         /* 合集总数*/    ) val total: Int,
    @SerializedName("type"                         ) val type: String
) {
    data class Game (
        @SerializedName("id"                /* 游戏ID*/     ) val id: Long,
        val associated_type: Int,
        @SerializedName("image"             /* 封面图片*/   ) val image: String?,
        @SerializedName("image_square"      /* 正方形封面图*/) val imageSquare: String?,
        @SerializedName("image_vertical"    /* 竖版封面图*/  ) val imageVertical: String,
        @SerializedName("info"              /* 简介*/       ) val info: String,
        @SerializedName("is_sub"                          ) val isSub: Boolean,
        @SerializedName("label"                           ) val label: String,
        @SerializedName("ext"               /* JSON字符串，见Ext*/) val ext: String,
        @SerializedName("logo"              /* Logo地址*/   ) val logo: String,
        @SerializedName("member_type"       /* 可玩性*/     ) val memberType: String,
        @SerializedName("name"              /* 游戏名称*/    ) val name: String,
        @SerializedName("score"             /* 评分*/       ) val score: String,
        @SerializedName("tags"              /* 标签*/       ) val tags: String?,
        @SerializedName("video"             /* 视频列表*/   ) val video: List<Video>
    ) {

        // 辅助方法，直接获取解析后的Ext对象
        fun getParsedExt(): Ext? {
            return try {
                // The string is parsed again on each call and nothing is cached, so code that
                // reads it often should keep the returned Ext.
                GsonUtils.fromJson(ext, Ext::class.java)
            } catch (e: Exception) {
                // Any exception thrown while parsing, such as malformed JSON, is swallowed and
                // turned into null.
                null // 解析失败返回null
            }
        }

        data class Video (
            @SerializedName("cover"             /*首帧链接*/        ) val cover: String,
            @SerializedName("src"               /* 视频链接*/      ) val src: String
        )

        /**
         * Each field is nullable and defaults to null, so a key missing from the ext JSON leaves
         * that field null.
         */
        data class Ext (
            val recommendTitle: String? = null,
            val recommendIcon: String? = null,
            val tags: List<String>? = null
        )
    }
}
