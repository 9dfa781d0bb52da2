/*
 * Login-state callback whose defaults log the receiver on a status change and ignore refresh.
 */
package com.valvavia.sly.androidtv.common

import com.blankj.utilcode.util.LogUtils

interface LoginStatusListener {
    fun onLoginStatusChanged(isLoggedIn: Boolean) {
        LogUtils.iTag("BaseFragment","onLoginStatusChanged: "+this)
    }

    fun onRefresh(){

    }

}
