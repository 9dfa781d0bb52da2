/*
 * Gson type token that keeps List<SearchItem> available to Gson at runtime.
 */
package com.valvavia.sly.androidtv.activity

import com.google.gson.reflect.TypeToken
import com.valvavia.sly.androidtv.activity.SearchActivity.SearchItem

object SearchHotWordsTypeToken : TypeToken<List<SearchItem>>()
