// Stand-in for the Aliyun player (com.aliyun.player), which Maven Central does not serve; a plain
// stand-in, as players are renderers: a playing error.
package com.aliyun.player.bean;

public class ErrorInfo {
    private final String msg;

    public ErrorInfo(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
