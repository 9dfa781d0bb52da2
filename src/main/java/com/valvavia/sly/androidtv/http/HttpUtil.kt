/*
 * Builds and sends the client's HTTP requests to its backend. Each request method puts its fields
 * into a map, passes the map through a SignUtil helper that adds client, paging, token or source
 * fields, and hands the URL, the map and a dedicated callback to HttpManager through
 * putWithHeaders or postWithQuery. Hosts come from four URL builders that one JVM system property
 * can point at a single base. Most methods report back only through a callback built from the
 * caller's LoadingListener and requestTag. QR login and QR polling instead use
 * requestCancelablePost, which sends a form POST on a weakly cached OkHttpClient and records the
 * call by URL in cancelableCall, so cancelCall can stop the previous poll before a new one starts.
 */
package com.valvavia.sly.androidtv.http

import android.os.Build
import android.text.TextUtils
import androidx.collection.ArrayMap
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.AppUtils
import com.google.gson.JsonObject
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.bean.SectionGoodBean
import com.valvavia.sly.androidtv.bean.UserBalance
import com.valvavia.sly.androidtv.bean.UserBindingState
import com.valvavia.sly.androidtv.bean.UserMemberInfo
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.util.AppUtil
import com.valvavia.sly.androidtv.util.Md5Helper
import com.valvavia.sly.androidtv.util.SignUtil
import app.analytics.DeviceInfo
import app.http.HttpManager
import app.http.LoadingListener
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 接口请求工具类,统一对外提供
 */
object HttpUtil {

    @JvmField
    var platformType = "tv"

    /**
     * Weakly held cache of the client built by getOkHttpClient. Once the garbage collector clears
     * it, the next getOkHttpClient call builds a fresh client.
     */
    var okHttpClientRef: WeakReference<OkHttpClient>? = null
    /**
     * Maps a request URL to the last cancelable Call that requestCancelablePost sent to it. The
     * key is the full URL, so a second request to the same URL replaces the entry and only the
     * newest call can still be found. Values are weak, so a call no longer referenced elsewhere
     * can be collected, and get() then returns null. A concurrent map lets different threads put
     * and read entries without extra locking. The lazy delegate creates the map on first access.
     */
    val cancelableCall: ConcurrentHashMap<String, WeakReference<Call>> by lazy {
        ConcurrentHashMap()
    }
    /**
     * Log tag read by cancelCall and requestCancelablePost. It is public, so the inline
     * requestCancelablePost can use it at call sites outside this object.
     */
    val TAG = "HttpUtil"


    /**
     * Each host builder appends uri unchanged to either the sly.backend base or its own default
     * host, so uri has to start with a slash. When sly.backend is set, apiUrl, gameApiUrl and
     * webUrl all return the same base plus uri, and the split between hosts disappears.
     */
    fun apiUrl(uri: String): String = (backend() ?: "https://api.cloudplay.example") + uri
    fun gameApiUrl(uri: String): String = (backend() ?: "https://igame.cloudplay.example") + uri
    /**
     * Only the first "http" in the base is replaced, so an https base becomes wss and an http base
     * becomes ws. The scheme has to sit at the start of the base for this replacement to touch it.
     */
    fun wssUrl(uri: String): String = (backend()?.replaceFirst("http", "ws") ?: "wss://igame.cloudplay.example") + uri
    fun webUrl(uri: String): String = (backend() ?: "https://www.cloudplay.example") + uri

    /**
     * The JVM system property sly.backend (such as http://127.0.0.1:8080) points every host above
     * at that one base, the websocket host at its ws:// form. Unset, the hosts stay.
     */
    private fun backend(): String? = System.getProperty("sly.backend")?.takeIf { it.isNotEmpty() }

    /**
     * The token is appended raw after the access_token key, and this code does not URL-encode it.
     */
    fun echoUrl(token: String) = wssUrl("/echo?access_token=") + token

    /**
     * The string from SignUtil.toQueryString is concatenated directly onto the path, and no
     * separator is added here.
     */
    fun upgradeUrl(params: HashMap<String, String>) =
        gameApiUrl("/api/web/v1/pkg/upgrade") + SignUtil.toQueryString(params)


    /**
     * 验证码  V1版本
     */
    fun requestPhoneSendCode(
        baseView: LoadingListener,
        phone: String,
        gt4LotNumber: String?,
        gt4CaptchaOutput: String?,
        gt4PassToken: String?,
        gt4GenTime: String?,
        requestTag: Int
    ) {
        // Each of the four captcha fields is put only when it is non-null and non-empty, so the
        // server gets either a real value or no key at all. For example, a null gt4PassToken and
        // an empty gt4GenTime leave cellphone plus the other two captcha fields.
        val params = HashMap<String, String>().apply {
            put("cellphone", phone)
            gt4LotNumber?.let {
                if (!TextUtils.isEmpty(it)) {
                    put("gt4_lot_number", gt4LotNumber)
                }
            }
            gt4CaptchaOutput?.let {
                if (!TextUtils.isEmpty(it)) {
                    put("gt4_captcha_output", gt4CaptchaOutput)
                }
            }
            gt4PassToken?.let {
                if (!TextUtils.isEmpty(it)) {
                    put("gt4_pass_token", gt4PassToken)
                }
            }
            gt4GenTime?.let {
                if (!TextUtils.isEmpty(it)) {
                    put("gt4_gen_time", gt4GenTime)
                }
            }
        }
        // Unlike the other login calls, this one goes through SignUtil.addDefaultParams rather
        // than addClientParams. LoginCallback receives requestTag along with the listener.
        HttpManager.putWithHeaders(
            gameApiUrl("/api/user/v1/auth/login/phone/sendcode"),
            SignUtil.addDefaultParams(params),
            LoginCallback(baseView, requestTag)
        )
    }


