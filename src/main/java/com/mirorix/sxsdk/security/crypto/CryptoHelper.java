package com.mirorix.sxsdk.security.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The envelope cipher shared with the SDK server (a protocol; the server implements the same):
 * <ul>
 * <li>request: "&lt;commonId&gt;:" + Base64(iv + AES/CBC/PKCS5Padding(envelope JSON, UTF-8)), where
 * the key is the first 16 bytes of SHA-256(ENVELOPE_KEY + "#" + commonId) and iv is 16 random
 * bytes. The id in clear lets the server pick the key and tell apart services that share a name;</li>
 * <li>reply: Base64(iv + AES/CBC/PKCS5Padding(reply JSON)), key = first 16 bytes of
 * SHA-256(ENVELOPE_KEY + "#reply").</li>
 * </ul>
 */
public class CryptoHelper {
    public static final String ENVELOPE_KEY = "sxsdk-envelope-2019";
    private static final CryptoHelper INSTANCE = new CryptoHelper();
    private final SecureRandom random = new SecureRandom();

    public static CryptoHelper getInstance() {
        return INSTANCE;
    }

    public static byte[] key(String suffix) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256")
                    .digest((ENVELOPE_KEY + "#" + suffix).getBytes(StandardCharsets.UTF_8));
            return Arrays.copyOf(h, 16);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String encrypt(String text, int commonId) {
        try {
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key(String.valueOf(commonId)), "AES"), new IvParameterSpec(iv));
            byte[] ct = c.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] all = new byte[iv.length + ct.length];
            System.arraycopy(iv, 0, all, 0, iv.length);
            System.arraycopy(ct, 0, all, iv.length, ct.length);
            return commonId + ":" + Base64.encodeToString(all, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("encrypt failed", e);
        }
    }

    /** The reply in clear, or null when the text is not an encrypted reply. */
    public String decryptResponse(String text) {
        try {
            byte[] all = Base64.decode(text, Base64.DEFAULT);
            if (all.length < 32) {
                return null;
            }
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key("reply"), "AES"),
                    new IvParameterSpec(Arrays.copyOf(all, 16)));
            return new String(c.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
