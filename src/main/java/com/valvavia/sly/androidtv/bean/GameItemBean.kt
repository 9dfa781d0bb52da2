/*
 * Holds one game's catalogue entry and derives views of it. getBannerList turns the JSON text in
 * banner into image URLs, preLoadBanners passes those URLs to ImageLoader, and supportTV reads the
 * device codes in clientType. toString dumps every declared field through reflection.
 */
package com.valvavia.sly.androidtv.bean

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.internal.LinkedTreeMap
import com.valvavia.sly.androidtv.common.ImageLoader
import java.lang.reflect.Field

class GameItemBean {

    /**
     * 游戏id
     */
    var id: Long = 0

    /**
     * 游戏名称
     */
    var name: String? = null

    /**
     * 游戏logo
     */
    var logo: String? = null

    /**
     * 支持手柄
     */
    var supportHandle = 0

    /**
     * 游戏存档类型
     */
    var archiveType = 0

    /**
     * 游戏人数
     */
    var people = 0

    /**
     * --- 广告界面的轮播
     * 数组
     */
    var banner: String? = null

    /**
     * --- 游戏竖版图片
     */
    var imageVertical: String? = null

    /**
     * 游戏接入设备类型。多个逗号分隔。 1： 手机 2： PC 3： 电视
     */
    var clientType: String? = null

    /**
     * 关联的ID
     */
    var associatedId: Long = 0

    /**
     * 所属平台
     */
    var platformId = 0

    /**
     * 游戏来源
     */
    var supplier = 0

    /**
     * Parses banner as a JSON array of objects and collects each object's src value, so
     * [{"src":"a"},{"src":"b"}] gives ["a","b"], and an object without src adds the text "null".
     * It returns null, not an empty list, when the parse yields nothing or an empty array.
     */
    fun getBannerList(): List<String>? {
        val bannerList = mutableListOf<String>()
        val list =
            GsonUtils.fromJson(banner, MutableList::class.java) as MutableList<LinkedTreeMap<*, *>>?
        if (list != null && list.size > 0) {
            for (linkedTreeMap in list) {
                bannerList.add(linkedTreeMap["src"].toString())
            }
        } else {
            return null
        }
        return bannerList
    }

    fun preLoadBanners(context: Context) {
        // Does nothing when getBannerList returns null, and otherwise preloads each URL in list
        // order.
        getBannerList()?.let {
            for (url in it) {
                ImageLoader.getInstance()
                    .preloadImage(context, url)
            }
        }
    }

    fun supportTV(): Boolean {
        // A null, empty or blank clientType counts as supporting TV; otherwise the value needs a
        // "3", so "1,2" gives false and "1,3" gives true. The !! is only reached when clientType
        // is non-null, because a null value makes the first test true.
        return TextUtils.isEmpty(clientType?.trim()) || clientType!!.contains("3")
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder()
        // declaredFields lists only this class's own fields, and making each field accessible lets
        // its private backing field be read, giving one name:value line per field.
        val fields: Array<Field> = this.javaClass.declaredFields
        for (field in fields) {
            field.isAccessible = true
            stringBuilder.append(field.name)
                .append(":")
                .append(field[this])
                .append("\n")
        }
        return stringBuilder.toString()
    }


    class BannerBean {
        var src: String? = null
    }
}
