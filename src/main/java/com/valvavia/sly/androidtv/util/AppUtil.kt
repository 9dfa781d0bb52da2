/*
 * Shared helpers for the TV app, held in one singleton: channel flags computed once per process
 * from ChannelUtil, a cached logged-in user read from SharedPreferenceUtil, membership and price
 * rules for goods, and formatting of prices, durations and image URLs. The user cache is filled
 * lazily by getUser from the stored JSON and replaced by saveCurrentUser, which also writes it
 * back and reports the login to analytics. The member helpers read the user through getUser.
 * Display prices flow from getGoodsDisplayPrice into resolveGoodsPrice and then resolvePrice. The
 * queue mode is written by setQueueMode and read through effectiveQueueMode.
 */
package com.valvavia.sly.androidtv.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.text.TextUtils
import android.view.WindowManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.AppUtils
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.WebViewActivity
import com.valvavia.sly.androidtv.bean.GiveGoodBean
import com.valvavia.sly.androidtv.bean.SectionGoodBean.GoodsBean
import com.valvavia.sly.androidtv.bean.SectionOptions
import com.valvavia.sly.androidtv.bean.User
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.tvtouch.common.GameManager
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

object AppUtil {

    /**
     * Cache of the logged-in user; it stays null until getUser parses the stored JSON or
     * saveCurrentUser sets it, so a parse that yields nothing is tried again on the next read.
     */
    private var currentUser: User? = null

    /**
     * Evaluated once on first read; the channel comparison ignores case, so a channel named
     * "qualerix" also counts.
     */
    private val qualerixLazy = lazy {
        "Qualerix".equals(ChannelUtil.getChannel(Utils.getApp()), ignoreCase = true) ||
                "QualerixAR".equals(ChannelUtil.getChannel(Utils.getApp()), ignoreCase = true) ||
                "qualerix".equals("pro", ignoreCase = true)
    }

    private val changAnCarLazy = lazy { "carChangAn".equals("pro", ignoreCase = true) }

    private val nioCarLazy = lazy { "PIDNpm6NGQdH".equals("tv", ignoreCase = true) }

    private val lanTuCarLazy = lazy { "PID8E2C3xB6g" == ChannelUtil.getChannel(Utils.getApp()) }

    /**
     * Silent login follows the Qualerix flag exactly, fixed at first read.
     */
    private val silentLoginLazy = lazy { isQualerix }

    val isChangAnCar
        get() = changAnCarLazy.value

    val isLanTuCar
        get() = lanTuCarLazy.value

    /**
     * Accepts exactly eleven digits starting with 1: "13800000000" matches, while a ten- or
     * twelve-digit number or one starting with 2 does not.
     */
    fun isValidPhone(phone: String) = RegexUtils.isMatch("^(1)\\d{10}\$", phone)

    val isNIOCar
        get() = nioCarLazy.value

    val isPro
        get() = "pro".contains("pro")

    val isQualerix
        get() = qualerixLazy.value

    val shouldLoginSilently
        get() = silentLoginLazy.value

    val getUser: User?
        get() {
            try {
                if (currentUser == null) {
                    // Parses only when nothing is cached; a parse exception is swallowed and the
                    // current, still null, value is returned.
                    currentUser = GsonUtils.fromJson(SharedPreferenceUtil.getUser(), User::class.java)
                }
            } catch (e: Exception) {
                return currentUser
            }
            return currentUser
        }

    @Volatile
    private var queueMode = 0

    /**
     * Only bit 0 of the handler marker gates the mode: a marker of 3 returns the stored mode, a
     * marker of 2 returns 0.
     */
    val effectiveQueueMode: Int
        get() = if ((SharedPreferenceUtil.getHandlerMarker() and 1) == 1) queueMode else 0

    val isTV
        get() = TextUtils.equals("tv", "tv")

