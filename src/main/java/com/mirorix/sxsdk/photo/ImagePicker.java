/*
 * Starts either the system camera or the gallery picker for a result, through a two-item dialog or
 * the static openers. The camera path first inserts an empty media-store image entry and keeps its
 * Uri in the static photoUri, so the result handler must read photoUri. The gallery path returns
 * its pick in the result intent. If either activity fails to start, the user sees a toast instead
 * of an exception.
 */
package com.mirorix.sxsdk.photo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.mirorix.sxsdk.helper.ToastHelper;

/**
 * Picks a picture from the camera (request code 1002, written to photoUri) or the gallery (request
 * code 1003, returned as the result's data); the screen handles both in onActivityResult.
 */
public class ImagePicker {
    public static final int REQUEST_CAMERA = 1002;
    public static final int REQUEST_GALLERY = 1003;
    /**
     * Shared by every picker and overwritten by each openCamera call, so only the latest capture's
     * target is kept.
     */
    public static Uri photoUri;

    private final Activity activity;

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public void showPickDialog() {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 is the first item, the camera; any other index opens the
                        // gallery.
                        if (which == 0) {
                            openCamera(activity);
                        } else {
                            openGallery(activity);
                        }
                    }
                }).show();
    }

    public static void openCamera(Activity activity) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "sxsdk_" + System.currentTimeMillis());
            // The camera writes its picture into this media-store entry, titled with the current
            // time in milliseconds.
            photoUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        } catch (RuntimeException e) {
            ToastHelper.showToast("无法打开相机");
        }
    }

    public static void openGallery(Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            activity.startActivityForResult(intent, REQUEST_GALLERY);
        } catch (RuntimeException e) {
            ToastHelper.showToast("无法打开相册");
        }
    }
}
