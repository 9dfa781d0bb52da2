/*
 * Shows a shopping tab on a TV screen: it loads goods for a set of section keys chosen by the tab,
 * lists them in a grid, and starts a payment order whenever an item gets focus or is clicked.
 * Requests go to HttpUtil with this fragment passed in, and the public on… methods take the
 * matching response items. Progress goes to the host through one Consumer callback, which can
 * receive a title, a PaymentBean, a Bundle, an Int, an exception or null. A main-looper Handler
 * runs order polling, the payment timeout, real-name status checks and QR expiry; clearing its
 * queue stops all four. SHARED_BUNDLE is static, so every instance shares it.
 */
package com.valvavia.sly.androidtv.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.util.Consumer

import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.JsonObject
import com.valvavia.sly.androidtv.common.ImageLoaderHelp
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.activity.MainActivity
import com.valvavia.sly.androidtv.adapter.ShoppingCenterContentAdapter
import com.valvavia.sly.androidtv.adapter.StBaseAdapter
import com.valvavia.sly.androidtv.bean.GoodsDetailBean
import com.valvavia.sly.androidtv.bean.PaymentBean
import com.valvavia.sly.androidtv.bean.QRCodeTicket
import com.valvavia.sly.androidtv.bean.SectionGoodBean
import com.valvavia.sly.androidtv.bean.SectionGoodBean.GoodsBean
import com.valvavia.sly.androidtv.bean.SuperGiftBean
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.databinding.FragmentShoppingCenterTabBinding
import com.valvavia.sly.androidtv.exception.ApiException
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem

import app.event.ActivityTypeEvent

class ShoppingCenterFragment : BaseFragment<FragmentShoppingCenterTabBinding>() {
    /**
     * Set from the PROPERTY_KEY argument in onCreate and compared against tab string resources to
     * choose both the item layout and the section keys to load.
     */
    private var tabKey: String? = null
    /**
     * Only the presence of the "yoodo_useup" key is checked, in loadTabData.
     */
    private var extraArgs: Bundle? = null

    /**选中的商品*/
    private var selectedGoods: GoodsBean? = null
    /**
     * The host must check the runtime type of each value, because this callback receives several
     * unrelated types.
     */
    private var callback: Consumer<Any>? = null

    /**支付状态 1-已完成 Int.MAX_VALUE-超时*/
    private var paymentState = 0

    /**页面及实名二维码状态 0-已启动 1-已停止 Int.MAX_VALUE-二维码超时*/
    private var pauseState = 0

    /**超级大礼商品详情*/
    private var superGift: SuperGiftBean? = null

    /**获取ticket二维码后的标记处, 避免对服务器的重复请求*/
    private var ticketRequested = false

    /**
     * When this is non-null as shop_vip goods arrive, the list is cleared and refilled with it
     * before the vip goods are appended, and then it is reset to null.
     */
    private var pendingGoods: List<GoodsBean>? = null
    /**
     * The adapter captures the layout and tabKey only once, so it must first be touched after
     * onCreate has read the arguments. Otherwise the default layout and a null tabKey stay for the
     * life of the adapter.
     */
    private val contentAdapter: ShoppingCenterContentAdapter by lazy {
        ShoppingCenterContentAdapter(getItemLayoutRes(), null, tabKey)
    }

    fun getItemLayoutRes(): Int {
        return if (tabKey == getString(R.string.st_shopping_tab_handler)) {
            R.layout.item_view_shopping_super_gift
        } else {
            R.layout.st_item_view_shopping_tab_content
        }
    }

