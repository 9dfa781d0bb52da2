// Stand-in for VasDolly's older channel reader (com.leon.channel.helper), which Maven Central does
// not serve: the same reading as com.tencent.vasdolly.helper.ChannelReaderUtil.
package com.leon.channel.helper;

import android.content.Context;

public class ChannelReaderUtil {
    public static String getChannel(Context context) {
        return com.tencent.vasdolly.helper.ChannelReaderUtil.getChannel(context);
    }
}
