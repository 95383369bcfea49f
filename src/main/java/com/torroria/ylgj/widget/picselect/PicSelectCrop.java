/*
 * Shows a bottom-anchored picker that gets one image from the gallery (with cropping) or from the
 * camera, then uploads it with HwyObsUtil. The "flag" extra sets both the crop aspect ratio and
 * the upload type code. Callers must go through execute so that PicSelectStub holds the ImageView
 * before the activity starts. Gallery results are compressed before upload, and camera results are
 * uploaded as returned by CameraUtils. Progress is announced through Apollo events, and the
 * activity finishes in onActivityResult while the compression and upload are still running.
 */
package com.torroria.ylgj.widget.picselect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.mall.library.util.callback.SimpleObservable;

import com.hjq.permissions.OnPermissionCallback;
import com.lorsalix.apollo.core.Apollo;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvotia.base.util.CheckUtil;
import com.torroria.android.ylgj.R;
import com.torroria.common.utils.HwyObsUtil;
import com.torroria.jmessage.takevideo.utils.LogUtils;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.android.util.SharedPreferencesUtils;
import com.torroria.ylgj.sundry.CharacterCheck;
import com.torroria.ylgj.utils.CameraUtils;
import com.torroria.ylgj.utils.PermissionUtils;
import com.torroria.ylgj.utils.ToastUtil;
import com.torroria.ylgj.widget.MToast;
import com.torroria.ylgj.widget.picselect.compress.CompressMImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义选择图片对话框
 */
public class PicSelectCrop extends BaseActivity implements View.OnClickListener {
    File tempFile = null;
    private static final int PIC_FROM_TAKE = 1;
    private static final int PIC_FROM_PICK = 2;
    CameraUtils cameraUtils;
    private View liContent;
    private Intent mIntent;
    private String mPicPath;
    private MToast mMToast;
    private CompressMImpl mCompressMImpl;
    private Uri mPhotoUri;