    override fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToRoot: Boolean
    ): FragmentShoppingCenterTabBinding {
        return FragmentShoppingCenterTabBinding.inflate(inflater, container, attachToRoot)
    }

    /**
     * Because this Handler runs on the main looper, polling results and timeouts reach the
     * callback and the views on the UI thread.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // The order id travels in msg.obj; a message without a String obj sends no query.
                MSG_POLL_ORDER -> (msg.obj as? String)?.let {
                    HttpUtil.requestPaymentQuery(this@ShoppingCenterFragment, it)
                }

                MSG_PAYMENT_TIMEOUT -> {
                    // Setting Int.MAX_VALUE makes isPaymentDone true, so onPaymentStatus stops
                    // scheduling further polls.
                    paymentState = Int.MAX_VALUE
                    callback?.accept(null)
                }

                MSG_REAL_NAME_STATUS -> {
                    HttpUtil.requestIdAuth(this@ShoppingCenterFragment)
                }

                MSG_QR_EXPIRED -> {
                    // Marks the QR code as expired so that isPauseDone returns true; the host is
                    // told through a null value.
                    pauseState = Int.MAX_VALUE
                    callback?.accept(null)
                }
            }
        }
    }

    /**支付是否已完成
     ** 1-已完成 Int.MAX_VALUE-超时*/
    fun isPaymentDone(): Boolean {
        // A state of 0, set when each new order is created, means the payment is still open and
        // polling continues.
        return paymentState == 1 || paymentState == Int.MAX_VALUE
    }

    /**
     * pauseState is 0 after onStart and 1 after onStop, and QR expiry sets it to Int.MAX_VALUE.
     */
    fun isPauseDone(): Boolean {
        return pauseState == Int.MAX_VALUE || pauseState == 1
    }

    /**展示实名认证二维码*/
    fun showRealNameDialog(des: String? = "") {
        if (!SharedPreferenceUtil.isRealNameAuthStatus()) {
            // The QR ticket is requested only when the user is not verified and the CacheMemoryStaticUtils flag
            // "realNameQrCode" is false.
            if (!CacheMemoryStaticUtils.get("realNameQrCode", false)) {
                // The shared bundle is reset and tagged here, and onQrCodeReceived later adds the
                // qrcode and ticket before handing the same bundle to the callback.
                SHARED_BUNDLE.apply {
                    clear()
                    putString("TAG", "ShoppingCenter")
                    putString("ACTION", "realName")
                    putString("DES", des)
                }
                HttpUtil.requestQrCodeGenerate(this@ShoppingCenterFragment, "idauth")
            }
        }
    }

    /**整理未加工的原始数据并将其绑定到焦点视图*/
    fun onSectionLoaded(sectionKey: String, item: ResponseItem<SectionGoodBean?>?) {
        // Every good is tagged with the section key from the response body, or with "" when that
        // key is missing.
        item?.data?.goods?.let { data ->
            data.forEach { it.itemDes = item.data?.sectionKey ?: "" }
        }

        var handled = true
        when (sectionKey) {
            "shop_super_gift" -> {
                item?.data?.goods?.let {
                    contentAdapter.setList(it)
                    it.firstOrNull()?.code
                }
            }

            "shop_vip" -> {
                // Any buffered goods replace the current list first, and the goods in this
                // response are appended after them.
                pendingGoods?.let {
                    contentAdapter.setList(null)
                    contentAdapter.addData(it)
                    pendingGoods = null
                }
                item?.data?.goods?.let { contentAdapter.addData(it) }
            }

            "shop_vvip" -> {
                // If vip items are already present, vvip items are inserted at index 0; otherwise
                // they are listed at once and vip items are appended after them.
                if (contentAdapter.data.size > 0) {
                    // Example: if 3 vip goods are listed and 2 vvip goods arrive, the vvip goods
                    // take positions 0–1 and the vip goods move to 2–4, so vvip comes first
                    // whichever response arrives first.
                    item?.data?.goods?.let { contentAdapter.addData(0, it) }
                } else {
                    item?.data?.goods?.let { contentAdapter.addData(it) }
                }
            }

            else -> handled = false
        }
        // Any other section key replaces the whole list with the goods in its response.
        if (!handled) {
            item?.data?.goods?.let { contentAdapter.setList(it) }
        }

        // Posting waits until the list has been laid out, and the check keeps an item that already
        // holds focus from being overridden.
        view?.takeIf { !it.hasFocus() }?.post { focusFirstItem() }
    }

    fun onSectionSelected(sectionKey: String) {}

    /**再次选中商品, 重新上报*/
    fun reselectGoods() {
        selectedGoods?.let { selectGoods(it) }
    }

    /**获取指定区块的数据*/
    fun loadTabData() {
        val context = context ?: view?.context
        // For the member tab this gives "shop_vvip,shop_vip", which sends two separate requests;
        // onSectionLoaded merges the two responses.
        val keys =
            if (tabKey == context?.getString(R.string.st_shopping_tab_member)) {
                "shop_vvip,shop_vip"
            } else if (tabKey == context?.getString(R.string.st_shopping_tab_yoodo)) {
                if (extraArgs?.containsKey("yoodo_useup") == true) {
                    "shop_time_useup_yoodo"
                } else {
                    "shop_card_yoodo"
                }
            } else if (tabKey == context?.getString(R.string.st_shopping_tab_fastin)) {
                "shop_card_queue"
            } else if (tabKey == context?.getString(R.string.st_shopping_tab_sort_up)) {
                "shop_queue_accelerate"
            } else if (tabKey == context?.getString(R.string.st_shopping_tab_handler)) {
                "shop_super_gift"
            } else {
                // An unknown tab gives null keys, so nothing is requested and only an error is
                // logged.
                null.also { Log.e(TAG, "error on KEY = $tabKey, make sure it exists") }
            }
        keys?.split(",")?.forEach {
            HttpUtil.requestSectionGoods(this@ShoppingCenterFragment, it, pageSize = 50)
        }
    }

    fun setCallback(callback: Consumer<Any>) {
        this.callback = callback
    }

    /**为true时清空列表并重新加载, 否则移除所有定时任务*/
    fun onSwitchChange(isOn: Boolean = true) {
        if (isOn) {
            // Posted to the view, so nothing happens while the fragment has no view.
            view?.post {
                contentAdapter.setList(null)
                loadTabData()
            }
        } else {
            // This also drops the payment timeout and QR expiry without changing paymentState or
            // pauseState.
            handler.removeCallbacksAndMessages(null)
        }
    }

    private fun setupGrid() {
        nonNullBinding.stShoppingTabContent.run {
            setHasFixedSize(true)
            setVerticalSpacing(resources.getDimensionPixelSize(R.dimen.w_8))
            adapter = contentAdapter
        }
    }

    override fun initViews() {
        setupGrid()
        contentAdapter.run {
            // 选择商品焦点变化, 上报
            setOnItemFocusListener(object : StBaseAdapter.OnItemFocusListener {
                override fun onItemFocusChange(
                    adapter: BaseQuickAdapter<*, *>, v: View, hasFocus: Boolean, position: Int
                ) {
                    if (hasFocus) {
                        Log.i(TAG, "onItemFocusChanged $position")
                        // Each focus change selects that item, which creates a new payment order
                        // for it.
                        selectGoods(contentAdapter.data[position])
                    } else {
                        v.isSelected = false
                    }
                    updateDesVisibility(v)
                }
            })

            // 选择商品, 上报
            setOnItemClickListener(object : com.chad.library.adapter.base.listener.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
                    Log.i(TAG, "onFastClick $position")
                    selectGoods(contentAdapter.data[position])
                    // A click also selects the item, then shows its description if hidden or hides
                    // it if shown.
                    if (isDesVisible(v)) {
                        // 再点击说明, 隐藏
                        updateDesVisibility(v)
                    } else {
                        // 展示说明
                        updateDesVisibility(v, true)
                    }
                }
            })
        }
    }

    /**选中商品, 展示二维码并上报*/
    fun selectGoods(data: GoodsBean?) {
        // The title is sent before the order request goes out. Every call creates a new order with
        // the argument "1", even for the same item.
        selectedGoods = data
        callback?.accept(data?.title)
        data?.let { HttpUtil.requestPaymentGoods(this@ShoppingCenterFragment, it, "1") }
    }

    /**处理创建支付订单的响应结果并处理, 包括获取订单数据, 即二维码&链接等; 以及支付状态等;*/
    fun onPaymentCreated(item: ResponseItem<PaymentBean?>?, data: GoodsBean) {
        item?.data?.let {
            // 只处理当前选中商品的订单
            if (data != selectedGoods) {
                Log.i(TAG, "updatePaymentGoods ignore unselected");
                return
            }
            callback?.accept(it)
            paymentState = 0

            // 移除订单查询
            handler.run {
                // Clearing the whole queue drops polls for earlier orders, as well as any QR and
                // real-name messages, before the 10-minute payment timeout starts.
                removeCallbacksAndMessages(null)
                sendEmptyMessageDelayed(MSG_PAYMENT_TIMEOUT, PAYMENT_TIMEOUT_MS)
            }

            // The order id is kept on the selected goods so onPaymentStatus can tell whether a
            // status belongs to the current order.
            selectedGoods?.orderId = it.depositOrderId
            // The first query comes after 5 s, and the ones after it follow DEFAULT_POLL_DELAY_MS.
            sendOrderPoll(it.depositOrderId, 5_000)
            Log.i(TAG, "updatePaymentGoods ${it.depositOrderId}, ${selectedGoods?.giveGoodsName}")
        } ?: (activity as? BaseActivity<*>)?.showToast("请求异常，请稍后重试")
    }

    /**查询完订单状态后的回调, 通过该回调可以知道支付是否已完成*/
    fun onPaymentStatus(orderId: String, item: ResponseItem<JsonObject>?) {
        val status = item?.data?.get("status")?.asString?.trim()
        // The paymentState check stops a second success for the current order from notifying
        // again. A success for another order still notifies and shows the toast, but it does not
        // change paymentState.
        if ("success".equals(status, true) && paymentState != 1) {
            if (TextUtils.equals(orderId, selectedGoods?.orderId)) paymentState = 1
            callback?.accept(1)

            val comment = item?.data?.get("comment")?.asString ?: ""
            (activity as? BaseActivity<*>)?.showStToast("支付成功，已成功购买$comment", comment)
            if (TextUtils.equals(orderId, selectedGoods?.orderId)) {
                // Timers are cleared only when the success belongs to the current order, so a late
                // success for an older order leaves the current order's polling running.
                handler.removeCallbacksAndMessages(null)
            }
            EventBus.getDefault().post(ActivityTypeEvent(MainActivity::class.java))
        } else if ("pending".equals(status, true)) {
            Log.i(TAG, "payment pending")
        } else {
            Log.i(TAG, "unknown payment status $item")
        }

        // Polling stops once the payment succeeded or MSG_PAYMENT_TIMEOUT fired; pending and
        // unknown statuses keep polling, but only for the currently selected order.
        if (!isPaymentDone() && TextUtils.equals(orderId, selectedGoods?.orderId)) sendOrderPoll(orderId)
    }

    /**
     * Only one poll can be queued at a time: a new call replaces any pending poll, so an older
     * order's id is not queried again.
     */
    fun sendOrderPoll(orderId: String?, delay: Long = DEFAULT_POLL_DELAY_MS) {
        handler.run {
            // 防止二维码已经被支付完成, 其他旧的二维码再次被请求
            removeMessages(MSG_POLL_ORDER)
            Message.obtain().run {
                what = MSG_POLL_ORDER
                obj = orderId
                sendMessageDelayed(this, delay)
            }
        }
    }

    /**处理获得二维码票据给予的响应, 并且定时查询扫码状态*/
    fun onQrCodeReceived(item: ResponseItem<QRCodeTicket?>?) {
        // A response without data is ignored, and no timers are started.
        item?.data?.let {
            SHARED_BUNDLE.apply {
                putString("qrcode", it.qrcode)
                putString("ticket", it.ticket)
            }
            callback?.accept(SHARED_BUNDLE)
            // After a ticket arrives, the real-name check runs at 5 s, pollTask at 1 s and QR
            // expiry at 15 minutes; the old expiry and status checks are removed first.
            handler.run {
                removeMessages(MSG_QR_EXPIRED)
                removeMessages(MSG_REAL_NAME_STATUS)
                scheduleRealNameCheck(5_000)
                schedulePoll(1000)
                sendEmptyMessageDelayed(MSG_QR_EXPIRED, QR_TIMEOUT_MS)
            }
        }
    }

    /**
     * The polling request is sent only once per ticket until resetTicketRequest clears the flag.
     * Each run also moves the real-name check to 2 s later.
     */
    val pollTask: Runnable = Runnable {
        SHARED_BUNDLE.getString("ticket")?.let {
            if (!ticketRequested) {
                ticketRequested = true
                HttpUtil.requestQrCodePollingLegacy(this@ShoppingCenterFragment, it)
            }
        }
        scheduleRealNameCheck()
    }

    fun schedulePoll(delay: Long = 0) {
        // Removing the runnable first keeps pollTask from being queued twice.
        handler.removeCallbacks(pollTask)
        handler.postDelayed(pollTask, delay)
    }

    /**处理获取二维码商品&ticket错误异常, 对用户做出友好的提示*/
    override fun error(e: Throwable?, requestId: Int) {
        if (e is ApiException) {
            when (e.errorCode) {
                // These codes go to the host as a Bundle tagged like the real-name flow, carrying
                // the code under "STATUS".
                20140, 20141, 20142, 20143 -> callback?.accept(Bundle().apply {
                    putString("TAG", "ShoppingCenter")
                    putString("ACTION", "realNameQRCode")
                    putInt("STATUS", e.errorCode)
                })
                // 查询用户实名认证状态, 用户未实名
                20150 -> showRealNameDialog(e.message)
                20151, 20152, 20153, 20160 -> callback?.accept(e)
                else -> super.error(e, requestId)
            }
        } else {
            super.error(e, requestId)
        }
    }

    fun onRealNameResult(item: ResponseItem<JsonObject?>?, requestId: Int) {
        // The decision uses the stored verification flag, not the response item.
        val realName = SharedPreferenceUtil.isRealNameAuthStatus()
        if (realName) {
            // The toast shows only when a QR flow had filled the bundle, and clearing the bundle
            // keeps later results from showing it again.
            if (!SHARED_BUNDLE.isEmpty) (activity as? BaseActivity<*>)?.showStToast("实名认证成功")
            SHARED_BUNDLE.clear()

            handler.run {
                removeMessages(MSG_QR_EXPIRED)
                removeMessages(MSG_REAL_NAME_STATUS)
            }

            callback?.accept(Bundle().apply { putString("TAG", "ShoppingCenter") })
        } else {
            // The check repeats every 2 s until the user is verified, the fragment stops, or the
            // queue is cleared.
            scheduleRealNameCheck()
        }
    }

    fun scheduleRealNameCheck(delay: Long = 2000) {
        // Removing the pending check first means only one status check is queued at a time.
        handler.removeMessages(MSG_REAL_NAME_STATUS)
        handler.sendEmptyMessageDelayed(MSG_REAL_NAME_STATUS, delay)
    }

    fun resetTicketRequest() {
        ticketRequested = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tabKey = it.getString(PROPERTY_KEY)
            extraArgs = it.getBundle(ARGS_KEY)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Queued polls and timeouts would otherwise call back into a destroyed fragment.
        handler.removeCallbacksAndMessages(null)
    }

    fun onHidden() {}

    override fun onStart() {
        super.onStart()
        pauseState = 0
    }

    override fun onStop() {
        super.onStop()
        // Only real-name checks stop here; order polling and the timeouts stay queued while the
        // fragment is stopped.
        handler.removeMessages(MSG_REAL_NAME_STATUS)
        pauseState = 1
    }

    /**获得当前tab下的第一个可见view并将其置于焦点*/
    private fun focusFirstItem() {
        // The holder is null if row 0 is not laid out yet, but the first goods are still selected
        // from the adapter data.
        val holder = nonNullBinding.stShoppingTabContent.findViewHolderForAdapterPosition(0)
        holder?.itemView?.run {
            isSelected = true
            contentAdapter.updateDesVisibility(this)
        }
        contentAdapter.data.getOrNull(0)?.let { selectGoods(it) }
    }

    /**虚拟商品ID响应解析*/
    fun updateGoodsDetail(code: String, item: ResponseItem<GoodsDetailBean>?) {
        Log.i(TAG, "$code: response = ${item?.data?.title}")
        // Without a context the response is ignored, because images cannot be loaded.
        val context = context ?: view?.context ?: return
        // Only the first row is updated, since the super-gift layout shows all four gift slots in
        // one item.
        nonNullBinding.stShoppingTabContent.findViewHolderForLayoutPosition(0)?.run {
            val vh = this as? BaseViewHolder ?: return
            when (code) {
                // If superGift is null, every branch value is null and cannot equal the non-null
                // code, so the else branch logs it.
                superGift?.super_gift_member -> {
                    vh.getViewOrNull<TextView>(R.id.item_goods_name1)?.text = item?.data?.title
                    vh.getViewOrNull<TextView>(R.id.item_goods_price1)?.text = item?.data?.retail_price
                    vh.getViewOrNull<ImageView>(R.id.item_goods_img1)
                        ?.let { ImageLoaderHelp.instance.displayImage(context, item?.data?.image, it) }
                }

                superGift?.super_gift_gameDuration -> {
                    vh.getViewOrNull<TextView>(R.id.item_goods_name2)?.text = item?.data?.title
                    vh.getViewOrNull<TextView>(R.id.item_goods_price2)?.text = item?.data?.retail_price
                    vh.getViewOrNull<ImageView>(R.id.item_goods_img2)
                        ?.let { ImageLoaderHelp.instance.displayImage(context, item?.data?.image, it) }
                }

                superGift?.super_gift_avatarFrame -> {
                    vh.getViewOrNull<TextView>(R.id.item_goods_name3)?.text = item?.data?.title
                    vh.getViewOrNull<TextView>(R.id.item_goods_price3)?.text = item?.data?.retail_price
                    vh.getViewOrNull<ImageView>(R.id.item_goods_img3)
                        ?.let { ImageLoaderHelp.instance.displayImage(context, item?.data?.image, it) }
                }

                superGift?.super_gift_handler -> {
                    vh.getViewOrNull<TextView>(R.id.item_goods_name4)?.text = item?.data?.title
                    vh.getViewOrNull<TextView>(R.id.item_goods_price4)?.text = item?.data?.retail_price
                    vh.getViewOrNull<ImageView>(R.id.item_goods_img4)
                        ?.let { ImageLoaderHelp.instance.displayImage(context, item?.data?.image, it) }
                }

                else -> Log.i(TAG, "unknown code = $code, $superGift")
            }
        }
    }

    fun onSuperGiftDetail(sourceCode: String?, item: ResponseItem<SuperGiftBean>?) {
        Log.i(TAG, "updateSuperGiftDetail sourceCode=$sourceCode, ${item?.data?.super_gift}")
        // The bean is stored even when the codes do not match, but goods details are requested
        // only for a match. The comparison is trimmed and ignores case.
        superGift = item?.data
        superGift?.let {
            if (it.super_gift?.trim()?.equals(sourceCode, true) == true) {
                it.super_gift_member?.let { goodsId -> HttpUtil.requestGoodsItem(this@ShoppingCenterFragment, goodsId) }
                it.super_gift_gameDuration?.let { goodsId -> HttpUtil.requestGoodsItem(this@ShoppingCenterFragment, goodsId) }
                it.super_gift_avatarFrame?.let { goodsId -> HttpUtil.requestGoodsItem(this@ShoppingCenterFragment, goodsId) }
                it.super_gift_handler?.let { goodsId -> HttpUtil.requestGoodsItem(this@ShoppingCenterFragment, goodsId) }
            }
        }
    }

    companion object {
        /**
         * Because this lives in the companion, every instance shares it, and it outlives each
         * fragment.
         */
        val SHARED_BUNDLE = Bundle()
        const val PROPERTY_KEY = "property"
        const val ARGS_KEY = "args"

        /**
         * Each constant is a distinct value, so removeMessages can target one kind of timer
         * without touching the others.
         */
        const val MSG_POLL_ORDER = 0x00010000
        const val MSG_PAYMENT_TIMEOUT = 0x00020000
        const val MSG_REAL_NAME_STATUS = 0x00040000
        const val MSG_QR_EXPIRED = 0x00080000

        /**
         * 10 × 60 × 1000 = 600,000 ms for the payment timeout; the QR timeout works out to 900,000
         * ms.
         */
        const val PAYMENT_TIMEOUT_MS = 10L * 60 * 1000
        const val QR_TIMEOUT_MS = 15L * 60 * 1000
        /**订单状态轮询的间隔时间*/
        const val DEFAULT_POLL_DELAY_MS = 1500L
        const val TAG = "ShoppingCenterFragment"

        /**
         * The tab key and the optional extra bundle are read back in onCreate.
         */
        fun newInstance(property: String, args: Bundle? = null): ShoppingCenterFragment {
            val fragment = ShoppingCenterFragment()
            val bundle = Bundle()
            bundle.putString(PROPERTY_KEY, property)
            bundle.putBundle(ARGS_KEY, args)
            fragment.arguments = bundle
            return fragment
        }
    }
}
