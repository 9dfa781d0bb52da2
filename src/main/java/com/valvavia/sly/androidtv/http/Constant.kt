/*
 * Gathers the string and integer constants that the app's HTTP and navigation code share into one
 * singleton, with no logic except one lazily computed value. Most entries are server paths that
 * begin with "/" and carry no scheme or host, grouped under the /api/user/v1, /api/v3, /api/web/v1
 * and /japi prefixes. The agreement entries alone are full https URLs. Further down sit integer
 * request codes, string keys and a default page size; the payment scene is the only value that
 * depends on runtime state.
 */
package com.valvavia.sly.androidtv.http

import com.valvavia.sly.androidtv.util.AppUtil

/**
 * Every member except the payment scene is a const val, so the compiler copies its value into each
 * use site. Changing one means rebuilding every caller, and each path must stay identical,
 * character for character, to the route the server expects.
 */
object Constant {

    /**
     * 登录URL
     */
    const val LOGOUT_URL = "/api/user/v1/logout"
    /**
     * The KDoc just above attaches only to LOGOUT_URL; this login path has no doc of its own,
     * though it shares the /api/user/v1/auth prefix with the other login paths.
     */
    const val LOGIN_URL = "/api/user/v1/auth/login"
    @Deprecated("已移入api/v3，使用URL_QRCODE_GENERATE2")
    const val QRCODE_GENERATE_URL = "/api/user/v1/qrcode/generate"
    /**
     * Same effect as the annotation above; the /api/v3 counterpart in this object is
     * QRCODE_POLLING_V3_URL.
     */
    @Deprecated("已移入api/v3，使用URL_QRCODE_POLLING2")
    const val QRCODE_POLLING_URL = "/api/user/v1/qrcode/polling"

    /**
     * 二维码接口URL，v3
     */
    const val QRCODE_GENERATE_V3_URL = "/api/v3/qrcode/generate"
    /**
     * This path and QRCODE_SEND_URL further down share the /api/v3/qrcode prefix with the generate
     * path above.
     */
    const val QRCODE_POLLING_V3_URL = "/api/v3/qrcode/polling"

    /**
     * 票据登录URL
     */
    const val LOGIN_TICKET_URL = "/api/user/v1/auth/login/ticket"

    /**
     * IDAUTH URL
     */
    const val IDAUTH_INFO_URL = "/api/user/v1/info/idauth"

    /**
     * 协议跳转URL
     */
    const val AGREEMENT_URL_1 = "https://agreement.example/reveal/eLWKQQC7HpAHP3T?settingId=Yuwzx4AQJ5"
    /**
     * Like the entry above, each agreement link is an absolute URL carrying its own query
     * parameter, so unlike the API paths it already holds a host.
     */
    const val AGREEMENT_URL_2 = "https://agreement.example/reveal/kIQ5H9947RYxXRh?settingId=nvGaesfcL0"
    const val AGREEMENT_URL_3 = "https://agreement.example/reveal/0ZOgiOuNMaYNmwg?settingId=oq3yriD6gF"
    const val AGREEMENT_URL_4 = "https://agreement.example/reveal/7oMQVfqEwSfBCJz?settingId=hyv3pYnEMe"

    /**
     * 获取用户消息
     */
    const val USER_NOTICES_URL = "/japi/msg/user/notices"

