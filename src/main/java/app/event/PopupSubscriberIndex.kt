/*
 * Wraps a generated EventBus subscriber index and answers from it first. Classes the generated
 * index lacks fall back to an empty DefaultSubscriberInfo if they belong to the XPopup package,
 * and to null otherwise.
 */
package app.event

import org.greenrobot.eventbus.meta.SubscriberInfo
import org.greenrobot.eventbus.meta.SubscriberInfoIndex

class PopupSubscriberIndex(private val generatedIndex: SubscriberInfoIndex) : SubscriberInfoIndex {
    override fun getSubscriberInfo(subscriberClass: Class<*>): SubscriberInfo? {
        val resultIndex = generatedIndex.getSubscriberInfo(subscriberClass)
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
