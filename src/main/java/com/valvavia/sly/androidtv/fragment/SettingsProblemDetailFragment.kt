/*
 * Help-problem detail page built from its arguments. The title argument fills the header text, and
 * problems, a JSON list of HelpProblemSubBean, becomes one inflated row per item in the container.
 * Rows whose content reduces to empty text are dropped. If no row is left, a BaseActivity empty
 * view is added; otherwise the child at index 0 takes focus. Clicking the title bar goes back
 * through the activity, and the back icon is hidden on TV.
 */
package com.valvavia.sly.androidtv.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.JsonUtils
import com.google.gson.reflect.TypeToken
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.bean.settings.HelpProblemBean
import com.valvavia.sly.androidtv.bean.settings.HelpProblemSubBean
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.databinding.FragmentSettingsProblemDetailBinding
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.androidtv.util.ExtensionsHelper

class SettingsProblemDetailFragment : SettingsBaseFragment<FragmentSettingsProblemDetailBinding>() {
    override fun onActivityReady() {
        super.onActivityReady()
        nonNullBinding.llTitle.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                activity?.onBackPressed()
            }
        })
    }

    override fun initViews() {
        nonNullBinding.stContentDescription.text = arguments?.getString("title")
        // Any parse exception gives null, which adds no rows and leads to the empty view.
        val problemList: MutableList<HelpProblemSubBean>? = try { GsonUtils.fromJson(
                arguments?.getString("problems"), object : TypeToken<MutableList<HelpProblemSubBean>>() {}.type) }
        catch (e: Exception) { null }
        var hasValidChild = false
        problemList?.forEach {
            val view = createItemView(it)
            if (null != view) {
                nonNullBinding.container.addView(view)
                hasValidChild = true
            }
        }
        // If the activity is not a BaseActivity, or createEmptyView returns null, the container is
        // left empty.
        if (!hasValidChild) activity?.let {
            if (it is BaseActivity<*>) {
                it.createEmptyView(R.mipmap.st_ic_empty, "暂无数据")?.let { v ->
                    nonNullBinding.container.addView(v)
                }
            }
        } else nonNullBinding.container.getChildAt(0).requestFocus()
    }

    override fun onPrepare() {
        super.onPrepare()
        // INVISIBLE rather than GONE keeps the icon's layout space on TV.
        nonNullBinding.ivBackpress.visibility = if (AppUtil.isTV) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Returns a title row for HelpProblemBean, a title-and-content row for HelpProblemSubBean, and
     * null for any other type, including null.
     */
    fun createItemView(item: Any?): View? {
        var view: View? = null
        when (item) {
            is HelpProblemBean -> {
                view = LayoutInflater.from(context).inflate(
                        R.layout.item_view_settings_problem, nonNullBinding.container, false)
                view.findViewById<TextView>(R.id.problem_title)?.text = item.name
            }
            is HelpProblemSubBean -> {
                view = LayoutInflater.from(context).inflate(
                        R.layout.item_view_settings_sub_problem, nonNullBinding.container, false)
                view.findViewById<TextView>(R.id.problem_title2)?.text = item.title
                view.findViewById<TextView>(R.id.problem_content2)?.apply {
                    // Content stored as JSON with a body field uses that field; when the lookup
                    // gives an empty string, the raw content is used.
                    val jsonString = JsonUtils.getString(item.content, "body")
                    val content = if (TextUtils.isEmpty(jsonString)) item.content else jsonString
                    text = ExtensionsHelper.firstNonBlankLine(ExtensionsHelper.htmlToText(content))
                    // Because apply is inline, this return exits createItemView itself, so an item
                    // whose content has no non-blank line produces no row.
                    if (TextUtils.isEmpty(text)) {
                        LogUtils.i(fragmentTag, "empty on ${item.title}: $text")
                        return null
                    }
                }
            }
        }
        return view
    }

    override fun inflateContent(
            inflater: LayoutInflater,
            container: ViewGroup,
            attachToRoot: Boolean,
    ): FragmentSettingsProblemDetailBinding {
        return FragmentSettingsProblemDetailBinding.inflate(inflater, container, attachToRoot)
    }

    companion object {
        /**
         * With null args, the title text is set to null and the problems list resolves to null, so
         * the page shows only the empty view.
         */
        fun create(args: Bundle? = null) = SettingsProblemDetailFragment().apply {
            arguments = args
        }
    }
}
