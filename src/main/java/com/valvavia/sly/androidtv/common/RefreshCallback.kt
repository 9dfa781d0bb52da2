/*
 * Callback with a no-op default execute, so implementers override it only when needed.
 */
package com.valvavia.sly.androidtv.common

interface RefreshCallback {
    fun execute() {
        // 默认什么都不做，具体实现交给外部
    }
}
