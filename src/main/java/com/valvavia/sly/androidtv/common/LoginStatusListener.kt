package com.valvavia.sly.androidtv.common

import com.blankj.utilcode.util.LogUtils

interface LoginStatusListener {
    fun onLoginStatusChanged(isLoggedIn: Boolean) {
        LogUtils.G("BaseFragment","onLoginStatusChanged: "+this)
    }

    fun onRefresh(){

    }

}
