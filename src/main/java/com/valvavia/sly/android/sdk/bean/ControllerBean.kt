/*
 * Parcelable record linking a controller device to a handler key and pad slot. The secondary
 * constructor and writeToParcel mirror each other's field order, and CREATOR rebuilds instances
 * from a Parcel.
 */
package com.valvavia.sly.android.sdk.bean

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * 手柄来源映射 bean
 */
class ControllerBean() : Parcelable {
    /**
     * Until a value is set or read, the defaults are -1, Int.MIN_VALUE for deviceId, and -1L.
     */
    var handlerKey: Int = -1
    var padId: Int = -1
    var deviceId: Int = Int.MIN_VALUE
    var activeTime: Long = -1L
    var deviceName: String? = null
    var args: Bundle? = null

    /**
     * Reads fields in the same order writeToParcel writes them: three ints, a string, a long, then
     * a bundle. Reordering either side shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        handlerKey = parcel.readInt()
        padId = parcel.readInt()
        deviceId = parcel.readInt()
        deviceName = parcel.readString()
        activeTime = parcel.readLong()
        args = parcel.readBundle(Bundle::class.java.classLoader)
    }

    /**
     * With a null parcel, every write is skipped.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeInt(handlerKey)
        parcel?.writeInt(padId)
        parcel?.writeInt(deviceId)
        parcel?.writeString(deviceName)
        parcel?.writeLong(activeTime)
        parcel?.writeBundle(args)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field that Parcelable unmarshalling looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<ControllerBean> {
        override fun createFromParcel(parcel: Parcel): ControllerBean {
            return ControllerBean(parcel)
        }

        override fun newArray(size: Int): Array<ControllerBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "ControllerBean {" +
                " handlerKey=" + handlerKey +
                ", deviceId=" + deviceId +
                ", deviceName=" + deviceName +
                ", padId=" + padId +
                ", activeTime=" + activeTime +
                ", args=" + args +
                " }"
    }

}
