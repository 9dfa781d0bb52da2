/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS7 padding through the BC provider,
 * using the password's UTF-8 bytes directly as the key, so it must be 16, 24 or 32 bytes long.
 * Ciphertext travels as Base64 text, and any failure prints its stack trace and yields null.
 */
package com.valvavia.sly.androidtv.util

import android.util.Base64

import java.nio.charset.Charset

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

import kotlin.text.Charsets.UTF_8

/**
 * AES加密
 * Cipher 密钥长度128位16字节.192.256
 */
object AesCipher {

    fun decrypt(encryptContent: String, password: String): String? {
        try {
            val skeySpec = SecretKeySpec(password.toByteArray(UTF_8), "AES")
            val cipher = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC")
            cipher.init(Cipher.DECRYPT_MODE, skeySpec)
            // Flag 0 is Base64.DEFAULT on both sides, so the line breaks encrypt inserts are
            // accepted here.
            val content = cipher.doFinal(Base64.decode(encryptContent.toByteArray(UTF_8),0))
            return String(content, UTF_8)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun encrypt(content: String, password: String): String? {
        try {
            val skeySpec = SecretKeySpec(password.toByteArray(UTF_8), "AES")
            val cipher = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC")
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec)
            // The result is raw bytes; Base64 turns them into storable text.
            val result = cipher.doFinal(content.toByteArray(Charset.forName("utf-8")))
            return Base64.encodeToString(result,0)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

}
