/*
 * Holds a single nullable customer-service address, null until assigned.
 */
package com.valvavia.sly.androidtv.bean.settings

class HelpKFBean {
    /**
     * 客服地址
     */
    var kfUrl: String? = null
}
