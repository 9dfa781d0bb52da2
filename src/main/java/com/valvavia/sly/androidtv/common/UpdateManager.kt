/*
 * Asks the upgrade server for a newer version through AllenVersionChecker and shows custom update
 * and download dialogs. checkUpdate builds the request, the success listener turns the JSON reply
 * into UIData, or null when there is no update, and the checker hands that UIData to the custom
 * version dialog and then, while downloading, to the downloading dialog and updateUI. Values put
 * in versionBundle during parsing are read back by the dialog builder. Both dialogs let D-pad up
 * and down scroll their content text one line at a time, bounded through getTextViewHeight. The
 * is_new_version memory cache flag is set to 1 when an update is offered and to 0 when the code is
 * non-zero.
 */
package com.valvavia.sly.androidtv.common

import android.app.Dialog
import android.content.Context
import android.text.Layout
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.math.MathUtils
import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder
import com.allenliu.versionchecklib.v2.builder.UIData
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.google.gson.JsonParser
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.dialog.LayoutDialog
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.util.ChannelUtil

object UpdateManager {

    /**
     * 检查更新
     * @param activity BaseActivity
     * @param isAuto 是否是自动检查，自动检查时不显示 加载动画 或者 Toast提示 已经是最新版本
     */
    fun checkUpdate(activity: BaseActivity<*>, isAuto: Boolean = true) {
        // Manual checks show a loading state here, and the success and failure handlers each call
        // end(-1) for manual checks to close it.
        if (!isAuto) {
            activity.start(-1)
        }
        // Sends the current version code, the install channel, the update target channel and fixed
        // package and client types; a copy of the map goes to HttpUtil.upgradeUrl.
        val param: MutableMap<String, String> = HashMap()
        param["version"] = AppUtils.getAppVersionCode().toString()
        param["source_code"] = ChannelUtil.getChannel(activity)
        param["package_type"] = "1"
        param["client_type"] = "tv"
        param["target_source_code"] = ChannelUtil.getUpdateChannel(activity)
        // The chain registers the request listener and both dialog builders, and
        // executeMission(activity) then starts the check.
        AllenVersionChecker
            .getInstance()
            .requestVersion()
            .setRequestUrl(HttpUtil.upgradeUrl(HashMap(param)))
            .request(object : RequestVersionListener {
                override fun onRequestVersionSuccess(
                    downloadBuilder: DownloadBuilder?,
                    result: String?
                ): UIData? {
                    // The loading state closes before parsing, so it also closes when the reply
                    // cannot be parsed.
                    if (!isAuto) {
                        activity.end(-1)
                    }
                    // Any non-JSON reply or missing field throws here, is printed by the catch,
                    // and the method returns null, so no update dialog is built.
                    try {
                        val resultObject = JsonParser.parseString(result).asJsonObject
                        val resultCode = resultObject["code"].asInt
                        // Code 0 means an update is offered; every other code means none.
                        if (resultCode == 0) {
                            CacheMemoryStaticUtils.put("is_new_version", 1)
                            val uiData = UIData.create()
                            uiData.title = activity.resources.getString(R.string.new_version)
                            val dataObject = resultObject["data"].asJsonObject
                            // allowSkip stays false unless the server sends allow_skip true, so a
                            // reply without data is treated as a forced update.
                            var allowSkip = false
                            if (dataObject != null) {
                                uiData.content = dataObject["note"].asString
                                uiData.downloadUrl = dataObject["down_url"].asString
                                allowSkip = dataObject["allow_skip"].asBoolean
                                // allowSkip controls the cancel button in the custom dialog, and
                                // versionName is logged there.
                                uiData.versionBundle.putBoolean("allowSkip", allowSkip)
                                uiData.versionBundle.putString(
                                    "versionName",
                                    dataObject["version_name"].asString
                                )
                                uiData.versionBundle.putInt(
                                    "version",
                                    dataObject["version"].asInt
                                )
                                uiData.versionBundle.putInt(
                                    "packageType",
                                    dataObject["package_type"].asInt
                                )
                                downloadBuilder?.setNewestVersionCode(
                                    dataObject["version"].asInt
                                )
                            }
                            // For a forced update the listener finishes every activity.
                            if (!allowSkip && downloadBuilder != null) {
                                downloadBuilder.setForceUpdateListener {
                                    ActivityUtils.finishAllActivities()
                                }
                            }
                            return uiData
                        } else {
                            // The "no new version" toast is shown only for manual checks.
                            CacheMemoryStaticUtils.put("is_new_version", 0)
                            if (!isAuto) {
                                activity.showToast(activity.resources.getString(R.string.new_version_none))
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return null
                }

                // Failures are toasted even on automatic checks, unlike the success path.
                override fun onRequestVersionFailure(message: String) {
                    activity.showToast(message)
                    if (!isAuto) {
                        activity.end(-1)
                    }
                }
            })
            .setCustomVersionDialogListener { context, versionBundle ->

                val baseDialog = LayoutDialog(context!!, R.style.BaseDialog, R.layout.version_update)

                // The note text from the reply fills this TextView, which the key listener below
                // scrolls.
                val tv = baseDialog.findViewById<TextView>(R.id.content_tv)
                tv.text = versionBundle?.content
                // Only D-pad up or down on ACTION_DOWN is consumed; every other key or key-up
                // returns false so normal handling such as focus moves and back continues.
                baseDialog.setOnKeyListener { _, keyCode, event ->
                    if ((keyCode != KeyEvent.KEYCODE_DPAD_DOWN &&
                                keyCode != KeyEvent.KEYCODE_DPAD_UP) ||
                        event.action != KeyEvent.ACTION_DOWN
                    ) {
                        false
                    } else {
                        // 键值有效则响应控制滚动
                        val direction = if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) 1 else -1
                        val lineHeight: Int = tv.lineHeight
                        val textHeight = getTextViewHeight(tv)
                        // Visible height is rounded down to whole lines. With lineHeight 40,
                        // height 230 and text height 520: visible 200, maxScroll 320, and each
                        // press moves 40 within 0..320.
                        val visibleHeight = tv.height / lineHeight * lineHeight
                        val maxScroll: Int = maxOf(0, textHeight - visibleHeight)
                        val xOffset = 0
                        val targetScroll = tv.scrollY + direction * lineHeight
                        tv.scrollTo(xOffset, MathUtils.clamp(targetScroll, 0, maxScroll))
                        true
                    }
                }
                // The cancel button is shown only when the server allows skipping, which leaves
                // commit as the only choice for a forced update.
                val btnLater: View? = baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel)
                if (btnLater != null) {
                    val allowSkip = versionBundle!!.versionBundle.getBoolean("allowSkip", false)
                    btnLater.visibility = if (allowSkip) View.VISIBLE else View.GONE
                    Log.d("VersionName", versionBundle.versionBundle.getString("versionName", ""))
                }

                // Focus starts on the commit button so the remote's centre key triggers it at
                // once.
                baseDialog.findViewById<View>(R.id.versionchecklib_version_dialog_commit).requestFocus()
                baseDialog
            }
            .setCustomDownloadingDialogListener(object : CustomDownloadingDialogListener {
                // The downloading dialog shows the same note text and uses the same line-by-line
                // D-pad scrolling.
                override fun getCustomDownloadingDialog(
                    context: Context,
                    progress: Int,
                    versionBundle: UIData?
                ): Dialog? {
                    val loadBaseDialog = LayoutDialog(context, R.style.BaseDialog, R.layout.version_progress)
                    val pbText = loadBaseDialog.findViewById<TextView>(R.id.content_tv)
                    if (pbText != null) {
                        pbText.text = versionBundle?.content
                    }
                    loadBaseDialog.setOnKeyListener { _, keyCode, event ->
                        if ((keyCode != KeyEvent.KEYCODE_DPAD_DOWN &&
                                    keyCode != KeyEvent.KEYCODE_DPAD_UP) ||
                            event.action != KeyEvent.ACTION_DOWN
                        ) {
                            false
                        } else {
                            // 键值有效则响应控制滚动
                            val direction = if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) 1 else -1
                            val lineHeight: Int = pbText.lineHeight
                            val textHeight = getTextViewHeight(pbText)
                            val visibleHeight = pbText.height / lineHeight * lineHeight
                            val maxScroll: Int = maxOf(0, textHeight - visibleHeight)
                            val xOffset = 0
                            val targetScroll = pbText.scrollY + direction * lineHeight
                            pbText.scrollTo(xOffset, MathUtils.clamp(targetScroll, 0, maxScroll))
                            true
                        }
                    }
                    return loadBaseDialog
                }

                // Sets the version_progress bar to the progress the checker passes in, and does
                // nothing when the dialog or bar is missing.
                override fun updateUI(ui: Dialog?, progress: Int, versionBundle: UIData?) {
                    val pb = ui?.findViewById<ProgressBar>(R.id.version_progress)
                    if (pb != null) {
                        pb.progress = progress
                    }
                }
            })
            .executeMission(activity)
    }

    /**
     * getLineTop(lineCount) is the top of the line after the last one, which is the full laid-out
     * text height; compound top and bottom padding are added. The TextView must already be laid
     * out, because layout is read as non-null.
     */
    private fun getTextViewHeight(textView: TextView): Int {
        val layout: Layout = textView.layout
        val desired: Int = layout.getLineTop(textView.lineCount)
        val padding: Int = textView.compoundPaddingTop + textView.compoundPaddingBottom
        return desired + padding
    }
}
