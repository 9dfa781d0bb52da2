package com.valvavia.analytics.android.sdk.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES over the UTF-8 bytes of a text, padded with zero bytes to whole 16-byte blocks; the result is
 * Base64 text. The key is the text of a 16, 24 or 32 byte AES key.
 */
public enum AESZeroPadding {
    ENCRYPT;

    public String doFinal(String data, String key) {
        byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
        byte[] padded = Arrays.copyOf(bytes, (bytes.length + 15) / 16 * 16);
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64Coder.encode(cipher.doFinal(padded));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
