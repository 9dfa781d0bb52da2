/*
 * Holds two nullable RecommendBean entries, first and second, set independently.
 */
package app.recommend

import com.valvavia.sly.androidtv.bean.RecommendBean

class RecommendPair {
    var first: RecommendBean? = null
    var second: RecommendBean? = null
}
