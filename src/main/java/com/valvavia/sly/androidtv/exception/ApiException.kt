package com.valvavia.sly.androidtv.exception

/**
 * A reply whose envelope reports failure: its errmsg, errcode and data.
 */
class ApiException(message: String?, val errorCode: Int, val data: Any?) : Exception(message)
