/*
 * Builds a registration link from the user's name and an invite code, renders it as a QR code, and
 * lets the user save a snapshot of the card layout to the gallery or send it to a WeChat chat. The
 * view fields are filled by ButterKnife in onCreate, and initView hands over to afterCreate, which
 * needs those fields to be bound. afterCreate computes url and then the bitmap field once.
 * onViewClicked reads that bitmap for both saving and sharing. Both actions depend on an invite
 * code having been passed in the intent.
 */
package com.torroria.new_ylgj.share;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.pelvotia.base.ui.BaseActivity;
import com.torroria.app.ConfigUser;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.jmessage.util.BitmapLoader;
import com.torroria.ylgj.utils.WeChatShareUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import config.FlavorConfig;

import java.net.URLEncoder;
import java.util.Hashtable;

public class InvateCodePageActivity extends BaseActivity {


    SimpleToolBar toolbar;
    ImageView ivSqrCode;
    TextView tvInvateCode;
    TextView tvSavePic;
    TextView tvShare;
    LinearLayout llMainContent;
    LinearLayout mLlShareBitmap;

    /**
     * Registration link encoded into the QR code; set only when the intent carries a non-empty
     * invite code.
     */
    String url;
    String invateCode;
    /**
     * Snapshot of mLlShareBitmap taken once in afterCreate and reused by save and share; it stays
     * null when no invite code was given.
     */
    Bitmap bitmap;

    /**
     * Bound at the start of afterCreate and released in onDestroy.
     */
    private ApolloBinder mApolloBinder;

    @Override
    protected int setLayoutResId() {
        return com.torroria.android.ylgj.R.layout.rs_invate_code_main_page;
    }

    /**
     * Reads the "invatecode" extra. Only a non-empty code leads to building the link, QR image,
     * code text and snapshot; otherwise those views keep their layout defaults.
     */
    protected void afterCreate() {
        mApolloBinder = Apollo.bind(this);
        toolbar.setBackgroundColor(getResources().getColor(cn.torroria.wallet.R.color.torroria_primary_color));
        toolbar.backMode(this, "邀请卡");
        toolbar.getTvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (getIntent() != null) {
            invateCode = getIntent().getStringExtra("invatecode");

            Log.e("TAG", "afterCreate: "+ ConfigModuleCommon.getSUser().getMobilePhoneNumber());
            if (!TextUtils.isEmpty(invateCode)) {
                String userName = ConfigUser.getInstance().getUserName();
                // Falls back to the stored mobile number when the configured user name is empty.
                if (TextUtils.isEmpty(userName)) {
                    userName = ConfigModuleCommon.getSUser().getMobilePhoneNumber();
                }
                // Only the name is percent-encoded; the invite code is appended as given. For
                // example, name "Li Lei" and code "AB12" end with
                // "type=1&name=Li+Lei&inviteCode=AB12", because URLEncoder turns a space into "+".
                url = FlavorConfig.BASE_URL_COMMON + "ylh-api/page/registerUpgrade/register.html?type=1&name=" + urlEncoded(userName) + "&inviteCode=" + invateCode;
                ivSqrCode.setImageBitmap(creatQr(url));
                tvInvateCode.setText(invateCode);
                // The snapshot comes after the QR image and code text are set, so both appear in
                // the shared picture.
                bitmap = convertViewToBitmap(mLlShareBitmap);
            }
        }
    }


