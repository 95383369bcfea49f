/*
 * A report form screen: the user picks one of five report reasons, writes an optional description
 * of up to 200 characters, and may attach up to four gallery images before submitting. The caller
 * launches it through start(), which passes an entry type, a source value and a reported account
 * as intent extras. onCreate reads these extras and then builds the screen in a fixed order. On
 * submit, onClick calls submitPic, which checks that a reason is chosen and uploads any images.
 * submit() then posts the JSON report, and the response reaches the handler as message 1 or 2,
 * which closes the progress dialog and shows the result. selectList (the picked images) is handed
 * to both the picker and the grid adapter, and picUrls collects the uploaded image addresses for
 * the request.
 */
package com.torroria.ylgj.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.blankj.utilcode.util.AppUtils;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvotia.base.widget.recyclerview.manager.FullyGridLayoutManager;
import com.torroria.common.R;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.utils.HwyObsUtil;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.android.adapter.GridImageAdapter;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.js.LoadJSON;
import com.torroria.ylgj.utils.RoundedCornersDialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements OnClickListener so that one onClick method handles the five reason rows and the
 * submit button, told apart by view id.
 */
public class ReportActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout llCheck0, llCheck1, llCheck2, llCheck3, llCheck4;
    private CheckBox cbCheck0, cbCheck1, cbCheck2, cbCheck3, cbCheck4;
    private TextView tvCheck0, tvCheck1, tvCheck2, tvCheck3, tvCheck4, tvContentLength, tvPicLength, tvSubmit;
    private EditText evContent;
    private SimpleToolBar toolBar;
    private RecyclerView rvPics;
    private GridImageAdapter adapter;
    /**
     * Maximum description length, used both in the "n/200" counter text and as the limit enforced
     * in afterTextChanged.
     */
    private final int intTotal = 200;
    private List<LocalMedia> selectList = new ArrayList<>();//图片集合
    /**
     * Created in initRv and cleared before each upload; the upload callback replaces or extends
     * it, and submit joins it with commas into reportEvidence.
     */
    private List<String> picUrls;//图片的网络地址
    /**
     * Passed to both the picker and adapter.setSelectMax; the "(n/4)" counter strings write 4
     * literally, so they do not follow this value.
     */
    private int maxSelectNum = 4; // 图片最大选择数量
    /**
     * Also decides which reason texts initContent shows and which reportEntrance submit sends; any
     * other value leaves contents unfilled.
     */
    private int type;//举报类型 0订单详情入口 1个人中心入口
    private int themeId = R.style.picture_default_style;
    /**
     * Read from the intent; submit sends it as problemDescription only when type is 0.
     */
    private String reportSource = "";
    private String reportedAccount = "";
    /**
     * Holds the text of the chosen reason, not its index; it stays empty until a row is tapped,
     * and submitPic refuses to continue while it is empty.
     */
    private String reportType = "";

    /**
     * The extra keys written here must match the ones onCreate reads back.
     */
    public static void start(Context context, int type, String source, String reported) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("reportSource", source);
        intent.putExtra("reportedAccount", reported);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.torroria.android.ylgj.R.layout.activity_report);
        // A missing extra gives 0, which selects the order-details reasons.
        type = getIntent().getIntExtra("type", 0);
        reportSource = getIntent().getStringExtra("reportSource");
        reportedAccount = getIntent().getStringExtra("reportedAccount");
        // initView must run first, because initContent writes to the row text views and initRv
        // attaches the adapter to rvPics.
        initView();
        initContent();
        initRv();
        initSet();
    }

    private boolean checkReadStore() {
        return XXPermissions.isGranted(this, "android.permission.READ_EXTERNAL_STORAGE");
    }

    /**
     * If storage read permission is granted, the picker opens. Otherwise, on API 16 or higher,
     * permission is checked again, and the dialog offering to open the permission settings is
     * shown only when it is still missing. Below API 16 a tap without the permission does nothing.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (!checkReadStore()) {
                int sdkInt = Build.VERSION.SDK_INT;
                // READ_EXTERNAL_STORAGE exists as a separate permission only from API 16 onward.
                if (sdkInt >= 16) {
                    if (XXPermissions.isGranted(ReportActivity.this, "android.permission.READ_EXTERNAL_STORAGE") ) {
                        showPictureSelector();
                    }
                    else {
                        SweetAlertDialog dialog = new SweetAlertDialog(ReportActivity.this);
                        dialog.setTitleText("请开启相册权限");
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                dialog.dismiss();
                            }
                        });
                        dialog.setContentText("为示例司机开启相册权限才能上传图片,请去设置中开启");
                        dialog.setCancelText("取消");
                        dialog.setConfirmText("去打开");
                        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                // The settings page asks for both storage permissions; after
                                // returning, the user has to tap the add button again to reach the
                                // picker.
                                XXPermissions.startPermissionActivity(ReportActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
            }
            else {
                showPictureSelector();
            }
        }
    };

    /**
     * 打开相册选择图片
     */
    private void showPictureSelector() {
        // Opens an image-only multi-select gallery limited to 1 to maxSelectNum items, with the
        // current selectList passed in as already chosen. The result arrives in onActivityResult
        // under CHOOSE_REQUEST.
        PictureSelector.create(ReportActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(themeId)
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)
                .freeStyleCropEnabled(true)// 裁剪是否可拖动
                .selectionMedia(selectList)// 传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * Shows the settings-prompt dialog only when isAllGranted is false, and opens the app's
     * details settings only when the callback reports which == 1.
     */
    private void handleGranted(boolean isAllGranted) {
        if (!isAllGranted) {
            OrderStateSettings.createDialog(
                    this,
                    "权限请求",
                    "示例司机需要获取您的存储权限以获取手机相册,请前往打开\n\n设置->应用管理->示例司机->权限->开启存储权限\n\n点击确认前往",
                    new OrderStateSettings.DialogCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog, int which) {
                            if (which == 1) {
                                AppUtils.launchAppDetailsSettings();
                            }
                        }
                    }).show();
        }
    }

    private void initView() {
        toolBar = findViewById(com.torroria.android.ylgj.R.id.toolBar);
        // Layout ids are numbered from 1 while fields are numbered from 0, so ll_check_1 maps to
        // llCheck0 and to contents[0].
        llCheck0 = findViewById(com.torroria.android.ylgj.R.id.ll_check_1);
        llCheck1 = findViewById(com.torroria.android.ylgj.R.id.ll_check_2);
        llCheck2 = findViewById(com.torroria.android.ylgj.R.id.ll_check_3);
        llCheck3 = findViewById(com.torroria.android.ylgj.R.id.ll_check_4);
        llCheck4 = findViewById(com.torroria.android.ylgj.R.id.ll_check_5);
        cbCheck0 = findViewById(com.torroria.android.ylgj.R.id.checkbox_1);
        cbCheck1 = findViewById(com.torroria.android.ylgj.R.id.checkbox_2);
        cbCheck2 = findViewById(com.torroria.android.ylgj.R.id.checkbox_3);
        cbCheck3 = findViewById(com.torroria.android.ylgj.R.id.checkbox_4);
        cbCheck4 = findViewById(com.torroria.android.ylgj.R.id.checkbox_5);
        tvCheck0 = findViewById(com.torroria.android.ylgj.R.id.tv_content_1);
        tvCheck1 = findViewById(com.torroria.android.ylgj.R.id.tv_content_2);
        tvCheck2 = findViewById(com.torroria.android.ylgj.R.id.tv_content_3);
        tvCheck3 = findViewById(com.torroria.android.ylgj.R.id.tv_content_4);
        tvCheck4 = findViewById(com.torroria.android.ylgj.R.id.tv_content_5);
        evContent = findViewById(com.torroria.android.ylgj.R.id.ev_content);
        tvContentLength = findViewById(com.torroria.android.ylgj.R.id.tv_content_length);
        tvPicLength = findViewById(com.torroria.android.ylgj.R.id.tv_pic_length);
        rvPics = findViewById(com.torroria.android.ylgj.R.id.rv_pic);
        tvSubmit = findViewById(cn.torroria.wallet.R.id.tv_submit);
        toolBar.backMode(this, "举报");

        // All five rows and the submit button route to this activity's onClick.
        tvSubmit.setOnClickListener(this);
        llCheck0.setOnClickListener(this);
        llCheck1.setOnClickListener(this);
        llCheck2.setOnClickListener(this);
        llCheck3.setOnClickListener(this);
        llCheck4.setOnClickListener(this);
    }

    /**
     * Five reason texts, indexed 0 to 4 to match the rows; initContent fills it and onClick copies
     * the chosen entry into reportType.
     */
    private String[] contents = new String[5];

    private void initContent() {
        // Type 0 lists order-related reasons and type 1 lists platform-related ones; in both cases
        // the last entry is "other".
        if (type == 0) {
            contents[0] = "司机虚假接单";
            contents[1] = "司机违规装货、卸货";
            contents[2] = "司机存在故意延误、欺骗货主等行为";
            contents[3] = "平台对运单处理不当";
            contents[4] = "其他";
        }
        else if (type == 1) {
            contents[0] = "平台对司机的资质审核不严格，存在安全隐患";
            contents[1] = "平台在司机申诉过程中偏袒货主，处理不公";
            contents[2] = "平台泄露发货人个人信息";
            contents[3] = "平台随意变更规则，未提前充分告知发货人";
            contents[4] = "其他";
        }
        tvCheck0.setText(contents[0]);
        tvCheck1.setText(contents[1]);
        tvCheck2.setText(contents[2]);
        tvCheck3.setText(contents[3]);
        tvCheck4.setText(contents[4]);
    }

    private void initRv() {
        picUrls = new ArrayList<>();
        // Four columns, matching the picker's imageSpanCount and the four-image limit.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rvPics.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // onActivityResult replaces selectList with a new list and calls setList again, so the
        // field and the adapter's list have to be updated together.
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        rvPics.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // position indexes selectList, so the preview runs only when the list has items.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // The case comments map 1 to image, 2 to video and 3 to audio; since the
                    // gallery opens image-only, the image preview case is the one normally
                    // reached.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(ReportActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(ReportActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(ReportActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        adapter.setOnItemDeleteListener(new GridImageAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(int position) {
                // Refreshes the counter from selectList's current size, so it shows the deletion
                // only where the adapter removed the item from this same list object.
                tvPicLength.setText(String.format("(%d/4)", selectList.size()));
            }
        });

    }

    private void initSet() {
        // Keeps the "n/200" counter up to date and trims the input once it goes past intTotal.
        evContent.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the changed text so that afterTextChanged can check its length.
                wordNum = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int num = s.length();
                // For example, 35 characters give "35/200".
                tvContentLength.setText(num + "/" + intTotal);
                selectionStart = evContent.getSelectionStart();
                selectionEnd = evContent.getSelectionEnd();
                // Once the text is over 200 characters, removes from one before the cursor start
                // through the selection end, which drops the just-typed character when typing one
                // at a time. It then writes the text back and restores the cursor.
                if (wordNum.length() > intTotal) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    evContent.setText(s);
                    evContent.setSelection(tempSelection);
                }
            }
        });
    }

    /**
     * Hands the local paths to HwyObsUtil with the argument 8. On success, a returned list
     * replaces picUrls, or a single returned path is appended, and then the report is sent. On
     * error, the progress dialog is hidden, a toast is shown and nothing is submitted.
     */
    private void hwUploadImage(List<String> multiPath) {
        HwyObsUtil.upLoadImages(8, multiPath, new HwyObsUtil.UploadListener() {
            @Override
            public void onSuccess(String filePath, List<String> filePaths) {
                if (filePaths != null) {
                    picUrls = filePaths;
                }
                else {
                    picUrls.add(filePath);
                }
                // The report is sent from inside the upload callback, so with images attached it
                // goes out only after picUrls has been filled.
                submit();
            }

            @Override
            public void onError() {
                dismissProgressDialog();
                ToastUtils.show("图片上传失败");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The row cases act like a radio group: for example, tapping ll_check_3 checks only
        // cbCheck2 and sets reportType to contents[2].
        switch (v.getId()) {
            case com.torroria.android.ylgj.R.id.ll_check_1:
                cbCheck0.setChecked(true);
                cbCheck1.setChecked(false);
                cbCheck2.setChecked(false);
                cbCheck3.setChecked(false);
                cbCheck4.setChecked(false);
                reportType = contents[0];
                break;
            case com.torroria.android.ylgj.R.id.ll_check_2:
                cbCheck0.setChecked(false);
                cbCheck1.setChecked(true);
                cbCheck2.setChecked(false);
                cbCheck3.setChecked(false);
                cbCheck4.setChecked(false);
                reportType = contents[1];
                break;
            case com.torroria.android.ylgj.R.id.ll_check_3:
                cbCheck0.setChecked(false);
                cbCheck1.setChecked(false);
                cbCheck2.setChecked(true);
                cbCheck3.setChecked(false);
                cbCheck4.setChecked(false);
                reportType = contents[2];
                break;
            case com.torroria.android.ylgj.R.id.ll_check_4:
                cbCheck0.setChecked(false);
                cbCheck1.setChecked(false);
                cbCheck2.setChecked(false);
                cbCheck3.setChecked(true);
                cbCheck4.setChecked(false);
                reportType = contents[3];
                break;
            case com.torroria.android.ylgj.R.id.ll_check_5:
                cbCheck0.setChecked(false);
                cbCheck1.setChecked(false);
                cbCheck2.setChecked(false);
                cbCheck3.setChecked(false);
                cbCheck4.setChecked(true);
                reportType = contents[4];
                break;
            case cn.torroria.wallet.R.id.tv_submit:
                submitPic();
                break;
        }
    }

    /**
     * Sends the request through one of two paths: with images it uploads them first and submits
     * from the upload callback, and without images it submits directly.
     */
    private void submitPic() {
        if (TextUtils.isEmpty(reportType)) {
            ToastUtils.show("请选择您要举报的类型");
            return;
        }
        showProgressDialog("正在提交...");
        if (selectList.size() > 0) {
            // Clears the earlier addresses so that a resubmission does not carry stale or
            // duplicated URLs.
            picUrls.clear();
            List<String> select = new ArrayList<>();
            for (LocalMedia item : selectList) {
                // Picks the best local file for each image: the crop path when the image was
                // cropped but not compressed, the compressed path whenever it was compressed, and
                // otherwise the original path.
                select.add((item.isCut() && !item.isCompressed()) ? item.getCutPath() : ((item.isCompressed() || (item.isCut() && item.isCompressed())) ? item.getCompressPath() : item.getPath()));
            }
            hwUploadImage(select);
        }
        else {
            // With no images, picUrls joins to an empty string for reportEvidence.
            submit();
        }
    }

    private void submit() {
        LoadJSON datas = new LoadJSON();
        // The reporter name and phone number both come from the stored user in ConfigModuleCommon.
        datas.put("reportUser", ConfigModuleCommon.getSUser().getUserName());
        datas.put("reportType", reportType);
        datas.put("additionalDescription", evContent.getText().toString());
        //判断举报类型
        if (type == 0) {
            datas.put("reportEntrance", "owner_order_details");
            datas.put("problemDescription", reportSource);
        }
        else if (type == 1) {
            datas.put("reportEntrance", "owner_personal_center");
        }
        datas.put("reportSource", "fbz_app");
        datas.put("reportAccount", ConfigModuleCommon.getSUser().getMobilePhoneNumber());
        // For example, two uploaded addresses a and b are sent as "a,b".
        datas.put("reportEvidence", TextUtils.join(",", picUrls));

        // Posted with the tag "report"; each outcome is passed to the handler as a message rather
        // than handled inline.
        jsonRequest(Request.Method.POST, REPORT, datas.getJSON(), "report", new RequestCallback() {
            @Override
            public void onRequestSuccess(Object response) {
                JSON json = new JSON((JSONObject) response);
                // A state of "0" counts as success and sends message 1; any other state, like a
                // failed request, sends message 2.
                if ("0".equals(json.getString("state"))) {
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    handler.sendMessage(message);
                }
                else {
                    Message message = handler.obtainMessage();
                    message.what = 2;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onRequestFailed(int requestCode, String json) {
                Message message = handler.obtainMessage();
                message.what = 2;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Message 1 shows a success dialog whose confirm button closes the activity; message 2 shows
     * an error dialog and leaves the form open so the user can submit again.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    dismissProgressDialog();
                    showStateDialog("举报成功", true, SweetAlertDialog.SUCCESS_TYPE);
                    break;
                case 2:
                    dismissProgressDialog();
                    showStateDialog("服务器错误，请稍后再试", false, SweetAlertDialog.ERROR_TYPE);
                    break;
            }
        }
    };

    /**
     * When isFinish is true, confirming also finishes the activity; the type parameter sets the
     * dialog's style and hides the type field.
     */
    private void showStateDialog(String message, boolean isFinish, int type) {
        SweetAlertDialog dialog = new SweetAlertDialog(this, type);
        dialog.setTitleText(message).setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                if (isFinish)
                    finish();
            }
        }).show();
    }

    /**
     * Stays null until the first showProgressDialog call, so dismissing before any loading has
     * been shown does nothing.
     */
    RoundedCornersDialogUtils mDialog = null;

    private void showProgressDialog(String message) {
        mDialog = RoundedCornersDialogUtils.getInstance();
        mDialog.showLoading(this, message);
    }

    private void dismissProgressDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled; a cancelled picker keeps the previous selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // For example, three chosen images show "(3/4)".
                    tvPicLength.setText(String.format("(%d/4)", selectList.size()));
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
