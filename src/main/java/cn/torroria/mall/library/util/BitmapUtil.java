/*
 * Turns a picked image's Uri into a local File. getFileFromUri tries three things in order: the
 * Uri's own path, the MediaStore data column that queryDataColumn looks up, and finally a byte
 * copy into the cache directory. closeQuietly closes that copy's streams without throwing.
 */
package cn.torroria.mall.library.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Image file helpers.
 */
public final class BitmapUtil {
    private BitmapUtil() {
    }

    /**
     * The file behind a picked image: a file:// Uri gives its file, a content:// Uri its media
     * path when it has one, otherwise a copy in the cache directory. Null when it cannot be read.
     */
    public static File getFileFromUri(Context context, Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath() == null ? null : new File(uri.getPath());
        }
        String path = queryDataColumn(context, uri);
        // The media path is used only when the file can be read; otherwise the method falls
        // through to copying.
        if (path != null && new File(path).canRead()) return new File(path);
        // The copy is named by the current time in milliseconds, and its .jpg suffix is fixed
        // whatever the source type is.
        File out = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream os = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) return null;
            os = new FileOutputStream(out);
            // Copies in 8 KB chunks; the loop ends when read returns -1 at the end of the stream.
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            return out;
        } catch (IOException e) {
            // Any I/O failure returns null; the finally block still closes both streams.
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(os);
        }
    }

    /**
     * Returns the DATA column of the first row. It returns null when the query finds no row, lacks
     * the column, or throws a RuntimeException.
     */
    private static String queryDataColumn(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) return cursor.getString(index);
            }
        } catch (RuntimeException ignored) {
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
