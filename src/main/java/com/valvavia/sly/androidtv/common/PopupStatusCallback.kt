/*
 * Popup close callback whose onPopupDismiss does nothing unless overridden.
 */
package com.valvavia.sly.androidtv.common

interface PopupStatusCallback {
    /**
     * 关闭时回调
     */
    fun onPopupDismiss() {}
}
