/*
 * Creates one shared instance on first use, and creating it loads the native "signal" library. The
 * native calls then start, message and stop signalling, with initSignal returning the int id that
 * the other two take.
 */
package com.valvavia.internetbar.sdk.manager;

public class SocketManager {
    public final static String MESSAGE_TYPE_OFFER = "offer";
    public final static String MESSAGE_TYPE_ANSWER = "answer";
    public final static String MESSAGE_TYPE_CANDIDATE = "candidate";
    public final static String MESSAGE_TYPE_HANGUP = "hangup";

    /**
     * Volatile so the double-checked lock in getInstance never hands another thread a half-built
     * instance.
     */
    private volatile static SocketManager sInstance;
    private SocketManager() {
        System.loadLibrary("signal");
    }

    public static SocketManager getInstance() {
        if (sInstance == null) {
            synchronized (SocketManager.class) {
                if (sInstance == null) {
                    sInstance = new SocketManager();
                }
            }
        }
        return sInstance;
    }

    public native int initSignal(long uId, long rId, String ip, int port, int tryTime, JniCallback callback);

    public native void sendSignalMsg(int nativeId, String message, int remoteId);

    public native boolean uninitSignal(int nativeId);
}
