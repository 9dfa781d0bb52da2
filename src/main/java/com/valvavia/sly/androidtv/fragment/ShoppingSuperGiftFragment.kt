/*
 * Shows one goods bundle with a payment QR code, and switches to a real-name verification QR code
 * when the server asks for one. initViews fills the header from the arguments and calls
 * loadGoodsAndTicket, which fetches goods details and real-name status. The status reply tagged
 * 111 requests a gamepad_payment code, and handleTicketResponse draws it and starts pollTask. Poll
 * outcomes arrive as ApiException codes in error(), which updates the status overlay or reposts
 * the poll. Code 20150 starts the idauth flow, where MSG_REAL_NAME_STATUS re-checks verification
 * until it succeeds and loadGoodsAndTicket runs again; all timers share one main-thread handler
 * that onDestroyView clears.
 */
package com.valvavia.sly.androidtv.fragment

import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.valvavia.sly.androidtv.common.ImageLoaderHelp
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.bean.GoodsDetailBean
import com.valvavia.sly.androidtv.bean.PaymentBean
import com.valvavia.sly.androidtv.bean.QRCodeTicket
import com.valvavia.sly.androidtv.bean.SectionGoodBean
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.common.ImageLoader
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.databinding.ButtonsHintBinding
import com.valvavia.sly.androidtv.databinding.FragmentShoppingSuperGiftBinding
import com.king.zxing.util.CodeUtils
import com.valvavia.sly.androidtv.exception.ApiException
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem

class ShoppingSuperGiftFragment : BaseFragment<FragmentShoppingSuperGiftBinding>() {
    companion object Factory {
        const val LOG_TAG = "ShoppingSuperGift"
        const val DEBUG_ENABLED = false
        /**
         * Handler message codes with distinct what values, so removeMessages for one kind leaves
         * the other kinds queued.
         */
        const val MSG_PAY_REQUEST = 0x10000
        const val MSG_QR_EXPIRED_SHOW = 0x20000
        const val MSG_REAL_NAME_STATUS = 0x40000
        const val MSG_QR_EXPIRE_CHECK = 0x80000
        /**
         * Delay between real-name status checks when no other delay is given.
         */
        const val DEFAULT_POLL_DELAY_MS = 2_000L
        const val LONG_TIMEOUT_MS = 25 * 60 * 1000L // 25分钟
        /**
         * 15 × 60 × 1000 = 900,000 ms, posted as MSG_QR_EXPIRE_CHECK each time an idauth code is
         * shown.
         */
        const val QR_EXPIRE_DELAY_MS = 15 * 60 * 1000L // 15分钟

        /**
         * The bundle becomes the arguments that initViews reads, looking for a String under
         * "title" and a SectionGoodBean.GoodsBean under "goods".
         */
        fun newInstance(bundle: Bundle? = null) = ShoppingSuperGiftFragment().apply {
            arguments = bundle // 要传递的参数
        }
    }

    // 二维码失效标记
    private var expiredMarker = 0

    // 实名认证二维码到期标记
    private var closedMarker = 0
    private var pendingTicket: String? = null
    /**
     * QR code currently shown. Its ticket drives pollTask, and its action, set in
     * handleTicketResponse, tells the idauth and gamepad_payment flows apart.
     */
    private var qrTicket: QRCodeTicket? = null
    /**
     * Goods passed in the arguments; its code keys both the details request and the payment QR
     * code.
     */
    private var selectedGoods: SectionGoodBean.GoodsBean? = null
    private var goodsDetail: GoodsDetailBean? = null

    private var ticketRequested = false // 二维码状态请求标志位，保证同时只有一个二维码状态请求
    // 二维码状态轮询
    private val pollTask = Runnable {
        // With no ticket nothing is requested. While a poll is outstanding the flag blocks a
        // second one until onTicketRequestFinished clears it.
        qrTicket?.ticket?.let { ticket ->
            if (!ticketRequested) {
                ticketRequested = true
                HttpUtil.requestQrCodePollingLegacy(this@ShoppingSuperGiftFragment, ticket)
            }
        }
        // For any ticket that is not a payment code, including no ticket at all, each poll also
        // queues a real-name status check.
        if (!"gamepad_payment".equals(qrTicket?.action, ignoreCase = true)) {
            scheduleRealNameCheck()
        }
    }

