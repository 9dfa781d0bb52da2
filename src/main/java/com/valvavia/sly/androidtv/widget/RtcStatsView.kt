/*
 * Overlays a single line of stream statistics in the bottom-left corner of an activity's window.
 * initView attaches the layout and hides it, setReportVisible toggles it, and updateStats rewrites
 * the text from a Gson JsonObject.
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

class RtcStatsView(val activity: Activity) {
    var rootLayout: FrameLayout? = null
    var reportLayout: LinearLayout? = null

    var reportTextView: TextView? = null

    init {
        initView()
    }

    fun initView() {
        rootLayout = activity.window.decorView as FrameLayout

        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        reportLayout = inflater.inflate(R.layout.rtc_stats_report_view, null) as LinearLayout

        reportTextView = reportLayout?.findViewById(R.id.report_tv)

        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.BOTTOM or Gravity.START
        params.leftMargin = activity.resources.getDimensionPixelSize(R.dimen.w_12)
        params.bottomMargin = activity.resources.getDimensionPixelSize(R.dimen.w_12)
        // The report is anchored bottom-start, inset by w_12 on both edges.
        rootLayout?.addView(reportLayout, params)

        setReportVisible(false)
    }

    fun setReportVisible(visible: Boolean) {
        reportLayout?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Each value is the JsonElement's JSON form, so a string value such as 1280x720 prints with
     * its quotes, and a missing key prints "null".
     */
    fun updateStats(jsonObject: JsonObject) {
        reportTextView?.text = "分辨率：${jsonObject.get("frame")}，" +
                " jitterBufferDelay：${jsonObject.get("delay")}，" +
                " RTT：${jsonObject.get("rtt")}，" +
                " 丢包：${jsonObject.get("lost")}，" +
                " FPS：${jsonObject.get("fps")}，" +
                " 码率：${jsonObject.get("bitrate")}"
    }
}
