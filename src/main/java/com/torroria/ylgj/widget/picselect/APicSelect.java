/*
 * Shows a bottom-anchored sheet where the user picks an image from the gallery or takes a photo,
 * then uploads it to the destination chosen by the "flag" intent extra. onClick checks permissions
 * and starts the picker or the camera. onActivityResult puts a file path into mPicPath, and for
 * gallery images doPhotos downsamples and compresses it first. upDatePaht then sends the path to
 * one of the OSS upload methods or to HwyObsUtil.uploadFile. A background thread with its own
 * Looper builds ossService when the activity is created, and onDestroy quits that Looper.
 */
package com.torroria.ylgj.widget.picselect;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.mall.library.util.callback.SimpleObservable;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lorsalix.apollo.core.Apollo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvotia.base.util.CheckUtil;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.common.utils.HwyObsUtil;
import com.torroria.jmessage.takevideo.utils.LogUtils;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.aliyun.OssService;
import com.torroria.ylgj.aliyun.STSGetter;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.android.util.GetAbsortPath;
import com.torroria.ylgj.android.util.SharedPreferencesUtils;
import com.torroria.ylgj.js.LoadJSON;
import com.torroria.ylgj.sundry.CharacterCheck;
import com.torroria.ylgj.sundry.EncUtil;
import com.torroria.ylgj.utils.CameraUtils;
import com.torroria.ylgj.utils.PermissionUtils;
import com.torroria.ylgj.utils.ToastUtil;
import com.torroria.ylgj.widget.MToast;
import com.torroria.ylgj.widget.picselect.compress.CompressMImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片对话框：从相册选择或拍照，并按 flag 上传图片
 */
