/*
 * Checks for an app update through AllenVersionChecker and shows custom TV dialogs. checkVersion
 * builds the query with buildRequestParams and sends the request. VersionRequestListener parses
 * the JSON reply into UIData, which createVersionDialog renders, and DownloadProgressListener
 * renders the download dialog and updates its progress bar. Both dialogs scroll their text one
 * line at a time on D-pad up or down, bounded with measureContentHeight. In a non-silent check,
 * the activity's start(-1) is matched by end(-1) in either request callback, and a "no update"
 * reply shows a toast.
 */
package com.valvavia.sly.androidtv.common

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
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
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.google.gson.JsonParser
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.dialog.LayoutDialog
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.util.ChannelHelper

/**
 * 版本更新检测与弹窗管理
 */
object VersionChecker {

    /**
     * 构建版本检测请求参数
     */
    fun buildRequestParams(context: Context, versionType: String = "0"): HashMap<String, String> {
        // version is the installed app's version code, source_code and target_source_code come
        // from ChannelHelper, and version_type defaults to "0".
        return hashMapOf(
            "version" to AppUtils.getAppVersionCode().toString(),
            "package_type" to "1",
            "client_type" to HttpUtil.platformType,
            "app_id" to "YOUR_APP_ID",
            "source_code" to ChannelHelper.getCurrentChannel(context),
            "target_source_code" to ChannelHelper.getChannelId(context),
            "version_type" to versionType
        )
    }

    /**
     * 发起版本检测并展示弹窗
     */
    fun checkVersion(activity: BaseActivity<*>, silent: Boolean = true) {
        // A visible check calls start(-1) here, and VersionRequestListener calls end(-1) on both
        // success and failure, keeping the two calls paired.
        if (!silent) {
            activity.start(-1)
        }
        val builder = AllenVersionChecker.getInstance()
            .requestVersion()
            .setRequestUrl(HttpUtil.upgradeUrl(buildRequestParams(activity)))
            .request(VersionRequestListener(silent, activity))
        // Replaces the library's default update dialog with the layout built by
        // createVersionDialog.
        builder.setCustomVersionDialogListener { context, data ->
            createVersionDialog(
                context,
                data
            )
        }
        builder.setCustomDownloadingDialogListener(DownloadProgressListener())
        // Both custom dialog listeners are attached before executeMission starts the request for
        // this activity.
        builder.executeMission(activity)
    }

    /**
     * 生成版本弹窗
     */
    private fun createVersionDialog(context: Context?, data: UIData?): Dialog {
        // context!! throws if the library passes a null context.
        val dialog = LayoutDialog(context!!, R.style.BaseDialog, R.layout.version_update)
        val tvContent = dialog.findViewById<TextView>(R.id.content_tv)
        tvContent.text = data?.content
        // D-pad up and down scroll the release notes instead of moving focus.
        dialog.setOnKeyListener { d, keyCode, event ->
            onVersionDialogKey(tvContent, d, keyCode, event)
        }
        val tvSkip = dialog.findViewById<View>(R.id.versionchecklib_version_dialog_cancel)
        // The skip button is visible only when the reply set allow_skip to true; data!! assumes
        // UIData is present whenever this view exists.
        if (tvSkip != null) {
            tvSkip.visibility =
                if (data!!.getVersionBundle()
                        .getBoolean("allowSkip", false)
                ) View.VISIBLE else View.GONE
            LogUtils.d("VersionName", data.getVersionBundle().getString("versionName", ""))
        }
        val tvOk = dialog.findViewById<View>(R.id.versionchecklib_version_dialog_commit)
        // Initial focus goes to the commit button, so the remote acts on it first.
        tvOk.requestFocus()
        return dialog
    }

