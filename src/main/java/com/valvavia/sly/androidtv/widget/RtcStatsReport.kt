/*
 * Overlays a one-line real-time statistics readout in the bottom-left corner of an activity's
 * window. The constructor inflates the view, adds it to the decor view and hides it, so nothing
 * shows until showHideRtcStatsReportView(true) is called. updateRtcStatsReportView replaces the
 * text with values read from a JSON object of stats.
 */
package com.valvavia.sly.androidtv.widget

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.JsonObject
import com.valvavia.sly.androidtv.R

class RtcStatsReport(private var activity: Activity) {

    private var mRtcStatsReportView: LinearLayout? = null
    private var mReportTv: TextView? = null

    private var mRootView: FrameLayout? = null

    init {
        initView()
    }

    private fun initView() {
        mRootView = activity.window.decorView as FrameLayout
        mRtcStatsReportView = (activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.rtc_stats_report_view, null) as LinearLayout

        mReportTv = mRtcStatsReportView?.findViewById(R.id.report_tv)

        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // START|BOTTOM gravity with w_24 left and bottom margins keeps the readout in the
        // lower-left corner.
        params.gravity = Gravity.START or Gravity.BOTTOM
        params.leftMargin = activity.resources.getDimensionPixelSize(R.dimen.w_24)
        params.bottomMargin = activity.resources.getDimensionPixelSize(R.dimen.w_24)
        //添加view到主界面左下角
        mRootView?.addView(mRtcStatsReportView, params)
        //设置启动默认状态为隐藏
        showHideRtcStatsReportView(false)
    }

    //显示隐藏实时统计view
    fun showHideRtcStatsReportView(isShow: Boolean) {
          mRtcStatsReportView?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    //更新实时统计view内容
    fun updateRtcStatsReportView(jsonObject: JsonObject) {
        // Each get returns a JsonElement that is interpolated through toString, so string values
        // keep their quotes and a missing key prints as null.
        mReportTv?.text =
            "分辨率：${jsonObject.get("frame")}，" +
                    " jitterBufferDelay：${jsonObject.get("delay")}，" +
                    " RTT：${jsonObject.get("rtt")}，" +
                    " 丢包：${jsonObject.get("lost")}，" +
                    " FPS：${jsonObject.get("fps")}，" +
                    " 码率：${jsonObject.get("bitrate")}"
    }

}
