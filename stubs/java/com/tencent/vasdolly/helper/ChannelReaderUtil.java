// Stand-in for VasDolly's channel reader (com.tencent.vasdolly.helper), which Maven Central does
// not serve: reads the channel that the packing tool wrote into the installed APK's signing block
// (entry 0x881155ff). null when there is none.
package com.tencent.vasdolly.helper;

import android.content.Context;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * This stub reads only the signing-block entry and reads the APK again on every call. VasDolly's
 * own reader keeps the channel after the first read, and when the signing block holds none it also
 * looks for a channel written into the ZIP comment of a v1-signed APK.
 */
public class ChannelReaderUtil {
    private static final int CHANNEL_BLOCK_ID = 0x881155ff;

    public static String getChannel(Context context) {
        if (context == null) return null;
        try (RandomAccessFile apk = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            ByteBuffer eocd = endOfCentralDirectory(apk);
            if (eocd == null) return null;
            return fromSigningBlock(apk, eocd.getInt(16) & 0xffffffffL);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** The end-of-central-directory record, little-endian. */
    private static ByteBuffer endOfCentralDirectory(RandomAccessFile apk) throws IOException {
        long length = apk.length();
        int size = (int) Math.min(length, 22 + 0xffff);
        byte[] tail = new byte[size];
        apk.seek(length - size);
        apk.readFully(tail);
        ByteBuffer buffer = ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = size - 22; i >= 0; i--) {
            if (buffer.getInt(i) == 0x06054b50 && (buffer.getShort(i + 20) & 0xffff) == size - 22 - i) {
                buffer.position(i);
                return buffer.slice().order(ByteOrder.LITTLE_ENDIAN);
            }
        }
        return null;
    }

    private static String fromSigningBlock(RandomAccessFile apk, long centralDirectory) throws IOException {
        if (centralDirectory < 32) return null;
        byte[] footer = new byte[24];
        apk.seek(centralDirectory - 24);
        apk.readFully(footer);
        ByteBuffer f = ByteBuffer.wrap(footer).order(ByteOrder.LITTLE_ENDIAN);
        if (f.getLong(8) != 0x20676953204b5041L || f.getLong(16) != 0x3234206b636f6c42L) return null;
        long blockSize = f.getLong(0);
        byte[] pairs = new byte[(int) (blockSize - 24)];
        apk.seek(centralDirectory - blockSize);
        apk.readFully(pairs);
        ByteBuffer p = ByteBuffer.wrap(pairs).order(ByteOrder.LITTLE_ENDIAN);
        while (p.remaining() >= 12) {
            long pairLength = p.getLong();
            int id = p.getInt();
            if (id == CHANNEL_BLOCK_ID) {
                byte[] value = new byte[(int) pairLength - 4];
                p.get(value);
                return new String(value, StandardCharsets.UTF_8);
            }
            p.position(p.position() + (int) pairLength - 4);
        }
        return null;
    }
}
