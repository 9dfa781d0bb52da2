/*
 * Holds the text of one message notice, which may be null.
 */
package com.valvavia.sly.androidtv.bean

/**
 *站内消息
 */
class MessageNoticesBean {
    var content: String? = null
}
