/*
 * Collects bank account details and up to six supporting files (four images, two videos) for the
 * electronic-account application and submits them through the presenter. currtntCheckType is
 * shared state: a picker click sets it, onActivityResult reads it to decide which local path to
 * store, and the upload chain reuses it to track which file is in flight. Submit validates the
 * required fields and uploads each file in a fixed order through HwyObsUtil, collecting URLs as it
 * goes. The last upload triggers submit(), and the outcome arrives in sumbitResult. The hardware
 * back key is ignored and the loading dialog cannot be dismissed, so the chain is not cut short.
 */
package cn.torroria.wallet.ui.tonglian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.torroria.wallet.R;
import cn.torroria.wallet.R2;
import cn.torroria.wallet.model.BaseApiModel;
import cn.torroria.wallet.model.WalletInfoModel;

import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvotia.base.util.GlideUtil;
import com.pelvotia.base.widget.dialog.SimpleLoadingDialog;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;
import com.torroria.common.utils.HwyObsUtil;
import com.torroria.common.widget.ClearEditText;
import com.torroria.publish.ui.popup.SelectCityPop;

import java.io.File;
import java.util.List;

/**
 * 通联开户提交资料界面
 */
public class TLOpenSumbitActivity extends BaseToolbarActivity<OpenTongLianMainContract.P> implements OpenTongLianMainContract.V {


    @BindView(R2.id.et_name)
    ClearEditText et_name;
    @BindView(R2.id.et_account)
    ClearEditText et_account;
    @BindView(R2.id.tv_check_place)
    TextView tv_check_place;
    @BindView(R2.id.iv_id_evidence)
    ImageView iv_id_evidence;
    @BindView(R2.id.iv_gps)
    ImageView iv_gps;
    @BindView(R2.id.iv_accompany_evidence)
    ImageView iv_accompany_evidence;
    @BindView(R2.id.iv_benefit)
    ImageView iv_benefit;
    @BindView(R2.id.iv_willing_mv)
    ImageView iv_willing_mv;
    @BindView(R2.id.tv_door_mv)
    ImageView tv_door_mv;

    /**
     * Created in initToolbar. The place field's click handler calls showPopupWindow on it, so
     * initToolbar must run first.
     */
    private SelectCityPop selectCityPop;

    //提交的资料
    private String acctProvince;//开户行-所在省
    private String acctCity;//开户行-所在市
    /**
     * Each document has a *File field holding the local path chosen in onActivityResult and a *Url
     * field filled by the upload chain. Only the URLs are sent.
     */
    private String idIdentifyUrl;//开户证明-服务器地址
    private String idIdentifyFile;//开户证明-本地文件
    private String gpsUrl;//GPS截图
    private String gpsFile;//GPS截图
    private String comfirUrl;//客户合作查看证明
    private String comfirFile;//客户合作查看证明
    private String costomerUrl;//非自然人客户受益人登记表
    private String costomerFile;//非自然人客户受益人登记表
    private String willingUrl;//意向确认视频链接
    private String willingFile;//意向确认视频文件
    private String doorUrl;//业务办理地点门头视频链接
    private String doorFile;//业务办理地点门头视频文件

    @Override
    public void openEleAccount(TLSignModel model) {

    }

    @Override
    public void setActiveAccount(ActiveAccountModel model) {

    }

    @Override
    public void setWalletInfo(WalletInfoModel infoModel) {

    }

    /**
     * Called after the presenter's submit completes. null comes from the presenter's error path. A
     * response with status() false shows the server message and keeps the screen open for a retry.
     * Success closes the screen.
     */
    @Override
    public void sumbitResult(BaseApiModel model) {
        hideLoadingDialog();
        if (model != null) {
            if (model.status()) {
                ToastUtils.show("提交成功，请等待资料审核");
                finish();
            } else {
                ToastUtils.show(model.getMessage());
            }
        } else {
            ToastUtils.show("提交失败，请稍后再试");
        }
    }

