package com.valvavia.sly.android.sdk.bean

/**
 * 使用存档（游戏存档）
 */
data class UseArchiveTypeBean(
    val shareNo: String,
    val useType: Int
)
