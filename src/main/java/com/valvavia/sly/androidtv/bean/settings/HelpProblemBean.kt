/*
 * Describes a help problem group with its related sub-entries, all fields optional, as an adapter
 * item.
 */
package com.valvavia.sly.androidtv.bean.settings

import com.valvavia.sly.androidtv.adapter.StBaseAdapter.AdapterItem

data class HelpProblemBean(
    val contents: List<HelpProblemSubBean>? = null,//相关问题
    val name: String? = null,
    val id: Int? = null,
    val mark: String? = null
) : AdapterItem()
