package app.event

import e6.c_2
import e6.d_2

/**
 * Generated results always win, and the fallback applies only when the index returns null.
 */
class PopupSubscriberIndex(private val generatedIndex: d_2) : d_2 {
    override fun a(subscriberClass: Class<*>): c_2? {
        val resultIndex = generatedIndex.a(subscriberClass)
        return if (resultIndex != null) {
            resultIndex
        } else {
            val className = subscriberClass.name
            // XPopup classes without generated info get an empty entry
            if (className.startsWith("com.lxj.xpopup.")) {
                DefaultSubscriberInfo(subscriberClass)
            } else {
                null
            }
        }
    }
}
