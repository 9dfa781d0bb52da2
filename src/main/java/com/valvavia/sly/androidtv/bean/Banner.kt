/*
 * Wraps a single nullable src string for one banner entry.
 */
package com.valvavia.sly.androidtv.bean

data class Banner(
    var src: String?)