    fun requestPhoneLogin(
        baseView: LoadingListener,
        phone: String,
        code: String,
        requestTag: Int = 0
    ) {
        val params = HashMap<String, String>().apply {
            put("cellphone", phone)
            put("code", code)
            // device_no carries the id from DeviceUtils.getUniqueDeviceId, and requestTicketLogin
            // sends the same field the same way.
            val uniqueDeviceId: String = DeviceUtils.getUniqueDeviceId()
            put("device_no", uniqueDeviceId)
        }
        // The second SignUtil.addClientParams argument is false here. The QR login and polling
        // calls, ticket login, guest start confirmation and feedback config pass false as well,
        // while most other calls pass true. What the flag adds is decided inside SignUtil.
        HttpManager.postWithQuery(
            gameApiUrl("/api/user/v1/auth/login/phone"),
            SignUtil.addClientParams(params, false),
            LoginActivityJsonCallback(baseView, requestTag)
        )
    }

    // 账号密码登录
    fun requestPasswordLogin(
        baseView: LoadingListener,
        phone: String,
        password: String,
        requestTag: Int = 0
    ) {
        val params = HashMap<String, String>().apply {
            put("cellphone", phone)
            // Only the MD5 digest from Md5Helper goes into the map, so the plain password is not
            // put in the request.
            put("password", Md5Helper.md5(password))
        }
        HttpManager.postWithQuery(
            gameApiUrl("/api/user/v1/auth/login"),
            SignUtil.addClientParams(params, false),
            ActivityJsonCallback(baseView, requestTag)
        )
    }


    /**
     * 扫码功能
     */

    //第一次获取二维码
    fun requestLoginQrCodeData(
        baseView: LoadingListener,
        requestTag: Int = 0
    ) {
        // This call has no request fields of its own, so everything it sends comes from
        // SignUtil.addClientParams.
        val params = HashMap<String, String>()
        // The polling methods post to this same path with a ticket field. This call sends no
        // ticket and goes through putWithHeaders with ScanLoginCallback.
        HttpManager.putWithHeaders(
            gameApiUrl("/api/user/v1/auth/login/qrcode"),
            SignUtil.addClientParams(params, false),
            ScanLoginCallback(baseView, requestTag)
        )
    }

    //  轮询二维码信息
    @Deprecated("use requestPostLoginQrCode 优化")
    fun requestLoginQrCodeLegacy(
        baseView: LoadingListener,
        ticket: String?,
        requestTag: Int = 0
    ) {
        // The value type is String?, so a null ticket can be put. How a null value is then sent is
        // decided by SignUtil and HttpManager.
        val params = HashMap<String, String?>().apply {
            put("ticket", ticket)
        }
        HttpManager.postWithQuery(
            gameApiUrl("/api/user/v1/auth/login/qrcode"),
            SignUtil.addClientParams(params, false),
            CurrentActivityJsonCallback(baseView, requestTag)
        )
    }

    fun requestLoginQrCode(
        ticket: String?,
        callback: (ResponseItem<JsonObject>?) -> Unit
    ): WeakReference<Call>? {
        val url = gameApiUrl("/api/user/v1/auth/login/qrcode")
        val params = HashMap<String, String?>().apply {
            put("ticket", ticket)
        }
        // 先取消同一地址上仍在进行的请求
        cancelCall(url)
        // The cancel above has to run before requestCancelablePost, because that call overwrites
        // cancelableCall[url] with the new Call. In the reverse order, the fresh poll would be
        // cancelled instead of the stale one. T is inferred as JsonObject from the callback's
        // type. The returned reference is null when no OkHttpClient is available.
        return requestCancelablePost(
            url, SignUtil.addClientParams(params, false),
            callback
        )
    }

    // mis create 上传相关的二维码信息
    fun requestQrCodeGenerate(
        baseView: LoadingListener,
        action: String,
        params: String? = "",
        requestTag: Int = 0
    ) {
        // TextUtils.isEmpty treats null as empty, so params!! is reached only with a non-null,
        // non-empty value. The default "" and an explicit null both leave the params key out.
        val map = HashMap<String, String>().apply {
            put("action", action)
            if (!TextUtils.isEmpty(params)) {
                put("params", params!!)
            }
        }
        // The action is sent as a field and also handed to QRCodeTicketCallback along with
        // requestTag.
        HttpManager.putWithHeaders(
            gameApiUrl("/api/v3/qrcode/generate"),
            SignUtil.addClientParams(map, true),
            QRCodeTicketCallback(baseView, requestTag, action)
        )
    }

    @Deprecated("@see requestQRCodeStatus 优化")
    fun requestQrCodePollingLegacy(baseView: LoadingListener, ticket: String, requestTag: Int = 0) {
        // Legacy polling passes the ticket both as a field and to RealNameAuthCallback.
        val params = HashMap<String, String>().apply {
            put("ticket", ticket)
        }
        HttpManager.postWithQuery(
            gameApiUrl("/api/v3/qrcode/polling"),
            SignUtil.addClientParams(params, false),
            RealNameAuthCallback(baseView, requestTag, ticket)
        )
    }

    /**
     * Uses the same cancel-then-send pattern as requestLoginQrCode, keyed on the polling URL, so
     * only the newest polling call stays tracked in cancelableCall.
     */
    fun requestQrCodePolling(
        ticket: String,
        callback: (ResponseItem<JsonObject>?) -> Unit
    ): WeakReference<Call>? {
        val url = gameApiUrl("/api/v3/qrcode/polling")
        val params = HashMap<String, String>().apply {
            put("ticket", ticket)
        }
        // 先取消同一地址上仍在进行的请求
        cancelCall(url)
        return requestCancelablePost(
            url, SignUtil.addClientParams(params, false),
            callback
        )
    }

