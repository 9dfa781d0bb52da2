/*
 * Describes one help entry for an adapter list; every field defaults to null, and postAt and
 * category are untyped Any.
 */
package com.valvavia.sly.androidtv.bean.settings

import com.valvavia.sly.androidtv.adapter.StBaseAdapter.AdapterItem

data class HelpProblemSubBean(
    val image: String? = null,
    val id: Int? = null,
    val title: String? = null,
    val postAt: Any? = null,
    val category: Any? = null,
    val content: String? = null
) : AdapterItem()
