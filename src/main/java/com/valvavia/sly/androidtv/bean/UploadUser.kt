/*
 * Groups nullable name, avatar and tip; equality and copy come from data class.
 */
package com.valvavia.sly.androidtv.bean

data class UploadUser(var name: String?, var avatar: String?, var tip: String?)