    // mis create 用户扫码或者和mis 长链socket 发送信息.
    fun requestQrCodeSend(
        baseView: LoadingListener,
        action: String,
        params: String? = "",
        requestTag: Int = 0
    ) {
        // The field rules match requestQrCodeGenerate. Only the endpoint and the callback differ:
        // this one uses SmsCodeCallback, which also receives the action.
        val map = HashMap<String, String>().apply {
            put("action", action)
            if (!TextUtils.isEmpty(params)) {
                put("params", params!!)
            }
        }
        HttpManager.putWithHeaders(
            gameApiUrl("/api/v3/qrcode/send"),
            SignUtil.addClientParams(map, true),
            SmsCodeCallback(baseView, requestTag, action)
        )
    }

    /**
     * 登录相关
     */
    //unityTicket 第一次
    fun requestTicketLogin(
        baseView: LoadingListener,
        ticket: String?,
        map: ArrayMap<String, String>?,
        requestTag: Int = 0
    ) {
        // Entries from map go in first, so the ticket and device_no put after them override any
        // keys with the same names from the caller. An empty or null ticket leaves any ticket
        // supplied through map in place.
        val params = HashMap<String, String>().apply {
            map?.let {
                putAll(it)
            }
            if (!TextUtils.isEmpty(ticket)) {
                put("ticket", ticket!!)
            }
            put("device_no", DeviceUtils.getUniqueDeviceId())
        }
        HttpManager.postWithQuery(
            gameApiUrl("/api/user/v1/auth/login/ticket"),
            SignUtil.addClientParams(params, false),
            BaseActivityJsonCallback(baseView, requestTag)
        )
    }


    //获取用户详情
    inline fun <reified T> requestUserInfo(
        baseView: LoadingListener,
        requestTag: Int = 0
    ) {
        LogUtils.i(
            "HttpUtil",
            "requestUserInfo $requestTag, ${T::class.java},    $baseView"
        )
        val params = HashMap<String, String>()
        // T is compared by exact class, so the type argument picks the endpoint. For example,
        // requestUserInfo<UserMemberInfo>(view) reaches /api/v3/user/member/info. Any other type
        // falls back to the profile endpoint, including a subclass of the three classes checked
        // here.
        val uri = if (T::class.java == UserBalance::class.java) {
            "/api/v3/user/balance"
        } else if (T::class.java == UserMemberInfo::class.java) {
            "/api/v3/user/member/info"
        } else if (T::class.java == UserBindingState::class.java) {
            "/api/v3/user/binding/state"
        } else {
            "/api/v3/user/profile"
        }
        // T::class.java is handed to UserRefreshCallback. Reading it at runtime works only because
        // the function is inline with a reified T.
        HttpManager.putWithHeaders(
            gameApiUrl(uri),
            SignUtil.addClientParams(params, true),
            UserRefreshCallback(baseView, requestTag, T::class.java)
        )
    }

    // 退出登录
    fun requestLogout(
        baseView: LoadingListener,
        requestTag: Int = 0
    ) {
        val params = HashMap<String, String>()
        HttpManager.postWithQuery(
            gameApiUrl("/api/user/v1/logout"),
            SignUtil.addClientParams(params, true),
            LogoutCallback(baseView, requestTag)
        )
    }

    fun requestPrivacyAgreement(
        baseView: LoadingListener,
        requestTag: Int = 0,
        runnable: Runnable? = null
    ) {
        // Several methods share the config list endpoint, and groupCode picks the group. It is
        // privacyAgreement here; the other callers use feedback, tv_config and
        // TV_member_privilege.
        val params = HashMap<String, String>().apply {
            put("groupCode", "privacyAgreement")
        }
        // runnable is handed to PrivacyInfoCallback untouched, and this method never runs it.
        HttpManager.postWithQuery(
            apiUrl("/japi/yoo/common/config/list"),
            SignUtil.addClientParams(params, true),
            PrivacyInfoCallback(baseView, requestTag, runnable)
        )
    }

    /**
     * 会员续费
     */
    fun requestCardList(baseView: LoadingListener, goodsTypes: Int, requestTag: Int) {
        // goods_types and status "0" are sent as filters. Paging is fixed through
        // addClientPagedParams at page 1 with page size 1, so only the first page of size one is
        // requested.
        val params = HashMap<String, String>().apply {
            put("goods_types", goodsTypes.toString())
            put("status", "0")
        }
        // goodsTypes is passed to GameSortCardCallback as well as sent in the request.
        HttpManager.putWithHeaders(
            gameApiUrl("/api/v3/user/card/list"),
            SignUtil.addClientPagedParams(params, true, true, 1, 1),
            GameSortCardCallback(baseView, requestTag, goodsTypes)
        )
    }

    fun requestMemberCardList(
        baseView: LoadingListener,
        page: Int = 1,
        pageSize: Int = 20,
        cardType: Int = 3,
        requestTag: Int
    ) {
        // Uses the same endpoint as requestCardList, but filters by card_type instead of
        // goods_types and takes its paging from the caller. cardType defaults to 3.
        val params = HashMap<String, String>().apply {
            put("card_type", cardType.toString())
            put("status", "0")
        }
        HttpManager.putWithHeaders(
            gameApiUrl("/api/v3/user/card/list"),
            SignUtil.addClientPagedParams(params, true, true, page, pageSize),
            CouponListCallback(baseView, requestTag)
        )
    }

    fun requestCardTotal(
        baseView: LoadingListener,
        requestTag: Int = 0
    ) {
        val params = HashMap<String, String>()
        HttpManager.putWithHeaders(
            gameApiUrl("/api/v3/user/card/total"),
            SignUtil.addClientParams(params, true),
            PersonalAssetCallback(baseView, requestTag)
        )
    }