    /**
     * 游戏URL
     */
    const val GAME_INFO_URL = "/japi/yoo/game/info"
    /**
     * Here the version segment sits in the middle of the path (/v2/room), while GAME_PRE_START_URL
     * appends /v2 at the end; both are literal text.
     */
    const val MY_LOGIN_ROOM_URL = "/japi/yoo/v2/room/myLoginRoom"
    const val GAME_STATUS_URL = "/japi/yoo/game/status"
    const val GAME_COLLECT_URL = "/api/web/v1/game/collect"
    @Deprecated("use Constant.GAME_FLOAT_BALL")
    const val GAME_FLOAT_BALL_URL = "/japi/yoo/game/floatBall"
    /**
     * This path is COLLECTED_GAMES_URL with "/delete" appended, so the two must change together if
     * the collection route moves.
     */
    const val COLLECTED_GAME_DELETE_URL = "/api/v3/user/games/collected/delete"
    const val GAME_NODE_URL = "/japi/yoo/game/node"
    const val COLLECTED_GAMES_URL = "/api/v3/user/games/collected"
    const val GAME_DURATION_URL = "/japi/yoo/game/gameDuration"
    const val CARD_NOTICE_URL = "/api/v3/user/card/notice"
    const val GAME_START_URL = "/japi/yoo/game/start"
    const val HELP_INDEX_URL = "/api/web/v1/content/help/index"
    const val GAME_CHANGE_URL = "/japi/yoo/game/changeGame"
    const val SOCIAL_KF_URL = "/japi/social/kf"
    const val GAME_CANCEL_QUEUE_URL = "/japi/yoo/game/cancelQue"
    const val GAME_CONFIRM_CONNECT_URL = "/japi/yoo/game/confirmConnect"
    const val GAME_CANCEL_CONFIRM_URL = "/japi/yoo/game/cancelConfirm"
    const val GAME_SET_OP_TIME_URL = "/japi/yoo/game/setOpTime"
    const val GAME_QUALITY_URL = "/japi/yoo/game/gameQuality"
    const val GAME_MOVE_URL = "/japi/yoo/game/move"
    const val GAME_CHANNEL_SIZE_URL = "/japi/yoo/game/gameChannelSize"
    const val GAME_START_TIP_URL = "/japi/yoo/game/startTip"
    const val GAME_OVER_INFO_URL = "/japi/yoo/game/overInfo"
    const val GAME_TY_FAST_URL = "/japi/yoo/game/tyFast"
    /**
     * The four gamepad tv paths share the /japi/yoo/gamepad/tv prefix and differ only in the last
     * segment: apply, list, remove or update.
     */
    const val GAMEPAD_TV_APPLY_URL = "/japi/yoo/gamepad/tv/apply"
    const val GAMEPAD_TV_LIST_URL = "/japi/yoo/gamepad/tv/list"
    const val GAMEPAD_TV_REMOVE_URL = "/japi/yoo/gamepad/tv/remove"
    const val GAMEPAD_TV_UPDATE_URL = "/japi/yoo/gamepad/tv/update"
    const val GAME_OVER_URL = "/japi/yoo/game/over"
    const val GAME_GUEST_START_URL = "/japi/yoo/game/guestStart"
    const val GAME_GUEST_START_CONFIRM_URL = "/japi/yoo/game/guestStartConfirm"
    const val GAME_GUEST_EXIT_URL = "/japi/yoo/game/guestExit"
    const val GAME_BIND_ONLINE_URL = "/japi/yoo/game/bindOnline"
    // 游戏前置检查
    const val GAME_PRE_START_URL = "/japi/yoo/game/preStart/v2"
    // 游戏确认接口
    const val GAME_CONFIRM_START_URL = "/japi/yoo/game/confirmStart"

    /**
     * Virtual Gamepad
     */
    const val VIRTUAL_APPLY_URL = "/japi/yoo/virtual/apply"

    /**
     * 一些配置信息
     */
    const val CONFIG_LIST_URL = "/japi/yoo/common/config/list"

    /**
     * 游戏分类
     */
    const val GAME_CATEGORY_URL = "/api/web/v1/game/category"

    /**
     * 游戏ITEM
     */
    const val GAME_ITEM_URL = "/api/web/v1/game/item"

    /**
     * 获取玩过的游戏
     */
    const val PLAYED_GAMES_URL = "/api/v3/user/games/played"

    const val SECTION_GOODS_URL = "/api/web/v1/section/goods"

    /**
     * 用户余额
     */
    const val USER_BALANCE_URL = "/api/v3/user/balance"
    /**
     * This path extends USER_BALANCE_URL with "/playtime/excl", so editing the balance prefix
     * means editing this literal too.
     */
    const val BALANCE_PLAYTIME_EXCL_URL = "/api/v3/user/balance/playtime/excl"

    /**
     * 用户订单
     */
    const val USER_ORDER_URL = "/api/v3/user/order"

