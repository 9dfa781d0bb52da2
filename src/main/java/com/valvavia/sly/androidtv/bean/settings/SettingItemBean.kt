/*
 * Models one settings tab row, keyed by a type code, with optional title, icon, text resource and
 * content.
 */
package com.valvavia.sly.androidtv.bean.settings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.valvavia.sly.androidtv.adapter.StBaseAdapter.AdapterItem

/**
 * 文件描述：Tab 主页面 设置item
 **/
class SettingItemBean(var type: Int) : AdapterItem() {

    /**
     * 标题
     */
    var title: String? = null
        /**
         * Outside code can read title but cannot assign it.
         */
        private set

    /**
     * 标题icon 资源id
     */
    @DrawableRes
    var iconResId: Int? = null

    /**
     * 文本资源id
     */
    @StringRes
    var strResId: Int? = null

    /**
     * 内容
     */
    var content: String? = null
}