    fun requestCardActivate(
        baseView: LoadingListener,
        id: Int,
        goodsType: Int,
        requestTag: Int
    ) {
        // Only id is sent. goodsType reaches GameSortSuccessCallback but is not part of the
        // request.
        val params = HashMap<String, String>().apply {
            put("id", id.toString())
        }
        HttpManager.postWithQuery(
            gameApiUrl("/api/v3/user/card/activate"),
            SignUtil.addClientParams(params, true),
            GameSortSuccessCallback(baseView, requestTag, goodsType)
        )
    }


    //游戏详情

    fun requestGameItem(
        baseView: LoadingListener,
        id: Long,
        requestTag: Int = 0
    ) {
        // The game content calls use SignUtil.addSourceClientParams rather than addClientParams.
        val params = HashMap<String, String>().apply {
            put("id", id.toString())
        }
        HttpManager.putWithHeaders(
            gameApiUrl("/api/web/v1/game/item"),
            SignUtil.addSourceClientParams(params, true),
            RecommendDetailCallback(baseView, requestTag)
        )
    }

    // 游戏分类
    fun requestGameCategory(
        baseView: LoadingListener,
        type: Int = 0,
        requestTag: Int = 0
    ) {
        val params = HashMap<String, String>().apply {
            put("type", type.toString())
        }
        HttpManager.putWithHeaders(
            gameApiUrl("/api/web/v1/game/category"),
            SignUtil.addSourceClientParams(params, true),
            GameTagListCallback(baseView, requestTag)
        )
    }


    //游戏列表
    fun requestGameList(
        baseView: LoadingListener,
        page: Int,
        pageSize: Int,
        catId: Int,
        requestTag: Int = 0
    ) {
        val params = HashMap<String, String>().apply {
            put("page", page.toString())
            put("page_size", pageSize.toString())
            // A catId of -1 leaves category_id out. For example, requestGameList(view, 1, 20, -1)
            // sends no category filter, while a catId of 0 sends category_id "0".
            if (catId != -1) {
                put("category_id", catId.toString())
            }
            put("field", "image_vertical")
        }
        HttpManager.putWithHeaders(
            gameApiUrl("/api/web/v1/game/list"),
            SignUtil.addSourceClientParams(params, true),
            GameTagLibraryCallback(baseView, requestTag)
        )
    }

    // 游戏搜索
    fun requestGameSearch(
        baseView: LoadingListener,
        page: Int,
        pageSize: Int,
        keyword: String,
        requestTag: Int = 0,
        recommend: Boolean = false
    ) {
        // Uses the same list endpoint as requestGameList, with associated_type "1" and an optional
        // keyword. An empty keyword drops its key, and recommend is always sent as the string
        // "true" or "false".
        val params = HashMap<String, String>().apply {
            put("page", page.toString())
            put("page_size", pageSize.toString())
            put("associated_type", "1")
            if (!TextUtils.isEmpty(keyword)) {
                put("keyword", keyword)
            }
            put("field", "image")
            put("recommend", if (recommend) "true" else "false")
        }
        // The second addCommonParams argument is whether a token is stored, read at the moment the
        // request is built.
        HttpManager.putWithHeaders(
            gameApiUrl("/api/web/v1/game/list"),
            SignUtil.addCommonParams(params, !TextUtils.isEmpty(SharedPreferenceUtil.getToken()), true, true),
            GameLibrarySearchCallback(baseView, requestTag)
        )
    }

    // 栏目下的游戏列表
    fun requestSectionGameList(
        baseView: LoadingListener,
        page: Int,
        pageSize: Int,
        column_type: String,
        requestTag: Int = 0
    ) {
        val params = HashMap<String, String?>().apply {
            put("page", page.toString())
            put("page_size", pageSize.toString())
            // access_token is put into the map by hand when a token is stored, and addCommonParams
            // then gets false as its second argument. getToken is read twice: once for the check
            // and once for the value.
            if (!TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
                put("access_token", SharedPreferenceUtil.getToken())
            }
            put("section_key", column_type)
            put("tags_num", "3")
            put("field", "image,info,logo,image_vertical")
        }
        HttpManager.putWithHeaders(
            gameApiUrl("/api/web/v1/game/list"),
            SignUtil.addCommonParams(params, false, true, true),
            SectionGameListCallback(baseView, requestTag)
        )
    }

    fun requestSectionBatch(
        baseView: LoadingListener,
        options: String?,
        requestTag: Int = 0
    ) {
        val params = HashMap<String, String?>().apply {
            // options may be null and is put as is.
            put("options", options)
        }
        HttpManager.postWithQuery(
            gameApiUrl("/api/web/v1/section/batch"),
            SignUtil.addSourceClientParams(params, true),
            RecommendCallback(baseView, requestTag)
        )
    }

    fun requestSectionGoods(
        baseView: LoadingListener,
        sectionKey: String,
        loose: Int = 0,
        page: Int = 1,
        pageSize: Int = 20,
        requestTag: Int = 0
    ) {
        val params = HashMap<String, String>().apply {
            // sectionKey is sent and also given to SectionGoodCallback.
            put("section_key", sectionKey)
            put("loose", loose.toString())
            put("page", page.toString())
            put("page_size", pageSize.toString())
        }
        HttpManager.putWithHeaders(
            gameApiUrl("/api/web/v1/section/goods"),
            SignUtil.addClientParams(params, true),
            SectionGoodCallback(baseView, requestTag, sectionKey)
        )
    }


