/*
 * Sends a JSON-object response to updateLogin on the activity currently on top, when that activity
 * is a BaseActivity.
 */
package com.valvavia.sly.androidtv.http

import app.http.LoadingListener
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.JsonObject
import com.valvavia.sly.androidtv.activity.BaseActivity

class CurrentActivityJsonCallback(
    listener: LoadingListener?,
    requestId: Int
) : BaseResponseCallback<ResponseItem<JsonObject>>(listener, requestId) {

    /**
     * The target argument is ignored, and -1 is passed as type instead of the request id.
     */
    override fun onSuccess(item: ResponseItem<JsonObject>?, target: LoadingListener?) {
        (ActivityUtils.getTopActivity() as? BaseActivity<*>)?.updateLogin(item, -1)
    }
}