    /** The AR-glasses channel of the Qualerix builds. */
    val isArDevice
        get() = "QualerixAR".equals(ChannelUtil.getChannel(Utils.getApp()), ignoreCase = true)

    /** Devices that the system does not count as low-RAM. */
    fun isHighPerformanceDevice() =
        !(Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice

    /** Youth mode forbids payment. */
    fun isPayDisabled() = SharedPreferenceUtil.getYouthModeStatus() == 1

    // True when the key consists only of characters that are illegal in file names
    fun isValidFileName(key: String) = Pattern.compile("^[\\/\\\\:*?\"<>|;]+\$").matcher(key).matches()

    /**
     * Dispatches on the target type: 0 opens targetValue in WebViewActivity, 2 parses targetValue
     * as a game id and starts that game as guest; other types and a null activity do nothing. A
     * non-numeric value throws inside toLong within the try, so it is only printed.
     */
    fun openTargetByType(activity: Activity?, targetType: Int, targetTitle: String?, targetValue: String?) {
        LogUtils.iTag("AppUtil", "openTargetByType, targetType=$targetType, targetTitle=$targetTitle, targetValue=$targetValue")
        if (activity != null) {
            when (targetType) {
                0 -> try {
                    WebViewActivity.start(activity, targetValue)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                2 -> if (targetValue != null) {
                    try {
                        GameManager.getInstance().startGameAsGuest(targetValue.toLong())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }
    }

    /**
     * Any parse failure gives null rather than an empty list, so callers must handle null.
     */
    fun parseGiveGoods(giveGoods: JsonArray?): List<GiveGoodBean>? {
        try {
            return GsonUtils.fromJson(giveGoods.toString(), object : TypeToken<List<GiveGoodBean>>() {}.type)
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Case-sensitive, unlike isVipMember: "vip" gives 1, "hvip" or "vvip" give 2, while "VIP",
     * null or anything else give 0.
     */
    fun getMemberLevel(memberType: String? = null): Int {
        when (memberType) {
            "vip" -> return 1
            "hvip", "vvip" -> return 2
            else -> return 0
        }
    }

    /**
     * Codes 1 to 4 each get their own queue label; 0 and every unknown code fall back to the
     * default label.
     */
    fun getQueueName(isFast: Int): String {
        when (isFast) {
            1 -> return "速进队列"
            2 -> return "天翼队列"
            3 -> return "高级会员队列"
            4 -> return "会员队列"
            else -> return "普通队列"
        }
    }

    /**
     * Codes 1 to 3 map to fixed quality labels and any other code gives the fallback label, so the
     * result is never null despite the nullable return type.
     */
    fun getQualityName(quality: Int): String? {
        var qualityName: String
        when (quality) {
            1 -> qualityName = "高清"
            2 -> qualityName = "超清"
            3 -> qualityName = "蓝光"
            else -> qualityName = "自适应"
        }
        return qualityName
    }

    /**
     * 1, 2 and 3 map to 5, 10 and 15 minutes; every other value, including 0, also gives 5.
     */
    fun getStandbyMinutes(standby: Int): Int {
        var standbyMinutes: Int
        when (standby) {
            1 -> standbyMinutes = 5
            2 -> standbyMinutes = 10
            3 -> standbyMinutes = 15
            else -> standbyMinutes = 5
        }
        return standbyMinutes
    }

    /**
     * The default argument reads the member type in use through getUser. "vip", "hvip" and "vvip"
     * match in any case; with containTy the ty types also count, school variant included, so
     * "TYSCHVIP" is true by default and false when containTy is false.
     */
    fun isVipMember(memberDes: String? = AppUtil.getUser?.member_info?.using, containTy: Boolean = true): Boolean {
        if (memberDes == null) {
            return false
        }
        if (memberDes.equals("vip", ignoreCase = true) || memberDes.equals("hvip", ignoreCase = true) || memberDes.equals("vvip", ignoreCase = true)) {
            return true
        }
        return if (containTy) isTyVip(true, memberDes) else false

    }

    /**
     * "tyvip" always counts, while "tyschvip" counts only when containSchool is true; both
     * comparisons ignore case.
     */
    fun isTyVip(containSchool: Boolean = true, memberDes: String? = AppUtil.getUser?.member_info?.using): Boolean {
        if (memberDes == null) {
            return false
        }
        return if (memberDes.equals("tyvip", ignoreCase = true)) true else containSchool && memberDes.equals("tyschvip", ignoreCase = true)
    }

    /**
     * Special goods keep the retail price as their display base even for members, as
     * getGoodsDisplayPrice shows.
     */
    fun isSpecialGoods(item: GoodsBean) =
            item.type == 4 ||
                    item.type == 5 ||
                    item.type == 14 ||
                    item.type == 15

    fun resolvePrice(item: GoodsBean): String? {
        val firstPrice = item.external?.firstPrice
        val signPrice = item.external?.signPrice
        if (!TextUtils.isEmpty(firstPrice)
                && firstPrice?.toDoubleOrNull() ?: 0.0 != 0.0) return firstPrice
        if (!TextUtils.isEmpty(signPrice)
                && signPrice?.toDoubleOrNull() ?: 0.0 != 0.0) return signPrice

        return item.retailPrice
    }

    /**
     * 统一取商品展示价。
     * 非特殊商品且有会员折扣时，VIP 用户使用 memberPrice，其他继续用原价
     */
    fun getGoodsDisplayPrice(item: GoodsBean): String? {
        // Example: a non-special item with memberPrice "8" and retailPrice "10" has a base of "8"
        // for a VIP and "10" for others, before the coupon and cycle rules apply.
        val displayBasePrice = when {
            isSpecialGoods(item) -> item.retailPrice
            hasMemberDiscount(item) && isVipMember() -> item.memberPrice
            else -> item.retailPrice
        }
        return resolveGoodsPrice(item, displayBasePrice)
    }

    /**
     * A coupon check with at least one coupon wins and returns pay_money; otherwise cycle-able
     * goods go through resolvePrice, and only the remaining goods use the fallback.
     */
    fun resolveGoodsPrice(item: GoodsBean, fallbackPrice: String? = item.retailPrice): String? {
        return when {
            (item.checkResult?.use_coupons?.size ?: 0) > 0 -> item.checkResult?.pay_money
            item.external?.cycleable == true -> resolvePrice(item)
            else -> fallbackPrice

        }
    }

    /**
     * Compares the texts rather than the numbers, so memberPrice "10.0" against retailPrice "10"
     * counts as a discount, while "0" or a non-number never does.
     */
    fun hasMemberDiscount(item: GoodsBean) = (item.memberPrice?.toFloatOrNull() ?: 0f) > 0f && !TextUtils.equals(item.memberPrice, item.retailPrice)

    /**
     * Returns the renewal flag of the first item whose type equals the member type in use, or null
     * when there are no items or none matches.
     */
    fun getMemberRenewal(): Boolean? {
        if ((getUser?.member_info?.items?.size ?: 0) > 0) {
            for (i in 0 until (getUser?.member_info?.items?.size ?: 0)) {
                if (getUser?.member_info?.items?.get(i)?.type.equals(getUser?.member_info?.using))
                    return getUser?.member_info?.items?.get(i)?.renewal
            }
        }
        return null
    }

    /**
     * Same lookup as getMemberRenewal, but a miss yields an empty string instead of null.
     */
    fun getMemberExpiredAt(): String? {
        if ((getUser?.member_info?.items?.size ?: 0) > 0) {
            for (i in 0 until (getUser?.member_info?.items?.size ?: 0)) {
                if (getUser?.member_info?.items?.get(i)?.type.equals(getUser?.member_info?.using))
                    return getUser?.member_info?.items?.get(i)?.expired_at
            }
        }
        return ""
    }

    val buildUserAgent: String
        get() = StringBuilder().append(";slyTV/V").append(AppUtils.getAppVersionName()).append(";slyVersionType/0/").append(if (isTV) "tv" else "car").toString()

    val screenSize: Point
        get() {
            val point = Point()
            // Without a WindowManager the point stays at (0, 0); getRealSize reports the full
            // display size including system bars.
            val manager = Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return point
            manager.defaultDisplay.getRealSize(point)
            return point
        }

    fun setQueueMode(mode: Int) {
        queueMode = mode
    }

    /**
     * Drops needless decimals: 1200 cents gives "12", 1250 gives "12.5" and 1234 gives "12.34".
     */
    fun formatPrice(cents: Int): String {
        val yuan = cents / 100.0
        return when {
            yuan % 1 == 0.0 -> yuan.toInt().toString()
            (yuan * 10) % 1 == 0.0 -> String.format("%.1f", yuan)
            else -> String.format("%.2f", yuan)
        }
    }

    /**
     * time is converted to whole minutes first, so any part below a minute is dropped. 150 minutes
     * fills the hour-and-minute string with 2 and 30, 120 uses the hour-only string with 2, 45
     * uses the minute string, and a null context gives "".
     */
    fun formatAvailableTime(context: Context?, time: Long, unit: TimeUnit = TimeUnit.MINUTES): String {
        val totalMinutes = unit.toMinutes(time)
        val hour: Long = totalMinutes / 60
        val minute: Long = totalMinutes % 60

        return if (context != null) {
            if (totalMinutes >= 60) {
                if (minute == 0L)
                    String.format(context.getString(R.string.st_user_game_available_time_hour), hour)
                else
                    String.format(context.getString(R.string.st_user_game_available_time), hour, minute)
            } else
                String.format(context.getString(R.string.st_user_game_available_time_minute), totalMinutes)
        } else
            ""
    }

    /**
     * Adds the 540x300 size only when width and height are not both non-blank, and removes them
     * only when both are.
     */
    fun adjustImageUrl(imageUrl: String, isAddSize: Boolean = false): String {
        if (imageUrl.isBlank()) {
            return imageUrl
        }
        val uri = Uri.parse(imageUrl)
        val widthValid = uri.getQueryParameter("width")?.isNotBlank() ?: false
        val heightValid = uri.getQueryParameter("height")?.isNotBlank() ?: false
        val hasValidDimension = widthValid && heightValid
        if (isAddSize) {
            // 当前需要添加尺寸，只有在不包含有效的尺寸参数的时候才添加
            return if (hasValidDimension) {
                imageUrl
            } else {
                // Joins to an existing query: "a.png?x=1" becomes
                // "a.png?x=1&width=540&height=300", and "a.png" becomes
                // "a.png?width=540&height=300".
                val separator = if (imageUrl.contains("?")) "&" else "?"
                imageUrl + separator + "width=540&height=300"
            }
        }
        // 当前需要移除尺寸，只有在包含有效的宽高参数的时候才移除
        if (!hasValidDimension) {
            return imageUrl
        }
        // The query is rebuilt key by key, so every other parameter survives, all values of a
        // repeated key included, while width and height are dropped.
        val builder = uri.buildUpon().clearQuery()
        for (key in uri.queryParameterNames) {
            // 移除尺寸
            if (TextUtils.equals(key, "width") || TextUtils.equals(key, "height")) {
                continue
            }
            for (value in uri.getQueryParameters(key)) {
                builder.appendQueryParameter(key, value)
            }
        }
        return builder.build().toString()
    }

    /**
     * Pads only values below 10: 7 gives "07", 12 stays "12".
     */
    fun padTwoDigits(time: Int): String {
        return if (time < 10) "0$time" else time.toString()
    }

    /**
     * Example: 3725 seconds splits into 1 hour, 2 minutes and 5 seconds and prints "01:02:05"; 125
     * prints "02:05" because the hour field is left out when it is zero.
     */
    fun formatDurationClock(seconds: Int): String {
        var hours: Int
        var minutes: Int
        var remainSeconds = seconds
        if (remainSeconds >= 3600) {
            hours = remainSeconds / 3600
            remainSeconds -= hours * 3600
            minutes = remainSeconds / 60
            remainSeconds -= minutes * 60
        } else if (remainSeconds >= 60) {
            hours = 0
            minutes = remainSeconds / 60
            remainSeconds -= minutes * 60
        } else {
            hours = 0
            minutes = 0
        }
        return if (hours == 0) {
            String.format("%s:%s", padTwoDigits(minutes), padTwoDigits(remainSeconds))
        } else {
            String.format("%s:%s:%s", padTwoDigits(hours), padTwoDigits(minutes), padTwoDigits(remainSeconds))
        }
    }

    /**
     * Same split as formatDurationClock, but taken from a Long and printed with unit labels: 3725
     * gives hours 1, minutes 2 and seconds 5, each padded to two digits.
     */
    fun formatDurationChinese(sec: Long): String {
        var hours: Int
        var minutes: Int
        var seconds: Int
        if (sec >= 3600) {
            hours = (sec / 3600).toInt()
            minutes = (sec % 3600 / 60).toInt()
            seconds = (sec % 60).toInt()
        } else if (sec >= 60) {
            hours = 0
            minutes = (sec / 60).toInt()
            seconds = (sec % 60).toInt()
        } else {
            hours = 0
            minutes = 0
            seconds = sec.toInt()
        }
        return if (hours == 0) {
            String.format("%s分%s秒", padTwoDigits(minutes), padTwoDigits(seconds))
        } else {
            String.format("%s小时%s分%s秒", padTwoDigits(hours), padTwoDigits(minutes), padTwoDigits(seconds))
        }
    }

    /**
     * Keeps at most 16 characters: a 20-character string becomes its first 16 plus "...", while
     * exactly 16 stays unchanged.
     */
    fun ellipsize(content: String): String {
        return if (content.length > 16) {
            content.substring(0, 16) + "..."
        } else {
            content
        }
    }

    /**
     * Synchronized so the cache, the stored JSON and the analytics login are updated together; a
     * null user stores an empty string and passes null to the analytics login.
     */
    @Synchronized
    fun saveCurrentUser(value: User?) {
        currentUser = value
        //保存用户信息，方便再次进入直接可以显示有用户登录状态
        SharedPreferenceUtil.setUser(if (value == null) "" else GsonUtils.toJson(value))
        if (value != null) {
            ValvaviaDataAPI.sharedInstance().login(value.uid.toString())
        } else {
            ValvaviaDataAPI.sharedInstance().login(null)
        }
    }

    /**
     * Non-Qualerix builds give 0. Qualerix channels map to 0x10001 or 0x10002, and any other channel
     * accepted by isQualerix maps to 0x10000.
     */
    val deviceFlavorCode: Int
        get() {
            return if (isQualerix) {
                // This match is case-sensitive while isQualerix ignores case, so a channel named
                // "qualerix" yields 0x10000.
                when (ChannelUtil.getChannel(Utils.getApp())) {
                    "Qualerix" -> 0x10001
                    "QualerixAR" -> 0x10002
                    else -> 0x10000
                }
            } else 0
        }

    /**
     * "customize" becomes an entry with position 1 and a null key, and every other key keeps its
     * key with the default position; ["home", "customize"] gives two entries in that order.
     */
    fun buildSectionOptionsJson(sectionKeys: List<String>): String? {
        val optionsList: MutableList<SectionOptions> = arrayListOf()
        for (key in sectionKeys) {
            val options = SectionOptions()
            options.sectionKey = key
            if (TextUtils.equals(key, "customize")) {
                options.sectionPosition = 1
                options.sectionKey = null
            }
            optionsList.add(options)
        }
        return GsonUtils.toJson(optionsList)
    }
}