    //游戏离开
    fun requestGameDuration(
        baseView: LoadingListener,
        requestTag: Int = 0
    ) {
        val params = HashMap<String, String>()
        HttpManager.postWithQuery(
            apiUrl("/japi/yoo/game/gameDuration"),
            SignUtil.addClientParams(params, true),
            GameActivityJsonCallback(baseView, requestTag)
        )
    }

    fun requestGameOverInfo(
        baseView: LoadingListener,
        serial: String?,
        requestTag: Int = 0
    ) {
        val params = HashMap<String, String?>().apply {
            // serial may be null and is put unchanged.
            put("serial", serial)
        }
        HttpManager.postWithQuery(
            apiUrl("/japi/yoo/game/overInfo"),
            SignUtil.addClientParams(params, true),
            GameActivityPlayCallback(baseView, requestTag)
        )
    }

    fun requestGuestStartConfirm(
        baseView: LoadingListener,
        serialNo: String?,
        requestTag: Int = 0
    ) {
        val params = HashMap<String, String?>().apply {
            put("serialNo", serialNo)
        }
        HttpManager.postWithQuery(
            apiUrl("/japi/yoo/game/guestStartConfirm"),
            SignUtil.addClientParams(params, false),
            GameActivityCallback(baseView, requestTag)
        )
    }

    fun requestGameChannelSize(
        baseView: LoadingListener,
        isFast: Int?,
        gameType: Int = 0,
        requestId: Int = 0
    ) {
        val params = HashMap<String, String>().apply {
            // Both fields are optional. A null isFast leaves its key out, and so does a gameType
            // of 0 or less. For example, isFast 0 with gameType 0 sends only isFast "0". requestId
            // is what the callback receives as its tag.
            if (isFast != null) {
                put("isFast", isFast.toString())
            }
            if (gameType > 0) {
                put("gameType", gameType.toString())
            }
        }
        HttpManager.postWithQuery(
            apiUrl("/japi/yoo/game/gameChannelSize"),
            SignUtil.addClientParams(params, true),
            GameSortCallback(baseView, requestId)
        )
    }

    //排除游戏时间限制
    fun requestGamePlaytimeExclusion(
        baseView: LoadingListener,
        gameId: Long,
        requestTag: Int = 0
    ) {
        val params = HashMap<String, String>().apply {
            put("game_id", gameId.toString())
        }
        // addCommonParams gets true for all three flags here. requestGameSearch and
        // requestVirtualApply instead tie the second flag to whether a token is stored.
        HttpManager.putWithHeaders(
            gameApiUrl("/api/v3/user/balance/playtime/excl"),
            SignUtil.addCommonParams(params, true, true, true),
            UserPlayTimeCallback(baseView, requestTag)
        )
    }

    //游戏确认开始
    fun confirmGameStart(
        baseView: LoadingListener,
        id: Long?,
        requestId: Int = 0
    ) {
        val params = HashMap<String, String>().apply {
            put("id", id.toString())
        }
        HttpManager.postWithQuery(
            apiUrl("/japi/yoo/game/confirmStart"),
            SignUtil.addClientParams(params, true),
            GameActivityCallback2(baseView, requestId)
        )
    }

    fun requestMyLoginRoom(
        baseView: LoadingListener,
        requestTag: Int = 0
    ) {
        val params = HashMap<String, String>()
        HttpManager.postWithQuery(
            apiUrl("/japi/yoo/v2/room/myLoginRoom"),
            SignUtil.addClientParams(params, true),
            MyRoomCallback(baseView, requestTag)
        )
    }

    //游戏标签
    fun requestGameTags(baseView: LoadingListener, requestTag: Int = 0) {
        val params = HashMap<String, String>()
        HttpManager.putWithHeaders(
            gameApiUrl("/api/web/v1/game/tags"),
            SignUtil.addSourceClientParams(params, true),
            GameTagListCallback2(baseView, requestTag)
        )
    }

    /**
     * 排行榜
     */
    fun requestRankList(
        baseView: LoadingListener,
        limit: Int,
        requestTag: Int = 0
    ) {

        val params = HashMap<String, String>().apply {
            put("rank_type", "1")
            put("limit", limit.toString())
            put("category_id", "0")
            put("field", "image,image_vertical,logo,score,info,associated_type")
        }

        // Ranking is the only call in this object that goes through SignUtil.addTokenParams.
        HttpManager.putWithHeaders(
            gameApiUrl("/api/web/v1/game/rank/list"),
            SignUtil.addTokenParams(params, true),
            HomeRankCallback(baseView, requestTag)
        )
    }

    /**
     * 收藏
     */
    fun requestCollectedGames(
        baseView: LoadingListener,
        page: Int = 1,
        pageSize: Int = 4,
        requestTag: Int = 0
    ) {
        val params = HashMap<String, String>().apply {
            put("field", "image,image_vertical,info,logo")
            put("deleted", "true")
        }

        // Paging comes from the caller and defaults to page 1 with page size 4.
        HttpManager.putWithHeaders(
            gameApiUrl("/api/v3/user/games/collected"),
            SignUtil.addClientPagedParams(params, true, true, page, pageSize),
            CollectCallback(baseView, requestTag)
        )
    }

    // 最近玩过的游戏
    fun requestPlayedGames(
        baseView: LoadingListener,
        requestTag: Int = 0,
        pageSize: Int = 6
    ) {
        val params = HashMap<String, String>().apply {
            put("type", "1,3")
            put("field", "image,image_square,logo,start_status")
        }
        // The page is fixed at 1, so only pageSize varies; it defaults to 6.
        HttpManager.putWithHeaders(
            gameApiUrl("/api/v3/user/games/played"),
            SignUtil.addClientPagedParams(params, true, true, 1, pageSize),
            RecentPlayCallback(baseView, requestTag)
        )
    }

