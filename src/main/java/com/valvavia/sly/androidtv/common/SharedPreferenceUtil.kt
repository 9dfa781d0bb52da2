/*
 * Wraps one named preference file with typed getters and setters, one pair per key constant, and
 * each getter falls back to a fixed default when its key has never been written. Every accessor
 * goes through getSpUtil, which creates the single SPUtils handle on first use. The agreement
 * config is the one value with extra in-memory state: its JSON string is stored, and the parsed
 * bean is cached, so it should be changed through setAgreementConfig to keep the cache in step.
 * The four agreement getters read that cached bean and fall back to built-in links. Room party
 * header types and getLongValue/setLongValue take or build their keys at call time instead of
 * using a constant.
 */
package com.valvavia.sly.androidtv.common

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.valvavia.sly.androidtv.bean.AgreementConfigBean
import com.valvavia.sly.androidtv.util.AppUtil
import kotlin.LazyThreadSafetyMode

@Suppress("unused")
object SharedPreferenceUtil {

    /**
     * The file name handed to SPUtils; changing it points every accessor at a different store, so
     * values written under the old name are no longer read.
     */
    const val SP_NAME = "valvavia-sly"
    /**
     * The key strings are what is persisted on the device; changing one makes its accessors stop
     * finding data already saved under the old string.
     */
    const val FIRST_ENTRY_APP_KEY = "is_first_entry_app"
    const val TOKEN_KEY = "token"
    const val USER_KEY = "user"
    const val PRIVACY_AUTHORIZATION_KEY = "show_privacy_authorization"
    const val YOUTH_MODEL_OPEN_KEY = "is_open_youth_model"
    const val YOUTH_MODEL_TIME_KEY = "show_youth_model_time"
    const val SIGN_MODEL_TIME_KEY = "show_index_sign_model_time"
    const val YOUTH_MODEL_PASSWORD_KEY = "youth_model_password"
    const val UPGRADE_IGNORE_VERSION_CODE_KEY = "upgrade_ignore_version_code"
    const val FIRST_FLOAT_BALL_KEY = "is_first_float_ball"
    const val NIM_ACCOUNT = "nim_account"
    const val NIM_TOKEN = "nim_token"
    const val ROOM_PARTY_LIST_IMAGE_HOST = "room_party_list_image_host"
    /**
     * Used only as a prefix: the header type is stored under this string followed by the room key
     * in decimal, e.g. key 42 gives "room_party_list_header_type42".
     */
    const val ROOM_PARTY_LIST_TYPE = "room_party_list_header_type"
    const val MINE_PRIVACY_SWITCH_KEY = "mine_privacy_switch_selected"
    const val PRIVACY_CURRENT_VERSION_ALERT = "privacy_current_version_alert"
    const val FIRST_SHOW_OVERLAY_POPUP_KEY = "is_first_show_overlay_popup"
    const val REAL_NAME_AUTH_STATUS_KEY = "real_name_auth_status"
    const val YOUTH_MODE_STATUS_KEY = "youth_mode_status"
    const val CHANNEL_KEY = "channel"
    const val DSSP_OAID = "dssp_oaid"
    const val DSSP_UUID = "dssp_uuid"
    const val HANDLER_MARKER_KEY = "handler_marker"
    const val QUICK_MENU_GUIDE_KEY = "quick_menu_guide"
    const val AGREEMENT_CONFIG_KEY = "agreement_config"
    const val DISPLAY_QUALITY_KEY = "st_display_quality"
    const val NET_STATUS_KEY = "st_net_status"
    const val VOICE_VOLUME_KEY = "st_voice_volume"
    const val VOICE_KEY_VOL_KEY = "st_voice_key_vol"
    const val VOICE_NOTIFY_VOL_KEY = "st_voice_notify_vol"
    const val SYSTEM_FLOAT_KEY = "st_system_float"
    const val APP_HOME_POPUP_TIME_KEY = "show_app_home_popup_time"

