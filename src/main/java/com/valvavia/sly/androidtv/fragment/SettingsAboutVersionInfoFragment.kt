/*
 * Shows the app version as "V" plus the version name, along with a channel label. The label is
 * only visible when the channel is in the audio-visual list. The back arrow is hidden on TV, and
 * tapping the title row goes back through a debounced listener.
 */
package com.valvavia.sly.androidtv.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.AppUtils
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.databinding.FragmentAboutVersionInfoBinding
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.androidtv.util.ChannelHelper

class SettingsAboutVersionInfoFragment : BaseFragment<FragmentAboutVersionInfoBinding>() {

    companion object {
        fun newInstance(): SettingsAboutVersionInfoFragment {
            return SettingsAboutVersionInfoFragment()
        }
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup, attachToRoot: Boolean): FragmentAboutVersionInfoBinding = FragmentAboutVersionInfoBinding.inflate(inflater, container, attachToRoot)
    override fun onActivityReady() {
        super.onActivityReady()
        // Debounced so that repeated taps do not send back presses one after another.
        nonNullBinding.llTitle.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                activity?.onBackPressed()
            }
        })

    }

    override fun initViews() {
        nonNullBinding.versionTv.text = "V" + AppUtils.getAppVersionName();
        if (ChannelHelper.isInAudioVisualList(context)) {
            nonNullBinding.stbTv.visibility = View.VISIBLE
        } else {
            nonNullBinding.stbTv.visibility = View.GONE
        }
        // The label text is set even when the view was hidden above; a null label leaves the text
        // from the layout.
        val label = ChannelHelper.getAudioVisualLabel()
        label?.let {
            nonNullBinding.stbTv.text = it
        }
    }

    override fun onPrepare() {
        super.onPrepare()
        // INVISIBLE rather than GONE keeps the arrow's space on TV, so the rest of the title row
        // does not shift.
        nonNullBinding.ivBackpress.visibility = if (AppUtil.isTV) View.INVISIBLE else View.VISIBLE

    }

}
