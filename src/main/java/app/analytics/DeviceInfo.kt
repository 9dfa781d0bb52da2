/*
 * Holds the id fields that AnalyticsHelper fills and turns into request headers.
 */
package app.analytics

import android.os.Build

/**
 * 设备信息，包括系统版本，设备ID，UUID，设备类型。
 */
class DeviceInfo {
    var osVersion: String = Build.VERSION.RELEASE ?: "UNKNOWN"
    var devId: String? = null
    var uuid: String? = null
    var deviceType = "1"
}
