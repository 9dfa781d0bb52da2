// Stand-in for the Aliyun player (com.aliyun.player), which Maven Central does not serve; a plain
// stand-in, as players are renderers: the address to play.
package com.aliyun.player.source;

public class UrlSource {
    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
