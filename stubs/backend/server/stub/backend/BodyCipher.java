// Part of the backend stand-in (stubs/backend): stands in for the app's freight/user-centre backend.
package stub.backend;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The server side of the app's request-body cipher (com.torroria.common.Sigin.EncrypUtil):
 * Base64 (standard, padded) of AES/ECB/PKCS5Padding over the UTF-8 JSON, with the key string's
 * UTF-8 bytes cut or zero-padded to 16 bytes. The keys are those the app's callers pass.
 */
public final class BodyCipher {
    /** The key strings the app encrypts with (usercenter, wallet/pay, ship orders, find car). */
    public static final List<String> APP_KEYS = Arrays.asList(
            "SIGN_KEY_PLACEHOLDER", "YOUR_ENCRYPT_KEY", "YOUR_AES_KEY_16B", "ENCRYPT_KEY_PLACEHOLDER");

    static byte[] keyBytes(String key) {
        byte[] raw = key.getBytes(StandardCharsets.UTF_8);
        return Arrays.copyOf(raw, 16);
    }

    public String encrypt(String text, String key) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes(key), "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text for one key, or null when the text is not a cipher text of that key. */
    public String decrypt(String cipherText, String key) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes(key), "AES"));
            return new String(c.doFinal(Base64.getDecoder().decode(cipherText.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Tries the app's keys in turn; the first that yields a JSON object wins. Null if none does. */
    public String decryptAny(String cipherText) {
        for (String k : APP_KEYS) {
            String p = decrypt(cipherText, k);
            if (p != null && p.trim().startsWith("{")) return p;
        }
        return null;
    }
}
