package com.mirorix.sxsdk.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Display formats of amounts, card and phone numbers, and Base64 of files to upload.
 */
public class CardNoFormatter {
    /** An amount with thousands separators and two decimals: "1234.5" gives "1,234.50". */
    public static String formatAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "0.00";
        }
        try {
            BigDecimal value = new BigDecimal(amount.trim().replace(",", "")).setScale(2, RoundingMode.HALF_UP);
            return new DecimalFormat("#,##0.00").format(value);
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    public static String format(String amount) {
        return formatAmount(amount);
    }

    /** The last n digits of a card number ("6222021234567890", 4 gives "7890"). */
    public static String format(String cardNo, int n) {
        return tail(cardNo, n);
    }

    public static String tail(String cardNo, int n) {
        if (cardNo == null) {
            return "";
        }
        String s = cardNo.replace(" ", "");
        return s.length() <= n ? s : s.substring(s.length() - n);
    }

    /** The last n digits only, as shown after "尾号". */
    public static String mask(String cardNo, int n) {
        return tail(cardNo, n);
    }

    /** "13812345678" gives "138****5678"; other lengths are returned as they are. */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** The file as Base64 without line breaks, or null when it cannot be read. */
    public static String fileToBase64(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static String encodeFile(File file) {
        return fileToBase64(file);
    }
}
