package com.torroria.shiporder.v.orderDetail.dialog;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Static shortcuts over PictureSelector. Short overloads fill in defaults and delegate to the full
 * ones: 3 items per row, request code 909 for the camera and 188 for the gallery unless one is
 * passed. The onActivityResult handler must match these codes.
 */
public class PictureSelectorUtil {
    // 每行显示数量
    public static final int IMAGE_SPAN_COUNT = 3;


    /**
     * 摄像
     *
     * @param activity
     */
    public static void takeCameraVideo(Activity activity) {
        takeCameraVideo(activity, IMAGE_SPAN_COUNT);
    }


    /**
     * 摄像
     *
     * @param activity
     * @param imageSpanCount
     */
    public static void takeCameraVideo(Activity activity, int imageSpanCount) {
        // 909 is the default camera request code, shared by the video and photo paths. Callers
        // that need to tell them apart must pass their own code.
        takeCameraVideo(activity, imageSpanCount, 909);
    }


    /**
     * 摄像
     *
     * @param activity
     * @param imageSpanCount
     * @param requestCode
     */
    public static void takeCameraVideo(Activity activity, int imageSpanCount, int requestCode) {
        // Opens the camera in video mode. The span count only affects the picker grid, not the
        // capture.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofVideo())
                .imageSpanCount(imageSpanCount)
                .forResult(requestCode);
    }


    /**
     * 拍照
     *
     * @param activity
     */
    public static void takeCameraPicture(Activity activity) {
        takeCameraPicture(activity, IMAGE_SPAN_COUNT);
    }


    /**
     * 拍照
     *
     * @param activity
     * @param imageSpanCount
     */
    public static void takeCameraPicture(Activity activity, int imageSpanCount) {
        takeCameraPicture(activity, imageSpanCount, 909);
    }


    /**
     * 拍照
     *
     * @param activity
     * @param imageSpanCount
     * @param requestCode
     */
    public static void takeCameraPicture(Activity activity, int imageSpanCount, int requestCode) {
        // Opens the camera in photo mode and returns through onActivityResult of the given
        // Activity.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageSpanCount(imageSpanCount)
                .forResult(requestCode);
    }


    /**
     * 拍照
     *
     * @param fragment
     */
    public static void takeCameraPicture(Fragment fragment) {
        takeCameraPicture(fragment, IMAGE_SPAN_COUNT);
    }


    /**
     * 拍照
     *
     * @param fragment
     * @param imageSpanCount
     */
    public static void takeCameraPicture(Fragment fragment, int imageSpanCount) {
        takeCameraPicture(fragment, imageSpanCount, 909);
    }


    /**
     * 拍照
     *
     * @param fragment
     * @param imageSpanCount
     * @param requestCode
     */
    public static void takeCameraPicture(Fragment fragment, int imageSpanCount, int requestCode) {
        // Started from the Fragment, so the result is delivered to that Fragment's
        // onActivityResult rather than its Activity's.
        PictureSelector.create(fragment)
                .openCamera(PictureMimeType.ofImage())
                .imageSpanCount(imageSpanCount)
                .forResult(requestCode);
    }


