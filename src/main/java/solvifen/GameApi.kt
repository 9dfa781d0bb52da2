/*
 * GameApi sends the game, section and gamepad requests to the backend and hands each response to
 * the screen or manager that asked for it. Each public method builds a string map of parameters,
 * signs it through SignUtil and sends it with HttpManager together with a private callback class.
 * That callback checks or casts the LoadingListener it was given and calls one matching handler,
 * so which handler runs depends on the type of the caller. The start requests share state with
 * GameManager: they send its node ping results, and they read and remove cached node and mod ids
 * before sending. The three gamepad callbacks replace the gamepad list in ConnectGamePadManager
 * and then post ActivityChangedEvent.
 */
package solvifen

import android.text.TextUtils
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.valvavia.sly.androidtv.activity.GameActivity
import com.valvavia.sly.androidtv.activity.GameDetailActivityV2
import com.valvavia.sly.androidtv.bean.GameFloatBean
import com.valvavia.sly.androidtv.bean.GameItemBean
import com.valvavia.sly.androidtv.bean.GameLibraryBean
import com.valvavia.sly.androidtv.bean.GameStartTipBean
import com.valvavia.sly.androidtv.bean.GameStatusBean
import com.valvavia.sly.androidtv.bean.NodeBean
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.http.BaseResponseCallback
import com.valvavia.sly.androidtv.http.HttpUtil
import com.valvavia.sly.androidtv.http.ResponseItem
import com.valvavia.sly.androidtv.http.SimpleGsonCallback
import com.valvavia.sly.androidtv.util.SignUtil
import com.valvavia.sly.tvtouch.activity.HomeActivity
import com.valvavia.sly.tvtouch.bean.CouponNoticeBean
import com.valvavia.sly.tvtouch.bean.GamePadListBean
import com.valvavia.sly.tvtouch.bean.GuestStartBean
import com.valvavia.sly.tvtouch.bean.SectionBatchBean
import com.valvavia.sly.tvtouch.bean.SectionBatchRequest
import com.valvavia.sly.tvtouch.bean.SectionGameBean
import com.valvavia.sly.tvtouch.bean.SectionHome
import com.valvavia.sly.tvtouch.bean.SectionImageBean
import com.valvavia.sly.tvtouch.common.ConnectGamePadManager
import com.valvavia.sly.tvtouch.common.GameFloatBallManager
import com.valvavia.sly.tvtouch.common.GameManager
import com.valvavia.sly.tvtouch.view.game.ConnectDevicePlayGameView
import com.valvavia.sly.tvtouch.view.home.HomeTopView
import app.event.ActivityChangedEvent
import app.event.ReplaceActivityEvent
import app.http.GameStatusCallback
import app.http.HttpManager
import app.http.LoadingListener

/**
 * Every method sends through HttpManager. Each apiUrl endpoint is sent with postWithQuery. Each
 * gameApiUrl endpoint is sent with putWithHeaders, except the section batch request, which is
 * posted.
 */
