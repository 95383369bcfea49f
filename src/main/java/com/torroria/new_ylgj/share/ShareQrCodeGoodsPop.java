/*
 * A popup that shows a QR code for a goods share link and lets the user save it to the gallery or
 * pass it to a WeChat share popup. setQrCodeNumber builds the link and both bitmaps; before that
 * call the image is empty, and a save names the file "goods_null". The constructor also builds an
 * OSS upload service on a background thread, and ossPicUpload uses that service later. Showing the
 * popup binds Apollo to it, and dismiss releases that binding.
 */
package com.torroria.new_ylgj.share;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.torroria.app.App;
import com.torroria.app.ConfigUser;
import com.torroria.common.R;
import com.torroria.common.utils.basepopup.BasePopupWindow;
import com.torroria.permissions.library.annotation.Permission;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.aliyun.OssService;
import com.torroria.ylgj.aliyun.STSGetter;
import com.torroria.ylgj.js.LoadJSON;
import com.torroria.ylgj.ui.popup.ShareWechatPop;
import com.torroria.ylgj.utils.StringUtil;

import config.FlavorConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Hashtable;

public class ShareQrCodeGoodsPop extends BasePopupWindow {
    private ImageView mQrCode;
    private TextView mSave;
    private TextView mShare;
    private TextView mCancel;

    private ShareWechatPop mShareWechatPop;
    /**
     * The QR bitmap handed to the WeChat popup; the image view gets a second bitmap built from the
     * same link.
     */
    private Bitmap mBitmap;
    /**
     * Replaced on each show and unbound on dismiss.
     */
    private ApolloBinder mApolloBinder;

    private static final String TAG = ShareQrCodeGoodsPop.class.getSimpleName();
    private Context mContext;
    /**
     * Written by the constructor's background thread, and null until that thread has run.
     */
    private OssService ossService;
    OSS oss;
    String url;
    /**
     * Appended to the share link and used in the saved file name.
     */
    private String qrCodeNumber;
    private String path;

