package app.event

import c6.m_2
import e6.c_2

/**
 * a() returns an empty array, b() returns null, and c() always returns true.
 */
class DefaultSubscriberInfo(private val subscriberClass: Class<*>) : c_2 {
    override fun a(): Array<m_2> {
        return arrayOf()
    }

    override fun b(): c_2? {
        return null
    }

    override fun c(): Boolean {
        return true
    }

    override fun d(): Class<*> {
        return subscriberClass
    }

}
