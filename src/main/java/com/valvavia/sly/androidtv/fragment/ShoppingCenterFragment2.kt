/*
 * Shows one tab of a TV shopping screen: a horizontal list of goods picked by a property key, with
 * a scrollable description of the focused or clicked item. newInstance stores the property and
 * extra args in the arguments bundle, and onCreate reads them back. The property then picks the
 * item layout and the section keys to request. scheduleReload posts a clear-and-fetch that calls
 * HttpUtil.requestSectionGoods once per key, and onSectionGoodsLoaded takes each section's
 * response and fills the adapter. Focusing an item shows its introduction and passes its title to
 * an optional focus consumer, while clicking opens a purchase popup.
 */
package com.valvavia.sly.androidtv.fragment

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvavia.sly.androidtv.adapter.StBaseAdapter
import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.JsonObject
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.adapter.ShoppingCenterContentAdapter2
import com.valvavia.sly.androidtv.bean.SectionGoodBean
import com.valvavia.sly.androidtv.common.FocusHelper
import com.valvavia.sly.androidtv.databinding.FragmentShoppingCenterTab2Binding
import com.valvavia.sly.androidtv.dialog.SimpleQrCodePayPopup
import com.valvavia.sly.androidtv.dialog.SmsGoodsShopPopup
import com.valvavia.sly.androidtv.exception.ApiException
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.util.AppUtil

class ShoppingCenterFragment2 : BaseFragment<FragmentShoppingCenterTab2Binding>() {

    companion object {
        const val TAG = "ShoppingCenterFragment2"
        const val ARG_PROPERTY = "property"
        const val ARG_ARGS = "args"

        /**
         * A null args bundle is stored as null, so args stays null and the yoodo tab falls back to
         * "shop_card_yoodo".
         */
        fun newInstance(key: String, args: Bundle? = null) = ShoppingCenterFragment2().apply {
            arguments = Bundle().apply {
                putString(ARG_PROPERTY, key)
                putBundle(ARG_ARGS, args)
            }
        }
    }

    private var property: String? = null
    private var args: Bundle? = null

    /**
     * Built on first use, which happens in initViews after onCreate has set property;
     * getItemLayoutId calls getString, so first access needs an attached fragment.
     */
    private val contentAdapter: ShoppingCenterContentAdapter2 by lazy {
        ShoppingCenterContentAdapter2(getItemLayoutId(), null, property)
    }

    private var pendingGoods: List<SectionGoodBean.GoodsBean>? = null

    private var focusConsumer: Consumer<Any?>? = null

    private fun getItemLayoutId(): Int {
        // Only the handler tab uses the super-gift item layout; every other property, including
        // null, gets the shared content layout.
        return if (property == getString(R.string.st_shopping_tab_handler)) R.layout.item_view_shopping_super_gift else R.layout.st_item_view_shopping_tab_content2
    }

    fun getAdapter() = contentAdapter

    fun getFocusConsumer() = focusConsumer

