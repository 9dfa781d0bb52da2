/*
 * Java-serializable holder for one game's id, supplier, name, logo and images, price value,
 * archive type and ConnectInfo, with zero or null defaults.
 */
package com.valvavia.sly.androidtv.bean

import com.valvavia.sly.android.sdk.bean.ConnectInfo
import java.io.Serializable

class ConnectDetail : Serializable {
    var gameId: Long = 0
    var supplier = 0
    var gameLogo: String? = null
    var gameName: String? = null
    var price_txt: Long = 0
    var bigImageUrl: List<String>? = null
    var smallImageUrl: String? = null
    var archiveType = 0
    var connectInfo: ConnectInfo? = null
    var id: Long = 0
}
