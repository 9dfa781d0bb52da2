/*
 * Handles clicks from the purchase confirmation popup: only the ok_tv view calls
 * HttpUtil.requestGoodsItem with the first goods code of the section response, and the elvis
 * return skips the call when the response, data, goods list or code is null or the list is empty.
 */
package com.valvavia.sly.androidtv.activity

import android.view.View

import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.bean.SectionGoodBean
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem

internal class ConfirmBuyListener(
    private val response: ResponseItem<SectionGoodBean>?,
    private val activity: GameDetailActivity
) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View?) {
        when (v?.id) {
            R.id.ok_tv -> {
                HttpUtil.requestGoodsItem(
                    activity,
                    response?.data?.goods?.firstOrNull()?.code
                        ?: return
                )
            }
        }
    }

}
