package com.mirorix.sxsdk.security.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Turns the plain request serial (random digits + time stamp) into the reqsn sent in the head: the
 * first 16 bytes of its SHA-256, written as 32 hex digits.
 */
public class ReqSnEncoder {
    public byte[] encode(String plain) throws Exception {
        byte[] h = MessageDigest.getInstance("SHA-256").digest(plain.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[16];
        System.arraycopy(h, 0, out, 0, 16);
        return out;
    }

    public static String bytesToString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