public object GameApi {
    /**
     * Asks for the first page of 10 games similar to gameId, with 3 tags each and the listed image
     * fields. SimilarGamesCallback forwards the result only when the caller is a
     * GameDetailActivityV2.
     */
    public fun loadSimilarGames(baseView: LoadingListener, gameId: Long, requestId: Int = 0) {
        val params = HashMap<String, String>()
        params.put("page", "1")
        params.put("page_size", "10")
        // The access token is added only when a non-empty one is stored. Signed-out callers still
        // send the request, just without the token.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
            params.put("access_token", SharedPreferenceUtil.getToken())
        }
        params.put("tags_num", "3")
        params.put("field", "image,image_vertical,logo,associated_type")
        params.put("game_id", gameId.toString())
        // This method, exitGuest and startGuestGame are the only ones that pass false to
        // addClientParams. Every other call passes true.
        HttpManager.putWithHeaders(HttpUtil.gameApiUrl("/api/web/v1/game/similar"), SignUtil.addClientParams(params, false), SimilarGamesCallback(baseView, requestId))
    }

    /**
     * The response goes to StartTipCallback, which casts the caller to GameManager, so only a
     * GameManager may call this. The callback carries gameId because the tip handler needs to know
     * which game it refers to.
     */
    public fun loadStartTip(baseView: LoadingListener, gameId: Long, requestId: Int = 0) {
        val params = HashMap<String, String>()
        params.put("gameId", gameId.toString())
        params.put("afterAuthCheck", "1")
        HttpManager.postWithQuery(HttpUtil.apiUrl("/japi/yoo/game/startTip"), SignUtil.addClientParams(params, true), StartTipCallback(baseView, requestId, gameId))
    }

    /**
     * The response is handled only when the caller is a HomeActivity, a ConnectDevicePlayGameView
     * or a HomeTopView. Each of these has its own handler, and any other caller gets nothing.
     */
    public fun loadSectionImage(baseView: LoadingListener, section: String, requestId: Int = 0) {
        val params = HashMap<String, String>()
        params.put("section_key", section)
        HttpManager.putWithHeaders(HttpUtil.gameApiUrl("/api/web/v1/section/image"), SignUtil.addClientParams(params, true), SectionImageCallback(baseView, requestId))
    }

    /**
     * Sends an empty parameter map. No LoadingListener is given, so no view is told about the
     * reply.
     */
    public fun exitGuest() {
        HttpManager.postWithQuery(HttpUtil.apiUrl("/japi/yoo/game/guestExit"), SignUtil.addClientParams(HashMap<String, String>(), false), ExitGuestCallback())
    }

    /**
     * Builds the same start parameters as startGame but posts them to guestStart. The caller
     * supplies the callback here, so the reply goes straight back to the caller instead of to
     * GameManager.
     */
    public fun startGuestGame(gameId: Long, callback: SimpleGsonCallback<ResponseItem<GuestStartBean>>) {
        val params = HashMap<String, String>()
        params.put("gameId", gameId.toString())
        params.put("afterAuthCheck", "1")
        params.put("offlinePaid", "1")
        params.put("ssPlay", "1")
        val manager = GameManager.getInstance()
        // nodeDelay is sent only when ping results exist. With none, manager.requestNodeList() is
        // called and the start request still goes out, just without nodeDelay.
        if (!manager.nodePingResults.isEmpty()) {
            // The ping results are sent as one JSON string. This is how the node latencies
            // measured by the client reach the server.
            params.put("nodeDelay", GsonUtils.toJson(manager.nodePingResults))
        } else {
            manager.requestNodeList()
        }
        // nodeId is sent only when the value read under "game_start_select_node_id" is above 0, so
        // zero or a negative value means no node is sent. CacheMemoryStaticUtils.remove is called with the same key only
        // after the value has been copied into params.
        if (CacheMemoryStaticUtils.get("game_start_select_node_id", 0) > 0) {
            params.put("nodeId", CacheMemoryStaticUtils.get("game_start_select_node_id", 0).toString())
            CacheMemoryStaticUtils.remove("game_start_select_node_id")
        }
        // Same rule for modId: only a positive value under "associated_mod_id" is sent, and CacheMemoryStaticUtils.remove
        // follows with that key.
        if (CacheMemoryStaticUtils.get("associated_mod_id", 0) > 0) {
            params.put("modId", CacheMemoryStaticUtils.get("associated_mod_id", 0).toString())
            CacheMemoryStaticUtils.remove("associated_mod_id")
        }
        // The node and mod entries have already been taken out of the cache at this point. A retry
        // of this call will not send them again unless the caller stores them once more.
        HttpManager.postWithQuery(HttpUtil.apiUrl("/japi/yoo/game/guestStart"), SignUtil.addClientParams(params, false), callback)
    }

    /**
     * The reply goes to GameNodesCallback, which casts the caller to GameManager and passes it the
     * node list.
     */
    public fun loadGameNodes(baseView: LoadingListener, requestId: Int = 0) {
        val params = HashMap<String, String>()
        HttpManager.postWithQuery(HttpUtil.apiUrl("/japi/yoo/game/node"), SignUtil.addClientParams(params, true), GameNodesCallback(baseView, requestId))
    }

    /**
     * The map allows null values because the JSON step below can fail. When it does, "options" is
     * put in as null and the request is still sent.
     */
    public fun submitSectionBatch(baseView: LoadingListener, options: List<SectionBatchRequest>, requestId: Int = 0) {
        val params = HashMap<String, String?>()
        val json: String? = try {
            // SectionBatchType is a TypeToken subclass, so Gson sees the element type
            // SectionBatchRequest at runtime. An exception is logged and turns into a null json.
            Gson().toJson(options, SectionBatchType().getType())
        } catch (e: Exception) {
            LogUtils.e("ExtensionsHelper", "objectToJson", e)
            null
        }
        params.put("options", json)
        // This is the only gameApiUrl request sent with postWithQuery, and the only one signed
        // through addSourceClientParams.
        HttpManager.postWithQuery(HttpUtil.gameApiUrl("/api/web/v1/section/batch"), SignUtil.addSourceClientParams(params, true), SectionBatchCallback(baseView, requestId))
    }

    /**
     * tagsNum and pageSize are sent as given; a pageSize of 0 or less leaves page_size out.
     * fieldType picks which image and info fields are asked for.
     */
    public fun loadSectionGames(
        baseView: LoadingListener,
        sectionKey: String,
        tagsNum: Int = 0,
        requestId: Int = 0,
        pageSize: Int = 0,
        fieldType: Int = 0,
        page: Int = 1
    ) {
        val params = HashMap<String, String>()
        params.put("section_key", sectionKey)
        params.put("tags_num", tagsNum.toString())
        // Each case sends a different field list. For example, fieldType 2 asks only for
        // "image_vertical", and 0 or any value not listed falls to the default list without video.
        when (fieldType) {
            1 -> params.put("field", "image,image_vertical,logo,score,info,video,associated_type")
            2 -> params.put("field", "image_vertical")
            3 -> params.put("field", "image,logo,associated_type")
            4 -> params.put("field", "logo,info,associated_type")
            else -> params.put("field", "image,image_vertical,logo,score,info,associated_type")
        }
        // The default page 1 is never sent; only later pages add a "page" key. For example, page =
        // 3 puts "3", while page = 1 or 0 sends no page at all.
        if (page > 1) {
            params.put("page", page.toString())
        }
        // A pageSize of 0, the default, leaves out "page_size" completely.
        if (pageSize > 0) {
            params.put("page_size", pageSize.toString())
        }
        HttpManager.putWithHeaders(HttpUtil.gameApiUrl("/api/web/v1/section/game"), SignUtil.addClientParams(params, true), SectionGamesCallback(baseView, requestId))
    }

    /**
     * Only a HomeActivity caller receives the section list. The reply is dropped for any other
     * caller.
     */
    public fun loadHomeSection(baseView: LoadingListener, position: Int, requestId: Int = 0) {
        val params = HashMap<String, String>()
        params.put("position", position.toString())
        HttpManager.putWithHeaders(HttpUtil.gameApiUrl("/api/web/v1/section/home"), SignUtil.addClientParams(params, true), HomeSectionCallback(baseView, requestId))
    }

    /**
     * Same parameters as startGuestGame, but signed with true and handled by StartGameCallback.
     * That callback casts the caller to GameManager and passes on both requestId and gameId.
     */
    public fun startGame(baseView: LoadingListener, gameId: Long, requestId: Int = 0) {
        val params = HashMap<String, String>()
        params.put("gameId", gameId.toString())
        params.put("afterAuthCheck", "1")
        params.put("offlinePaid", "1")
        params.put("ssPlay", "1")
        val manager = GameManager.getInstance()
        if (!manager.nodePingResults.isEmpty()) {
            params.put("nodeDelay", GsonUtils.toJson(manager.nodePingResults))
        } else {
            manager.requestNodeList()
        }
        // These are the same one-shot cache entries that startGuestGame and changeGame consume.
        // Whichever start call runs first sends them and removes them, and the next call sends
        // none.
        if (CacheMemoryStaticUtils.get("game_start_select_node_id", 0) > 0) {
            params.put("nodeId", CacheMemoryStaticUtils.get("game_start_select_node_id", 0).toString())
            CacheMemoryStaticUtils.remove("game_start_select_node_id")
        }
        if (CacheMemoryStaticUtils.get("associated_mod_id", 0) > 0) {
            params.put("modId", CacheMemoryStaticUtils.get("associated_mod_id", 0).toString())
            CacheMemoryStaticUtils.remove("associated_mod_id")
        }
        HttpManager.postWithQuery(HttpUtil.apiUrl("/japi/yoo/game/start"), SignUtil.addClientParams(params, true), StartGameCallback(baseView, requestId, gameId))
    }

    /**
     * Builds the start parameters plus an optional archive share number. The reply goes to
     * ChangeGameStatusCallback, which hands it to GameManager.updateStartGame with requestId so
     * the handler can tell this flow apart.
     */
    public fun changeGame(baseView: LoadingListener, gameId: Long, requestId: Int = 0) {
        val params = HashMap<String, String>()
        params.put("gameId", gameId.toString())
        params.put("afterAuthCheck", "1")
        params.put("offlinePaid", "1")
        params.put("ssPlay", "1")
        // archiveShareNo is added only when requestId is exactly 274. Every other requestId sends
        // no share number.
        if (requestId == 274) {
            // Unlike the node and mod ids below, this cache entry is read but not removed, so it
            // stays for later calls.
            params.put("archiveShareNo", CacheMemoryStaticUtils.get("archive_share_no"))
        }
        val manager = GameManager.getInstance()
        if (!manager.nodePingResults.isEmpty()) {
            params.put("nodeDelay", GsonUtils.toJson(manager.nodePingResults))
        } else {
            manager.requestNodeList()
        }
        if (CacheMemoryStaticUtils.get("game_start_select_node_id", 0) > 0) {
            params.put("nodeId", CacheMemoryStaticUtils.get("game_start_select_node_id", 0).toString())
            CacheMemoryStaticUtils.remove("game_start_select_node_id")
        }
        if (CacheMemoryStaticUtils.get("associated_mod_id", 0) > 0) {
            params.put("modId", CacheMemoryStaticUtils.get("associated_mod_id", 0).toString())
            CacheMemoryStaticUtils.remove("associated_mod_id")
        }
        HttpManager.postWithQuery(HttpUtil.apiUrl("/japi/yoo/game/changeGame"), SignUtil.addClientParams(params, true), ChangeGameStatusCallback(baseView, requestId))
    }

    /**
     * Each device field is added only when it is non-empty. For example, a device with no uuid
     * sends devId and osVer but no devUuid. The reply goes through ChangeGameCallback to
     * GameManager.updateStartGame.
     */
    public fun startTyFast(baseView: LoadingListener, requestId: Int = 0) {
        val params = HashMap<String, String?>()
        val deviceInfo = HttpUtil.buildDeviceInfo()
        if (!TextUtils.isEmpty(deviceInfo.devId)) {
            params.put("devId", deviceInfo.devId)
        }
        if (!TextUtils.isEmpty(deviceInfo.uuid)) {
            params.put("devUuid", deviceInfo.uuid)
        }
        if (!TextUtils.isEmpty(deviceInfo.osVersion)) {
            params.put("osVer", deviceInfo.osVersion)
        }
        HttpManager.postWithQuery(HttpUtil.apiUrl("/japi/yoo/game/tyFast"), SignUtil.addClientParams(params, true), ChangeGameCallback(baseView, requestId))
    }

    public fun preCheckAuthorize(baseView: LoadingListener, gameId: Long = 0L, requestId: Int = 0) {
        val params = HashMap<String, String>()
        // after_auth_check is sent only when the caller is a GameManager. That is also the only
        // type PreCheckCallback forwards the result to.
        if (baseView is GameManager) {
            params.put("after_auth_check", "1")
        }
        // gameId is not sent to the server. It only rides along in the callback and defaults to 0
        // when the caller leaves it out.
        HttpManager.putWithHeaders(HttpUtil.gameApiUrl("/api/v3/user/authorize/pre-check"), SignUtil.addClientParams(params, true), PreCheckCallback(baseView, requestId, gameId))
    }

    /**
     * serialNo may be null and is put into the map as is. The caller's own callback receives the
     * raw JSON object.
     */
    public fun bindOnline(serialNo: String?, callback: SimpleGsonCallback<ResponseItem<JsonObject>>) {
        val params = HashMap<String, String?>()
        params.put("serialNo", serialNo)
        HttpManager.postWithQuery(HttpUtil.apiUrl("/japi/yoo/game/bindOnline"), SignUtil.addClientParams(params, true), callback)
    }

    /**
     * On success, CancelConfirmCallback asks the float ball to refresh at once. No view is told
     * about the reply itself.
     */
    public fun cancelConfirm(baseView: LoadingListener, id: Long, requestId: Int = 0) {
        val params = HashMap<String, String>()
        params.put("id", id.toString())
        HttpManager.postWithQuery(HttpUtil.apiUrl("/japi/yoo/game/cancelConfirm"), SignUtil.addClientParams(params, true), CancelConfirmCallback(baseView, requestId))
    }

    /**
     * Like cancelConfirm, a success here only triggers an immediate float ball refresh.
     */
    public fun cancelQueue(baseView: LoadingListener, id: Long, requestId: Int = 0) {
        val params = HashMap<String, String>()
        params.put("id", id.toString())
        HttpManager.postWithQuery(HttpUtil.apiUrl("/japi/yoo/game/cancelQue"), SignUtil.addClientParams(params, true), CancelQueueCallback(baseView, requestId))
    }

    /**
     * The reply goes through ConfirmConnectCallback to GameManager.updateStartGame, so the caller
     * must be a GameManager.
     */
    public fun confirmConnect(baseView: LoadingListener, id: Long, requestId: Int = 0) {
        val params = HashMap<String, String>()
        params.put("id", id.toString())
        HttpManager.postWithQuery(HttpUtil.apiUrl("/japi/yoo/game/confirmConnect"), SignUtil.addClientParams(params, true), ConfirmConnectCallback(baseView, requestId))
    }

    public fun loadCardNotice(baseView: LoadingListener, type: String = "", requestId: Int = 0) {
        val params = HashMap<String, String>()
        // The default empty type is left out of the request. Only a HomeActivity caller receives
        // the coupon notice.
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type)
        }
        HttpManager.putWithHeaders(HttpUtil.gameApiUrl("/api/v3/user/card/notice"), SignUtil.addClientParams(params, true), CardNoticeCallback(baseView, requestId))
    }

    /**
     * Sends the fixed flags shown. FloatBallCallback casts the caller to GameFloatBallManager and
     * posts the result with requestId, so only that manager may call this.
     */
    public fun loadFloatBall(baseView: LoadingListener, requestId: Int = 0) {
        val params = HashMap<String, String>()
        params.put("supportPk", "2")
        params.put("convertMode", "0")
        HttpManager.postWithQuery(HttpUtil.apiUrl("/japi/yoo/game/floatBall"), SignUtil.addClientParams(params, true), FloatBallCallback(baseView, requestId))
    }

    public fun loadGameInfo(baseView: LoadingListener, gameId: Long, requestId: Int = 0) {
        val params = HashMap<String, String>()
        params.put("gameId", gameId.toString())
        val screenWidth = ScreenUtils.getAppScreenWidth()
        val screenHeight = ScreenUtils.getAppScreenHeight()
        // The banner size is always sent in landscape orientation
        if (screenWidth > screenHeight) {
            params.put("bannerWidth", screenWidth.toString())
            params.put("bannerHeight", screenHeight.toString())
        } else {
            params.put("bannerWidth", screenHeight.toString())
            params.put("bannerHeight", screenWidth.toString())
        }
        // GameInfoCallback casts the caller to GameManager and passes the game item along with
        // requestId.
        HttpManager.postWithQuery(HttpUtil.apiUrl("/japi/yoo/game/info"), SignUtil.addClientParams(params, true), GameInfoCallback(baseView, requestId))
    }

    /**
     * The reply goes through MoveGameCallback to GameManager.updateStartGame, in the same way as a
     * start.
     */
    public fun moveGame(baseView: LoadingListener, requestId: Int = 0) {
        val params = HashMap<String, String>()
        params.put("offlinePaid", "1")
        params.put("ssPlay", "1")
        HttpManager.postWithQuery(HttpUtil.apiUrl("/japi/yoo/game/move"), SignUtil.addClientParams(params, true), MoveGameCallback(baseView, requestId))
    }

    public fun overGame(baseView: LoadingListener, id: Long, force: Int = 0, requestId: Int = 0, closeRoom: Boolean? = null) {
        val params = HashMap<String, String>()
        params.put("id", id.toString())
        // A force of 0 and a null closeRoom are both left out. For example, overGame(v, 5,
        // closeRoom = false) sends id "5" and closeRoom "false" but no force.
        if (force != 0) {
            params.put("force", force.toString())
        }
        if (closeRoom != null) {
            params.put("closeRoom", closeRoom.toString())
        }
        HttpManager.postWithQuery(HttpUtil.apiUrl("/japi/yoo/game/over"), SignUtil.addClientParams(params, true), OverGameCallback(baseView, requestId))
    }

    /**
     * Only a ConnectDevicePlayGameView caller receives the virtual gamepad config.
     */
    public fun applyGamepad(baseView: LoadingListener, requestId: Int = 0) {
        val params = HashMap<String, String>()
        HttpManager.postWithQuery(HttpUtil.apiUrl("/japi/yoo/gamepad/tv/apply"), SignUtil.addClientParams(params, true), ApplyGamepadCallback(baseView, requestId))
    }

    /**
     * Sends the whole gamepad list as one JSON string and logs it under the "OkHttpClient" tag. If
     * serialization fails, "gamepadList" is sent as null.
     */
    public fun loadGamepadList(gamepadList: List<GamePadListBean.Gamepad>) {
        val params = HashMap<String, String?>()
        val json: String? = try {
            Gson().toJson(gamepadList, GamepadListType().getType())
        } catch (e: Exception) {
            LogUtils.e("ExtensionsHelper", "objectToJson", e)
            null
        }
        LogUtils.iTag("OkHttpClient", json)
        params.put("gamepadList", json)
        // No caller is passed to the callback. The reply replaces ConnectGamePadManager's list and
        // is broadcast as ActivityChangedEvent.
        HttpManager.postWithQuery(HttpUtil.apiUrl("/japi/yoo/gamepad/tv/list"), SignUtil.addClientParams(params, true), GamepadListCallback())
    }

    /**
     * The server answers with the remaining gamepad list. RemoveGamepadCallback puts that list in
     * place of the local one.
     */
    public fun removeGamepad(id: Int) {
        val params = HashMap<String, String>()
        params.put("id", id.toString())
        HttpManager.postWithQuery(HttpUtil.apiUrl("/japi/yoo/gamepad/tv/remove"), SignUtil.addClientParams(params, true), RemoveGamepadCallback())
    }

    /**
     * As with removal, the list in the reply becomes the new local gamepad list.
     */
    public fun updateGamepad(id: Int, gamepadName: String, gamepadNo: String) {
        val params = HashMap<String, String>()
        params.put("id", id.toString())
        params.put("gamepadName", gamepadName)
        params.put("gamepadNo", gamepadNo)
        HttpManager.postWithQuery(HttpUtil.apiUrl("/japi/yoo/gamepad/tv/update"), SignUtil.addClientParams(params, true), UpdateGamepadCallback())
    }

    /**
     * PreStartCallback casts the caller to GameManager and passes the untyped reply with gameId
     * and requestId to handleConnectAuthResponse.
     */
    public fun preStartGame(baseView: LoadingListener, gameId: Long, requestId: Int = 0) {
        val params = HashMap<String, String>()
        params.put("gameId", gameId.toString())
        params.put("offlinePaid", "1")
        params.put("ssPlay", "1")
        HttpManager.postWithQuery(HttpUtil.apiUrl("/japi/yoo/game/preStart/v2"), SignUtil.addClientParams(params, true), PreStartCallback(baseView, requestId, gameId))
    }

    /**
     * The when block has no else branch, so a reply for a caller of any other type is silently not
     * shown.
     */
    private class SectionImageCallback(baseView: LoadingListener?, requestId: Int) : BaseResponseCallback<ResponseItem<SectionImageBean>?>(baseView, requestId) {
        override fun onSuccess(item: ResponseItem<SectionImageBean>?, baseView: LoadingListener?) {
            when (baseView) {
                is HomeActivity -> baseView.handleSectionImageResponse(item)
                is ConnectDevicePlayGameView -> baseView.onSectionImageLoaded(item)
                is HomeTopView -> baseView.bindBanner(item)
            }
        }
    }

    private class SimilarGamesCallback(baseView: LoadingListener?, requestId: Int) : BaseResponseCallback<ResponseItem<List<GameLibraryBean.DataBean>>?>(baseView, requestId) {
        override fun onSuccess(item: ResponseItem<List<GameLibraryBean.DataBean>>?, baseView: LoadingListener?) {
            if (baseView is GameDetailActivityV2) {
                baseView.updateRecommend(item)
            }
        }
    }

    /**
     * Stores its own copies of requestId and gameId, because constructor parameters are not kept
     * as properties. The base class also gets requestId for its own use.
     */
    private class StartTipCallback(baseView: LoadingListener?, requestId: Int, gameId: Long) : GameStatusCallback<ResponseItem<GameStartTipBean>?>(baseView, requestId) {
        private var requestId: Int = 0
        private var gameId: Long = 0

        init {
            this.requestId = requestId
            this.gameId = gameId
        }

        override fun onSuccess(item: ResponseItem<GameStartTipBean>?, baseView: LoadingListener?) {
            (baseView as GameManager).updateGameStartTip(item, gameId, requestId)
        }
    }

    /**
     * Ignores the returned status. It only triggers an immediate float ball refresh.
     */
    private class CancelQueueCallback(baseView: LoadingListener?, requestId: Int) : BaseResponseCallback<ResponseItem<GameStatusBean?>?>(baseView, requestId) {
        override fun onSuccess(item: ResponseItem<GameStatusBean?>?, baseView: LoadingListener?) {
            GameFloatBallManager.getInstance().requestRefresh(immediate = true)
        }
    }

    private class CancelConfirmCallback(baseView: LoadingListener?, requestId: Int) : BaseResponseCallback<ResponseItem<GameStatusBean?>?>(baseView, requestId) {
        override fun onSuccess(item: ResponseItem<GameStatusBean?>?, baseView: LoadingListener?) {
            GameFloatBallManager.getInstance().requestRefresh(immediate = true)
        }
    }

    /**
     * The cast requires the caller to be a GameFloatBallManager.
     */
    private class FloatBallCallback(baseView: LoadingListener?, requestId: Int) : BaseResponseCallback<ResponseItem<GameFloatBean>?>(baseView, requestId) {
        private var requestId: Int = 0

        init {
            this.requestId = requestId
        }

        override fun onSuccess(item: ResponseItem<GameFloatBean>?, baseView: LoadingListener?) {
            (baseView as GameFloatBallManager).post(item, requestId)
        }
    }

    /**
     * MoveGame, StartGame, ChangeGameStatus, ChangeGame and ConfirmConnect callbacks all end in
     * GameManager.updateStartGame. Only StartGameCallback also passes gameId.
     */
    private class MoveGameCallback(baseView: LoadingListener?, requestId: Int) : GameStatusCallback<ResponseItem<GameStatusBean>?>(baseView, requestId) {
        private var requestId: Int = 0

        init {
            this.requestId = requestId
        }

        override fun onSuccess(item: ResponseItem<GameStatusBean>?, baseView: LoadingListener?) {
            (baseView as GameManager).updateStartGame(item, requestId)
        }
    }

    private class StartGameCallback(baseView: LoadingListener?, requestId: Int, gameId: Long) : GameStatusCallback<ResponseItem<GameStatusBean>?>(baseView, requestId) {
        private var requestId: Int = 0
        private var gameId: Long = 0

        init {
            this.requestId = requestId
            this.gameId = gameId
        }

        override fun onSuccess(item: ResponseItem<GameStatusBean>?, baseView: LoadingListener?) {
            (baseView as GameManager).updateStartGame(item, requestId, gameId)
        }
    }

    private class ChangeGameStatusCallback(baseView: LoadingListener?, requestId: Int) : GameStatusCallback<ResponseItem<GameStatusBean>?>(baseView, requestId) {
        private var requestId: Int = 0

        init {
            this.requestId = requestId
        }

        override fun onSuccess(item: ResponseItem<GameStatusBean>?, baseView: LoadingListener?) {
            (baseView as GameManager).updateStartGame(item, requestId)
        }
    }

    private class ChangeGameCallback(baseView: LoadingListener?, requestId: Int) : GameStatusCallback<ResponseItem<GameStatusBean>?>(baseView, requestId) {
        private var requestId: Int = 0

        init {
            this.requestId = requestId
        }

        override fun onSuccess(item: ResponseItem<GameStatusBean>?, baseView: LoadingListener?) {
            (baseView as GameManager).updateStartGame(item, requestId)
        }
    }

    /**
     * Unlike the casting callbacks, this one checks the caller's type first. A reply for a caller
     * that is not a GameManager is dropped.
     */
    private class PreCheckCallback(baseView: LoadingListener?, requestId: Int, gameId: Long) : BaseResponseCallback<ResponseItem<JsonObject>?>(baseView, requestId) {
        private var requestId: Int = 0
        private var gameId: Long = 0

        init {
            this.requestId = requestId
            this.gameId = gameId
        }

        override fun onSuccess(item: ResponseItem<JsonObject>?, baseView: LoadingListener?) {
            if (baseView is GameManager) {
                baseView.handleAuthType(item, gameId, requestId)
            }
        }
    }

    private class ConfirmConnectCallback(baseView: LoadingListener?, requestId: Int) : GameStatusCallback<ResponseItem<GameStatusBean>?>(baseView, requestId) {
        private var requestId: Int = 0

        init {
            this.requestId = requestId
        }

        override fun onSuccess(item: ResponseItem<GameStatusBean>?, baseView: LoadingListener?) {
            (baseView as GameManager).updateStartGame(item, requestId)
        }
    }

    private class CardNoticeCallback(baseView: LoadingListener?, requestId: Int) : BaseResponseCallback<ResponseItem<CouponNoticeBean>?>(baseView, requestId) {
        override fun onSuccess(item: ResponseItem<CouponNoticeBean>?, baseView: LoadingListener?) {
            if (baseView is HomeActivity) {
                baseView.updateCouponNotice(item)
            }
        }
    }

    private class GameInfoCallback(baseView: LoadingListener?, requestId: Int) : BaseResponseCallback<ResponseItem<GameItemBean>?>(baseView, requestId) {
        private var requestId: Int = 0

        init {
            this.requestId = requestId
        }

        override fun onSuccess(item: ResponseItem<GameItemBean>?, baseView: LoadingListener?) {
            (baseView as GameManager).handleGameInfoResponse(item, requestId)
        }
    }

    /**
     * The reply type is Any, so the handler receives the body without a fixed bean type.
     */
    private class PreStartCallback(baseView: LoadingListener?, requestId: Int, gameId: Long) : GameStatusCallback<ResponseItem<Any>?>(baseView, requestId) {
        private var requestId: Int = 0
        private var gameId: Long = 0

        init {
            this.requestId = requestId
            this.gameId = gameId
        }

        override fun onSuccess(item: ResponseItem<Any>?, baseView: LoadingListener?) {
            (baseView as GameManager).handleConnectAuthResponse(item, gameId, requestId)
        }
    }

    /**
     * A null reply, null data or null list all become an empty mutable list. For example, a failed
     * parse clears the gamepads, and ActivityChangedEvent is still posted so listeners reload.
     */
    private class UpdateGamepadCallback : SimpleGsonCallback<ResponseItem<GamePadListBean?>?>() {
        override fun onSuccess(item: ResponseItem<GamePadListBean?>?) {
            ConnectGamePadManager.getInstance().gamepads = item?.data?.gamepadList?.toMutableList() ?: mutableListOf<GamePadListBean.Gamepad>()
            EventBus.getDefault().post(ActivityChangedEvent())
        }
    }

    private class RemoveGamepadCallback : SimpleGsonCallback<ResponseItem<GamePadListBean?>?>() {
        override fun onSuccess(item: ResponseItem<GamePadListBean?>?) {
            ConnectGamePadManager.getInstance().gamepads = item?.data?.gamepadList?.toMutableList() ?: mutableListOf<GamePadListBean.Gamepad>()
            EventBus.getDefault().post(ActivityChangedEvent())
        }
    }

    private class GamepadListCallback : SimpleGsonCallback<ResponseItem<GamePadListBean?>?>() {
        override fun onSuccess(item: ResponseItem<GamePadListBean?>?) {
            ConnectGamePadManager.getInstance().gamepads = item?.data?.gamepadList?.toMutableList() ?: mutableListOf<GamePadListBean.Gamepad>()
            EventBus.getDefault().post(ActivityChangedEvent())
        }
    }

    /**
     * Keeps the generic element type of the gamepad list for Gson, in the same way as
     * SectionBatchType.
     */
    private class GamepadListType : TypeToken<List<GamePadListBean.Gamepad>>()

    private class ApplyGamepadCallback(baseView: LoadingListener?, requestId: Int) : BaseResponseCallback<ResponseItem<JsonObject>?>(baseView, requestId) {
        override fun onSuccess(item: ResponseItem<JsonObject>?, baseView: LoadingListener?) {
            if (baseView is ConnectDevicePlayGameView) {
                baseView.onVirtualGamepadConfig(item)
            }
        }
    }

    /**
     * The response type here is non-null, unlike the other callbacks. For a GameManager caller it
     * posts ReplaceActivityEvent for GameActivity. For a GameActivity caller it passes requestId
     * to handleGameOverResponse.
     */
    private class OverGameCallback(baseView: LoadingListener?, requestId: Int) : BaseResponseCallback<ResponseItem<JsonObject>>(baseView, requestId) {
        private var requestId: Int = 0

        init {
            this.requestId = requestId
        }

        override fun onSuccess(response: ResponseItem<JsonObject>, baseView: LoadingListener?) {
            if (baseView is GameManager) {
                EventBus.getDefault().post(ReplaceActivityEvent(GameActivity::class.java))
            } else if (baseView is GameActivity) {
                baseView.handleGameOverResponse(requestId)
            }
            // Runs for every caller type, including callers that are neither a GameManager nor a
            // GameActivity.
            GameFloatBallManager.getInstance().requestRefresh(immediate = true)
        }
    }

    private class SectionGamesCallback(baseView: LoadingListener?, requestId: Int) : BaseResponseCallback<ResponseItem<SectionGameBean?>?>(baseView, requestId) {
        override fun onSuccess(item: ResponseItem<SectionGameBean?>?, baseView: LoadingListener?) {
        }
    }

    private class HomeSectionCallback(baseView: LoadingListener?, requestId: Int) : BaseResponseCallback<ResponseItem<List<SectionHome>>?>(baseView, requestId) {
        override fun onSuccess(item: ResponseItem<List<SectionHome>>?, baseView: LoadingListener?) {
            if (baseView is HomeActivity) {
                baseView.handleSectionsResponse(item)
            }
        }
    }

    private class ExitGuestCallback : SimpleGsonCallback<ResponseItem<JsonObject?>?>() {
        override fun onSuccess(item: ResponseItem<JsonObject?>?) {
        }
    }

    /**
     * The cast requires the caller to be a GameManager. That manager's handler receives the node
     * list.
     */
    private class GameNodesCallback(baseView: LoadingListener?, requestId: Int) : BaseResponseCallback<ResponseItem<List<NodeBean>>?>(baseView, requestId) {
        override fun onSuccess(item: ResponseItem<List<NodeBean>>?, baseView: LoadingListener?) {
            (baseView as GameManager).handleNodeListResponse(item)
        }
    }

    /**
     * Only a HomeActivity caller receives the batch section results.
     */
    private class SectionBatchCallback(baseView: LoadingListener?, requestId: Int) : BaseResponseCallback<ResponseItem<List<SectionBatchBean>>?>(baseView, requestId) {
        override fun onSuccess(item: ResponseItem<List<SectionBatchBean>>?, baseView: LoadingListener?) {
            if (baseView is HomeActivity) {
                baseView.updateSectionBatch(item)
            }
        }
    }

    private class SectionBatchType : TypeToken<List<SectionBatchRequest>>()
}
