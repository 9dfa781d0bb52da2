package com.valvavia.sly.android.sdk.util;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The binary input messages sent over the data channel, in network byte order (big-endian).
 * Each message is a 16-byte header, then the body:
 * header: int body length, int message type, int signal type (AppUtils.getSignalType()), int 0.
 * keyboard body: int vk code, short key code, byte down (1) / up (0), byte reserved.
 * pad body: int pad id, int buttons, short lx, ly, rx, ry, byte left trigger, byte right trigger,
 * int buttons held.
 * mouse body: byte action, byte button, short x, short y, byte mode, byte down (1) / up (0).
 */
public class NetworkByteOrderUtils {

    public static final int HEADER_LENGTH = 16;

    private static ByteBuffer allocate(int type, int bodyLength) {
        ByteBuffer buffer = ByteBuffer.allocate(HEADER_LENGTH + bodyLength);
        buffer.putInt(bodyLength);
        buffer.putInt(type);
        buffer.putInt(AppUtils.INSTANCE.getSignalType());
        buffer.putInt(0);
        return buffer;
    }

    public static byte[] sendKeyboardMessage(int type, int vkCode, short keyCode, byte down, byte reserved) {
        ByteBuffer buffer = allocate(type, 8);
        buffer.putInt(vkCode);
        buffer.putShort(keyCode);
        buffer.put(down);
        buffer.put(reserved);
        return buffer.array();
    }

    public static byte[] sendUpdatePadMessage(int type, int padId, int buttons, short lx, short ly, short rx, short ry,
                                              byte leftTrigger, byte rightTrigger, int held) {
        ByteBuffer buffer = allocate(type, 22);
        buffer.putInt(padId);
        buffer.putInt(buttons);
        buffer.putShort(lx);
        buffer.putShort(ly);
        buffer.putShort(rx);
        buffer.putShort(ry);
        buffer.put(leftTrigger);
        buffer.put(rightTrigger);
        buffer.putInt(held);
        return buffer.array();
    }

    public static byte[] sendMouseMessage(int type, byte action, byte button, short x, short y, byte mode, byte down) {
        ByteBuffer buffer = allocate(type, 8);
        buffer.put(action);
        buffer.put(button);
        buffer.putShort(x);
        buffer.putShort(y);
        buffer.put(mode);
        buffer.put(down);
        return buffer.array();
    }

    /**
     * Reads a message from the remote side: "type" and "signal" from the header, and "data", the
     * body as UTF-8 text. A message shorter than its header gives an empty map.
     */
    public static Map<String, String> parseResponse(byte[] message) {
        Map<String, String> map = new HashMap<>();
        if (message == null || message.length < HEADER_LENGTH) {
            return map;
        }
        ByteBuffer buffer = ByteBuffer.wrap(message);
        int length = Math.min(buffer.getInt(), message.length - HEADER_LENGTH);
        map.put("type", String.valueOf(buffer.getInt()));
        map.put("signal", String.valueOf(buffer.getInt()));
        map.put("data", new String(message, HEADER_LENGTH, Math.max(length, 0), StandardCharsets.UTF_8));
        return map;
    }
}
