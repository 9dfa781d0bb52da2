/*
 * Lists the callbacks that SlyVideoView makes during launch, streaming, reconnect and archive
 * work. getConnectGamePadMap is the one method the view reads back, to pick the pad slot for a
 * physical controller.
 */
package com.valvavia.sly.android.sdk.listener

import com.google.gson.JsonObject
import com.valvavia.sly.android.sdk.bean.GameFileBean
import com.valvavia.sly.android.sdk.bean.UseArchiveTypeBean
import org.json.JSONObject

/**
 * What the game view reports to its host. Failures carry {"code", "message"} from
 * AppUtils.getJSONObject.
 */
interface EventObserver {
    fun onStartUpSuccess(jsonObject: JSONObject)
    fun onStartPlayerVideo(jsonObject: JSONObject)
    fun onWebrtcConnected(jsonObject: JSONObject)
    fun onFirstFrameRendered(jsonObject: JSONObject)
    /**
     * Posted to the UI thread with the stream's decoded size and rotation.
     */
    fun onFrameResolutionChanged(videoWidth: Int, videoHeight: Int, rotation: Int)
    fun onReconnectGameStart(jsonObject: JSONObject)
    fun onRestartGameStart(jsonObject: JSONObject)
    fun onSuccess(jsonObject: JSONObject)
    fun onFailed(jsonObject: JSONObject)
    fun onConnectFailed(msgJsonObj: JSONObject)
    fun onOtherException(jsonObject: JSONObject)
    fun onConfigInfoSuccess(jsonObject: JSONObject)
    fun onLoadDataSuccess(jsonObject: JSONObject)
    fun onLoadDataFailed(jsonObject: JSONObject)
    fun onGameLoadFileSuccess(fileBeans: MutableList<GameFileBean>?, attachedName: String?)
    fun onUseArchiveTypeSuccess(useArchiveBean: UseArchiveTypeBean?)
    fun onAttachedFileLarge(event: JSONObject)
    fun onLongTimeNoOperation(event: JSONObject)
    /**
     * Called about once a second with the stats' delay, or 0 when the stats have none.
     */
    fun onNetworkDelay(jsonObject: JSONObject)
    fun onRtcStatsReport(stats: JsonObject)
    fun onShowHideFloatBall(isGameUIShow: Boolean)
    /**
     * Called once per hold of a gamepad's START button, on its first key repeat.
     */
    fun onLongGamePadStart()
    /**
     * Maps an input device id to a 1-based player number; the view subtracts 1 to get the pad
     * slot.
     */
    fun getConnectGamePadMap(): Map<Int, Int>
}
