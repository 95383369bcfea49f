/*
 * Computes the MD5 hash of a string and renders it as lowercase hex.
 */
package com.torroria.jmessage.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as hex text.
 */
public class MD5 {

    private MD5() {
    }

    /**
     * MD5 of the UTF-8 text as 32 lower-case hex characters.
     */
    public static String getStringMD5(String text) {
        try {
            // A null text is hashed as the empty string, so null input does not throw.
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((text == null ? "" : text).getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // b & 0xff turns a negative byte such as -1 into 255, so %02x prints "ff" instead
                // of a sign-extended value; each byte gives exactly two characters, and 16 bytes
                // give 32.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on every Java platform, so this only wraps the checked
            // exception.
            throw new IllegalStateException(e);
        }
    }
}