    fun requestPlaytimeConsume(
        baseView: LoadingListener,
        page: Int,
        pageSize: Int,
        requestTag: Int = 0
    ) {
        val params = HashMap<String, String>()
        HttpManager.putWithHeaders(
            gameApiUrl("/api/v3/user/playtime/consume"),
            SignUtil.addClientPagedParams(
                params,
                true,
                true,
                page,
                pageSize
            ),
            GamePlayRecordsCallback2(baseView, requestTag)
        )
    }

    fun requestPlaytimeConsumeDelete(
        baseView: LoadingListener,
        requestTag: Int = 0
    ) {
        val params = HashMap<String, String?>().apply {
            // As in requestSectionGameList, the token is put in by hand. With no stored token the
            // map stays empty, and SignUtil.addDefaultParams is applied instead of
            // addClientParams.
            if (!TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
                put("access_token", SharedPreferenceUtil.getToken())
            }
        }
        HttpManager.postWithQuery(
            gameApiUrl("/api/v3/user/playtime/consume/delete"),
            SignUtil.addDefaultParams(params),
            GamePlayRecordsCallback(baseView, requestTag)
        )
    }

    /** The play time the user got, paged; loadMore tells DurationRecordsFragment to append. */
    fun requestDurationRecords(baseView: LoadingListener, page: Int, pageSize: Int, loadMore: Boolean) {
        // requestTag is fixed at 0 here. loadMore fills the third DurationRecordCallback argument,
        // the same slot requestPlaytimeCard fills with valid, so one callback class serves both
        // calls.
        HttpManager.putWithHeaders(
            gameApiUrl("/api/v3/user/playtime/record"),
            SignUtil.addClientPagedParams(HashMap<String, String>(), true, true, page, pageSize),
            DurationRecordCallback(baseView, 0, loadMore)
        )
    }

    //收藏 / 取消收藏
    fun requestGameCollect(
        baseView: LoadingListener,
        gameId: String,
        isCollect: Boolean,
        requestTag: Int = 0
    ) {
        val params = HashMap<String, String>().apply {
            put("id", gameId)
        }
        // isCollect picks the endpoint: true posts to /api/web/v1/game/collect and false posts to
        // /api/v3/user/games/collected/delete. Both send id, and GameDetailJsonCallback receives
        // isCollect. The token flag follows whether a token is stored.
        HttpManager.postWithQuery(
            gameApiUrl(if (isCollect) "/api/web/v1/game/collect" else "/api/v3/user/games/collected/delete"),
            SignUtil.addClientParams(params, !TextUtils.isEmpty(SharedPreferenceUtil.getToken())),
            GameDetailJsonCallback(baseView, requestTag, isCollect)
        )
    }

    fun requestGameQuality(
        baseView: LoadingListener,
        id: Long,
        quality: Int,
        requestTag: Int = 0,
        serial: String? = ""
    ) {
        val params = HashMap<String, String?>().apply {
            put("id", id.toString())
            put("quality", quality.toString())
            // serial is added only when it is non-empty, and quality is also passed to
            // GameActivityStringCallback.
            if (!TextUtils.isEmpty(serial)) put("serial", serial)
        }
        HttpManager.postWithQuery(
            apiUrl("/japi/yoo/game/gameQuality"),
            SignUtil.addClientParams(params, true),
            GameActivityStringCallback(baseView, requestTag, quality)
        )
    }

    fun requestFeedbackConfig(
        baseView: LoadingListener,
        requestTag: Int = 0
    ) {
        val params = HashMap<String, String>().apply {
            put("groupCode", "feedback")
        }
        // The feedback group is requested with the token flag false, while the tv_config group
        // below passes true.
        HttpManager.postWithQuery(
            apiUrl("/japi/yoo/common/config/list"),
            SignUtil.addClientParams(params, false),
            FeedbackInfoCallback(baseView, requestTag)
        )
    }

    fun requestTvConfig(
        baseView: LoadingListener,
        requestTag: Int = 0
    ) {
        val params = HashMap<String, String>().apply {
            put("groupCode", "tv_config")
        }
        HttpManager.postWithQuery(
            apiUrl("/japi/yoo/common/config/list"),
            SignUtil.addClientParams(params, true),
            ConfigCallback(baseView, requestTag)
        )
    }

    // 帮助中心内容
    fun requestHelpIndex(
        baseView: LoadingListener,
        requestTag: Int = 0
    ) {
        val params = HashMap<String, String>()
        // The token flag follows whether a token is stored, so help content is requested even when
        // no one is signed in.
        HttpManager.putWithHeaders(
            gameApiUrl("/api/web/v1/content/help/index"),
            SignUtil.addClientParams(params, !TextUtils.isEmpty(SharedPreferenceUtil.getToken())),
            HelpProblemCallback(baseView, requestTag)
        )
    }

    //虚拟币相关处理
    fun requestPlaytimeCard(
        baseView: LoadingListener,
        page: Int,
        pageSize: Int,
        valid: Boolean,
        requestTag: Int = 0
    ) {
        val params = HashMap<String, String>().apply {
            // valid is sent as the string "true" or "false" and is also the third
            // DurationRecordCallback argument.
            put("valid", valid.toString())
        }
        HttpManager.putWithHeaders(
            gameApiUrl("/api/v3/user/playtime/card"),
            SignUtil.addClientPagedParams(params, true, true, page, pageSize),
            DurationRecordCallback(baseView, requestTag, valid)
        )
    }

    //意见反馈通用处理
    fun requestCustomerService(
        baseView: LoadingListener,
        requestTag: Int = 0
    ) {
        val params = HashMap<String, String>().apply {
            // platform joins three parts with semicolons: the app version name, "Android " plus
            // the OS release, and the brand and model separated by a space.
            put(
                "platform",
                "${AppUtils.getAppVersionName()};Android ${Build.VERSION.RELEASE};${Build.BRAND} ${Build.MODEL}"
            )
        }
        HttpManager.postWithQuery(
            apiUrl("/japi/social/kf"),
            SignUtil.addClientParams(params, true),
            HelpFeedbackCallback(baseView, requestTag)
        )
    }