    public ShareQrCodeGoodsPop(Context ctx) {
        super(ctx);
        mContext = ctx;
        mCancel = (TextView) findViewById(R.id.close);
        mSave = (TextView) findViewById(cn.torroria.wallet.R.id.save);
        mShare = (TextView) findViewById(com.torroria.android.ylgj.R.id.share);
        mQrCode = (ImageView) findViewById(com.torroria.android.ylgj.R.id.qrcode);
        mShareWechatPop = new ShareWechatPop(ctx);
        // The OSS client is built on its own looper thread, whose loop() ends once what the set-up
        // posted has run, as nothing posts to it later. ossService may still be null right after
        // construction.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                ossService = initOSS("http://oss-cn-beijing.aliyuncs.com", "torroria");
                Looper.myLooper().quitSafely();
                Looper.loop();
            }
        }).start();
        // The popup spans the full screen width.
        setWidth(getScreenWidth());
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the image view as drawn at 250dp square. On success the popup closes; on
                // failure it stays open for a retry.
                boolean saved = saveBitmapToGallery(mContext, convertViewToBitmap(mQrCode), "goods_" + qrCodeNumber);
                if(saved){
                    ToastUtils.show("保存成功");
                    dismiss();
                }else{
                    ToastUtils.show("保存失败");
                }
            }
        });
        mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "onClick: ---------------1");
                // Opens the WeChat popup, which only has a bitmap if setQrCodeNumber was called
                // with a non-empty number.
                mShareWechatPop.showPopupWindow();

            }
        });
    }

    /**
     * Reacts only to an empty permission string, by showing a toast; any other value does nothing
     * here.
     */
    @Permission(permissions = Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void checkPerMission(String permission) {
        if(TextUtils.isEmpty(permission)){
            ToastUtils.show("二维码读取错误，请稍后再试");
        }

    }


    @Override
    public void showPopupWindow(View anchorView) {
        super.showPopupWindow(anchorView);
        // A new binding is made on every show.
        mApolloBinder = Apollo.bind(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Errors from unbinding are swallowed, so dismiss itself never fails because of them.
        try {
            if (mApolloBinder != null) {
                mApolloBinder.unbind();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * 获取二维码分享URL
     */
    private String getShareUrl() {
        String invCode = App.Companion.getInstance().getInvCode();
        // An invCode that StringUtil reports empty becomes "", so the link never carries "null".
        // For example, invCode "AB" and number "42" end the link with "testVal=AB&sourceId=42".
        invCode = StringUtil.isEmpty(invCode) ? "" : invCode;
        return FlavorConfig.BASE_URL_COMMON + "ylh-api/page/ShareSource.html?" +
                "testKey=testKey" + "&" +
                "qrcodetype=0" + "&" +
                "testVal=" + invCode + "&" +
                "sourceId=";
    }

    public void ossPicUpload(String objectKey,String flag) {
        Log.e(TAG, "onClick: ---------------2");
        LoadJSON json = new LoadJSON();
        String userId = ConfigUser.getInstance().getUserId();
        json.put("flag",flag);
        json.put("fbzId",userId);
        String fbzId = userId;

        // The id joins user id, flag and the current milliseconds; for example user "u1", flag "a"
        // and 123 give "u1a123".
        String shipperWater = fbzId+flag+System.currentTimeMillis();
        // Throws NullPointerException if the constructor's thread has not yet set ossService.
        ossService.asyncOssUrl(shipperWater,objectKey,flag);
    }

    public Bitmap convertViewToBitmap(View view) {
        // The view is forced to exactly 250dp square at the origin, whatever its on-screen size,
        // before it is captured.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(
                QMUIDisplayHelper.dpToPx(250), View.MeasureSpec.EXACTLY
        );

        int heightSpec = View.MeasureSpec.makeMeasureSpec(
                QMUIDisplayHelper.dpToPx(250), View.MeasureSpec.EXACTLY
        );
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // build drawing cache so it can be converted to bitmap
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // The bitmap returned is the view's own drawing cache, not a separate copy.
        Bitmap bitmap = view.getDrawingCache();

        view.getContentDescription();
        return bitmap;

    }


    @Override
    public View onCreateContentView() {
        return createPopupById(com.torroria.android.ylgj.R.layout.pop_share_qrcodegoods);
    }

    private Bitmap creatQr(String url) {
        // The code is 600 by 600 pixels, UTF-8, with error correction "H", margin "0", and black
        // modules on white.
        return createQRCodeBitmap(url, 600, 600, "UTF-8", "H", "0",
                mContext.getResources().getColor(com.pelvotia.base.R.color.black), mContext.getResources().getColor(com.pelvotia.base.R.color.white));
    }

    /**
     * 生成二维码 要转换的地址或字符串,可以是中文
     *
     * @param colorBlack           黑
     * @param colorWhite           白
     */
    public static Bitmap createQRCodeBitmap(String url, int width, int height,
                                            String characterSet, String errorCorrectionLevel, String margin,
                                            int colorBlack, int colorWhite) {
        // 字符串内容判空
        if (TextUtils.isEmpty(url)) {
            // An empty or null url gives null and no bitmap.
            return null;
        }
        // 宽和高>=0
        if (width < 0 || height < 0) {
            // Only negative sizes are rejected here; zero passes this check.
            return null;
        }
        try {
            /** 1.设置二维码相关配置,生成BitMatrix(位矩阵)对象 */
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            // 字符转码格式设置
            if (!TextUtils.isEmpty(characterSet)) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            // 容错级别设置
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            }
            // 空白边距设置
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hints);

            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            int[] pixels = new int[width * height];
            // Pixels are stored row by row at y * width + x; at width 600, the point x=5, y=2
            // lands at index 1205.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        // 该位置用黑色填充
                        pixels[y * width + x] = colorBlack;
                    } else {
                        // 该位置用白色填充
                        pixels[y * width + x] = colorWhite;
                    }
                }
            }

            /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,之后返回Bitmap对象 */
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // Only WriterException is caught and turned into null; other exceptions reach the
            // caller.
            e.printStackTrace();
        }
        return null;
    }

    //阿里云OSS上传
    public OssService initOSS(String endpoint, String bucketName) {
        String stsServer = Constants.STS;
        STSGetter credentialProvider;
        // An empty STS address uses the no-argument STSGetter; otherwise the getter is given the
        // server address.
        if ("".equals(stsServer)) {
            credentialProvider = new STSGetter();
        } else {
            credentialProvider = new STSGetter(stsServer);
        }
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        // The client is also kept in the oss field.
        oss = new OSSClient(mContext, endpoint, credentialProvider, conf);
        return new OssService(oss, bucketName);
    }

    public void setQrCodeNumber(String qrCodeNumber) {
        this.qrCodeNumber = qrCodeNumber;
        // A null or empty number is still stored, but the link, the bitmaps and the WeChat popup
        // keep their old values.
        if(!TextUtils.isEmpty(qrCodeNumber)){
            url = getShareUrl() + qrCodeNumber;
            mBitmap = creatQr(url);
            // Builds a second bitmap from the same link for display, separate from mBitmap.
            mQrCode.setImageBitmap(creatQr(url));
            mShareWechatPop.setShareBitmap(mBitmap);
        }
    }

    public static Boolean saveBitmapToGallery(Context context, Bitmap bitmap, String fileName) {
        try {
            // From Android 10 the file goes through MediaStore into Pictures/示例物流; earlier
            // releases write fileName.png straight into the public Pictures folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES+ "/示例物流");
                ContentResolver cr = context.getContentResolver();

                Uri uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    // If no MediaStore entry could be created, nothing is written.
                    return false;
                }

                try (OutputStream fos = cr.openOutputStream(uri)) {
                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                        // A failed compress returns false, and the inserted entry is not removed.
                        return false;
                    }
                } catch (IOException e) {
                    // On a write error the inserted entry is deleted before returning false.
                    cr.delete(uri, null, null);
                    return false;
                }

                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

            } else {

                File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File pngFile = new File(picturesDir, fileName + ".png");
                try (FileOutputStream fos = new FileOutputStream(pngFile)) {
                    // On this path the compress result is not checked, so the method reports
                    // success unless an exception is thrown.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                }

                // 通知媒体库更新文件
                MediaScannerConnection.scanFile(context,
                        new String[]{pngFile.getAbsolutePath()},
                        null,
                        null);
            }

        } catch (Exception e) {
            // Any exception on either path, including a failed file open, makes the method return
            // false.
            return false;

        }
        return true;

    }
}
