/*
 * Holds three nullable feedback text values, all null until they are assigned.
 */
package com.valvavia.sly.androidtv.bean

/**

反馈信息
 */
class FeedbackInfoBean {
    var problem_tv: String? = null
    var wechat_tv: String? = null
    var qq_tv: String? = null
}
