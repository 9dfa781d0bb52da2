/*
 * Settings page whose behaviour lives in a HandleBase built around the binding in inflateContent.
 * Each lifecycle hook forwards to it through a safe call, so nothing runs while it is null.
 */
package com.valvavia.sly.androidtv.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valvavia.sly.androidtv.controller.HandleBase
import com.valvavia.sly.androidtv.databinding.FragmentSettingsHandleBinding

class SettingsHandleFragment : SettingsBaseFragment<FragmentSettingsHandleBinding>() {
    private var handleBase: HandleBase? = null

    override fun error(e: Throwable?, responseCode: Int) {
        // Falls back to the default handling only when the handle logic did not consume the error
        if (handleBase?.handleError(e, responseCode) == false) {
            super.error(e, responseCode)
        }
    }

    override fun onActivityReady() {
        // Replaces the base onActivityReady without calling super.
        handleBase?.bindClickListeners()
    }

    override fun initViews() {
        handleBase?.initAdapter()
    }

    override fun onPrepare() {
        super.onPrepare()
        handleBase?.initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handleBase?.release()
    }

    override fun inflateContent(
            inflater: LayoutInflater,
            container: ViewGroup,
            attachToRoot: Boolean,
    ): FragmentSettingsHandleBinding {
        fragmentTag = "SettingsHandleFragment"
        val binding = FragmentSettingsHandleBinding.inflate(inflater, container, attachToRoot)
        // Created before the binding is returned, so every later hook finds it non-null.
        handleBase = HandleBase(binding)
        return binding
    }

    companion object {
        fun create() = SettingsHandleFragment()
    }
}
