package com.valvavia.sly.androidtv.util

import java.security.MessageDigest

/**
 * MD5 of a string's UTF-8 bytes as 32 lower-case hex digits: the request sign and the hashed
 * password.
 */
object Md5Helper {

    @JvmStatic
    fun md5OfString(source: String): String =
        MessageDigest.getInstance("MD5").digest(source.toByteArray())
            .joinToString("") { "%02x".format(it) }

    @JvmStatic
    fun md5(source: String): String = md5OfString(source)
}