    private fun schedulePoll(delay: Long = 0) {
        // Removing first keeps at most one pending poll, so repeated calls restart the delay
        // instead of stacking polls.
        handler.removeCallbacks(pollTask)
        handler.postDelayed(pollTask, delay)
    }
    /**
     * Returns the same Runnable instance used here, so removeCallbacks with it cancels posts made
     * by schedulePoll.
     */
    fun getPollRunnable() = pollTask

    // 主线程定时轮询后台实名认证接口状态
    private fun scheduleRealNameCheck(delay: Long = DEFAULT_POLL_DELAY_MS) {
        // 清除已有的所有消息，包括当前正在延迟中的一个消息
        handler.removeMessages(MSG_REAL_NAME_STATUS)
        // With the default delay the check runs 2,000 ms later; another call before then replaces
        // it.
        handler.sendMessageDelayed(
            handler.obtainMessage(MSG_REAL_NAME_STATUS),
            delay
        )
    }
    /**
     * Bound to the main looper, so every message and pollTask run on the UI thread. pollTask reads
     * this property only when it runs, after construction, so declaring it above is fine.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when(msg.what) {
                // The order id comes from msg.obj; a message whose obj is not a String sends
                // nothing.
                MSG_PAY_REQUEST -> {
                    (msg.obj as? String)?.also { orderId ->
                        HttpUtil.requestPaymentQuery(this@ShoppingSuperGiftFragment, orderId)
                    }
                }
                // The reply reaches onRealNameStatusResponse without action 111, which either
                // finishes verification or calls scheduleRealNameCheck again.
                MSG_REAL_NAME_STATUS -> {
                    // 主线程定时轮询后台实名认证接口状态
                    HttpUtil.requestIdAuth(this@ShoppingSuperGiftFragment)
                }
                // Fires 15 minutes after an idauth code is shown. The binding is touched only
                // while the lifecycle is at least CREATED, but the cache flag is cleared either
                // way so showRealNameVerify may request a fresh code.
                MSG_QR_EXPIRE_CHECK -> {
                    closedMarker = Int.MAX_VALUE
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        nonNullBinding.qrCodeRefresh.visibility = View.VISIBLE
                        nonNullBinding.qrCodeRefresh.requestFocus()
                        nonNullBinding.qrCodeStatus.text = "二维码已失效"
                        nonNullBinding.qrCodeLl.visibility = View.VISIBLE
                    }
                    // 二维码到期过期
                    CacheMemoryStaticUtils.put("realNameQrCode", false)
                }
                // Same expired display as MSG_QR_EXPIRE_CHECK, but sets expiredMarker instead of
                // closedMarker.
                MSG_QR_EXPIRED_SHOW -> {
                    expiredMarker = Int.MAX_VALUE
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        nonNullBinding.qrCodeRefresh.visibility = View.VISIBLE
                        nonNullBinding.qrCodeRefresh.requestFocus()
                        nonNullBinding.qrCodeStatus.text = "二维码已失效"
                        nonNullBinding.qrCodeLl.visibility = View.VISIBLE
                    }
                    // 二维码到期过期
                    CacheMemoryStaticUtils.put("realNameQrCode", false)
                }
            }
        }
    }

    override fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToRoot: Boolean,
    ) = FragmentShoppingSuperGiftBinding.inflate(inflater, container, attachToRoot)

    /**
     * Maps slots 0–3 to the four image views. Any other index is logged and gives null, so callers
     * using ?. skip it; the name and price getters below follow the same rule.
     */
    private fun getItemGoodsImageView(index: Int): ImageView? =
        when(index) {
            0 -> nonNullBinding.itemViewShoppingSuperGift.itemGoodsImg1
            1 -> nonNullBinding.itemViewShoppingSuperGift.itemGoodsImg2
            2 -> nonNullBinding.itemViewShoppingSuperGift.itemGoodsImg3
            3 -> nonNullBinding.itemViewShoppingSuperGift.itemGoodsImg4
            else -> {
                LogUtils.e(LOG_TAG, "unknown itemGoodsImg index = $index")
                null
            }
        }

