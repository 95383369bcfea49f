/*
 * Request-body cipher shared with the backend (the server must decrypt with the same rule):
 *
 *   cipher text = Base64( AES/ECB/PKCS5Padding( UTF-8 bytes of the JSON, key ) )
 *   key         = the UTF-8 bytes of the key string the caller passes, cut to 16 bytes, or padded
 *                 with 0x00 bytes up to 16 (AES-128)
 *   Base64      = standard alphabet with '=' padding, no line breaks
 *
 * Callers send the result as {"data": <cipher text>} (usercenter login/register/vcode, wallet and
 * pay calls). Decrypt(...) is the reverse, for the same key.
 */
package com.torroria.common.Sigin;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncrypUtil {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private EncrypUtil() {
    }

    /** The AES-128 key for a key string: its UTF-8 bytes cut or zero-padded to 16 bytes. */
    public static byte[] keyBytes(String key) {
        byte[] raw = key == null ? new byte[0] : key.getBytes(UTF_8);
        byte[] out = new byte[16];
        System.arraycopy(raw, 0, out, 0, Math.min(raw.length, 16));
        return out;
    }

    /** Encrypts the text with the key; gives null if the text is null or the cipher fails. */
    public static String Encrypt(String text, String key) {
        if (text == null) return null;
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes(key), "AES"));
            byte[] encrypted = cipher.doFinal(text.getBytes(UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /** Reverses Encrypt for the same key; gives null if the text is not a cipher text of that key. */
    public static String Decrypt(String cipherText, String key) {
        if (cipherText == null) return null;
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes(key), "AES"));
            byte[] decrypted = cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
            return new String(decrypted, UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
