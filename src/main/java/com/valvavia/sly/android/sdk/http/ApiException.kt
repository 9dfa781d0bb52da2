package com.valvavia.sly.android.sdk.http

/**
 * A reply whose errcode is not 0; the message is the server's errmsg and data the raw reply.
 */
class ApiException(message: String?, val errcode: Int, val data: String?) : Exception(message)
