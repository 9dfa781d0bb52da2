/*
 * Pairs two nullable RecommendBean values, banner and game, both starting null.
 */
package com.valvavia.sly.androidtv.presenter

import com.valvavia.sly.androidtv.bean.RecommendBean

/**
 * 热点推荐封装bean
 */
class HotBanner {
    var bannerRecommend: RecommendBean? = null
    var gameRecommend: RecommendBean? = null
}
