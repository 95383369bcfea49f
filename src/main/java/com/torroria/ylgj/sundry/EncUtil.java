/*
 * Turns text into its MD5 hex digest; the class has no public constructor.
 */
package com.torroria.ylgj.sundry;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests used to name uploads.
 */
public class EncUtil {

    private EncUtil() {
    }

    /**
     * MD5 of the UTF-8 text as 32 lower-case hex characters ("" for null).
     */
    public static String encodeMD5(String text) {
        if (text == null) {
            return "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking after the signed shift drops the sign bits: byte 0xAB gives 0xA, then
                // 0xB, written "ab".
                sb.append(Character.forDigit((b >> 4) & 0xF, 16));
                sb.append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to throw.
            throw new IllegalStateException(e);
        }
    }
}