    /**
     * 商品详情
     */
    const val SHOP_GOODS_ITEM_URL = "/api/v3/shop/goods/item"

    /**
     * 用户游戏时长消费记录
     */
    const val PLAYTIME_CONSUME_URL = "/api/v3/user/playtime/consume"

    /**
     * 搜索关键词
     */
    const val GAME_SEARCH_KEYWORDS_URL = "/api/web/v1/game/search/keywords"

    /**
     * 用户游戏时长消费记录删除
     */
    const val PLAYTIME_CONSUME_DELETE_URL = "/api/v3/user/playtime/consume/delete"

    /**
     * 首页
     */
    const val SECTION_HOME_URL = "/api/web/v1/section/home"

    /**
     * 用户畅玩卡信息
     */
    const val PLAYTIME_CARD_URL = "/api/v3/user/playtime/card"

    /**
     * 游戏分区
     */
    const val SECTION_GAME_URL = "/api/web/v1/section/game"

    /**
     * 支付商品
     */
    const val PAYMENT_GOODS_URL = "/api/v3/payment/goods"

    /**
     * 图片分区
     */
    const val SECTION_IMAGE_URL = "/api/web/v1/section/image"

    /**
     * 支付优惠券
     */
    const val COUPON_CHECK_URL = "/api/v3/payment/coupon/check/new"

    /**
     * 获取游戏排行榜
     */
    const val GAME_RANK_LIST_URL = "/api/web/v1/game/rank/list"

    /**
     * 签约协议信息
     */
    const val AGREEMENT_INFO_URL = "/api/v3/payment/agreement/info"

    /**
     * 获取相关推荐
     */
    const val GAME_SIMILAR_URL = "/api/web/v1/game/similar"

    /**
     * 解除签约协议
     */
    const val AGREEMENT_UNSIGN_URL = "/api/v3/payment/agreement/unsign"

    /**
     * 支付查询
     */
    const val PAYMENT_QUERY_URL = "/api/v3/payment/query"

    /**
     * 用户个人信息
     */
    const val USER_PROFILE_URL = "/api/v3/user/profile"

    /**
     * 发送支付短信验证码
     */
    const val PAYMENT_SEND_SMS_URL = "/api/v3/payment/send/sms"

    /**
     * 发送二维码
     */
    const val QRCODE_SEND_URL = "/api/v3/qrcode/send"

    /**
     * 获取会员信息
     */
    const val MEMBER_INFO_URL = "/api/v3/user/member/info"

    /**
     * 绑定状态
     */
    const val BINDING_STATE_URL = "/api/v3/user/binding/state"

    /**
     * 激活卡
     */
    const val CARD_ACTIVATE_URL = "/api/v3/user/card/activate"

    /**
     * 卡片总计
     */
    const val CARD_TOTAL_URL = "/api/v3/user/card/total"

    /**
     * 分区批量接口
     */
    const val SECTION_BATCH_URL = "/api/web/v1/section/batch"

    /**
     * 获取标签数据
     */
    const val GAME_TAGS_URL = "/api/web/v1/game/tags"

    /**
     * Unlike the /api/v3/user paths, this game list sits under the unauthenticated-looking
     * /api/web/v1 tree with the other game and section reads.
     */
    const val GAME_LIST_URL = "/api/web/v1/game/list"

    /**
     * 获取升级信息
     */
    const val PKG_UPGRADE_URL = "/api/web/v1/pkg/upgrade"

    const val CARD_LIST_URL = "/api/v3/user/card/list"

    /**
     * 用户登录URL
     */
    const val PHONE_LOGIN_URL = "/api/user/v1/auth/login/phone"
    const val QRCODE_LOGIN_URL = "/api/user/v1/auth/login/qrcode"
    /**
     * The route uses a hyphen ("pre-check"), as YOUTH_MODE_INFO_URL does ("youth-mode"); the
     * hyphen must be kept exactly.
     */
    const val AUTHORIZE_PRE_CHECK_URL = "/api/v3/user/authorize/pre-check"
    /**
     * The send-code path is PHONE_LOGIN_URL plus "/sendcode", just as PHONE_LOGIN_URL and
     * QRCODE_LOGIN_URL are LOGIN_URL plus a suffix.
     */
    const val PHONE_SEND_CODE_URL = "/api/user/v1/auth/login/phone/sendcode"

