/*
 * Wraps one event object in the nested request shape and hands its JSON to DefaultTrack for
 * posting.
 */
package com.valvavia.sly.android.sdk.track

import com.blankj.utilcode.util.GsonUtils

object TrackDssp {
    fun trackEvent(any: Any) {
        val list = mutableListOf<Any>()
        list.add(any)
        val mqDssp = RequestDssp.MqDssp()
        // mq holds the object's runtime simple class name, and data holds just that one object.
        mqDssp.mq=any.javaClass.simpleName
        mqDssp.data=list
        val mqArray=ArrayList<RequestDssp.MqDssp>()
        mqArray.add(mqDssp)

        val request=RequestDssp()
        request.para=mqArray
        DefaultTrack.sendJsonObjectData(GsonUtils.toJson(request))
    }
}
