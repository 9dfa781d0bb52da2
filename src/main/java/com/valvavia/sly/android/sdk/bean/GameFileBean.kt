package com.valvavia.sly.android.sdk.bean

/**
 * A game save file shared under a share code; fileSize in bytes.
 */
class GameFileBean {
    var archiveId: Long = 0
    var archiveName: String? = null
    var fileSize: Long = 0
}
