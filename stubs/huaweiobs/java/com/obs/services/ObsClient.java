// Stand-in for the Huawei OBS Android SDK (com.obs.services.ObsClient): talks to no cloud. putObject copies the
// file into this app's private storage (files/obs/<bucket>/<key>) and answers with its file:// URL.
package com.obs.services;

import android.app.Application;

import com.obs.services.exception.ObsException;
import com.obs.services.model.PutObjectResult;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ObsClient implements Closeable {
    private final ObsConfiguration config;

    public ObsClient(String accessKey, String secretKey, ObsConfiguration config) {
        this.config = config;
    }

    public ObsClient(String accessKey, String secretKey, String endPoint) {
        this.config = new ObsConfiguration();
        this.config.setEndPoint(endPoint);
    }

    /** the folder that plays the part of the buckets */
    public static File storageRoot() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app instanceof Application) return new File(((Application) app).getFilesDir(), "obs");
        } catch (Exception ignored) {
            // no application: fall back to the temp folder
        }
        return new File(System.getProperty("java.io.tmpdir"), "obs");
    }

    public PutObjectResult putObject(String bucketName, String objectKey, File file) {
        if (file == null || !file.isFile()) throw new ObsException("no such file: " + file, 400, "InvalidArgument");
        try {
            return putObject(bucketName, objectKey, new FileInputStream(file));
        } catch (IOException e) {
            throw new ObsException(e.getMessage(), 500, "InternalError");
        }
    }

    public PutObjectResult putObject(String bucketName, String objectKey, InputStream input) {
        File target = new File(new File(storageRoot(), bucketName), objectKey);
        File dir = target.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) throw new ObsException("cannot create " + dir, 500, "InternalError");
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = input.read(buf)) > 0) out.write(buf, 0, n);
            } finally {
                out.close();
                input.close();
            }
        } catch (IOException e) {
            throw new ObsException(e.getMessage(), 500, "InternalError");
        }
        return new PutObjectResult(bucketName, objectKey, "file://" + target.getAbsolutePath());
    }

    @Override
    public void close() throws IOException {
    }
}
