/*
 * Gson type token that keeps the List<SearchItem> generic type at runtime.
 */
package com.valvavia.sly.androidtv.activity

import com.google.gson.reflect.TypeToken
import com.valvavia.sly.androidtv.activity.SearchActivity.SearchItem

object SearchHistoryTypeToken : TypeToken<List<SearchItem>>()