    /**
     * Returns "" for null or empty input and also when encoding throws, so callers never get null.
     * The input's default-charset bytes are read back as UTF-8 and then encoded as
     * application/x-www-form-urlencoded.
     */
    public static String urlEncoded(String s) {
        if (s == null || "".equals(s)) {
            return "";
        }
        try {
            s = URLEncoder.encode(new String(s.getBytes(), "UTF-8"), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return s;
    }


    @Override
    protected void initToolbar() {
    }

    @Override
    protected void initView() {
        // All screen setup runs here via afterCreate; initToolbar is left empty.
        afterCreate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and attaches the save and share click listeners through
        // InvateCodePageActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    /**
     * Dispatches on the clicked view's id. Saving shows a toast only when saveBitmapToGallery
     * returns true, and a failure passes silently.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.torroria.android.ylgj.R.id.tv_save_pic) {
            if (BitmapLoader.
                    saveBitmapToGallery(this, bitmap, "invate_share")) {
                ToastUtils.show("保存成功");
            }
        } else if (id == com.torroria.android.ylgj.R.id.tv_share) {
            // Sharing is attempted only when the WeChat helper reports support; otherwise a toast
            // explains why nothing happens.
            if (WeChatShareUtils.getInstance(this).isSupportWX()) {
                share();
            } else {
                ToastUtils.show("手机上微信版本不支持分享功能");
            }
        }
    }

    /**
     * Sends the snapshot as an image message to a single WeChat chat (WXSceneSession). A 300x300
     * scaled copy is the thumbnail, and the current time in milliseconds is the request's
     * transaction id.
     */
    public void share() {
        //WXImageObject用于图片内容
        Bitmap bitmapshare = bitmap;
        WXImageObject imageObject = new WXImageObject(bitmapshare);
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = imageObject;
        //设置缩略图
        Bitmap tBitmap = Bitmap.createScaledBitmap(bitmapshare, 300, 300, true);
        message.thumbData = WeChatShareUtils.bmpToByteArray(tBitmap, true);
        //req.transaction用于分享时唯一标识,req.scene有两个可选值，WXSceneSession分享给朋友;WXSceneTimeline分享到朋友圈
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        WeChatShareUtils.getInstance(this).getWxApi().sendReq(req);
    }


    /**
     * Produces a 600x600 px QR code with UTF-8 content, the highest ("H") error-correction level
     * and a quiet-zone margin hint of "10", in the base module's black and white colors.
     */
    private Bitmap creatQr(String url) {
        int colorBlack = getResources().getColor(com.pelvotia.base.R.color.black);
        int colorWhite = getResources().getColor(com.pelvotia.base.R.color.white);
        return createQRCodeBitmap(url, 600, 600, "UTF-8", "H", "10", colorBlack, colorWhite);
    }


    /**
     * Returns null for empty content, a negative width or height, or when ZXing throws
     * WriterException. Each hint is added only when its string is non-empty, so passing "" leaves
     * ZXing's default for that setting.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String character_set, String error_correction, String margin, int color_black, int color_white) {
        /** 1.参数合法性判断 */
        if (TextUtils.isEmpty(content)) { // 字符串内容判空
            return null;
        }

        if (width < 0 || height < 0) { // 宽和高都需要>=0
            return null;
        }

        try {
            /** 2.设置二维码相关配置,生成BitMatrix(位矩阵)对象 */
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();

            if (!TextUtils.isEmpty(character_set)) {
                hints.put(EncodeHintType.CHARACTER_SET, character_set); // 字符转码格式设置
            }

            if (!TextUtils.isEmpty(error_correction)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction); // 容错级别设置
            }

            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin); // 空白边距设置
            }

            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);

            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            int[] pixels = new int[width * height];
            // Fills the pixel array row by row, with pixel (x, y) at index y * width + x. For
            // width 600, (5, 2) lands at 2 * 600 + 5 = 1205.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = color_black; // 黑色色块像素设置
                    } else {
                        pixels[y * width + x] = color_white; // 白色色块像素设置
                    }
                }
            }

            /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,之后返回Bitmap对象 */
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals the width because the array holds exactly one row of width entries
            // per line.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            return bitmap;


        } catch (WriterException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Forces the view to exactly 250 x 360 dp, lays it out at the origin and returns its drawing
     * cache. This lets it capture a layout at a fixed size regardless of its on-screen size.
     */
    public Bitmap convertViewToBitmap(View view) {
        //使布局中的View按照指定的大小来绘制;
        view.measure(View.MeasureSpec.makeMeasureSpec(dpToPx(250), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dpToPx(360), View.MeasureSpec.EXACTLY));
        //调用layout方法，为View指定一个大小
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        //使用getDrawingCache获得的Bitmap宽高与view.getWidth与getHeight是一致的;
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        view.getContentDescription();
        return bitmap;
    }


    private int dpToPx(float dpVal) {
        // Rounds half away from zero. For example, 250 dp at density 2.75 gives 687.5 + 0.5 = 688
        // px, and at density 3.0 gives 750 px.
        return (int) (dpVal * getResources().getDisplayMetrics().density + (dpVal >= 0 ? 0.5f : -0.5f));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds only when a binder exists and is still bound, so a screen closed before
        // afterCreate ran does not fail here.
        if (mApolloBinder != null && !mApolloBinder.isUnbind()) {
            mApolloBinder.unbind();
        }

    }
}