    /**
     * The ImageView is injected first because the upload success callback reaches it only through
     * the PicSelectStub singleton, and a later call replaces it. FLAG_ACTIVITY_NEW_TASK lets a
     * non-Activity context start the activity.
     */
    public static void execute(Context context, ImageView imageView, String flag) {
        Intent intent = new Intent(context, PicSelectCrop.class);
        PicSelectStub.stub().inject(imageView);
        intent.putExtra("flag", flag);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Returns the larger of the two rounded side ratios, or 1 when both sides already fit. For
     * example, a 3000 wide by 4000 tall image with a 480x800 request gives round(6.25)=6 and
     * round(5)=5, so the result is 6. Rounding can also give 1 for an image that is only slightly
     * larger, such as 900 tall against 800.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int insimpleSize;

        int height = options.outHeight;
        int width = options.outWidth;

        if (height > reqHeight || width > reqWidth) {
            int heightRadio = Math.round(height / (float) reqHeight);
            int widthRadio = Math.round(width / (float) reqWidth);
            insimpleSize = (heightRadio >= widthRadio) ? heightRadio : widthRadio;
        } else {
            insimpleSize = 1;
        }

        return insimpleSize;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_popup_picselect);
        strnum = null;
        mCompressMImpl = new CompressMImpl(this);
        // Restores the file saved by onSaveInstanceState after the activity is recreated.
        if (savedInstanceState != null) {
            tempFile = ((File) savedInstanceState.getSerializable("file"));
        }
        getWindowManager();
        // Full width, wrap-content height and bottom gravity make the window look like a bottom
        // sheet.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
        liContent = findViewById(R.id._li_content);
        mIntent = new Intent();
        mMToast = MToast.makeMToast(this, 0, "", MToast.DURATION_SHORT);
        findViewById(R.id._bt_galllery).setOnClickListener(this);
        findViewById(R.id._bt_camera).setOnClickListener(this);
        findViewById(R.id._bt_cancel).setOnClickListener(this);
        // The flag selects the crop ratio in setCropRatio and the upload type in upDatePaht.
        // execute sets only "flag", so reqId is null when the activity is launched that way.
        flag = getIntent().getStringExtra("flag");
        reqId = getIntent().getStringExtra("reqId");
        cameraUtils = new CameraUtils(this, 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id._bt_galllery:// 从相册当中获取
                goGally();
                break;
            case R.id._bt_camera:// 拍照获取
                goTakePhoto();
                break;
            // Cancel and any unknown view both just close the picker without emitting events.
            case R.id._bt_cancel:
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // CameraUtils gets every permission result first. Request code 10001 then retries the
        // photo when the permission is granted and shows a toast when it is refused.
        cameraUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goTakePhoto();
            } else {
                ToastUtil.show("获取相机权限失败,请在手机设置里打开应用相机权限");
            }
        }
    }

    private void goTakePhoto() {
        // Without camera permission, an explanation dialog comes first. Only its confirm button
        // requests camera and storage, and the camera opens only when all of those permissions are
        // granted.
        if (!PermissionUtils.checkCameraScanPermission(PicSelectCrop.this)) {
            SweetAlertDialog dialog = new SweetAlertDialog(PicSelectCrop.this);
            dialog.setTitleText("提示");
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    dialog.dismiss();
                }

            });
            dialog.setContentText("申请「相机」权限：用于拍摄功能，保障服务体验。您可随时在设置中管理权限!");
            dialog.setCancelText("取消");
            dialog.setConfirmText("去打开");
            dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    PermissionUtils.cameraStorageRequest(PicSelectCrop.this, new OnPermissionCallback() {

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
            return;
        }
        cameraUtils.dispatchTakePictureIntent();
    }

    private void goGally() {
        PictureSelectionModel selectionModel = PictureSelector.create(PicSelectCrop.this)
                .openGallery(PictureMimeType.ofImage())
                .scaleEnabled(true)
                .showCropFrame(true)
                .enableCrop(true)
                .isCamera(false)// 是否显示拍照按钮 ture or false
                .imageSpanCount(3);// 每行显示个数 int;
        // The request code PictureConfig.CHOOSE_REQUEST is what onActivityResult uses to route the
        // cropped result to doPhotos.
        setCropRatio(selectionModel).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private String flag = "";
    private String reqId = "";
    private String strnum = null;

    /**
     * Both ID card flags use 79:50 and emit "image_start_upload" already when the gallery opens.
     * The business licence flag uses 7:10 with free-style, draggable cropping, and the head photo
     * flag uses 1:1. Any other flag sets no ratio. Every case is forced to single selection with
     * the bottom controls hidden.
     */
    private PictureSelectionModel setCropRatio(PictureSelectionModel selectionModel) {
        if ("upload_id_card_back".equals(flag) || "upload_id_card_front".equals(flag)) {
            Apollo.emit("image_start_upload");
            selectionModel.withAspectRatio(79, 50);

        } else if ("conpany_front".equals(flag)) {
            //营业执照
            selectionModel.withAspectRatio(7, 10);
            selectionModel.isDragFrame(true);
            selectionModel.isZoomAnim(true);
            selectionModel.freeStyleCropEnabled(true);

        } else if ("private_head_photo".equals(flag)) {
            // 头像
            selectionModel.withAspectRatio(1, 1);

        }
        selectionModel.selectionMode(1)// 单选或多选
                .scaleEnabled(true)
                .selectionMode(PictureConfig.SINGLE)
                .hideBottomControls(true);
        return selectionModel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        strnum = getIntent().getStringExtra("");
        // A successful gallery pick goes to doPhotos. A camera result is passed to CameraUtils
        // whatever the resultCode, and its path is uploaded only if non-empty. A failed or
        // cancelled gallery pick for an ID card emits "image_upload_complete" to pair with the
        // start event sent in setCropRatio.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            doPhotos(requestCode, data);

        } else if (requestCode == PIC_FROM_TAKE) {
            String onActivityResult = cameraUtils.onActivityResult(requestCode, resultCode, data);
            mPicPath = onActivityResult;
            upDatePaht();

        } else if (requestCode == PictureConfig.CHOOSE_REQUEST
                && ("upload_id_card_back".equals(flag) || "upload_id_card_front".equals(flag))) {
            Apollo.emit("image_upload_complete");
        }
        // Runs in every case, so the upload callbacks run after the activity has finished and
        // reach the UI only through PicSelectStub and Apollo.
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with the getSerializable("file") read in onCreate.
        outState.putSerializable("file", tempFile);
    }

    /**
     * Collects each item's cut path, which is the cropped output file since cropping is enabled.
     * It returns an empty list when CheckUtil finds the input empty.
     */
    protected List<String> getPath(List<LocalMedia> list) {
        List<String> paths = new ArrayList<String>();
        if (CheckUtil.checkListIsEmpty(list)) return paths;
        for (int i = 0, len = list.size(); i < len; i++) {
            LocalMedia media = list.get(i);
            String path = media.getCutPath();
            paths.add(path);
        }
        return paths;
    }

    private void doPhotos(int requestCode, Intent data) {
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        Log.e("TAG", "doPhotos: " + selectList.size());
        if (selectList != null && selectList.size() > 0) {
            List<String> path = getPath(selectList);
            // Only the first selection is used, which matches the single-selection mode.
            mPicPath = path.get(0);
        }
        //限制图片大小[800.480]
        Log.e("TAG", "doPhotos: " + mPicPath);
        // With inJustDecodeBounds, decodeFile only fills outWidth and outHeight, without loading
        // pixels.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mPicPath, opt);
        int reqWidth = 480;
        int reqHeight = 800;
        opt.inSampleSize = calculateInSampleSize(opt, reqWidth, reqHeight);
        opt.inJustDecodeBounds = false;
        // If compression emits an existing file, that compressed file is uploaded. If compression
        // errors, the uncompressed cropped path is uploaded instead. If the emitted file does not
        // exist, nothing is uploaded.
        mCompressMImpl.getCompressSimple(new File(mPicPath)).subscribe(new SimpleObservable<File>() {
            @Override
            public void onNext(File file) {
                Log.e("TAG", "onNext: " + file.getAbsolutePath());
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
     * Type codes are 6 for both ID card sides, 2 for the business licence and 1 for the head
     * photo. Other flags and empty paths cause no upload and no events.
     */
    private void upDatePaht() {
        LogUtils.e("xxxxxxxxxxxxxxxxxxxx", flag);
        if (!CharacterCheck.isNull(mPicPath)) {
            if ("upload_id_card_back".equals(flag) || "upload_id_card_front".equals(flag)) {
                Apollo.emit("image_start_upload");
                hwUploadImage(6, mPicPath);
            } else if ("conpany_front".equals(flag)) {
                Apollo.emit("image_start_upload");
                hwUploadImage(2, mPicPath);
            } else if ("private_head_photo".equals(flag)) {
                Apollo.emit("image_start_upload");
                hwUploadImage(1, mPicPath);
            }
        }

    }

    private void hwUploadImage(int type, String path) {
        HwyObsUtil.uploadFile(type, path, new HwyObsUtil.UploadListener() {
            @Override
            public void onSuccess(String accessPath, List<String> otherAccessPaths) {
                // The stub loads the returned URL into the ImageView injected by execute.
                PicSelectStub.stub().triggerCallback(accessPath);
                Apollo.emit("UPLOAD_IMG_PIC_RESULT", accessPath);
                Apollo.emit("image_upload_complete");
                if ("UPLOAD_SHARE_IMAGE".equals(flag)) {
                    Apollo.emit("UPLOAD_IMG_SHARE_RESULT", accessPath);
                }
                SharedPreferencesUtils.saveShareUrl(getBaseContext(), accessPath);
            }

            @Override
            public void onError() {
                ToastUtil.show("上传失败");
                // Emitted on failure too, so listeners that got "image_start_upload" always get a
                // matching completion.
                Apollo.emit("image_upload_complete");
            }
        });
    }


    @Override
    protected String getPageName() {
        return "选择图片对话框";
    }

}