    private fun getItemGoodsNameView(index: Int): TextView? =
        when(index) {
            0 -> nonNullBinding.itemViewShoppingSuperGift.itemGoodsName1
            1 -> nonNullBinding.itemViewShoppingSuperGift.itemGoodsName2
            2 -> nonNullBinding.itemViewShoppingSuperGift.itemGoodsName3
            3 -> nonNullBinding.itemViewShoppingSuperGift.itemGoodsName4
            else -> {
                LogUtils.e(LOG_TAG, "unknown itemGoodsName index = $index")
                null
            }
        }

    private fun getItemGoodsPriceView(index: Int): TextView? =
        when(index) {
            0 -> nonNullBinding.itemViewShoppingSuperGift.itemGoodsPrice1
            1 -> nonNullBinding.itemViewShoppingSuperGift.itemGoodsPrice2
            2 -> nonNullBinding.itemViewShoppingSuperGift.itemGoodsPrice3
            3 -> nonNullBinding.itemViewShoppingSuperGift.itemGoodsPrice4
            else -> {
                LogUtils.e(LOG_TAG, "unknown itemGoodsPrice index = $index")
                null
            }
        }
    // 游戏支付二维码
    private fun requestGamepadPayment() {
        // Example: goods code G1 gives {"goods_code":"G1"}. If serialization throws, null params
        // are passed on.
        val params = HashMap<String, String?>()
        params["goods_code"] = selectedGoods?.code
        val paramsObj = try {
            Gson().toJson(params, object : TypeToken<HashMap<String, String?>>() {}.type)
        } catch (e: Exception) {
            LogUtils.e("ExtensionsHelper", "objectToJson", e)
            null
        }
        HttpUtil.requestQrCodeGenerate(this, "gamepad_payment", paramsObj)
    }
    // 未实名认证提示
    private fun showRealNameVerify(tip: String? = "") {
        // Does nothing once the user is verified, and the cache flag prevents a second idauth
        // request while a code is already on screen.
        if (!SharedPreferenceUtil.isRealNameAuthStatus()) {
            // 是否已显示 实名认证二维码
            val isShowRealNameQRCode: Boolean = CacheMemoryStaticUtils.get<Boolean>("realNameQrCode", false)
            if (!isShowRealNameQRCode) {
                nonNullBinding.stMinorHint.visibility = View.GONE // 防沉迷提示标签隐藏
                nonNullBinding.qrCodeLl.visibility = View.GONE
                nonNullBinding.stQrDes.visibility = View.GONE // 二维码位置显示文字描述隐藏
                nonNullBinding.stRealNameTip.visibility = View.VISIBLE
                nonNullBinding.stRealNameHint.visibility = View.VISIBLE
                nonNullBinding.stRealNameTip.text = tip
                // The reply is handled by handleTicketResponse under action idauth.
                HttpUtil.requestQrCodeGenerate(this, "idauth")
            }
        }
    }

    /**
     * Both requests reply asynchronously. The real-name reply tagged 111 leads to the payment QR
     * code, so this is the entry point for regenerating it.
     */
    private fun loadGoodsAndTicket() {
        selectedGoods?.code?.let { goodCode ->
            HttpUtil.requestGoodsItem(this, goodCode)
        }
        // 111 tags this call so onRealNameStatusResponse requests a payment code instead of
        // treating it as a polling check.
        HttpUtil.requestIdAuth(this, 111)
    }

