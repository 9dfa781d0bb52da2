/*
 * Lets the user switch the system floating option and clear the app's caches from two cards.
 * onActivityReady routes clicks on both cards to onClick, and initViews fills their descriptions
 * with the stored switch state and the measured cache size. The float card opens a dialog that
 * writes SharedPreferenceUtil and refreshes the float ball when the option is turned on. The clear
 * card asks for confirmation before clearCache runs.
 */
package com.valvavia.sly.androidtv.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allenliu.versionchecklib.utils.FileHelper
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.CleanUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ConvertUtils
import com.just.agentweb.AgentWebConfig
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.databinding.FragmentSettingsSystemBinding
import com.valvavia.sly.androidtv.dialog.StDialog
import com.valvavia.sly.androidtv.widget.SelectedCard
import com.valvavia.sly.tvtouch.common.GameFloatBallManager
import com.valvavia.sly.tvtouch.extension.showCommonCenterPopup
import java.io.File

class SettingsSystemFragment : SettingsBaseFragment<FragmentSettingsSystemBinding>(), View.OnClickListener {

    override fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToRoot: Boolean
    ): FragmentSettingsSystemBinding = FragmentSettingsSystemBinding.inflate(inflater, container, attachToRoot)

    override fun onActivityReady() {
        super.onActivityReady()
        nonNullBinding.settingsSystemFloat.setOnClickListener(this)
        nonNullBinding.settingsSystemClear.setOnClickListener(this)
    }

    override fun initViews() {
        nonNullBinding.settingsSystemFloat.setDescription(getSwitchText(SharedPreferenceUtil.isSystemFloat()))
        nonNullBinding.settingsSystemClear.setDescription(calculateCacheSize())
    }

    /**
     * 清空缓存
     */
    private fun clearCache() {
        // The steps run in order, and the first exception skips all remaining steps; the error is
        // only logged.
        try {
            CleanUtils.cleanInternalCache()
            CleanUtils.cleanInternalFiles()
            CleanUtils.cleanInternalDbs()
            CleanUtils.cleanExternalCache()
            CleanUtils.cleanCustomDir(FileHelper.getDownloadApkCachePath(context))
            AgentWebConfig.clearDiskCache(context)
            // 清空并删除指定的 sp 文件
            val spName = getString(R.string.st_removable_cache_file)
            // The named preferences are cleared with an immediate commit. Their XML file, in the
            // shared_prefs directory next to filesDir, is then deleted.
            SPUtils.getInstance(spName).clear(true)
            FileUtils.delete(File( File(Utils.getApp().filesDir.parent, "shared_prefs"), "$spName.xml"))
        } catch (ex: Exception) {
            LogUtils.d("MineSettingListActivity -> cleanCache ex:" + ex.message)
        } finally {
            (activity as? BaseActivity<*>)?.showToast( "缓存已清除")
            nonNullBinding.settingsSystemClear.setDescription("0KB")
        }
    }

    private fun showClearCacheConfirm() {
        activity?.let { act ->
            act.showCommonCenterPopup(
                "确定清空缓存吗？", "",
                "取消",
                "确定",
                onOk = {
                    // 执行清空
                    clearCache()
                },
            )
        }
    }


    /**
     * 计算缓存大小
     */
    private fun calculateCacheSize(): String {
        // Adds up the cache, files, external cache, databases, downloaded-APK cache and web cache
        // directories, and clamps the total to at least zero.
        val filesSize = Math.max(
            0L,
            FileUtils.getLength(Utils.getApp().cacheDir) +
                    FileUtils.getLength(Utils.getApp().filesDir) +
                    FileUtils.getLength(Utils.getApp().externalCacheDir) +
                    FileUtils.getLength(File(Utils.getApp().filesDir.parent, "databases")) +
                    FileUtils.getLength(FileHelper.getDownloadApkCachePath(context)) +
                    FileUtils.getLength(AgentWebConfig.getCachePath(context))
        )
        // A total of zero is shown as the literal "0KB" instead of the formatter's output.
        return if (filesSize == 0L) "0KB" else ConvertUtils.byte2FitMemorySize(filesSize)
    }

    companion object {

        const val TAG =  "SettingsActivity"

        fun newInstance(): SettingsSystemFragment {
            return SettingsSystemFragment()
        }
    }

    override fun onClick(v: View?) {
        if (v == nonNullBinding.settingsSystemFloat) {
            activity?.let { act ->
                val dialog = StDialog(act).setTitleFromCard(v).setContentLayout(R.layout.st_settings_dialog_confirm)
                // The dialog opens with the button for the stored state already selected.
                dialog.selectItem(getSwitchButtonId(SharedPreferenceUtil.isSystemFloat()), dialogButtonIds)
                dialog.setAllClickListeners {button->
                    val yes = isYesButton(button.id)
                    // Picking the choice that is already stored changes nothing. Otherwise the new
                    // value is saved, the dialog selection and card text follow it, and turning
                    // the option on asks the float ball manager to refresh.
                    if (yes != SharedPreferenceUtil.isSystemFloat()) {
                        SharedPreferenceUtil.setSystemFloat(yes)
                        dialog.selectItem(button.id, dialogButtonIds)
                        (v as? SelectedCard)?.setDescription(getSwitchText(yes))
                        if (yes) {
                            GameFloatBallManager.getInstance().requestRefresh()
                        }
                    }
                }
                dialog.show()
            }
        } else if (v == nonNullBinding.settingsSystemClear) {
            showClearCacheConfirm()
        }
    }
}
