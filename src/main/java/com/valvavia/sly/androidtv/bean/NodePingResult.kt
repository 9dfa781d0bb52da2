/*
 * Holds one ping value as a Long next to a Long id, which has the same type as NodeBean.id.
 */
package com.valvavia.sly.androidtv.bean

/**
 * 节点ping结果
 */
class NodePingResult {
    var id: Long = 0
    var ping: Long = 0
}
