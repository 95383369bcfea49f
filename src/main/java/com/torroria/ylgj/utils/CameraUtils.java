/*
 * Captures a photo into a temp JPEG in the app's external pictures directory. The context must be
 * an Activity. dispatchTakePictureIntent checks permissions; if they are granted it creates the
 * file and launches the camera, otherwise it requests them. The host must forward
 * onRequestPermissionsResult, which retries on a grant, and onActivityResult, which resolves the
 * saved path. currentPhotoPath links file creation to the result, so the same instance must handle
 * the whole flow.
 */
package com.torroria.ylgj.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

public class CameraUtils {
    private static final int PERMISSION_REQUEST_CODE = 1002;
    /**
     * This code is sent with the camera intent and must match in onActivityResult, or null is
     * returned.
     */
    private int REQUEST_CODE = -1;
    private String currentPhotoPath;
    private Context context;
    private Uri imageUri;

    public CameraUtils(Context context, int requestCode) {
        this.context = context;
        this.REQUEST_CODE = requestCode;
    }


    public void dispatchTakePictureIntent() {
        if (checkPermissions()) {
            createImageFile();
        } else {
            requestPermissions();
        }
    }

    /**
     * 判断权限
     */
    private boolean checkPermissions() {
        // Below Marshmallow there are no runtime permissions, so this returns true. Otherwise both
        // CAMERA and WRITE_EXTERNAL_STORAGE must be granted, since && binds tighter than ||.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 请求权限
     */
    private void requestPermissions() {
        // Casting to Activity throws if the context is not one.
        ActivityCompat.requestPermissions((Activity) context,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_CODE);
    }

    /**
     * 创建图片文件
     */
    private void createImageFile() {
        try {
            File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // createTempFile adds characters to the prefix so names are unique. On IOException the
            // trace is printed, the camera is not launched, and the caller is not told.
            File image = File.createTempFile(
                    "IMG_" + System.currentTimeMillis(),
                    ".jpg",
                    storageDir
            );
            currentPhotoPath = image.getAbsolutePath();
            // 创建兼容的Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(context,
                        context.getPackageName() + ".ylgj.fileprovider", image);
            } else {
                imageUri = Uri.fromFile(image);
            }
            dispatchCameraIntent();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动相机
     */
    private void dispatchCameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle image capture, nothing happens and the caller gets no feedback.
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            // With EXTRA_OUTPUT the camera writes the full image to the file, so the result is
            // later read from currentPhotoPath rather than from the returned intent.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            ((Activity) context).startActivityForResult(takePictureIntent, REQUEST_CODE);
        }
    }

    /**
     * 获取图片真实路径（兼容处理）
     */

    public String getImagePath(Uri data) {
        // On KitKat and above, the DATA column is read through the content resolver; below that,
        // the Uri's path is used. A null result falls back to currentPhotoPath.
        String path = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            path = getPathForV19AndAbove(data);
        } else {
            path = data.getPath();
        }
        return path != null ? path : currentPhotoPath;
    }

    /**
     * 安卓4.4及以上版本获取图片路径
     */
    private String getPathForV19AndAbove(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        // A null cursor gives null, which getImagePath turns into currentPhotoPath.
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String imagePath = cursor.getString(column_index);
            cursor.close();
            return imagePath;
        }
        return null;
    }

    /**
     * 处理权限请求结果
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only the first result, for CAMERA because it was requested first, decides whether
            // the file is created.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                createImageFile();
            } else {
                // 权限被拒绝
                Toast.makeText(context, "相机权限被拒绝", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 处理相机返回的结果
     */

    public String onActivityResult(int requestCode, int resultCode, Intent data) {
        // The returned intent is ignored; the path comes from the file created before launch. A
        // cancelled capture or another request code gives null.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            return getImagePath(Uri.parse(currentPhotoPath));
        } else {
            return null;
        }
    }
}
