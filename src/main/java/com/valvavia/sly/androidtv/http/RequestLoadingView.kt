/*
 * Gives every LoadingListener method an empty default, so implementers override only what they
 * use; isLoadingEnable returns false unless overridden.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener

interface RequestLoadingView : LoadingListener {

    override fun start(requestId: Int) {
    }

    override fun end(requestId: Int) {
    }

    override fun error(throwable: Throwable?, requestId: Int) {
    }

    override fun isLoadingEnable(requestId: Int) : Boolean {
        return false
    }
}
