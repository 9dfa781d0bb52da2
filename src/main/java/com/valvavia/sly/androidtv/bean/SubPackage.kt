/*
 * Holds a mutable numeric id and optional title with data-class equality.
 */
package com.valvavia.sly.androidtv.bean

data class SubPackage(var id: Int, var title: String?) {

}
