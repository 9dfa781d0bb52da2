/*
 * Pairs an integer type code with an optional uploading user.
 */
package com.valvavia.sly.androidtv.bean

data class Source(var type: Int, var user: UploadUser?)
