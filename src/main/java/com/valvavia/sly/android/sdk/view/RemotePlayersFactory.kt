/*
 * Each invoke returns a new empty mutable map, typed as a read-only Map.
 */
package com.valvavia.sly.android.sdk.view

internal object RemotePlayersFactory : Function0<Map<Int?, Int>> {
    override fun invoke(): Map<Int?, Int> {
        return mutableMapOf()
    }
}
