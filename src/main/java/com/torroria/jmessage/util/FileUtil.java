package com.torroria.jmessage.util;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * File helpers for opening downloaded files with another app.
 */
public class FileUtil {

    private FileUtil() {
    }

    /**
     * The MIME type for the file name's extension ("a.pdf" gives "application/pdf"), or "*&#47;*"
     * when the extension is unknown.
     */
    public static String getMimeType(String fileName) {
        if (fileName != null) {
            int dot = fileName.lastIndexOf('.');
            if (dot >= 0 && dot < fileName.length() - 1) {
                String ext = fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
                if ("pdf".equals(ext)) {
                    return "application/pdf";
                }
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                if (type != null) {
                    return type;
                }
            }
        }
        return "*/*";
    }
}
