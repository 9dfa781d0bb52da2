/*
 * Delivers one section's goods list to the shopping, member center or game detail screen that
 * asked for it. The data is paired with the section string given at construction. Apart from one
 * cast for ShoppingCenterFragment, the response is forwarded unchanged.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.valvavia.sly.androidtv.bean.SectionGoodBean
import com.valvavia.sly.tvtouch.activity.MemberCenterActivity
import com.valvavia.sly.tvtouch.activity.ShoppingActivity
import okhttp3.ResponseBody
import retrofit2.Call
import com.valvavia.sly.androidtv.activity.GameDetailActivity
import com.valvavia.sly.androidtv.fragment.ShoppingCenterFragment
import com.valvavia.sly.androidtv.fragment.ShoppingCenterFragment2

/**
 * section的商品列表回调
 */
class SectionGoodCallback : BaseResponseCallback<ResponseItem<SectionGoodBean>> {

    /**
     * Set once in the constructor and read only in onSuccess.
     */
    val section: String

    constructor(baseView: LoadingListener?, requestId: Int, section: String) :
            super(baseView, requestId) {
        this.section = section
    }

    /**
     * ShoppingCenterFragment2 is checked before ShoppingCenterFragment and the first match wins,
     * so a listener that fits both gets only onSectionGoodsLoaded.
     */
    override fun onSuccess(data: ResponseItem<SectionGoodBean>?, baseView: LoadingListener?) {
        if (baseView is MemberCenterActivity) {
            baseView.onSectionGoodsLoaded(section, data)
        } else if (baseView is ShoppingActivity) {
            baseView.onSectionLoaded(section, data)
        } else if (baseView is ShoppingCenterFragment2) {
            baseView.onSectionGoodsLoaded(section, data)
        } else if (baseView is ShoppingCenterFragment) {
            baseView.onSectionLoaded(section, data as ResponseItem<SectionGoodBean?>?)
        } else if (baseView is GameDetailActivity) {
            baseView.onHandlerListFetch(section, data)
        }
    }

    /**
     * Only defers to the base class; no screen is told about the failure.
     */
    override fun onFailure(call: Call<ResponseBody>?, throwable: Throwable?) {
        super.onFailure(call, throwable)
    }
}
