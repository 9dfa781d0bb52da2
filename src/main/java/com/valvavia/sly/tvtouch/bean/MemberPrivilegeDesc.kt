/*
 * Holds three nullable texts named vvip, vip and default, each starting null.
 */
package com.valvavia.sly.tvtouch.bean

data class MemberPrivilegeDesc(
        var vvip: String? = null,
        var vip: String? = null,
        var default: String? = null
)
