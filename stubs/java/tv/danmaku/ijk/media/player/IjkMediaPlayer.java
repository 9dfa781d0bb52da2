// Stand-in for ijkplayer (tv.danmaku.ijk), which Maven Central does not serve; a plain stand-in,
// as players are renderers: the log level the project sets.
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer {
    public static final int IJK_LOG_SILENT = 8;
}
