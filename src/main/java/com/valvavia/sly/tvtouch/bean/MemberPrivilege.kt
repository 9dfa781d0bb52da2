/*
 * Groups a title, an image, a description and a hideTypes list, all defaulting to null.
 */
package com.valvavia.sly.tvtouch.bean

data class MemberPrivilege (
        var title:String? = null,
        var img: MemberPrivilegeImg? = null,
        var desc: MemberPrivilegeDesc? = null,
        var hideTypes: MutableList<Int>? = null
)
