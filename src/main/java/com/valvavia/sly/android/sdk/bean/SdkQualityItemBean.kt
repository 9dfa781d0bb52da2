package com.valvavia.sly.android.sdk.bean

/**
 * One entry of the server's "sdk_quality" config group, such as code "start" or "interval".
 */
class SdkQualityItemBean {
    var code: String? = null
    var value: String? = null
}