    /**
     * 版本弹窗按键处理
     */
    fun onVersionDialogKey(view: TextView, dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        // Only key-down events of D-pad up or down are handled; other keys and key-up return false
        // and keep their default handling.
        if ((keyCode != KeyEvent.KEYCODE_DPAD_DOWN && keyCode != KeyEvent.KEYCODE_DPAD_UP) || event.action != KeyEvent.ACTION_DOWN) {
            return false
        }
        val direction = if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) 1 else -1
        val lineStep = view.lineHeight * direction
        // maxScroll is the content height minus the height of the whole lines that fit. For
        // example, lineHeight 40 and height 130 fit 3 lines (120); content 400 gives a maxScroll
        // of 280, so scrollY 260 plus a down step of 40 clamps to 280.
        val maxScroll = maxOf(0, measureContentHeight(view) - (view.height / view.lineHeight) * view.lineHeight)
        val targetY = MathUtils.clamp(view.scrollY + lineStep, 0, maxScroll)
        view.scrollTo(0, targetY)
        return true
    }

    /**
     * 计算文本真实高度
     */
    private fun measureContentHeight(view: TextView): Int {
        // getLineTop(lineCount) is the bottom of the last line; before layout, lineHeight times
        // lineCount estimates it.
        val textHeight = if (view.layout != null) view.layout.getLineTop(view.lineCount) else view.lineHeight * view.lineCount
        return textHeight + view.compoundPaddingTop + view.compoundPaddingBottom
    }

    /**
     * 下载进度弹窗事件监听
     */
    private class DownloadProgressListener : CustomDownloadingDialogListener {
        /**
         * Shows the release notes with the same D-pad scrolling as the update dialog; progress is
         * applied later in updateUI.
         */
        override fun getCustomDownloadingDialog(context: Context, progress: Int, versionBundle: UIData?): Dialog {
            val dialog = LayoutDialog(context, R.style.BaseDialog, R.layout.version_progress)
            val tv = dialog.findViewById<TextView>(R.id.content_tv)
            if (tv != null) tv.text = versionBundle?.content
            dialog.setOnKeyListener { d, keyCode, event ->
                onDownloadDialogKey(tv, d, keyCode, event)
            }
            return dialog
        }

        override fun updateUI(dialog: Dialog?, progress: Int, data: UIData?) {
            val progressBar = dialog?.findViewById<ProgressBar?>(R.id.version_progress)
            // A missing progress bar is skipped rather than failing.
            if (progressBar != null) progressBar.progress = progress
        }

        /**
         * Uses the same line-step scrolling and clamping as onVersionDialogKey, applied to the
         * download dialog's text.
         */
        fun onDownloadDialogKey(view: TextView, dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
            if ((keyCode != KeyEvent.KEYCODE_DPAD_DOWN && keyCode != KeyEvent.KEYCODE_DPAD_UP) || event.action != KeyEvent.ACTION_DOWN) {
                return false
            }
            val direction = if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) 1 else -1
            val lineStep = view.lineHeight * direction
            val maxScroll = maxOf(0, measureContentHeight(view) - (view.height / view.lineHeight) * view.lineHeight)
            val targetY = MathUtils.clamp(view.scrollY + lineStep, 0, maxScroll)
            view.scrollTo(0, targetY)
            return true
        }
    }

    /**
     * 网络版本更新请求监听，解析结果并生成更新数据
     */
    private class VersionRequestListener(val silent: Boolean, val activity: BaseActivity<*>) : RequestVersionListener {
        /**
         * Any reply ends the non-silent progress started in checkVersion before parsing begins.
         */
        override fun onRequestVersionSuccess(dl: DownloadBuilder?, result: String?): UIData? {
            if (!silent) {
                activity.end(-1)
            }
            try {
                // Malformed JSON or a missing field throws into the catch below, which logs it and
                // falls through to return null.
                val root = JsonParser.parseString(result).asJsonObject
                val code: Int = root.get("code").asInt
                // code 0 means an update is offered; is_new_version is cached in memory as 1 here
                // and as 0 otherwise.
                if (code == 0) {
                    CacheMemoryStaticUtils.put("is_new_version", 1)
                    val data: UIData = UIData.create()
                    data.setTitle(activity.resources.getString(R.string.new_version))
                    val d = root.get("data").asJsonObject
                    var allowSkip = false
                    if (d != null) {
                        data.setContent(d.get("note").asString)
                        data.setDownloadUrl(d.get("down_url").asString)
                        // allow_skip controls both the skip button's visibility and, when false,
                        // the force-update listener below.
                        allowSkip = d.get("allow_skip").asBoolean
                        data.getVersionBundle().putBoolean("allowSkip", allowSkip)
                        data.getVersionBundle().putString("versionName", d.get("version_name").asString)
                        data.getVersionBundle().putInt("version", d.get("version").asInt)
                        data.getVersionBundle().putInt("packageType", d.get("package_type").asInt)
                        // The server's version code is handed to the builder as the newest
                        // version.
                        dl?.setNewestVersionCode(d.get("version").asInt)
                    }
                    // A non-skippable update registers a force-update listener that finishes all
                    // activities through ActivityUtils.
                    if (!allowSkip && dl != null) {
                        dl.setForceUpdateListener {
                            com.blankj.utilcode.util.ActivityUtils.finishAllActivities()
                        }
                    }
                    return data
                } else {
                    CacheMemoryStaticUtils.put("is_new_version", 0)
                    if (!silent) {
                        activity.showToast(activity.resources.getString(R.string.new_version_none))
                    }
                    return null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached only after an exception, so the library gets no update data.
            return null
        }

        /**
         * A failed request only ends the non-silent progress; a silent check fails without any
         * feedback.
         */
        override fun onRequestVersionFailure(message: String?) {
            if (!silent) {
                activity.end(-1)
            }
        }
    }
}
