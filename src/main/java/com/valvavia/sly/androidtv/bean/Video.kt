/*
 * Holds a video's required source string and an optional cover.
 */
package com.valvavia.sly.androidtv.bean

data class Video(var src: String, var cover: String?)