    /**
     * 选择图片 单选
     *
     * @param activity
     * @param widthRatio  X
     * @param heightRatio Y
     */
    public static void selectPictureSingleSimple(Activity activity, int widthRatio, int heightRatio) {
        // Single-pick preset: cropping on at widthRatio:heightRatio, rotation off, scaling, crop
        // frame and grid on. Exactly one picture (min = max = 1), selection mode 1, code 188.
        selectPicture(activity, PictureMimeType.ofImage(), true, widthRatio, heightRatio, false, true, true, true,
                1,
                1,
                IMAGE_SPAN_COUNT,
                PictureConfig.SINGLE, PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * 选择图片 单选
     *
     * @param fragment
     * @param widthRatio
     * @param heightRatio
     */
    public static void selectPictureSingleSimple(Fragment fragment, int widthRatio, int heightRatio) {
        selectPicture(fragment, PictureMimeType.ofImage(), true, widthRatio, heightRatio, false, true, true, true,
                1,
                1,
                IMAGE_SPAN_COUNT,
                PictureConfig.SINGLE, PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * 选择图片 多选
     *
     * @param activity
     * @param widthRatio    X
     * @param heightRatio   Y
     * @param minSelectNum
     * @param maxSelectNum
     */
    public static void selectPictureMultiSimple(Activity activity, int widthRatio, int heightRatio, int minSelectNum, int maxSelectNum) {
        // Multi-pick preset: the same crop settings, selection mode 2, and a caller-chosen range.
        // minSelectNum should not exceed maxSelectNum.
        selectPicture(activity, PictureMimeType.ofImage(), true, widthRatio, heightRatio, false, true, true, true,
                minSelectNum,
                maxSelectNum,
                IMAGE_SPAN_COUNT,
                PictureConfig.MULTIPLE, PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * 选择图片 多选
     *
     * @param fragment
     * @param widthRatio    X
     * @param heightRatio   Y
     * @param minSelectNum
     * @param maxSelectNum
     */
    public static void selectPictureMultiSimple(Fragment fragment, int widthRatio, int heightRatio, int minSelectNum, int maxSelectNum) {
        selectPicture(fragment, PictureMimeType.ofImage(), true, widthRatio, heightRatio, false, true, true, true,
                minSelectNum,
                maxSelectNum,
                IMAGE_SPAN_COUNT,
                PictureConfig.MULTIPLE, PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * 选择图片 单选
     *
     * @param activity
     * @param widthRatio
     * @param heightRatio
     * @param requestCode
     */
    public static void selectPictureSingleSimple(Activity activity, int widthRatio, int heightRatio, int requestCode) {
        // Same single-pick preset, but with the caller's request code in place of 188.
        selectPicture(activity, PictureMimeType.ofImage(), true, widthRatio, heightRatio, false, true, true, true,
                1,
                1,
                IMAGE_SPAN_COUNT,
                PictureConfig.SINGLE, requestCode);
    }


    /**
     * 选择图片 单选
     *
     * @param fragment
     * @param widthRatio
     * @param heightRatio
     * @param requestCode
     */
    public static void selectPictureSingleSimple(Fragment fragment, int widthRatio, int heightRatio, int requestCode) {
        selectPicture(fragment, PictureMimeType.ofImage(), true, widthRatio, heightRatio, false, true, true, true,
                1,
                1,
                IMAGE_SPAN_COUNT,
                PictureConfig.SINGLE, requestCode);
    }


    /**
     * 选择图片 多选
     *
     * @param activity
     * @param widthRatio    X
     * @param heightRatio   Y
     * @param minSelectNum
     * @param maxSelectNum
     * @param requestCode
     */
    public static void selectPictureMultiSimple(Activity activity, int widthRatio, int heightRatio, int minSelectNum, int maxSelectNum, int requestCode) {
        // Same multi-pick preset, but with the caller's request code in place of 188.
        selectPicture(activity, PictureMimeType.ofImage(), true, widthRatio, heightRatio, false, true, true, true,
                minSelectNum,
                maxSelectNum,
                IMAGE_SPAN_COUNT,
                PictureConfig.MULTIPLE, requestCode);
    }


    /**
     * 选择图片 多选
     *
     * @param fragment
     * @param widthRatio    X
     * @param heightRatio   Y
     * @param minSelectNum
     * @param maxSelectNum
     * @param requestCode
     */
    public static void selectPictureMultiSimple(Fragment fragment, int widthRatio, int heightRatio, int minSelectNum, int maxSelectNum, int requestCode) {
        selectPicture(fragment, PictureMimeType.ofImage(), true, widthRatio, heightRatio, false, true, true, true,
                minSelectNum,
                maxSelectNum,
                IMAGE_SPAN_COUNT,
                PictureConfig.MULTIPLE, requestCode);
    }


    /**
     * 选择图片，视频，音频
     *
     * @param activity
     * @param chooseMode     ofAll()哪种媒体
     * @param enableCrop     是否裁剪图片
     * @param widthRatio     X
     * @param heightRatio    Y
     * @param rotateEnabled  是否可旋转图片
     * @param scaleEnabled   是否可放大缩小图片
     * @param showCropFrame  是否显示裁剪框
     * @param showCropGrid   是否显示裁剪矩形网格
     * @param minSelectNum   最小选择数量
     * @param maxSelectNum   最大图片选择数量
     * @param imageSpanCount 每行显示个数
     * @param selectMode     多选 or 单选
     * @param requestCode    请求标记
     */
    public static void selectPicture(Activity activity, int chooseMode, boolean enableCrop, int widthRatio, int heightRatio,
                                     boolean rotateEnabled, boolean scaleEnabled, boolean showCropFrame, boolean showCropGrid,
                                     int minSelectNum, int maxSelectNum, int imageSpanCount, int selectMode, int requestCode) {

        // Full form used by every gallery shortcut. The aspect ratio and crop options are always
        // passed, even when enableCrop is false. In these wrappers selectMode is 1 for single and
        // 2 for multi.
        PictureSelector.create(activity)
                .openGallery(chooseMode)
                // 最大图片选择数量
                .maxSelectNum(maxSelectNum)
                // 最小选择数量
                .minSelectNum(minSelectNum)
                // 每行显示个数
                .imageSpanCount(imageSpanCount)
                // 多选 or 单选
                .selectionMode(selectMode)
                // 是否裁剪图片
                .enableCrop(enableCrop)
                .withAspectRatio(widthRatio, heightRatio)
                // 裁剪是否可旋转图片
                .rotateEnabled(rotateEnabled)
                // 裁剪是否可放大缩小图片
                .scaleEnabled(scaleEnabled)
                // 是否显示裁剪矩形边框 开启圆形裁剪时建议设为false
                .showCropFrame(showCropFrame)
                // 是否显示裁剪矩形网格 开启圆形裁剪时建议设为false
                .showCropGrid(showCropGrid)
                .forResult(requestCode);
    }


    /**
     * 选择图片，视频，音频
     *
     * @param fragment
     * @param chooseMode     ofAll()哪种媒体
     * @param enableCrop     是否裁剪图片
     * @param widthRatio     X
     * @param heightRatio    Y
     * @param rotateEnabled  是否可旋转图片
     * @param scaleEnabled   是否可放大缩小图片
     * @param showCropFrame  是否显示裁剪框
     * @param showCropGrid   是否显示裁剪矩形网格
     * @param minSelectNum   最小选择数量
     * @param maxSelectNum   最大图片选择数量
     * @param imageSpanCount 每行显示个数
     * @param selectMode     多选 or 单选
     * @param requestCode    请求标记
     */
    public static void selectPicture(Fragment fragment, int chooseMode, boolean enableCrop, int widthRatio, int heightRatio,
                                     boolean rotateEnabled, boolean scaleEnabled, boolean showCropFrame, boolean showCropGrid,
                                     int minSelectNum, int maxSelectNum, int imageSpanCount, int selectMode, int requestCode) {

        // Fragment twin of the Activity version with identical options. Keep the two in step when
        // changing either one.
        PictureSelector.create(fragment)
                .openGallery(chooseMode)
                // 最大图片选择数量
                .maxSelectNum(maxSelectNum)
                // 最小选择数量
                .minSelectNum(minSelectNum)
                // 每行显示个数
                .imageSpanCount(imageSpanCount)
                // 多选 or 单选
                .selectionMode(selectMode)
                // 是否裁剪图片
                .enableCrop(enableCrop)
                .withAspectRatio(widthRatio, heightRatio)
                // 裁剪是否可旋转图片
                .rotateEnabled(rotateEnabled)
                // 裁剪是否可放大缩小图片
                .scaleEnabled(scaleEnabled)
                // 是否显示裁剪矩形边框 开启圆形裁剪时建议设为false
                .showCropFrame(showCropFrame)
                // 是否显示裁剪矩形网格 开启圆形裁剪时建议设为false
                .showCropGrid(showCropGrid)
                .forResult(requestCode);
    }

}
