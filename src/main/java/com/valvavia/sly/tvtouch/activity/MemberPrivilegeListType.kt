/*
 * Supplies Gson the runtime type for deserializing a MemberPrivilege list.
 */
package com.valvavia.sly.tvtouch.activity

import com.google.gson.reflect.TypeToken
import com.valvavia.sly.tvtouch.bean.MemberPrivilege

class MemberPrivilegeListType : TypeToken<List<MemberPrivilege>>()