    /**
     * One SPUtils instance for the "valvavia-sly" file, created on first use; SYNCHRONIZED stops two
     * threads from each building one.
     */
    private val spUtilLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SPUtils.getInstance(SP_NAME) }

    /**
     * Returns the same lazily created instance on every call; it is public, so callers can also
     * reach keys that have no wrapper here.
     */
    fun getSpUtil(): SPUtils {
        return spUtilLazy
    }

    /**
     * Reads as "" until a channel has been stored.
     */
    var channel: String
        get() = getSpUtil().getString(CHANNEL_KEY, "")
        set(value) = getSpUtil().put(CHANNEL_KEY, value)

    fun getDssOaid(): String = getSpUtil().getString(DSSP_OAID, "")

    fun setDsspOaid(value: String) = getSpUtil().put(DSSP_OAID, value)

    fun getDsspUuid(): String = getSpUtil().getString(DSSP_UUID, "")

    fun setDsspUuid(value: String) = getSpUtil().put(DSSP_UUID, value)

    fun getHandlerMarker(): Int = getSpUtil().getInt(HANDLER_MARKER_KEY, 0)

    fun setHandlerMarker(value: Int) = getSpUtil().put(HANDLER_MARKER_KEY, value)

    fun isQuickMenuGuide(): Boolean = getSpUtil().getBoolean(QUICK_MENU_GUIDE_KEY, false)

    fun setQuickMenuGuide(value: Boolean) = getSpUtil().put(QUICK_MENU_GUIDE_KEY, value)

    fun getUpgradeIgnoreVersionCode(): Int = getSpUtil().getInt(UPGRADE_IGNORE_VERSION_CODE_KEY, 0)

    fun setUpgradeIgnoreVersionCode(value: Int) = getSpUtil().put(UPGRADE_IGNORE_VERSION_CODE_KEY, value)

    /**
     * Returns the raw stored JSON ("" when absent) and neither reads nor updates the parsed cache.
     */
    fun getAgreementConfigJson(): String = getSpUtil().getString(AGREEMENT_CONFIG_KEY, "")

    /**
     * The string is written first and the cache is then replaced with its parse, so an empty or
     * malformed value leaves the cache null rather than keeping the previous bean.
     */
    fun setAgreementConfig(value: String) {
        getSpUtil().put(AGREEMENT_CONFIG_KEY, value)
        cachedAgreementConfig = parseAgreementConfig(value)
    }

    /**
     * A null value means the config has not been loaded yet or the stored string did not parse, so
     * getAgreementConfig parses again on every call while it stays null.
     */
    private var cachedAgreementConfig: AgreementConfigBean? = null

    /**
     * Returns null both for null or empty input and for any exception thrown while parsing, so
     * callers see a single "no config" result for absent and malformed JSON alike.
     */
    fun parseAgreementConfig(json: String?): AgreementConfigBean? {
        if (TextUtils.isEmpty(json)) return null
        return try {
            GsonUtils.fromJson(json, AgreementConfigBean::class.java)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Parses the stored string on first use; a successful parse is then kept until
     * setAgreementConfig replaces it, so a value written straight through getSpUtil under
     * AGREEMENT_CONFIG_KEY is not seen once a bean is cached.
     */
    fun getAgreementConfig(): AgreementConfigBean? {
        if (cachedAgreementConfig == null) {
            cachedAgreementConfig = parseAgreementConfig(getSpUtil().getString(AGREEMENT_CONFIG_KEY, ""))
        }
        return cachedAgreementConfig
    }

    /**
     * Returns the configured link when the config and its field are present and non-empty; a
     * missing config, a null field or "" all give the built-in link instead. The three getters
     * below follow the same rule for their own fields.
     */
    fun getPrivacyAgreement(): String {
        return getAgreementConfig()?.privacyAgreement?.takeIf { it.isNotEmpty() }
            ?: "https://agreement.example/reveal/kIQ5H9947RYxXRh?settingId=nvGaesfcL0"
    }

    fun getUserAgreement(): String {
        return getAgreementConfig()?.userAgreement?.takeIf { it.isNotEmpty() }
            ?: "https://agreement.example/reveal/eLWKQQC7HpAHP3T?settingId=Yuwzx4AQJ5"
    }

    fun getVipAgreement(): String {
        return getAgreementConfig()?.vipAgreement?.takeIf { it.isNotEmpty() }
            ?: "https://agreement.example/reveal/7oMQVfqEwSfBCJz?settingId=hyv3pYnEMe"
    }

    fun getRenewalAgreement(): String {
        return getAgreementConfig()?.renewalAgreement?.takeIf { it.isNotEmpty() }
            ?: "https://agreement.example/reveal/0ZOgiOuNMaYNmwg?settingId=oq3yriD6gF"
    }

    /**
     * Stored as a string, and reads as "0" when never written.
     */
    fun getPrivacyCurrentVersionAlert(): String = getSpUtil().getString(PRIVACY_CURRENT_VERSION_ALERT, "0")

    fun setPrivacyCurrentVersionAlert(value: String) = getSpUtil().put(PRIVACY_CURRENT_VERSION_ALERT, value)

    /**
     * Like the other "first" flags below, this defaults to true, so a fresh install reads as the
     * first time until false is stored.
     */
    fun isFirstShowOverlayPopup(): Boolean = getSpUtil().getBoolean(FIRST_SHOW_OVERLAY_POPUP_KEY, true)

    fun setFirstShowOverlayPopup(value: Boolean) = getSpUtil().put(FIRST_SHOW_OVERLAY_POPUP_KEY, value)

    fun isFirstEntryApp(): Boolean = getSpUtil().getBoolean(FIRST_ENTRY_APP_KEY, true)

    fun setFirstEntryApp(value: Boolean) = getSpUtil().put(FIRST_ENTRY_APP_KEY, value)

    /**
     * Reads as 5 until a volume is stored; no range is enforced on either read or write.
     */
    fun getVoiceVolume(): Int {
        return getSpUtil().getInt(VOICE_VOLUME_KEY, 5)
    }

    fun setVoiceVolume(value: Int) {
        getSpUtil().put(VOICE_VOLUME_KEY, value)
    }

    fun setVoiceKeyVol(value: Boolean) {
        getSpUtil().put(VOICE_KEY_VOL_KEY, value)
    }

    fun isVoiceKeyVol(): Boolean = getSpUtil().getBoolean(VOICE_KEY_VOL_KEY, false)

    fun setVoiceNotifyVol(value: Boolean) {
        getSpUtil().put(VOICE_NOTIFY_VOL_KEY, value)
    }

    fun isVoiceNotifyVol(): Boolean = getSpUtil().getBoolean(VOICE_NOTIFY_VOL_KEY, false)

    /**
     * The default is chosen by device on each read: 2 when AppUtil.isHighPerformanceDevice()
     * returns false, 3 otherwise. Once a value is stored, it always wins.
     */
    fun getDisplayQuality(): Int =
        getSpUtil().getInt(DISPLAY_QUALITY_KEY, if (!AppUtil.isHighPerformanceDevice()) 2 else 3)

    fun setDisplayQuality(value: Int) = getSpUtil().put(DISPLAY_QUALITY_KEY, value)

    fun isNetStatus(): Boolean = getSpUtil().getBoolean(NET_STATUS_KEY, true)

    fun setNetStatus(value: Boolean) = getSpUtil().put(NET_STATUS_KEY, value)

    fun setSystemFloat(value: Boolean) {
        getSpUtil().put(SYSTEM_FLOAT_KEY, value)
    }

    fun isSystemFloat(): Boolean = getSpUtil().getBoolean(SYSTEM_FLOAT_KEY, true)

    /**
     * Stored as a Long and read as 0L when never set, like the other time values in this object.
     */
    fun getAppHomePopupTime(): Long = getSpUtil().getLong(APP_HOME_POPUP_TIME_KEY, 0L)

    fun setAppHomePopupTime(value: Long) = getSpUtil().put(APP_HOME_POPUP_TIME_KEY, value)

    fun isMinePrivacySwitchSelected(): Boolean = getSpUtil().getBoolean(MINE_PRIVACY_SWITCH_KEY, false)

    fun setMinePrivacySwitchSelected(value: Boolean) {
        getSpUtil().put(MINE_PRIVACY_SWITCH_KEY, value)
    }

    /**
     * Defaults to true, so this reads as true until false is explicitly stored.
     */
    fun isPrivacyAuthorization(): Boolean = getSpUtil().getBoolean(PRIVACY_AUTHORIZATION_KEY, true)

    fun setPrivacyAuthorization(value: Boolean) = getSpUtil().put(PRIVACY_AUTHORIZATION_KEY, value)

    fun getToken(): String = getSpUtil().getString(TOKEN_KEY, "")

    fun setToken(value: String) = getSpUtil().put(TOKEN_KEY, value)

    fun getUser(): String = getSpUtil().getString(USER_KEY, "")

    fun setUser(value: String) = getSpUtil().put(USER_KEY, value)

    fun isFirstFloatBall(): Boolean = getSpUtil().getBoolean(FIRST_FLOAT_BALL_KEY, true)

    fun setFirstFloatBall(value: Boolean) = getSpUtil().put(FIRST_FLOAT_BALL_KEY, value)

    fun getSignModelTime(): Long = getSpUtil().getLong(SIGN_MODEL_TIME_KEY, 0L)

    fun setSignModelTime(value: Long) = getSpUtil().put(SIGN_MODEL_TIME_KEY, value)

    fun getYouthModelTime(): Long = getSpUtil().getLong(YOUTH_MODEL_TIME_KEY, 0L)

    fun setYouthModelTime(value: Long) = getSpUtil().put(YOUTH_MODEL_TIME_KEY, value)

    fun isOpenYouthModel(): Boolean = getSpUtil().getBoolean(YOUTH_MODEL_OPEN_KEY, false)

    fun setOpenYouthModel(value: Boolean) = getSpUtil().put(YOUTH_MODEL_OPEN_KEY, value)

    fun getYouthModelPassword(): String? = getSpUtil().getString(YOUTH_MODEL_PASSWORD_KEY, "")

    fun setYouthModelPassword(value: String?) = getSpUtil().put(YOUTH_MODEL_PASSWORD_KEY, value)

    fun getNimAccount(): String = getSpUtil().getString(NIM_ACCOUNT, "")

    fun setNimAccount(value: String) = getSpUtil().put(NIM_ACCOUNT, value)

    fun getNimToken(): String = getSpUtil().getString(NIM_TOKEN, "")

    fun setNimToken(value: String) = getSpUtil().put(NIM_TOKEN, value)

    fun getRoomPartyListImageHost(): String = getSpUtil().getString(ROOM_PARTY_LIST_IMAGE_HOST, "")

    fun setRoomPartyListImageHost(value: String) = getSpUtil().put(ROOM_PARTY_LIST_IMAGE_HOST, value)

    /**
     * Each room key addresses its own entry, and a room with nothing stored reads as "".
     */
    fun getRoomPartyListHeaderType(key: Long): String = getSpUtil().getString("${ROOM_PARTY_LIST_TYPE}$key", "")

    fun setRoomPartyListHeaderType(key: Long, value: String) = getSpUtil().put("${ROOM_PARTY_LIST_TYPE}$key", value)

    fun isRealNameAuthStatus(): Boolean = getSpUtil().getBoolean(REAL_NAME_AUTH_STATUS_KEY, false)

    fun setRealNameAuthStatus(value: Boolean) = getSpUtil().put(REAL_NAME_AUTH_STATUS_KEY, value)

    /**
     * Reads as 0 until a status is stored.
     */
    fun getYouthModeStatus(): Int = getSpUtil().getInt(YOUTH_MODE_STATUS_KEY, 0)

    fun setYouthModeStatus(value: Int) = getSpUtil().put(YOUTH_MODE_STATUS_KEY, value)

    /**
     * Generic Long access for keys the caller supplies. The key is used exactly as given, so it
     * can overlap with one of the constants above. Absent keys read as 0L.
     */
    fun getLongValue(key: String): Long = getSpUtil().getLong(key, 0L)

    fun setLongValue(key: String, value: Long) = getSpUtil().put(key, value)

}
