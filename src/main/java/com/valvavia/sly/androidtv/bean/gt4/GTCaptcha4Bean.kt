/*
 * Carries the results of one captcha verification as seven nullable, mutable fields.
 */
package com.valvavia.sly.androidtv.bean.gt4

/**
 * As a data class, its equality, hashing and copy cover every field.
 */
data class GTCaptcha4Bean(
    /**
     * 极验验证输出信息
     */
    var captcha_output: String?,
    /**
     * 极验验证生成时间
     */
    var gen_time: String?,
    /**
     * 极验验证id，判断验证的唯一标识
     */
    var lot_number: String?,
    /**
     * 极验验证通行令牌
     */
    var pass_token: String?,

    var captchaId: String?,
    /**
     * 用于表示验证的模式
     */
    var captchaType: String?,
    /**
     * 滑动验证随机数
     */
    var challenge: String?
)
