package com.valvavia.sly.androidtv.report

import android.os.Build

/**
 * desc   : 上报字段
 * 1、Yoo-Os-Ver：android系统版本  2、Yoo-Dev-ID： IMEI  3、Yoo-Dev-Uuid：Uuid  4、Yoo-Dev-Type：1
 */
class DsspReport {

    /**
     * Falls back to "UNKNOWN" when the release string is null.
     */
    var Yoo_OsVer: String = Build.VERSION.RELEASE ?: "UNKNOWN"
    var Yoo_DevID: String? = null
    var Yoo_DevUuid: String? = null
    /**
     * Defaults to "1". getDsspReport sets it to "2" on an emulator.
     */
    var Yoo_DevType: String = "1"
}