    override fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToRoot: Boolean
    ): FragmentShoppingCenterTab2Binding {
        return FragmentShoppingCenterTab2Binding.inflate(inflater, container, attachToRoot)
    }

    override fun initViews() {

        // Lets the description TextView scroll when a long introduction overflows its height.
        nonNullBinding.itemGoodsDes.movementMethod = ScrollingMovementMethod()

        nonNullBinding.stShoppingTabContent.run {
            setHasFixedSize(true)
            horizontalSpacing = resources.getDimensionPixelSize(R.dimen.w_15)
            adapter = getAdapter()
        }
    }

    override fun onActivityReady() {
        getAdapter().run {
            setOnItemFocusListener(object : StBaseAdapter.OnItemFocusListener {
                override fun onItemFocusChange(parent: BaseQuickAdapter<*, *>, view: View, focused: Boolean, position: Int) {
                // Focus callbacks can arrive after the view is destroyed; returning on a null
                // binding keeps nonNullBinding from being touched then.
                if (binding == null) return

                if (focused) {
                    // position indexes the adapter's data directly, so the list must not have
                    // changed between layout and the callback.
                    nonNullBinding.itemGoodsDes.text = getAdapter().data[position].introduction
                    getFocusConsumer()?.accept(getAdapter().data[position].title)
                    Log.i(TAG, "onItemFocusChanged $position")
                } else {
                    view.isSelected = false
                }

                FocusHelper.FocusDelegate(4, false).onItemFocused(view, focused)
                // The description is shown only while an item holds focus and is hidden again when
                // focus leaves it.
                setDescriptionVisible(focused)
            }
            })
            setOnItemClickListener { parent, view, position ->
                Log.i(TAG, "onFastClick $position")
                // Same guard as the focus listener: a click after the view is gone does nothing.
                if (binding == null) return@setOnItemClickListener

                nonNullBinding.itemGoodsDes.text = getAdapter().data[position].introduction
                setDescriptionVisible(true)

                (ActivityUtils.getTopActivity() as? BaseActivity<*>)?.let {
                    // When AppUtil.isQualerix is true the SMS purchase popup opens; otherwise the
                    // QR code pay popup opens, and that popup also receives the tab property.
                    if (AppUtil.isQualerix) {
                        SmsGoodsShopPopup(it, getAdapter().data[position]).showPopup()
                    } else {
                        SimpleQrCodePayPopup(
                            it,
                            getAdapter().data[position],
                            property
                        ).showPopup()
                    }
                }
            }
        }
    }

    fun onPreload() {

    }

    /**
     * Passing false does nothing, and with no view nothing is posted; posting defers the reload to
     * the view's message queue.
     */
    fun scheduleReload(clearData: Boolean = true) {
        if (clearData) {
            view?.post {
                clearAndReload()
            }
        }
    }

    fun setFocusConsumer(consumer: Consumer<Any?>?) {
        focusConsumer = consumer
    }

    private fun clearAndReload() {
        // Empties the list before the new requests, so the member tab's VVIP/VIP ordering starts
        // from an empty adapter.
        getAdapter().setList(null)
        fetchSectionGoods()
    }

    private fun fetchSectionGoods() {
        when (property) {
            // Each branch compares property with a localized string, using the fragment's context
            // and falling back to the view's context; if both are null the branch key is null and
            // matches only a null property.
            context?.getString(R.string.st_shopping_tab_member) ?: view?.context?.getString(R.string.st_shopping_tab_member) -> {
                "shop_vvip,shop_vip"
            }
            context?.getString(R.string.st_shopping_tab_yoodo) ?: view?.context?.getString(R.string.st_shopping_tab_yoodo) -> {
                // Only the presence of the "yoodo_useup" key matters, not its value.
                if (args?.containsKey("yoodo_useup") == true) "shop_time_useup_yoodo" else "shop_card_yoodo"
            }
            context?.getString(R.string.st_shopping_tab_fastin) ?: view?.context?.getString(R.string.st_shopping_tab_fastin) -> {
                "shop_card_queue"
            }
            context?.getString(R.string.st_shopping_tab_sort_up) ?: view?.context?.getString(R.string.st_shopping_tab_sort_up) -> {
                "shop_queue_accelerate"
            }
            context?.getString(R.string.st_shopping_tab_handler) ?: view?.context?.getString(R.string.st_shopping_tab_handler) -> {
                "shop_super_gift"
            }
            else -> null.also {
                Log.e(TAG, "error on KEY = $property, make sure it exists")
            }
        }?.also { sectionKeys ->
            sectionKeys.split(",").forEach { key ->
                HttpUtil.requestSectionGoods(this@ShoppingCenterFragment2,
                    key,
                    pageSize = 50)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before initViews, so property is set before the lazy adapter picks its layout.
        arguments?.let {
            property = it.getString(ARG_PROPERTY)
            args = it.getBundle(ARG_ARGS)
        }
    }

    fun onSectionGoodsLoaded(sectionKey: String, response: ResponseItem<SectionGoodBean>?) {
        // Drops responses that arrive once the lifecycle has fallen below CREATED, which is after
        // destruction.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return

        val goods = response?.data?.goods
        goods?.forEach {
            // Tags every good with the response's sectionKey, or with an empty string when the
            // response has none.
            it.itemDes = response?.data?.sectionKey ?: ""
        }

        // The member tab fires "shop_vvip" and "shop_vip" as separate requests that can finish in
        // either order. VVIP goods always end up before VIP goods: if VIP goods are already
        // listed, VVIP goods go in at index 0; otherwise they are listed at once and VIP goods are
        // appended after them.
        when (sectionKey) {
            "shop_vvip" -> {
                if (getAdapter().data.size > 0) {
                    goods?.let { getAdapter().addData(0, it) }
                } else {
                    goods?.let { getAdapter().addData(it) }
                }
            }
            "shop_vip" -> {
                pendingGoods?.let { getAdapter().setList(null); getAdapter().addData(it); pendingGoods = null }
                goods?.let { getAdapter().addData(it) }
            }
            "shop_super_gift" -> {
                // The super-gift tab and all other single-key tabs replace the whole list with
                // each response.
                goods?.let { getAdapter().setList(it) }
                goods?.firstOrNull()?.code
            }
            else -> {
                goods?.let { getAdapter().setList(it) }
            }
        }
    }

    fun onSmsSendResult(response: ResponseItem<JsonObject>?, prefix: String?) {
        // Only code 0 counts as sent; a null response gives a null code and is ignored.
        if (response?.code != 0) return

        (activity as? BaseActivity<*>)?.showToast("已发送短信")
    }

    fun setDescriptionVisible(visible: Boolean) {
        nonNullBinding.itemGoodsDes.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun error(throwable: Throwable?, type: Int) {
        // An ApiException with error code 20125 gets its own "操作频繁" toast; every other error goes
        // to BaseFragment's handling.
        if (throwable is ApiException && throwable.errorCode == 20125) {
            (activity as? BaseActivity<*>)?.showToast("操作频繁")
        } else {
            super.error(throwable, type)
        }
    }

}
