// Stand-in for the Aliyun player (com.aliyun.player), which Maven Central does not serve; a plain
// stand-in, as players are renderers: makes players.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {
    public static AliPlayer createAliPlayer(Context context) {
        return new AliPlayer();
    }
}
