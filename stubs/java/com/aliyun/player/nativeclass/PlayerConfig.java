// Stand-in for the Aliyun player (com.aliyun.player), which Maven Central does not serve; a plain
// stand-in, as players are renderers: buffering settings in ms.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public int mMaxBufferDuration = 50000;
    public int mHighBufferDuration = 3000;
    public int mStartBufferDuration = 500;
}
