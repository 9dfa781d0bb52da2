/*
 * Holds optional image strings for vvip, vip and default, each defaulting to null.
 */
package com.valvavia.sly.tvtouch.bean

data class MemberPrivilegeImg(var vvip: String? = null, var vip: String? = null, var default: String? = null)