    fun requestUserNotices(
        baseView: LoadingListener,
        requestTag: Int = 0
    ) {
        val params = HashMap<String, String>()
        HttpManager.postWithQuery(
            apiUrl("/japi/msg/user/notices"),
            SignUtil.addClientParams(params, true),
            MessageNoticesCallback(baseView, requestTag)
        )
    }

    fun requestIdAuth(
        baseView: LoadingListener,
        requestTag: Int = 0
    ) {
        val params = HashMap<String, String>()
        HttpManager.putWithHeaders(
            gameApiUrl("/api/user/v1/info/idauth"),
            SignUtil.addClientParams(params, true),
            RealNameStatusCallback(baseView, requestTag)
        )
    }

    fun requestYouthModeInfo(
        baseView: LoadingListener,
        requestTag: Int = 0
    ) {
        val params = HashMap<String, String>()
        HttpManager.putWithHeaders(
            gameApiUrl("/api/v3/user/youth-mode/info"),
            SignUtil.addClientParams(params, true),
            UserStatusCallback(baseView, requestTag)
        )
    }

    fun requestOrder(
        baseView: LoadingListener,
        page: Int,
        pageSize: Int,
        requestTag: Int = 0
    ) {
        val params = HashMap<String, String>()
        HttpManager.putWithHeaders(
            gameApiUrl("/api/v3/user/order"),
            SignUtil.addClientPagedParams(params, true, true, page, pageSize),
            OrderRecordsCallback(baseView, requestTag)
        )
    }

    fun requestVirtualApply(
        baseView: LoadingListener,
        player: Int,
        requestTag: Int = 0
    ) {
        val params = HashMap<String, String>().apply {
            // player is sent as a decimal string, and the token flag follows whether a token is
            // stored, as in requestGameSearch.
            put("player", player.toString())
        }
        HttpManager.postWithQuery(
            apiUrl("/japi/yoo/virtual/apply"),
            SignUtil.addCommonParams(params, !TextUtils.isEmpty(SharedPreferenceUtil.getToken()), true, true),
            HandleBaseCallback(baseView, requestTag)
        )
    }

    //会员
    fun requestMemberPrivilege(baseView: LoadingListener, requestTag: Int = 0) {
        val params = HashMap<String, String>().apply {
            put("groupCode", "TV_member_privilege")
        }

        HttpManager.postWithQuery(
            apiUrl("/japi/yoo/common/config/list"),
            SignUtil.addClientParams(params, true),
            ShopItemCallback(baseView, requestTag)
        )
    }

    // 商品详情
    fun requestGoodsItem(
        baseView: LoadingListener,
        code: String,
        goodsId: String? = null,
        requestTag: Int = 0
    ) {
        val params = HashMap<String, String?>().apply {
            put("goods_code", code)
            // goods_code is always sent. goods_id is "0" whenever code is non-empty, and otherwise
            // it is goodsId, which may be null. For example, code "" with goodsId "42" sends
            // goods_code "" and goods_id "42".
            put("goods_id", if (!TextUtils.isEmpty(code)) "0" else goodsId)
        }
        HttpManager.putWithHeaders(
            gameApiUrl("/api/v3/shop/goods/item"),
            SignUtil.addClientParams(params, true),
            GoodsDetailCallback(baseView, requestTag, code)
        )
    }

    // 购买商品
    fun requestPaymentGoods(
        baseView: LoadingListener,
        goodsBean: SectionGoodBean.GoodsBean,
        goods_num: String,
        needToken: Boolean = !TextUtils.isEmpty(SharedPreferenceUtil.getToken()),
        payMethod: Int = 16,
        targetUserId: String? = "",
        roomSerial: String? = "",
        confirm: Int = 0,
        requestTag: Int = 0
    ) {
        // The default for needToken is evaluated on each call, from the token stored at that
        // moment. The whole goodsBean goes to SuperGiftPaymentCallback, but only its code is sent.
        // target_user_id and room_serial are added only when they are non-empty.
        val params = HashMap<String, String?>().apply {
            put("goods_code", goodsBean.code)
            put("goods_num", goods_num)
            put("pay_method", payMethod.toString())
            put("confirm", confirm.toString())
            if (!TextUtils.isEmpty(targetUserId)) {
                put("target_user_id", targetUserId)
            }
            if (!TextUtils.isEmpty(roomSerial)) {
                put("room_serial", roomSerial)
            }
        }
        HttpManager.postWithQuery(
            gameApiUrl("/api/v3/payment/goods"),
            SignUtil.addClientParams(params, needToken),
            SuperGiftPaymentCallback(baseView, requestTag, goodsBean)
        )
    }

    // 支付结果查询
    fun requestPaymentQuery(
        baseView: LoadingListener,
        order_id: String,
        needToken: Boolean = !TextUtils.isEmpty(SharedPreferenceUtil.getToken()),
        requestTag: Int = 0
    ) {
        val params = HashMap<String, String>().apply {
            // order_id is sent under the deposit_order_id key and also passed to
            // PaymentQueryCallback.
            put("deposit_order_id", order_id)
        }
        HttpManager.putWithHeaders(
            gameApiUrl("/api/v3/payment/query"),
            SignUtil.addClientParams(params, needToken),
            PaymentQueryCallback(baseView, requestTag, order_id)
        )
    }

    /**
     * 是否购买过协议充值
     */

