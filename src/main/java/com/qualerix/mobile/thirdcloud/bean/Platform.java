/*
 * Two platform kinds: a phone and a station.
 */
package com.qualerix.mobile.thirdcloud.bean;

public enum  Platform {

    /**
     * 手机平台
     */
    Phone,

    /**
     * 站点
     */
    Station
}