    /**
     * 青少年模式信息
     */
    const val YOUTH_MODE_INFO_URL = "/api/v3/user/youth-mode/info"

    /**
     * 请求码
     */
    const val REQUEST_CODE_4100 = 0x1004
    /**
     * Each request code is written in hex, and its name gives the decimal value. For example,
     * 0x1006 = 16·256 + 6 = 4102, and the 0x100x group covers 4097 to 4102.
     */
    const val REQUEST_CODE_4102 = 0x1006
    const val REQUEST_CODE_4099 = 0x1003
    const val REQUEST_CODE_4097 = 0x1001
    const val REQUEST_CODE_4098 = 0x1002
    const val REQUEST_CODE_4101 = 0x1005
    /**
     * Same naming rule for the 20xxx group: 0x4ebc = 4·4096 + 14·256 + 11·16 + 12 = 20156. This
     * group spans 20121 and 20150 to 20160.
     */
    const val REQUEST_CODE_20156 = 0x4ebc
    const val REQUEST_CODE_20160 = 0x4ec0
    const val REQUEST_CODE_20121 = 0x4e99
    const val REQUEST_CODE_20151 = 0x4eb7
    const val REQUEST_CODE_20154 = 0x4eba
    const val REQUEST_CODE_20157 = 0x4ebd
    const val REQUEST_CODE_20150 = 0x4eb6
    const val REQUEST_CODE_20152 = 0x4eb8
    const val REQUEST_CODE_20153 = 0x4eb9

    const val GAME_KEY = "game"
    /**
     * The value ends in "access_token=" with nothing after it, so a token has to be appended
     * directly after this string to form a complete query.
     */
    const val ECHO_ACCESS_TOKEN_URL = "/echo?access_token="

    /**
     * The key strings differ in style (lower case, snake_case, camelCase, upper case), so the
     * literal value, not the constant name, is what any matching lookup compares.
     */
    const val GAMEPAD_KEY = "gamepad"
    const val GAME_PAD_SETTING_KEY = "game_pad_setting"
    const val GAMEPAD_PAYMENT_KEY = "gamepad_payment"
    const val GAME_ID_KEY = "game_id"
    const val GAME_ITEM_BEAN_KEY = "game_item_bean"

    const val GAME_START_KEY = "game_start"

    /**
     * 游戏启动时选中的节点ID
     */
    const val GAME_START_SELECT_NODE_ID_KEY = "game_start_select_node_id"

    /**
     * 打开登录
     */
    const val OPEN_LOGIN_KEY = "openlogin"

    const val TITLE_KEY = "title"
    const val TYPE_KEY = "type"
    const val DYACTION_KEY = "dyaction"

    /**
     * 跳转类型
     */
    const val JUMP_TYPE_KEY = "jump_type"
    const val SHOP_KEY = "shop"

    const val GAMELIB_KEY = "gamelib"

    const val ARGS_KEY = "args"

    /**
     * 虚拟手柄
     */
    const val VIRTUAL_GAMEPAD_V2_KEY = "virtualGamepadV2"
    const val IDAUTH_KEY = "idauth"
    /**
     * Unlike the lower-case keys above, this one is all upper case with underscores.
     */
    const val CATCH_MY_ROOM_INFO_KEY = "CATCH_MY_ROOM_INFO"

    /**
     * 默认的限制条数
     */
    const val DEFAULT_LIMIT = 10

    /**
     * 按设备类型区分的支付场景标识
     */
    val smsShoppingCenter: String
        get() = SMS_SHOPPING_CENTER.value

    /**
     * kotlin.lazy evaluates AppUtil.isArDevice once, on the first read of smsShoppingCenter, and
     * caches the result. A device reporting true yields "ar_payment" and any other yields
     * "tv_payment" for the rest of the process.
     */
    private val SMS_SHOPPING_CENTER =
        lazy { if (AppUtil.isArDevice) "ar_payment" else "tv_payment" }
}