    fun requestAgreementInfo(
        baseView: LoadingListener,
        requestTag: Int = 0
    ) {
        val params = HashMap<String, String>()
        HttpManager.putWithHeaders(
            gameApiUrl("/api/v3/payment/agreement/info"),
            SignUtil.addClientParams(params, true),
            PaymentAgreementCallback(baseView, requestTag)
        )
    }

    //支付协议解约
    fun requestUnsignAgreement(
        baseView: LoadingListener,
        agreement_id: String,
        requestTag: Int = 0
    ) {
        val params = HashMap<String, String>().apply {
            put("agreement_id", agreement_id)
        }
        HttpManager.postWithQuery(
            gameApiUrl("/api/v3/payment/agreement/unsign"),
            SignUtil.addClientParams(params, true),
            RenewManageCallback(baseView, requestTag)
        )
    }

    //  购买支持优惠券
    fun requestCouponCheck(
        baseView: LoadingListener,
        goods_codes: String,
        requestTag: Int = 0
    ) {
        val params = HashMap<String, String>().apply {
            put("goods_codes", goods_codes)
        }
        HttpManager.putWithHeaders(
            gameApiUrl("/api/v3/payment/coupon/check/new"),
            SignUtil.addClientParams(params, true),
            MemberCouponCheckCallback(baseView, requestTag)
        )
    }

    fun requestSetOpTime(
        baseView: LoadingListener,
        id: Long,
        opTimeIndex: Int,
        requestTag: Int = 0,
        serial: String? = ""
    ) {
        val params = HashMap<String, String?>().apply {
            put("id", id.toString())
            // opTimeIndex is turned into minutes by AppUtil.getStandbyMinutes before sending,
            // while GameStartCallback gets the raw index.
            put("opTime", AppUtil.getStandbyMinutes(opTimeIndex).toString())
            if (!TextUtils.isEmpty(serial)) put("serial", serial)
        }
        HttpManager.postWithQuery(
            apiUrl("/japi/yoo/game/setOpTime"),
            SignUtil.addClientParams(params, true),
            GameStartCallback(baseView, requestTag, opTimeIndex)
        )
    }

    /**
     * Either argument, both or neither may be given, and with neither the method only logs. The
     * url path finds only the last call stored by requestCancelablePost for that URL, and nothing
     * happens if its weak reference has been cleared. The map entry stays in place after
     * cancelling.
     */
    fun cancelCall(url: String? = null, call: Call? = null) {
        try {
            LogUtils.i(TAG, "cancelableCall: cancelCall url=$url, call=$call")
            // 取消指定 URL 的请求
            if (url != null) {
                // This local call shadows the parameter, so the block further down acts on the
                // Call passed in, not on the one found by URL.
                val call = cancelableCall[url]?.get()
                if (call != null && !call.isCanceled()) {
                    call.cancel()
                }
            }

            // 取消传入的 Call
            if (call != null && !call.isCanceled()) {
                call.cancel()
            }
        } catch (e: Exception) {
            // Any exception while cancelling is printed and swallowed, so no failure reaches the
            // caller.
            e.printStackTrace()
        }
    }

    fun getOkHttpClient(): OkHttpClient? {
        // Returns the cached client for as long as the weak reference still holds it.
        okHttpClientRef?.get()?.let { return it }
        // The new client is built from the builder of HttpManager.initClient(), so its settings
        // come from HttpManager.
        val client = HttpManager.initClient().builder.build()
        okHttpClientRef = WeakReference(client)
        // The new client is returned through a local strong reference, so it cannot be collected
        // before the caller receives it. requestCancelablePost still treats null as a service error.
        return client
    }


    // 请求可以取消的网络请求
    inline fun <reified T> requestCancelablePost(
        url: String,
        params: Map<String, String>,
        noinline callback: (ResponseItem<T>?) -> Unit,
    ): WeakReference<Call>? {
        val okHttpClient = getOkHttpClient()
        LogUtils.i(TAG, "cancelableCall: requestCancelablePost url=$url, okHttpClient=$okHttpClient")
        if (okHttpClient == null) {
            (ActivityUtils.getTopActivity() as? BaseActivity<*>)?.apply {
                showToast(resources.getString(R.string.service_error))
            }
            return null
        }
        val requestBuilder = Request.Builder().url(url)
        // Every map entry becomes a field of a form-encoded POST body, in the map's iteration
        // order. This path adds no headers and no query parameters of its own.
        val formBody = FormBody.Builder().apply {
            params.entries.forEach {
                add(it.key, it.value)
            }
        }.build()

        val call = okHttpClient.newCall(requestBuilder.post(formBody).build())
        val weakReference = WeakReference(call)
        // The call is stored under url before it is enqueued, so cancelCall(url) can reach it as
        // soon as it starts. The local strong reference in call keeps it alive, so the get() below
        // is not null at enqueue.
        cancelableCall[url] = weakReference
        // The cast to ResponseItem<T>? is unchecked because of generic erasure. A parsed payload
        // that does not match T fails only where the callback uses it as T.
        @Suppress("UNCHECKED_CAST")
        weakReference.get()?.enqueue(JsonParseCallback { callback(it as ResponseItem<T>?) })
        // A caller can hold this weak reference and later pass its get() result to cancelCall as
        // the call argument.
        return weakReference
    }

    //websocket

    fun buildDeviceInfo() = DeviceInfo().apply {
        // devId and uuid come from SharedPreferenceUtil. deviceType is "2" when the analytics
        // SDK's shared instance reports an emulator and "1" otherwise.
        devId = SharedPreferenceUtil.getDssOaid()
        uuid = SharedPreferenceUtil.getDsspUuid()
        //是否模拟器
        deviceType =
            if (ValvaviaDataAPI.sharedInstance().isEmulator) "2" else "1"
    }

}
