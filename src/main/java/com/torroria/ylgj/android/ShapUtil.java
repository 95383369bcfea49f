/*
 * Persists Java-serializable objects in the private "data" SharedPreferences file. saveObj
 * serializes the object with ObjectOutputStream, turns the bytes into an uppercase hex string with
 * bytesToHexString and stores it under the caller's key. readObject reverses this through
 * stringToBytes and ObjectInputStream, and removeObj deletes the entry. Write failures are logged
 * and not thrown, and readObject returns null for a missing key, an empty value, or a caught I/O
 * or class-lookup failure.
 */
package com.torroria.ylgj.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class ShapUtil {
    /**
     * obj must be serializable, or writeObject throws NotSerializableException, an IOException.
     * That exception is caught below and nothing is committed, so any earlier value under key
     * stays.
     */
    public static void saveObj(Context context, String key, Object obj) {

        try {
            SharedPreferences sf = context.getSharedPreferences("data",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sf.edit();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            String hexString = bytesToHexString(baos.toByteArray());
            editor.putString(key, hexString);
            // commit writes synchronously on the calling thread before returning; its boolean
            // result is not checked.
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("", "保存obj失败");
        }
    }

    public static Object readObject(Context context, String key) {
        try {
            SharedPreferences sf = context.getSharedPreferences("data",
                    Context.MODE_PRIVATE);
            // Checking contains first lets an absent key fall through to the final return null
            // without decoding anything.
            if (sf.contains(key)) {
                String hexString = sf.getString(key, "");
                if (TextUtils.isEmpty(hexString)) {
                    return null;
                }
                // Rebuilds the exact byte stream saveObj wrote. ObjectInputStream reads the stream
                // header in its constructor, so bytes without that header fail there with
                // StreamCorruptedException.
                byte[] objectBytes = stringToBytes(hexString);
                ByteArrayInputStream bais = new ByteArrayInputStream(objectBytes);
                ObjectInputStream ois = new ObjectInputStream(bais);
                // The caller must cast the result. The stored class must still be loadable when
                // this runs, or ClassNotFoundException is caught and null is returned.
                return ois.readObject();
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void removeObj(Context context, String key) {
        try {
            SharedPreferences sf = context.getSharedPreferences("data", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sf.edit();
            editor.remove(key);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each byte becomes exactly two uppercase hex digits, so the output is twice as long as the
     * input. A null array gives null and an empty array gives "".
     */
    public static String bytesToHexString(byte[] src) {
        if (src == null) {
            return null;
        }

        if (src.length == 0) {
            return "";
        }

        StringBuffer sb = new StringBuffer(src.length);

        for (int i = 0; i < src.length; i++) {
            // Masking with 0xFF turns the signed byte into 0..255, so byte -1 gives "ff" and not
            // "ffffffff".
            String hv = Integer.toHexString(src[i] & 0xFF);

            // Values below 16 give one digit, so a 0 is prepended; for example, 10 gives "a",
            // which is written as "0A".
            if (hv.length() < 2) {
                sb.append(0);
            }
            sb.append(hv.toUpperCase());
        }

        return sb.toString();
    }

    /**
     * Trims the input and upper-cases it, so lowercase hex also decodes. Returns null for an odd
     * length or for any character outside 0-9 and A-F.
     */
    public static byte[] stringToBytes(String srcStrng) {
        srcStrng = srcStrng.toUpperCase().trim();

        if ((srcStrng.length() % 2) != 0) {
            return null;
        }

        byte[] trgtBytes = new byte[srcStrng.length() / 2];

        for (int i = 0; i < srcStrng.length(); i++) {
            int b1 = 0;
            int b2 = 0;
            char chr1 = srcStrng.charAt(i);

            if (chr1 >= '0' && chr1 <= '9') {
                b1 = chr1 - '0';
            } else if (chr1 >= 'A' && chr1 <= 'F') {
                b1 = 10 + chr1 - 'A';
            } else {
                return null;
            }

            b1 = b1 * 16;
            // Each pass consumes two characters: the loop's i++ and this ++i both advance i. For
            // "7F", b1 = 7*16 = 112 and b2 = 112+15 = 127.
            char chr2 = srcStrng.charAt(++i);

            if (chr2 >= '0' && chr2 <= '9') {
                b2 = chr2 - '0';
            } else if (chr2 >= 'A' && chr2 <= 'F') {
                b2 = 10 + chr2 - 'A';
            } else {
                return null;
            }

            b2 = b1 + b2;
            // i is odd here after the ++i, so i/2 is the byte's index: i=1 gives 0 and i=3 gives
            // 1.
            trgtBytes[i / 2] = (byte) b2;
        }

        return trgtBytes;
    }
}
