package app.event

import org.greenrobot.eventbus.SubscriberMethod
import org.greenrobot.eventbus.meta.SubscriberInfo

/**
 * getSubscriberMethods() returns an empty array, getSuperSubscriberInfo() returns null, and shouldCheckSuperclass() always returns true.
 */
class DefaultSubscriberInfo(private val subscriberClass: Class<*>) : SubscriberInfo {
    override fun getSubscriberMethods(): Array<SubscriberMethod> {
        return arrayOf()
    }

    override fun getSuperSubscriberInfo(): SubscriberInfo? {
        return null
    }

    override fun shouldCheckSuperclass(): Boolean {
        return true
    }

    override fun getSubscriberClass(): Class<*> {
        return subscriberClass
    }

}
