/*
 * Pairs optional MemberInfo and Privilege values in one mutable data class.
 */
package com.valvavia.sly.androidtv.bean

data class UserMemberInfo(
    var member_info: MemberInfo? = null,
    var privilege: Privilege? = null
)
