/*
 * Listens for network changes and, when the network connects, posts a refresh to
 * BaseActivity.mainHandler. The refresh updates the float ball only when a login token exists and
 * asks GameManager for the node list every time. Disconnection is ignored.
 */
package com.valvavia.sly.tvtouch.activity

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.tvtouch.common.GameFloatBallManager
import com.valvavia.sly.tvtouch.common.GameManager

class NetworkChangeListener : NetworkUtils.OnNetworkStatusChangedListener {
    override fun onConnected(networkType: NetworkUtils.NetworkType) {
        LogUtils.d("MainActivity -> onConnected()")
        BaseActivity.mainHandler.post { refreshGameState() }
    }

    /**
     * 断网
     */
    override fun onDisconnected() {

    }

    /**
     * 网络连接后刷新悬浮球和游戏状态
     */
    private fun refreshGameState() {
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
            GameFloatBallManager.getInstance().requestRefresh()
        }
        GameManager.getInstance().requestNodeList()
    }
}