    private fun showQrCode() {
        // Nothing is drawn for a null or empty qrcode; the bitmap is sized to the w_400 dimension
        // in pixels.
        if (!qrTicket?.qrcode.isNullOrEmpty()) {
            nonNullBinding.qrCodeImg.setImageBitmap(
                qrTicket?.qrcode.let {
                    CodeUtils.createQRCode(
                        it,
                        resources.getDimensionPixelSize(R.dimen.w_400)
                    )
                }
            )
        }
    }

    fun handleGoodsDetailsSuccess(code: String, item: ResponseItem<GoodsDetailBean>?) {
        LogUtils.i(LOG_TAG, "$code: response = ${item?.data?.title}")
        // Returns before storing the details if neither the fragment context nor the view is
        // available.
        val activityContext = context ?: view?.context ?: return
        goodsDetail = item?.data

        nonNullBinding.itemViewShoppingSuperGift.itemGoodsIntro.text = goodsDetail?.introduction  // 描述
        // Children fill slots in order, with price taken from crossed_price. Example: three
        // children fill slots 0–2, and a fifth child would get null views from the getters.
        goodsDetail?.children?.forEachIndexed { indexed, children ->
            getItemGoodsNameView(indexed)?.text = children.title // 商品标头
            getItemGoodsPriceView(indexed)?.text = getString(R.string.goods_price, children.crossed_price)

            ImageLoader.getInstance().loadWithDefaultPlaceholder(
                activityContext,
                children.image,
                getItemGoodsImageView(indexed)
            )
        }

        // Only the first giveaway is shown. It always goes in slot 3, overwriting a fourth child
        // if there was one, and makes that slot visible.
        goodsDetail?.giveaways?.firstOrNull()?.let {
            nonNullBinding.itemViewShoppingSuperGift.itemGoods4.visibility = View.VISIBLE
            getItemGoodsNameView(3)?.text = it.title
            getItemGoodsPriceView(3)?.text = getString(R.string.goods_price, it.crossed_price)
            ImageLoader.getInstance().loadWithDefaultPlaceholder(
                activityContext,
                it.image,
                getItemGoodsImageView(3)
            )
        }
    }
    @Deprecated(message = "old")
    fun handlePaymentLegacy(item: ResponseItem<PaymentBean>?, goodsBean: SectionGoodBean.GoodsBean) {
    }
    // 二维码
    fun handleTicketResponse(item: ResponseItem<QRCodeTicket>?, action: String) {
        // Any other action string, or a reply with null data, changes nothing.
        when (action) {
            "idauth" -> {
                item?.data?.let { qrcode ->
                    nonNullBinding.stMinorHint.visibility = View.GONE // 防沉迷提示隐藏
                    nonNullBinding.qrCodeLl.visibility = View.GONE
                    nonNullBinding.stQrDes.visibility = View.GONE // 展示二维码位置说明隐藏
                    nonNullBinding.stRealNameTip.visibility = View.VISIBLE
                    nonNullBinding.stRealNameHint.visibility = View.VISIBLE

                    // Tagging the ticket lets pollTask and error() tell this flow from payment.
                    qrcode.action = "idauth"
                    qrTicket = qrcode
                    // Clearing the status text resets the checks in error() that compare it with
                    // the expired, cancelled and scanned texts.
                    nonNullBinding.qrCodeStatus.text = ""

                    // 有二维码内容时显示
                    if (!qrTicket?.qrcode.isNullOrEmpty()) {
                        nonNullBinding.qrCodeImg.setImageBitmap(
                            qrTicket?.qrcode.let {
                                CodeUtils.createQRCode(
                                    it,
                                    resources.getDimensionPixelSize(R.dimen.w_400)
                                )
                            }
                        )
                        // Clears ticketRequested so the poll queued below can send a request.
                        onTicketRequestFinished(null)// 重置请求位
                        // 实名认证二维码是否已展示
                        CacheMemoryStaticUtils.put("realNameQrCode", true)
                    }

                    // Clearing first keeps a single expiry timer and a single status check per
                    // shown code. The status check starts after 5 s and the first poll after 1 s.
                    handler.removeMessages(MSG_QR_EXPIRE_CHECK)
                    handler.removeMessages(MSG_REAL_NAME_STATUS)
                    scheduleRealNameCheck(5000) // 5秒后查询实名认证状态
                    schedulePoll(1000)

                    handler.sendEmptyMessageDelayed(MSG_QR_EXPIRE_CHECK, QR_EXPIRE_DELAY_MS) // 实名认证二维码15分钟后失效
                }
            }

            "gamepad_payment" -> {
                item?.data?.let { qrcode ->
                    nonNullBinding.stMinorHint.visibility = View.GONE // 防沉迷提示隐藏
                    nonNullBinding.qrCodeLl.visibility = View.GONE
                    nonNullBinding.stQrDes.visibility = View.VISIBLE // 展示二维码位置说明
                    nonNullBinding.stRealNameTip.visibility = View.GONE
                    nonNullBinding.stRealNameHint.visibility = View.GONE

                    qrcode.action = "gamepad_payment"  // 游戏支付
                    qrTicket = qrcode
                    nonNullBinding.qrCodeStatus.text = ""
                    showQrCode()// 游戏支付二维码显示
                    schedulePoll(1000) // 等待扫码
                }
            }
        }
    }
    /**
     * 二维码状态请求结束，重置请求位
     */
    fun onTicketRequestFinished(item: ResponseItem<JsonObject>?) {
        ticketRequested = false
    }
    fun onRealNameStatusResponse(item: ResponseItem<JsonObject>?, action: Int) {
        // With 111 the payment code is requested whatever the status is; any other action is a
        // polling check.
        if (action == 111) {
            SharedPreferenceUtil.isRealNameAuthStatus()
            requestGamepadPayment()// 请求游戏支付二维码
        } else {
            val isRealNameAuthStatus = SharedPreferenceUtil.isRealNameAuthStatus()
            if (isRealNameAuthStatus) {
                // The toast appears only when no QR ticket is held.
                if (this.qrTicket?.ticket.isNullOrEmpty()) {
                    (activity as? BaseActivity<*>)?.showToast("实名认证成功")
                }
                // Dropping the ticket and both timers ends the idauth flow. The goods and payment
                // code then load again, and the cache flag is removed so a later verify prompt is
                // allowed.
                this.qrTicket = null
                handler.removeMessages(MSG_QR_EXPIRE_CHECK)
                handler.removeMessages(MSG_REAL_NAME_STATUS)
                loadGoodsAndTicket()
                CacheMemoryStaticUtils.remove("realNameQrCode")
            } else {
                //获取实名认证状态
                scheduleRealNameCheck()
            }
        }
    }
    override fun error(e: Throwable?, requestId: Int) {
        if (e is ApiException) {
            when (e.errorCode) {
                // Minor-protection limits: the server message is shown, with the pay icon if it
                // contains 限额 and the model icon otherwise.
                20160, 20151, 20152, 20153 -> {
                    nonNullBinding.stMinorHint.visibility = View.VISIBLE
                    nonNullBinding.stMinorTip.text = e.message
                    nonNullBinding.stMinorIcon.setImageResource(if (e.message?.contains("限额") == true)
                        R.drawable.st_ic_minor_pay
                    else
                        R.drawable.st_ic_minor_model
                    )
                }
                in 20140..20143 -> when (e.errorCode) {
                    20140 -> {
                        // Skipped when the expired text is already showing. It is also skipped
                        // when the user is verified and the current code is not a payment code, so
                        // an idauth code is not marked expired after verification.
                        if (!TextUtils.equals(nonNullBinding.qrCodeStatus.text, "二维码已失效")) {
                            if (SharedPreferenceUtil.isRealNameAuthStatus() &&
                                !"gamepad_payment".equals(qrTicket?.action, ignoreCase = true)
                            ) {
                                return
                            }
                            nonNullBinding.qrCodeLl.visibility = View.VISIBLE
                            nonNullBinding.qrCodeRefresh.visibility = View.VISIBLE
                            nonNullBinding.qrCodeRefresh.requestFocus()
                            nonNullBinding.qrCodeStatus.text = "二维码已失效"
                            nonNullBinding.qrCodeInfo.visibility = View.GONE
                            CacheMemoryStaticUtils.put("realNameQrCode", false)
                        }
                    }
                    20141 -> {
                        // Returns early so the cancelled state is applied only once.
                        if (TextUtils.equals(nonNullBinding.qrCodeStatus.text, "二维码已取消")) {
                            return
                        }
                        nonNullBinding.qrCodeLl.visibility = View.VISIBLE
                        nonNullBinding.qrCodeStatus.text = "二维码已取消"
                        nonNullBinding.qrCodeInfo.visibility = View.GONE
                    }
                    20142 -> {
                        // Hides the overlay and polls again after 1 s.
                        nonNullBinding.qrCodeLl.visibility = View.GONE
                        schedulePoll(1000)
                    }
                    20143 -> {
                        nonNullBinding.qrCodeLl.visibility = View.VISIBLE
                        nonNullBinding.qrCodeRefresh.visibility = View.VISIBLE
                        // Focus moves to the refresh button only on the first scanned-success
                        // reply, so repeated replies do not take focus. Polling then slows to
                        // every 10 s.
                        if (!TextUtils.equals(nonNullBinding.qrCodeStatus.text, "扫码成功")) {
                            nonNullBinding.qrCodeRefresh.requestFocus()
                        }
                        nonNullBinding.qrCodeStatus.text = "扫码成功"
                        schedulePoll(10000)
                    }
                }
                // Not verified: switches to the real-name QR code, using the server message as the
                // tip.
                20150 -> showRealNameVerify(e.message)
                else -> super.error(e, requestId)
            }
        } else super.error(e, requestId)
    }
    override fun onActivityReady() {
        // The debounced refresh hides the overlay and reruns loadGoodsAndTicket, which yields a
        // new payment code through the 111 reply.
        nonNullBinding.qrCodeRefresh.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                nonNullBinding.qrCodeLl.visibility = View.GONE
                loadGoodsAndTicket()
            }
        })
    }
    override fun initViews() {
        arguments?.getString("title")?.let {
            nonNullBinding.stContentDescription.text = it
        }
        // Only a SectionGoodBean.GoodsBean is kept. Anything else under goods leaves selectedGoods
        // null, and then no goods request or header fill happens.
        arguments?.getSerializable("goods")?.let {
            if (it is SectionGoodBean.GoodsBean) selectedGoods = it
        }
        ButtonsHintBinding.bind(nonNullBinding.root).buttonsHintA.visibility = View.GONE // 刷新操作提示隐藏
        selectedGoods?.let {
            nonNullBinding.itemViewShoppingSuperGift.apply {
                ImageLoaderHelp.instance.displayImage(itemGoodsImg.context, it.image, itemGoodsImg)
                itemGoodsName.text = it.title
                itemGoodsPrice.text = it.retailPrice
                itemGoodsPriceOld.apply {
                    // The old price is struck through. When it equals the retail price, e.g. both
                    // 99, it is hidden with INVISIBLE so the layout keeps its space.
                    paint.flags = (Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
                    text = formatPrice(it.crossedPrice)
                    visibility = if (TextUtils.equals(it.crossedPrice, it.retailPrice)) View.INVISIBLE else View.VISIBLE
                }
            }
        }
        loadGoodsAndTicket()
    }
    override fun onDestroyView() {
        // Drops pollTask and every pending message before the binding goes away, so no timer
        // touches a destroyed view. The cache flag is removed so the next screen starts with no
        // real-name code marked as shown.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
        CacheMemoryStaticUtils.remove("realNameQrCode")
    }
    /**
     * 格式化价格
     * @param priceValue 价格值
     * @param currencyCode 货币代码 默认 CNY
     */
    private fun formatPrice(priceValue: String?, currencyCode: String? = "CNY" ): String {
        // Inserts priceValue into the rmb_price_shown format; requireContext throws if the
        // fragment is not attached.
        return String.format(requireContext().getString(R.string.rmb_price_shown), priceValue)
    }
}
