/*
 * Shows a clickable banner image for one section, taken from the last entry passed to setSections.
 * On click, a section that needs login sends a user with no stored token to the login screen.
 * Otherwise the click opens the section's target through AppUtil using its type, title and value.
 */
package com.valvavia.sly.tvtouch.view.home

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ActivityUtils
import com.valvavia.sly.androidtv.activity.LoginActivity
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.common.ImageLoader
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.databinding.AdBannerViewBinding
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.tvtouch.bean.SectionImageBean
import com.valvavia.sly.tvtouch.view.base.VbFrameLayout

class AdBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    VbFrameLayout<AdBannerViewBinding>(context, attrs) {

    /**
     * Written by setSections and read at click time, so a click always uses the most recently
     * loaded section.
     */
    private var currentSection: SectionImageBean.SectionBean? = null
    var currentSectionKey = ""

    override fun initView() {
        viewBinding?.focusFrame?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                if (currentSection?.need_login == true && TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
                    LoginActivity.start3(ActivityUtils.getTopActivity())
                } else {
                    AppUtil.openTargetByType(
                        ActivityUtils.getTopActivity(),
                        currentSection?.target_type?.toInt() ?: 0,
                        currentSection?.title,
                        currentSection?.target_value
                    )
                }
            }
        })
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup, attachToParent: Boolean
    ): AdBannerViewBinding {
        return AdBannerViewBinding.inflate(inflater, container, attachToParent);
    }

    fun setSections(sections: List<SectionImageBean.SectionBean>?) {
        // Only the final entry is kept; a null list leaves the section null, while an empty list
        // makes last() throw NoSuchElementException.
        currentSection = sections?.last()
        ImageLoader.getInstance().loadWithDiskCache(context, currentSection?.image, viewBinding?.adBannerImg)
    }

}
