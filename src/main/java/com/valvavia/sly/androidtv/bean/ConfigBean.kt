/*
 * Keeps the auto-update mode, client type and a retry count, and decides from them whether
 * auto-update applies to this device. A newer config is merged in field by field, and the changed
 * fields are reported as a FLAG bitmask.
 */
package com.valvavia.sly.androidtv.bean

import com.valvavia.sly.androidtv.util.AppUtil

class ConfigBean {

    var autoUpdate: Int = 0
    var clientType: Int = 0
    var gt4TryCount: Int = 3

    /**
     * Bit values that copyTo and update OR together to mark which fields changed.
     */
    enum class FLAG(val value: Long) {
        AUTO_UPDATE(0x1),
        CLIENT_TYPE(0x2),
        GT4_TRY_COUNT(0x4);
    }

    /**
     * Leaves gt4TryCount unchanged.
     */
    fun reset() {
        autoUpdate = 0
        clientType = 0
    }

    fun isAutoUpdateEnable(): Boolean {
        val deviceType = AppUtil.deviceFlavorCode
        return when (autoUpdate) {
            // Mode 0 enables auto-update when clientType is 0, or when clientType equals the
            // device code, either as is or masked by 0x1_0001, 0x1_0002 or 0x1_0000; for example,
            // 0x1_0003 masked by 0x1_0001 gives 0x1_0001.
            0 -> clientType == 0 || (clientType == deviceType || ((clientType and 0x1_0001 == deviceType) || ((clientType and 0x1_0002) == deviceType || ((clientType and 0x1_0000) == deviceType))))
            1 -> false
            // Mode 2 is the inverse of that match, and any mode other than 0, 1 or 2 enables
            // auto-update.
            2 -> !(clientType == deviceType || ((clientType and 0x1_0001 == deviceType) || ((clientType and 0x1_0002) == deviceType || ((clientType and 0x1_0000) == deviceType))))
            else -> true
        }
    }

    override fun toString(): String {
        return "ConfigBean($autoUpdate,$clientType)"
    }

    /**
     * Writes each differing field of this object into configBean; for example, if only clientType
     * differs, the result is (true, 0x2).
     */
    fun copyTo(configBean: ConfigBean): Pair<Boolean, Long> {
        var isDirty = false
        var flag = 0L

        if (configBean.autoUpdate != autoUpdate) {
            flag = flag or FLAG.AUTO_UPDATE.value
            isDirty = true
            configBean.autoUpdate = autoUpdate
        }
        if (configBean.clientType != clientType) {
            flag = flag or FLAG.CLIENT_TYPE.value
            isDirty = true
            configBean.clientType = clientType
        }

        if (configBean.gt4TryCount != gt4TryCount) {
            flag = flag or FLAG.GT4_TRY_COUNT.value
            isDirty = true
            configBean.gt4TryCount = gt4TryCount
        }
        return Pair(isDirty, flag)
    }

    /** 更新配置 **/
    fun update(newConfigBean: ConfigBean?): Pair<Boolean, Long> {
        // A null config resets the fields and always reports both bits (0x3) as changed, even when
        // both values were already 0.
        return if (newConfigBean == null) {
            reset()
            Pair(true, FLAG.AUTO_UPDATE.value or FLAG.CLIENT_TYPE.value)
        } else {
           newConfigBean.copyTo(this)
        }
    }
}