    /**
     * The hardware back key does nothing here. The toolbar's back button still calls finish().
     */
    @Override
    public void onBackPressed() {
        //点击返回键不让退出
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Constant order matches the upload chain order in hwUploadImages. The same values also tell
     * onActivityResult which document a picked file belongs to.
     */
    private enum UploadType {
        IDIDENTIFY,//开户证明
        GPS,//gps图片
        COMFIR,//客户合作查看证明
        COSTOMER,//非自然人客户受益人登记表
        WILLING,//意向上传视频链接
        DOOR,//业务办理地点门头视频链接
    }

    /**
     * Set by each picker click and reset to IDIDENTIFY when submit starts. Changing it during an
     * upload would redirect the chain.
     */
    private UploadType currtntCheckType;

    /**
     * 重写Dialog 阻止  返回
     */
    private class NoCancelDialog extends SimpleLoadingDialog {


        /**
         * Uses a transparent window sized to wrap its content and centered, so only the loading
         * content shows.
         */
        public NoCancelDialog(Activity activity) {
            super(activity);
            Window window = getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawableResource(android.R.color.transparent);

            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Returning true consumes every touch, so taps on the dialog never reach anything
            // else.
            return true;//消费掉触摸事件，不给外部依赖
        }

    }

    protected NoCancelDialog mLoadingDialog;

    /**
     * Created lazily once and reused. Not cancelable, and not dismissed by touching outside, so
     * only hideLoadingDialog closes it.
     */
    @Override
    public NoCancelDialog getLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new NoCancelDialog(getHostActivity());
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        return mLoadingDialog;
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog((String) null);
    }

