package com.mirorix.sxsdk.helper;

import com.mirorix.sxsdk.security.crypto.CryptoHelper;

/**
 * Reply handling shared by every SDK call.
 */
public class ToolsHelper {
    /**
     * Decrypts a server reply (see CryptoHelper.decryptResponse). A reply that is not in the
     * encrypted form, such as a plain error page, is returned unchanged so callers can show it.
     */
    public static String decrypt(String response) {
        if (response == null) {
            return "";
        }
        String plain = CryptoHelper.getInstance().decryptResponse(response.trim());
        return plain == null ? response : plain;
    }
}
