/*
 * Turns an incoming deep-link URI into a start of another activity, using its "dyaction" query
 * parameter to pick the target intent action from string resources. A recognised value re-launches
 * the URI under that action and closes this activity. An unknown value, or no URI at all, opens
 * HomeActivity instead.
 */
package com.valvavia.sly.androidtv.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.tvtouch.activity.HomeActivity

/**
 * @ClassName RouteActivity
 * @Description 在 RouteActivity 中解析 Intent，完成跳转
 */
class RouteActivity : Activity() {

    val tag = "RouteActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The URI supplies the routing key, and the launch action is kept so it can be compared
        // with the mapped one.
        val uri = intent?.data
        val action = intent?.action
        // Starts as true so that a missing URI, which skips the let block, counts as invalid and
        // falls back to HomeActivity.
        var invalidAction = true
        val exAction = uri?.let {
            val dyaction = it.getQueryParameter("dyaction")
            when (dyaction) {
                "game" -> {
                    invalidAction = false
                    getString(R.string.action_game)
                }
                "gamepad" -> {
                    invalidAction = false
                    getString(R.string.action_settings)
                }
                "gamelib" -> {
                    invalidAction = false
                    getString(R.string.action_gamelib)
                }
                "shop" -> {
                    invalidAction = false
                    getString(R.string.action_shop)
                }
                else -> {
                    invalidAction = true
                    null
                }
            }
        }
        if (uri != null) {
            LogUtils.i(tag, "invalidAction=$invalidAction, action=$exAction, actionSelf=$action")
        }
        // Re-dispatches only when the mapped action differs from the launch action, so a URI
        // already delivered with the matching action is not sent again.
        if(!invalidAction && !TextUtils.equals(action, exAction)) {
            // The new intent keeps the same URI, so its target sees every query parameter. For
            // example, ?dyaction=shop becomes the string R.string.action_shop with that URI.
            startActivity(Intent(exAction, uri))
            finish()
        }
        if(invalidAction) {
            // joinToString lists the parameter names separated by ", "; with a null URI the
            // message ends in "null".
            LogUtils.e(tag, "invalid action " + uri?.queryParameterNames?.joinToString())
            HomeActivity.actionStart(this)
            finish()
        }
    }
}