public class APicSelect extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the gallery picker; onActivityResult compresses and uploads only when this
     * code comes back with RESULT_OK.
     */
    private static final int PIC_FROM_PICK = 2;

    /**
     * Request code for the camera; onActivityResult handles this code whatever the resultCode is.
     */
    private static final int PIC_FROM_TAKE = 1;

    /**
     * Output file for openCamera and the source of the file Uri in the PIC_FROM_TAKE branches; it
     * is saved under the key "file" so it survives activity recreation.
     */
    File tempFile = null;
    private CompressMImpl mCompressMImpl;

    private Uri mPhotoUri;

    private MToast mMToast;

    private Intent mIntent;

    /**
     * Local path of the current image; a successful compression replaces it with the compressed
     * file's path, and upDatePaht uploads whatever it holds.
     */
    private String mPicPath;

    private View liContent;

    /**
     * Upload destination key read from the intent in onCreate; getStringExtra may replace the ""
     * default with null, which is harmless because every comparison is written as
     * "literal".equals(flag).
     */
    private String flag = "";

    /**
     * Assigned on the background thread started in onCreate and read on the main thread, hence
     * volatile; the OSS upload methods dereference it, so that thread must have finished initOSS
     * before any of them runs.
     */
    private volatile OssService ossService;

    /**
     * Looper of the OSS thread, kept so onDestroy can end that thread's loop.
     */
    private volatile Looper mOssLooper;

    private String reqId = "";
    /**
     * Cleared in onCreate and refilled from the "strnun" extra in onActivityResult; it reaches
     * backpicUpload only for the "backIdImageFeed" flag.
     */
    private String strnum = null;

    CameraUtils cameraUtils;

    /**
     * Returns 1 unless a dimension exceeds its target; otherwise it takes the larger rounded
     * ratio. For a 3000 wide by 4000 high image with target 480x800: heightRatio = round(4000/800)
     * = 5, widthRatio = round(3000/480) = round(6.25) = 6, so 6 is returned; options must come
     * from a bounds-only decode.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight) {

        // 源图片的高度和宽度

        final int height = options.outHeight;

        final int width = options.outWidth;

        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // 计算出实际宽高和目标宽高的比率

            final int heightRatio = Math.round((float) height
                    / (float) reqHeight);

            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // 选择宽和高中较大的比率作为inSampleSize的值
            inSampleSize = heightRatio >= widthRatio ? heightRatio : widthRatio;

        }

        return inSampleSize;

    }

    /**
     * Sets up the dialog window, the click listeners and the intent extras, then starts the OSS
     * thread. tempFile is restored from savedInstanceState before anything else can use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_popup_picselect);
        strnum = null;

        mCompressMImpl = new CompressMImpl(this);
        if (savedInstanceState != null) {
            tempFile = (File) savedInstanceState.getSerializable("file");
        }
        getWindowManager();
        // A full-width, wrap-content window anchored to the bottom makes the activity look like a
        // bottom sheet.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 获取对话框当前的参数值
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);

        liContent = findViewById(R.id._li_content);
        mIntent = new Intent();
        mMToast = MToast.makeMToast(this, 0, "",
                MToast.DURATION_SHORT);
        findViewById(R.id._bt_galllery).setOnClickListener(this);
        findViewById(R.id._bt_camera).setOnClickListener(this);
        findViewById(R.id._bt_cancel).setOnClickListener(this);
        flag = getIntent().getStringExtra("flag");
        reqId = getIntent().getStringExtra("reqId");

        // Looper.prepare must run before myLooper can return this thread's looper. The looper is
        // stored before initOSS so onDestroy can quit it even while the client is still being
        // built, and loop() then blocks until that quit.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                mOssLooper = Looper.myLooper();
                ossService = initOSS("http://oss-cn-beijing.aliyuncs.com", "torroria"); //初始化OSS信息;
                Looper.loop();
            }
        }).start();

        // Constructed with 1, the same value as PIC_FROM_TAKE; its result path is read in the
        // PIC_FROM_TAKE branch of onActivityResult.
        cameraUtils = new CameraUtils(this, 1);

    }

    /**
     * Dispatches the three buttons. Gallery and camera each either launch directly or first show a
     * dialog that leads to a permission request; any other id closes the activity.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id._bt_cancel://取消按钮
                finish();
                break;
            case R.id._bt_galllery:// 从相册获取图片
                // Below API 16 the gallery button does nothing and the sheet stays open.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    if (XXPermissions.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        // The shared mIntent is reused, so setting the action and type each time
                        // overwrites whatever an earlier launch left on it.
                        mIntent.setAction(Intent.ACTION_PICK);
                        mIntent.setType("image/*");
                        startActivityForResult(mIntent, PIC_FROM_PICK);
                    } else {
                        SweetAlertDialog dialog = new SweetAlertDialog(this);
                        dialog.setTitleText("提示");
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog1) {
                                dialog1.dismissWithAnimation();
                                dialog.dismiss();
                            }
                        });
                        dialog.setContentText("选择相册功能上传图片需要读取您打开相册权限才能正常运行,请前往权限管理页面打开对应权限!");
                        dialog.setCancelText("取消");
                        dialog.setConfirmText("去打开");
                        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog1) {
                                dialog1.dismissWithAnimation();

                                // The picker opens only when every requested permission is granted
                                // (all == true); with a partial grant the sheet stays open and
                                // nothing is launched.
                                PermissionUtils.cameraStorageRequest(APicSelect.this, new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all) {
                                            mIntent.setAction(Intent.ACTION_PICK);
                                            mIntent.setType("image/*");
                                            startActivityForResult(mIntent, PIC_FROM_PICK);

                                        }
                                    }
                                });

                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }

                }

                break;
            case R.id._bt_camera:// 拍照
                goTakePhoto();

                break;

            default:
                finish();
                break;

        }

    }

    /**
     * Reacts only to request code 10001: if the first permission was granted the photo flow
     * restarts, otherwise a toast asks the user to enable the camera in system settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goTakePhoto();
            } else {
                ToastUtil.show("获取相机权限失败,请在手机设置里打开应用相机权限");
            }
        }
    }

    /**
     * Mirrors the gallery flow for the camera: with permission it dispatches the capture intent at
     * once, otherwise a dialog leads to cameraStorageRequest, which dispatches only if all
     * permissions are granted.
     */
    private void goTakePhoto() {
        if (!PermissionUtils.checkCameraScanPermission(APicSelect.this)) {
            SweetAlertDialog dialog = new SweetAlertDialog(this);
            dialog.setTitleText("提示");
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog1) {
                    dialog1.dismissWithAnimation();
                    dialog.dismiss();
                }
            });
            dialog.setContentText("选择拍照功能需要读取您打开照相权限才能正常运行,请前往权限管理页面打开读取照相权限!");
            dialog.setCancelText("取消");
            dialog.setConfirmText("去打开");
            dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog1) {
                    dialog1.dismissWithAnimation();
                    PermissionUtils.cameraStorageRequest(APicSelect.this, new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                cameraUtils.dispatchTakePictureIntent();
                            }
                        }
                    });
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            cameraUtils.dispatchTakePictureIntent();
        }
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // The capture always goes to getExternalCacheDir()/img/img_capture.jpg, so each photo
        // overwrites the previous one; the directory is created on first use.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {// 判断是否有SD卡
            mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            String path = getExternalCacheDir() + "/img";
            File dirs = new File(path);
            if (!dirs.exists())
                dirs.mkdirs();
            tempFile = new File(path, "/img_capture.jpg");
            mIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
            startActivityForResult(mIntent, PIC_FROM_TAKE);

        } else {
            mMToast.setPic(R.drawable.img_alert);
            mMToast.setText("好像您的SDCard出了点问题!");
            mMToast.show();
        }
    }

    /**
     * Only gallery results need RESULT_OK; camera results are handed to cameraUtils for any
     * resultCode and uploaded without compression. finish() runs in every case, right after the
     * asynchronous compression and upload have been started.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        strnum = getIntent().getStringExtra("strnun");
        if (resultCode == Activity.RESULT_OK && requestCode == PIC_FROM_PICK) {

            doPhotos(requestCode, data);
        } else if (requestCode == PIC_FROM_TAKE) {
            mPicPath = cameraUtils.onActivityResult(requestCode, resultCode, data);
            upDatePaht();
        }
        finish();

    }

    /**
     * Ends the OSS thread's Looper.loop(); the null check covers a destroy that happens before
     * that thread has stored its looper.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOssLooper != null) {
            mOssLooper.quit();
        }
    }

    /**
     * File is Serializable, so the capture target survives process or configuration recreation and
     * is read back in onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("file", tempFile);
    }

    /**
     * 获取相机或相册图片
     *
     * @param requestCode
     * @param data
     */
    private void doPhoto(int requestCode, Intent data) {
        // Gallery results without data or without a Uri show a toast and stop here, so nothing is
        // decoded or uploaded.
        if (requestCode == PIC_FROM_PICK) // 从相册取图片
        {
            if (data == null) {
                mMToast.setPic(0);
                mMToast.setText("(>=<) 图片呢？图片呢？");
                mMToast.show();
                return;
            }
            mPhotoUri = data.getData();
            if (mPhotoUri == null) {

                mMToast.setPic(1);
                mMToast.setText("如果排除了手机坏了的可能，我还真不知道这个是几个意思？图片丢了！");
                mMToast.show();
                return;
            }
        }
        // For camera results the Uri points at tempFile, the file that openCamera set as
        // EXTRA_OUTPUT.
        if (requestCode == PIC_FROM_TAKE) {
            mPhotoUri = Uri.fromFile(tempFile);
        }


        // Decodes the path already held in mPicPath, not mPhotoUri, with an 800x1000 target for
        // the sample size.
        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;// 只返回图片的宽和高

        BitmapFactory.decodeFile(mPicPath, options);

        options.inSampleSize = calculateInSampleSize(options, 800, 1000);// 计算inSampleSize

        options.inJustDecodeBounds = false;

        BitmapFactory.decodeFile(mPicPath, options);// 重写加载

        // Compression runs asynchronously. A compressed file that passes the existence check
        // replaces mPicPath before upload, and on error the original path is uploaded instead.
        mCompressMImpl.getCompressSimple(new File(mPicPath)).subscribe(new SimpleObservable<File>() {

            @Override
            public void onNext(File file) {
                if (CheckUtil.checkFileExits(file)) {
                    mPicPath = file.getAbsolutePath();
                    upDatePaht();
                }
            }

            @Override
            public void onError(Throwable e) {
                upDatePaht();
            }
        });

    }

    /**
     * Collects each LocalMedia's path in order; when checkListIsEmpty reports the input empty, an
     * empty list is returned.
     */
    protected List<String> getPath(List<LocalMedia> medias) {
        List<String> list = new ArrayList<>();
        if (!CheckUtil.checkListIsEmpty(medias)) {
            for (LocalMedia media : medias) {
                list.add(media.getPath());
            }
        }
        return list;
    }

    /**
     * Gallery pipeline: it validates the result, turns the Uri into a filesystem path, does a
     * bounds-only decode and then a sampled decode against a 480x800 target, and compresses.
     * Upload starts only from the compression callbacks, so if onNext delivers a file that fails
     * the existence check, nothing is uploaded.
     */
    private void doPhotos(int requestCode, Intent data) {
        if (requestCode == PIC_FROM_PICK) // 从相册取图片
        {
            if (data == null) {
                mMToast.setPic(R.drawable.img_alert);
                mMToast.setText("(>=<) 图片呢？图片呢？");
                mMToast.show();
                return;
            }
            mPhotoUri = data.getData();
            if (mPhotoUri == null) {

                mMToast.setPic(R.drawable.img_alert);
                mMToast.setText("如果排除了手机坏了的可能，我还真不知道这个是几个意思？图片丢了！");
                mMToast.show();
                return;
            }
        }
        if (requestCode == PIC_FROM_TAKE) {
            mPhotoUri = Uri.fromFile(tempFile);
        }
        GetAbsortPath gpath = new GetAbsortPath();
        // BitmapFactory.decodeFile, the compressor and the uploaders all take a filesystem path,
        // so the content Uri is resolved here.
        mPicPath = gpath.getImageAbsolutePath(this, mPhotoUri);

        // For request code 909 the path comes from the first PictureSelector result instead,
        // provided that list is non-empty.
        if (requestCode == 909) {
            List<LocalMedia> mediaLists = PictureSelector.obtainMultipleResult(data);
            if (mediaLists != null && mediaLists.size() > 0) {
                List<String> picList = getPath(mediaLists);
                mPicPath = picList.get(0);
            }
        }

        BitmapFactory.Options options = new BitmapFactory.Options();

        // The first pass reads only the dimensions, so calculateInSampleSize gets sizes without a
        // full-size bitmap being allocated.
        options.inJustDecodeBounds = true;// 只返回图片的宽和高

        BitmapFactory.decodeFile(mPicPath, options);

        options.inSampleSize = calculateInSampleSize(options, 480, 800);// 计算inSampleSize

        options.inJustDecodeBounds = false;

        BitmapFactory.decodeFile(mPicPath, options);// 重写加载

        mCompressMImpl.getCompressSimple(new File(mPicPath)).subscribe(new SimpleObservable<File>() {

            @Override
            public void onNext(File file) {
                if (CheckUtil.checkFileExits(file)) {
                    mPicPath = file.getAbsolutePath();
                    upDatePaht();
                }
            }

            @Override
            public void onError(Throwable e) {
                upDatePaht();
            }
        });

    }

    /**
     * Does nothing when CharacterCheck.isNull reports mPicPath empty. Otherwise the flag chooses
     * the route: "backIdImageFeed" goes to backpicUpload with strnum; four profile keys go to
     * picUpload; "img" and "img2" go to reqPicUpload with reqId; the two id-card constants,
     * "conpany_front" and "private_head_photo" emit "image_start_upload" and use HwyObsUtil with
     * types 6, 2 and 1. Any other flag uploads nothing.
     */
    private void upDatePaht() {
        LogUtils.e("xxxxxxxxxxxxxxxxxxxx", flag);
        if (!CharacterCheck.isNull(mPicPath)) {
            if("backIdImageFeed".equals(flag)){
                backpicUpload(mPicPath, flag, strnum);
            }else if ("idImage".equals(flag)) {
                picUpload(mPicPath, flag);
            } else if ("idImgBackside".equals(flag)) {
                picUpload(mPicPath, flag);
            } else if ("zzjgImg".equals(flag)) {
                picUpload(mPicPath, flag);

            } else if ("businessImage".equals(flag)) {
                picUpload(mPicPath, flag);

            } else if ("img".equals(flag)) {
                reqPicUpload(mPicPath, reqId, flag);

            } else if ("img2".equals(flag)) {
                reqPicUpload(mPicPath, reqId, flag);

            }else if (UPLOAD_ID_BACK.equals(flag) ||
                    UPLOAD_ID_FRONT.equals(flag)) {
                Apollo.emit("image_start_upload");
                hwUploadImage(6,mPicPath);
            } else if ("conpany_front".equals(flag) ) {
                Apollo.emit("image_start_upload");
                hwUploadImage(2,mPicPath);
            } else if ("private_head_photo".equals(flag) ) {
                Apollo.emit("image_start_upload");
                hwUploadImage(1,mPicPath);
            }
        }
    }

    /**
     * The parameter shadows the field of the same name. "image_upload_complete" is emitted on both
     * success and error, so a listener that saw "image_start_upload" always gets a matching end
     * event.
     */
    private void hwUploadImage(int type, String mPicPath) {
        HwyObsUtil.uploadFile(type, mPicPath, new HwyObsUtil.UploadListener() {
            @Override
            public void onSuccess(String result,List<String> successList) {
                // The result string goes to the callback registered through PicSelectStub, to
                // Apollo listeners and to SharedPreferencesUtils.saveShareUrl.
                PicSelectStub.stub().triggerCallback(result);
                Apollo.emit("UPLOAD_IMG_PIC_RESULT", result);
                Apollo.emit("image_upload_complete");
                if("UPLOAD_SHARE_IMAGE".equals(flag)){
                    Apollo.emit("UPLOAD_IMG_SHARE_RESULT", result);
                }
                SharedPreferencesUtils.saveShareUrl(getBaseContext(),result);
            }

            @Override
            public void onError() {
                ToastUtil.show("上传失败");
                Apollo.emit("image_upload_complete");
            }
        });
    }

    /**
     * Any existing file is deleted first, then the bitmap is written as JPEG at quality 90;
     * exceptions are printed and swallowed, so callers get no failure signal.
     */
    public void saveBitmap(Bitmap bitmap, String strFileName) {
        File file = new File(strFileName);
        if (file.exists())
            file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both id-card flags route to hwUploadImage with type 6.
     */
    private static final String UPLOAD_ID_BACK = "upload_id_card_back";
    private static final String UPLOAD_ID_FRONT = "upload_id_card_front";


    /**
     * 初始化OSS服务(利用STS临时授权)
     * endpoint
     * bucket
     */
    public OssService initOSS(String endpoint, String bucket) {

        // An empty Constants.STS picks STSGetter's no-argument constructor; otherwise the
        // configured server is passed in.
        String stsServer = Constants.STS;
        STSGetter credentialProvider;
        if ("".equals(stsServer)) {
            credentialProvider = new STSGetter();
        } else {
            credentialProvider = new STSGetter(stsServer);
        }
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // Built with the application context rather than the activity; initOSS runs on the OSS
        // thread from onCreate.
        OSSClient oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
        return new OssService(oss, bucket);
    }


    /**
     * @Description 上传单张图片
     */
    private boolean picUpload(String hcphoto, String flag) {
        // The metadata carries the flag and the current user id under "fbzId". The object key is a
        // fresh md5Name value, the upload is asynchronous through ossService with UPLOAD_PIC, and
        // true is returned without waiting.
        LoadJSON itemJson = new LoadJSON();
        String userId = ConfigUser.getInstance().getUserId();
        itemJson.put("flag", flag);
        itemJson.put("fbzId", userId);
        String objectKey = md5Name();


        ossService.asyncPutImage(objectKey, hcphoto, itemJson, UPLOAD_PIC);
        return true;
    }

    /**
     * @Description 上传单张图片
     */
    private boolean reqPicUpload(String hcphoto, String reqId, String flag) {
        // Same as picUpload, except the metadata carries reqId in place of a user id and the
        // upload uses UPLOAD_REQPIC.
        LoadJSON itemJson = new LoadJSON();
        itemJson.put("flag", flag);
        itemJson.put("reqId", reqId);
        String objectKey = md5Name();


        ossService.asyncPutImage(objectKey, hcphoto, itemJson, UPLOAD_REQPIC);
        return true;
    }

    /**
     * 上传图片获取url
     */
    public void ossPicUpload(String hcphoto, String flag) {
        // asyncOssUrl receives only the generated key, the local path and the flag.
        LoadJSON itemJson = new LoadJSON();
        String userId = ConfigUser.getInstance().getUserId();
        itemJson.put("flag", flag);
        itemJson.put("fbzId", userId);
        String objectKey = md5Name();
        ossService.asyncOssUrl(objectKey, hcphoto, flag);


    }

    /**
     * @Description 上传单张图片
     */
    private boolean backpicUpload(String hcphoto, String flag, String strnu) {
        // The metadata uses "cyzId" for the user id and adds "strnum"; strnu is also passed to
        // bacasyncPutImage as its own argument.
        LoadJSON itemJson = new LoadJSON();
        String userId = ConfigUser.getInstance().getUserId();
        itemJson.put("flag", flag);
        itemJson.put("cyzId", userId);
        itemJson.put("strnum", strnu);
        String objectKey = md5Name();
        ossService.bacasyncPutImage(objectKey, hcphoto, itemJson, UPLOAD_REQPIC, strnu);
        return true;
    }

    //命名工具
    private String md5Name() {
        // The key is the MD5 of userId + millis + a random double in [0,100); for example userId
        // "42", millis 1000 and rand 37.5 give "42100037.5". A null userId is concatenated as
        // "null".
        String userId = ConfigUser.getInstance().getUserId();
        double rand = Math.random() * 100;
        long num = System.currentTimeMillis();
        String number = userId + num + rand;
        return EncUtil.encodeMD5(number);
    }

    /**
     * Supplies the page name that BaseActivity asks its subclasses for.
     */
    @Override
    protected String getPageName() {
        return "选择图片对话框";
    }
}
