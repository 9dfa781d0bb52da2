/*
 * Receives one broadcast action and forwards it to the listener's onDismiss2. The listener and
 * context are both held weakly. unregister does nothing unless register ran first.
 */
package com.valvavia.sly.androidtv.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.valvavia.sly.androidtv.R
import java.lang.ref.WeakReference

class DismissReceiver<T : DismissReceiver.DismissListener>(
    listener: T,
    context: Context,
    private val action: String =
        context.getString(R.string.st_permission_action_dismiss),
    private val permission: String =
        context.getString(R.string.st_permission_msg)
) : BroadcastReceiver() {

    private val listenerRef = WeakReference(listener)
    private val contextRef = WeakReference(context)
    /**
     * Set even when the context was already cleared and nothing was registered; unregister then
     * finds no context and does nothing.
     */
    private var registered = false

    fun register() {
        contextRef.get().let {
            // Passing the permission limits delivery to senders that hold it.
            it?.registerReceiver(this, IntentFilter(action), permission, null)
        }
        registered = true
    }

    fun unregister() {
        if (registered) {
            contextRef.get()?.unregisterReceiver(this)
            registered = false
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Once the listener has been collected, broadcasts are ignored.
        listenerRef.get()?.onDismiss2()
    }

    interface DismissListener {
        fun onDismiss2()
    }
}
