/*
 * Callback contract that takes a JSON message string and returns an integer.
 */
package com.valvavia.internetbar.sdk.manager

interface JniCallback {
    fun onLinkMsg(json: String): Int
}
