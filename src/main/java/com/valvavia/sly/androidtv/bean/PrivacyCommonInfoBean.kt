/*
 * Carries only a nullable version string, which stays null until it is assigned.
 */
package com.valvavia.sly.androidtv.bean

class PrivacyCommonInfoBean {

    var version: String? = null;
}