    @Override
    public void showLoadingDialog(final String msg) {
        // Posted to the UI thread so it can be called from upload callbacks without knowing their
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getLoadingDialog() != null) {
                    getLoadingDialog().showLoading(msg);
                }
            }
        });
    }

    @Override
    public void hideLoadingDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reads mLoadingDialog directly instead of getLoadingDialog(), so hiding before
                // any show does not create a dialog.
                if (mLoadingDialog != null) {
                    mLoadingDialog.hideLoading();
                }
            }
        });
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_open_tonglian_sumbit;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("通联电子账户");
        //创建左侧返回按钮
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The presenter is set here, so submit() depends on initToolbar having run.
        setPresenter(new OpenTongLianMainPresenter(this));//赋值P层
        //选择省市区控件初始化回调
        selectCityPop = new SelectCityPop(this, new SelectCityPop.OnCitySelectedListener() {
            @Override
            public void onCityComfir(String province, String city, String country) {
                // Province and city are kept separately for the request. The label shows province,
                // city and county joined, and submit only checks that the label is non-empty.
                acctProvince = province;
                acctCity = city;
                tv_check_place.setText(province + city + country);
            }
        });
    }

    /**
     * Annotation ids come from R2 while the body compares against R ids; ButterKnife needs this
     * pairing in library modules.
     */
    @OnClick({R2.id.iv_id_evidence, R2.id.iv_gps, R2.id.iv_accompany_evidence, R2.id.tv_load_comfir, R2.id.iv_benefit, R2.id.tv_load_costomer, R2.id.iv_willing_mv, R2.id.tv_door_mv, R2.id.tv_sumbit, R2.id.tv_check_place})
    public void onViewClicked(View v) {
        int i = v.getId();
        if (i == R.id.iv_id_evidence) {
            currtntCheckType = UploadType.IDIDENTIFY;
            // The picker argument selects the media type: 0 opens images, 1 opens videos.
            showPictureSelector(0);

        } else if (i == R.id.iv_gps) {
            currtntCheckType = UploadType.GPS;
            showPictureSelector(0);

        } else if (i == R.id.iv_accompany_evidence) {
            currtntCheckType = UploadType.COMFIR;
            showPictureSelector(0);

        } else if (i == R.id.tv_load_comfir) {
            // Opens a template document in whatever app handles the link. Nothing is stored, and
            // currtntCheckType is unchanged.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse("https://files.example/%E5%AE%A2%E6%88%B7%E4%B8%9A%E5%8A%A1%E5%90%88%E4%BD%9C%E7%A1%AE%E8%AE%A4%E5%87%BD.docx");
            intent.setData(content_url);
            startActivity(intent);

        } else if (i == R.id.iv_benefit) {
            currtntCheckType = UploadType.COSTOMER;
            showPictureSelector(0);

        } else if (i == R.id.tv_load_costomer) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse("https://files.example/%E9%9D%9E%E8%87%AA%E7%84%B6%E4%BA%BA%E5%AE%A2%E6%88%B7%E5%8F%97%E7%9B%8A%E6%89%80%E6%9C%89%E4%BA%BA%E4%BF%A1%E6%81%AF%E7%99%BB%E8%AE%B0%E8%A1%A8.xlsx");
            intent.setData(content_url);
            startActivity(intent);

        } else if (i == R.id.iv_willing_mv) {
            currtntCheckType = UploadType.WILLING;
            showPictureSelector(1);
        } else if (i == R.id.tv_door_mv) {
            currtntCheckType = UploadType.DOOR;
            showPictureSelector(1);
        } else if (i == R.id.tv_sumbit) {
            // Required, in this order: bank name, account, place, account proof, confirmation
            // letter. The GPS screenshot, beneficiary form and both videos are optional.
            if (TextUtils.isEmpty(et_name.getText().toString())) {
                ToastUtils.show("请输入开户行名称");
                return;
            }
            if (TextUtils.isEmpty(et_account.getText().toString())) {
                ToastUtils.show("请输入开户账户");
                return;
            }
            if (TextUtils.isEmpty(tv_check_place.getText().toString())) {
                ToastUtils.show("请选择开户行所在省市");
                return;
            }
            if (TextUtils.isEmpty(idIdentifyFile)) {
                ToastUtils.show("请上传开户证明");
                return;
            }
            if (TextUtils.isEmpty(comfirFile)) {
                ToastUtils.show("请上传客户合作确认函");
                return;
            }
            //全部准备好后先上传文件 再组合资料提交
            currtntCheckType = UploadType.IDIDENTIFY;
            hwUploadImages(idIdentifyFile);
        } else if (i == R.id.tv_check_place) {
            selectCityPop.showPopupWindow();
            KeyboardUtils.hideSoftInput(tv_check_place);
        }
    }

    /**
     * 打开系统相册
     */
    private void showPictureSelector(int type) {
        // Single selection, minimum and maximum of one, gallery only with no camera, and no
        // compression. The result returns under PictureConfig.CHOOSE_REQUEST.
        PictureSelector
                .create(this)
                .openGallery(type == 1 ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .isCamera(false)
                .isZoomAnim(true)
                .compress(false)
                .synOrAsy(false)
                .glideOverride(160, 160)
                .freeStyleCropEnabled(false)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code is ignored. The previously chosen file stays.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            if (medias != null && medias.size() > 0) {
                final String filePath = medias.get(0).getPath();
                // Images are limited to 5 MB and videos to 20 MB. An oversized file shows a toast
                // and leaves the earlier path and preview in place.
                if (currtntCheckType.equals(UploadType.IDIDENTIFY)) {//开户证明
                    if (isFileSizeOver5M(filePath, 5)) {
                        ToastUtils.show("图片文件不能大于5M");
                        return;
                    }
                    this.idIdentifyFile = filePath;
                    GlideUtil.loadImg(this, iv_id_evidence, filePath);

                } else if (currtntCheckType.equals(UploadType.GPS)) {//GPS运营截图
                    if (isFileSizeOver5M(filePath, 5)) {
                        ToastUtils.show("图片文件不能大于5M");
                        return;
                    }
                    this.gpsFile = filePath;
                    GlideUtil.loadImg(this, iv_gps, filePath);
                } else if (currtntCheckType.equals(UploadType.COMFIR)) {//客户合作查看证明
                    if (isFileSizeOver5M(filePath, 5)) {
                        ToastUtils.show("图片文件不能大于5M");
                        return;
                    }
                    this.comfirFile = filePath;
                    GlideUtil.loadImg(this, iv_accompany_evidence, filePath);
                } else if (currtntCheckType.equals(UploadType.COSTOMER)) {//非自然人客户受益人登记表
                    if (isFileSizeOver5M(filePath, 5)) {
                        ToastUtils.show("图片文件不能大于5M");
                        return;
                    }
                    this.costomerFile = filePath;
                    GlideUtil.loadImg(this, iv_benefit, filePath);
                } else if (currtntCheckType.equals(UploadType.WILLING)) {//意向视频
                    if (isFileSizeOver5M(filePath, 20)) {
                        ToastUtils.show("视频文件不能大于20M");
                        return;
                    }
                    this.willingFile = filePath;
                    // The video path is loaded into the preview ImageView the same way as an
                    // image.
                    GlideUtil.loadImg(this, iv_willing_mv, filePath);

                } else if (currtntCheckType.equals(UploadType.DOOR)) {//门头视频
                    if (isFileSizeOver5M(filePath, 20)) {
                        ToastUtils.show("视频文件不能大于20M");
                        return;
                    }
                    this.doorFile = filePath;
                    GlideUtil.loadImg(this, tv_door_mv, filePath);
                }
            }
        }
    }

    /**
     * count is the limit in megabytes. With count 5 the limit is 5 × 1024 × 1024 = 5242880 bytes,
     * so a 5242881-byte file returns true. A missing path or a directory returns false, so it
     * passes. The int product overflows once count reaches 2048.
     */
    public static boolean isFileSizeOver5M(String filePath, int count) {
        File file = new File(filePath);
        return file.exists() && file.isFile() && file.length() > count * 1024 * 1024;
    }

    /**
     * 上传文件到华为云
     *
     * @param filePath 需要上传的文件路径
     */
    private void hwUploadImages(String filePath) {
        // Called once per file in the chain, reusing the same dialog with the same message.
        showLoadingDialog("正在上传文件...");
        HwyObsUtil.UploadListener listener = new HwyObsUtil.UploadListener() {
            @Override
            public void onSuccess(String url, List<String> oldFilePathList) {

                // Each success stores its URL, advances currtntCheckType and uploads the next
                // file. From the submit button the chain runs account proof, GPS screenshot,
                // confirmation letter, beneficiary form, the two videos, then submit; a document
                // not picked is skipped with a null URL.
                if (currtntCheckType.equals(UploadType.IDIDENTIFY)) {
                    idIdentifyUrl = url;
                    currtntCheckType = UploadType.GPS;
                    hwUploadImages(gpsFile);//上传GPS截图

                } else if (currtntCheckType.equals(UploadType.GPS)) {
                    gpsUrl = url;
                    currtntCheckType = UploadType.COMFIR;
                    hwUploadImages(comfirFile);//上传客户合作查看截图

                } else if (currtntCheckType.equals(UploadType.COMFIR)) {
                    comfirUrl = url;
                    currtntCheckType = UploadType.COSTOMER;
                    hwUploadImages(costomerFile);//上传非自然人客户受益人登记表

                } else if (currtntCheckType.equals(UploadType.COSTOMER)) {
                    costomerUrl = url;

                    currtntCheckType = UploadType.WILLING;
                    hwUploadImages(willingFile);//上传意向视频

                } else if (currtntCheckType.equals(UploadType.WILLING)) {
                    willingUrl = url;

                    currtntCheckType = UploadType.DOOR;
                    hwUploadImages(doorFile);//上传门头视频

                } else if (currtntCheckType.equals(UploadType.DOOR)) {
                    doorUrl = url;
                    hideLoadingDialog();//先关闭上传文件的loading
                    showLoadingDialog("正在提交资料...");
                    submit();
                }
            }

            // Any failure stops the chain where it is. URLs already obtained stay set, but
            // pressing submit again restarts from the account proof and uploads every file again.
            @Override
            public void onError() {
                hideLoadingDialog();
                ToastUtils.show("文件上传失败");
            }
        };
        // An empty path calls onSuccess directly on this thread. Several skipped documents in a
        // row therefore recurse through the listener before any network call.
        if (TextUtils.isEmpty(filePath)) {
            listener.onSuccess(null, null);
        } else {
            // The listener continues the chain from HwyObsUtil's callback once the upload
            // finishes.
            HwyObsUtil.uploadFile(8, filePath, listener, true);
        }
    }

    private void submit() {
        TLSumbitReq req = new TLSumbitReq();
        // replace strips every occurrence, not just a suffix. For example, city "南宁市" becomes
        // "南宁", and province "广西壮族自治区" becomes "广西壮族" after both replacements.
        req.setAcctCity(acctCity.replace("市", ""));
        req.setAcctProvince(acctProvince.replace("省", "").replace("自治区", ""));
        req.setAcctId(et_account.getText().toString());
        // The upload chain fills every document URL before this runs; a document not picked is
        // sent as null.
        req.setBankAccountProofHwy(idIdentifyUrl);
        req.setBeneficialOwnerInformationHwy(costomerUrl);
        req.setBusinessLocationSignHwy(doorUrl);
        req.setClientBusinessConfirmationHwy(comfirUrl);
        req.setCnapsName(et_name.getText().toString());
        req.setGpsLocationScreenshotHwy(gpsUrl);
        req.setIntentConfirmationMediaHwy(willingUrl);
        // The phone number comes from the "user" preferences. If absent, an empty string is sent.
        SharedPreferences user = getSharedPreferences("user", Context.MODE_PRIVATE);
        String phone_mobile = user.getString("phone_mobile", "");
        req.setTel(phone_mobile);
        // The response comes back in sumbitResult, which closes the submit loading dialog shown
        // just before this call.
        getPresenter().sumbitTLData(req);
    }
}
