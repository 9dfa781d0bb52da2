/*
 * Models a page of recently played items: a per_page count and a nullable data list of DataBean
 * entries, each also an StBaseAdapter.AdapterItem.
 */
package com.valvavia.sly.androidtv.bean

import com.valvavia.sly.androidtv.adapter.StBaseAdapter

class RecentPlayBean {

    var per_page: Int = 0
    var data: List<DataBean>? = null

    /**
     * The type passed to AdapterItem defaults to the ordinal of Type.DEFAULT, so it shifts if that
     * enum's entries are reordered; with every parameter defaulted, a no-argument constructor also
     * exists on the JVM.
     */
    class DataBean(t: Int = StBaseAdapter.Type.DEFAULT.ordinal) : StBaseAdapter.AdapterItem(t) {
        /**
         * Starts at 0 rather than null, so a fresh item reads 0 until it is assigned.
         */
        var id: Long? = 0
        var name: String? = null
        var platform_id: Int = 0
        var type:Int = 0
        var image: String? = null
        var logo: String? = null
        var image_square: String? = null
        var image_vertical: String? = null
        /**
         * Defaults to true, so an item is treated as available unless the flag is set otherwise.
         */
        var available: Boolean = true
        var favorite:  Boolean = false
        var status: Int = 1
        // Read-only from outside; filled in by deserialization
        var start_status: Int? = null
            /**
             * Only code inside DataBean can assign this.
             */
            private set
        var member_type: String? = null

        /**
         * Prints the simple class name and the listed fields in brackets; status and member_type
         * are left out.
         */
        override fun toString() = StringBuilder(DataBean::class.java.simpleName).append('[')
            .append("id=$id")
            .append("name=$name")
            .append("platform_id=$platform_id")
            .append("type=$type")
            .append("image=$image")
            .append("logo=$logo")
            .append("image_square=$image_square")
            .append("image_vertical=$image_vertical")
            .append("favorite=$favorite")
            .append("available=$available")
            .append("start_status=$start_status")
            .append(']').toString()
    }

    companion object {
        /**
         * As a const, it is inlined at compile time and can be used without an instance.
         */
        const val PLATFORM_CLOUD_MOBILE_GAME = 8
    }

}
