/*
 * Collects user feedback: a label loaded from the server, up to 200 characters of text, and up to
 * four gallery images. On submit, each chosen image is resolved to its cropped, compressed or
 * original path and uploaded through HwyObsUtil. The returned URLs are collected in picUrls and
 * posted by submit together with the text and the selected label. The POST result becomes a
 * Handler message that closes the progress dialog and shows a success or error dialog whose
 * confirm button finishes the activity. selectList is shared by the picker, the thumbnail grid and
 * the upload step.
 */
package com.torroria.ylgj.android;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.widget.recyclerview.manager.FullyGridLayoutManager;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.common.utils.HwyObsUtil;
import com.torroria.ylgj.adapter.FeedbackLabesAdapter;
import com.torroria.ylgj.android.adapter.GridImageAdapter;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.js.LoadJSON;
import com.torroria.ylgj.utils.RoundedCornersDialogUtils;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity {

    /**
     * This and the other view fields are assigned by FeedbackActivity_ViewBinding, so they must be
     * set before the init methods called from onCreate run.
     */
    RecyclerView mRvLables;
    EditText etFeedBack;//意见输入框
    TextView afeeTvTextNum;//字数

    RecyclerView mRvPicture;
    private GridImageAdapter adapter;
    private int themeId;
    /**
     * Holds the images currently picked. onActivityResult replaces this list object, so the grid
     * adapter has to be handed the new list each time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    //最大图片数量
    private int maxSelectNum = 4;
    private RoundedCornersDialogUtils mDialog = null;

    private int intTotal = 200;//字数最大值
    private FeedbackLabesAdapter mLabesAdapter;
    /**
     * Created in initPictureRv, cleared before each upload, filled from the upload result and
     * joined into imgPath by submit.
     */
    private List<String> picUrls;
    private Bitmap[] bitmaps;

    private boolean checkReadStore() {
        return XXPermissions.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Passing selectList lets images chosen earlier show as already selected. The result comes
     * back to onActivityResult under CHOOSE_REQUEST.
     */
    private void showPictureSelector() {
        //打开相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(themeId)//主题样式
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// int glide 加载宽高
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected String getPageName() {
        return "意见反馈";
    }

    private void handleGranted(boolean granted) {
        if (!granted) {
            OrderStateSettings.createDialog(this, "权限请求", "沙师弟货主需要获取您的存储权限以获取手机相册,请前往打开\n\n设置->应用管理->沙师弟货主->权限->开启存储权限\n\n点击确认前往", new OrderStateSettings.DialogCallback() {
                @Override
                public void onPositive(MaterialDialog dialog, int which) {
                    if (which == 1)
                        AppUtils.launchAppDetailsSettings();

                }
            }).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initView creates mLabesAdapter, which initSelectOptions fills, and
        // initPictureRv creates picUrls and the grid adapter that later steps use.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_afeedback);

        themeId = com.torroria.common.R.style.picture_default_style;
        bitmaps = new Bitmap[4];

        initToolbar();
        initView();
        initSet();
        initPictureRv();
        initSelectOptions();
    }

    /**
     * Label list: a tap only records the position, which submit reads through getSelectLable and
     * which submitPic uses for its length rule.
     */
    private void initView() {
        mRvLables.setLayoutManager(new LinearLayoutManager(this));
        mLabesAdapter = new FeedbackLabesAdapter(new ArrayList<>());
        mRvLables.setAdapter(mLabesAdapter);
        mLabesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mLabesAdapter.setSelectPos(position);
            }
        });
    }

    private void initPictureRv() {
        picUrls = new ArrayList<>();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        mRvPicture.setLayoutManager(manager);
        // The grid adapter is created with onAddPicClickListener as its add-picture callback and
        // gets the same list object as selectList. It is capped at maxSelectNum so that it matches
        // the picker's limit.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        mRvPicture.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // An empty selection means no thumbnails, so taps on the grid do nothing. For a
                // non-empty one, the position indexes straight into selectList.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    // The picker opens on images only, so images are the usual case. Any mediaType
                    // other than 1, 2 or 3 opens no preview.
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(FeedbackActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(FeedbackActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(FeedbackActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

    }

    /**
     * 监听点击事件
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Without read-storage permission, a dialog on API 16 and up offers to open the
            // permission page; below API 16 the click does nothing. With permission granted, the
            // picker opens directly.
            if (!checkReadStore()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    if (XXPermissions.isGranted(FeedbackActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        showPictureSelector();
                    } else {
                        SweetAlertDialog dialog = new SweetAlertDialog(FeedbackActivity.this);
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
                        dialog.setContentText("若要选择手机图片进行反馈，需要您对沙师弟货主开启相册权限，允许沙师弟货主获取相册？");
                        dialog.setCancelText("取消");
                        dialog.setConfirmText("去打开");
                        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                // Opens the permission settings page for both write and read
                                // storage, after which the user has to tap add again to reach the
                                // picker.
                                XXPermissions.startPermissionActivity(FeedbackActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                                dialog.dismiss();
                            }
                        });

                        dialog.show();
                    }

                }
            } else {
                showPictureSelector();
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with CHOOSE_REQUEST changes anything, so a cancelled picker leaves the
        // previous selection and grid as they were.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // 图片、视频、音频选择结果回调
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        // The picker returns the whole new selection, not an addition, so
                        // deselected images drop out. The adapter is pointed at this new list and
                        // then redrawn.
                        selectList = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia media : selectList) {
                            Log.i("图片-----》", media.getPath());
                        }
                        adapter.setList(selectList);
                        adapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }

    private void initSelectOptions() {
        // Loads the label choices. When the response is not a success, the label list stays empty.
        bind(getDataLayer().getFreightDataSource().getFeedbackLabes()).subscribe(new SimpleNextObserver<ApiModel<List<String>>>() {
            @Override
            public void onNext(final ApiModel<List<String>> listApiModel) {
                if (listApiModel.isSuccess()) {

                    mLabesAdapter.setNewData(listApiModel.getData());
                }
            }
        });
    }

    /**
     * Keeps a remaining-character counter beside the feedback box and trims input past intTotal.
     */
    private void initSet() {
        etFeedBack.addTextChangedListener(new TextWatcher() {

            private int selectionStart;
            private int selectionEnd;
            private CharSequence wordNum;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                this.wordNum = charSequence;

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows what is left, not what was typed: 37 characters show
                // "163/200". The "/200" text is fixed and does not follow intTotal.
                int number = intTotal - editable.length();
                afeeTvTextNum.setText(number + "/200");
                selectionStart = etFeedBack.getSelectionStart();
                selectionEnd = etFeedBack.getSelectionEnd();
                // Past 200 characters, removes the one character before the cursor. The text is
                // then set again, which runs this watcher again, and the cursor is put back where
                // the removed character was.
                if (wordNum.length() > intTotal) {
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart - 1;
                    etFeedBack.setText(editable);
                    etFeedBack.setSelection(tempSelection);
                }
            }
        });


    }


    private void initToolbar() {
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "投诉反馈");
        SimpleToolBar simpleToolBar = (SimpleToolBar) findViewById(cn.torroria.wallet.R.id.toolbar);
        simpleToolBar.getTvRightChild().setText("举报电话");
        simpleToolBar.getTvRightChild().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RoundedCornersDialogUtils.getInstance().showServicePhone(FeedbackActivity.this);
            }
        });
    }

    // 提交图片
    private void submitPic() {
        // The minimum length applies only when the last label in the list is selected. With labels
        // A, B and C and C selected, "abc" is refused with a toast, while with A selected any
        // text, even empty, goes through.
        if (mLabesAdapter.getSelectPos() == mLabesAdapter.getData().size() - 1 && etFeedBack.getText().toString().length() < 5) {
            ToastUtils.show("请至少输入5个字符");
            return;
        }
        // The progress dialog stays up until the Handler reports the POST result or the image
        // upload fails.
        showProgressDialog("正在提交...");
        if (selectList.size() > 0) {
            // Clearing first keeps URLs from an earlier attempt out of this submission.
            picUrls.clear();
            List<String> picturePaths = new ArrayList<>();

            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia localMedia = selectList.get(i);
                String path;
                // A crop without compression uses the cut path, and any compressed image uses the
                // compressed path whether cut or not. A cut and compressed image therefore uploads
                // its compressed file.
                if (localMedia.isCut() && !localMedia.isCompressed()) {
                    // 裁剪过
                    path = localMedia.getCutPath();

                } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = localMedia.getCompressPath();

                } else {
                    // 原图
                    path = localMedia.getPath();
                }
                picturePaths.add(path);
            }
            // Submission waits for the upload callback; with no images, it posts at once with an
            // empty picUrls.
            hwUploadImages(picturePaths);
        } else {
            submit();
        }
    }

    private void hwUploadImages(List<String> paths) {
        // When listUrl is non-null, it replaces picUrls as a whole; otherwise the single url is
        // appended. Either way, submit runs next.
        HwyObsUtil.upLoadImages(4, paths, new HwyObsUtil.UploadListener() {
            @Override
            public void onSuccess(String url, List<String> listUrl) {
                if (listUrl != null) {
                    picUrls = listUrl;
                } else {
                    picUrls.add(url);
                }
                submit();
            }

            @Override
            public void onError() {
                // Closes the progress dialog opened in submitPic and shows a toast; nothing is
                // submitted.
                dismissProgressDialog();
                ToastUtils.show("图片上传失败");
            }
        });
    }

    /**
     * Builds the POST body from the user id, the fixed userType "1", the selected label, the raw
     * text and the uploaded URLs.
     */
    private void submit() {
        String userId = ConfigUser.getInstance().getUserId();
        LoadJSON params = new LoadJSON();
        params.put("userId", userId);
        params.put("userType", "1");
        String remark = etFeedBack.getText().toString();
        params.put("label", mLabesAdapter.getSelectLable());
        params.put("content", remark);
        // URLs are comma-separated, so ["u1","u2"] is sent as "u1,u2".
        params.put("imgPath", TextUtils.join(",", picUrls));
        Log.d("OkHttp", params.getJSON().toString());
        jsonRequest(Request.Method.POST, FEEDBACK, params.getJSON(), "feedback", new BaseActivity.RequestCallback() {
            @Override
            public void onRequestSuccess(Object object) {
                JSON json = new JSON((JSONObject) object);
                // Only a state of "0" counts as success; any other state, like a request failure,
                // is sent as message 2.
                if ("0".equals(json.getString("state"))) {
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    handler.sendMessage(msg);
                } else {
                    Message msg = handler.obtainMessage();
                    msg.what = 2;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onRequestFailed(int what, String error) {
                Message msg = handler.obtainMessage();
                msg.what = 2;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * The Handler is created with the activity on the main thread, so its dialogs are shown on
     * that thread. Message 1 means success, 2 means failure, and other values are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    dismissProgressDialog();
                    // Both outcomes pass true, so confirming either dialog finishes the activity,
                    // even after an error.
                    showStateDialog("提交成功", true, SweetAlertDialog.SUCCESS_TYPE);
                    break;
                case 2:
                    dismissProgressDialog();
                    showStateDialog("服务器错误，请稍后再试", true, SweetAlertDialog.ERROR_TYPE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 图片上传
     */
    private void update(String filePath) {
        String fileName = System.currentTimeMillis() + UUID.randomUUID().toString() + ".jpg";
        bind(getDataLayer().getFreightDataSource().uploadFileToOSS(fileName, filePath))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(new SimpleObservable<String>() {
                    @Override
                    public void onNext(String s) {
                        picUrls.add(s);
                        if (picUrls.size() == selectList.size()) {
                            submit();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressDialog();
                        ToastUtils.show("图片上传失败");
                    }


                });
    }

    /**
     * 显示Dialog
     */
    private void showProgressDialog(String msg) {
        // getInstance hands back the shared dialog helper, and the reference is kept so the later
        // dismiss acts on it.
        mDialog = RoundedCornersDialogUtils.getInstance();
        mDialog.showLoading(this, msg);
    }

    /**
     * 关闭Dialog
     */
    private void dismissProgressDialog() {
        // mDialog is null until the first showProgressDialog, so an early dismiss does nothing.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * 显示操作结果
     */
    private void showStateDialog(String msg, boolean backs, int type) {
        // When backs is true, tapping confirm also finishes the activity after the dialog is
        // dismissed.
        SweetAlertDialog dialog = new SweetAlertDialog(this, type);
        dialog.setTitleText(msg)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        if (backs) {
                            finish();
                        }
                    }
                })
                .show();
    }

    /**
     * FeedbackActivity_ViewBinding wires this method to the submit button's click; other ids are
     * ignored.
     */
    public void onClickView(View view) {
        if (view.getId() == com.torroria.usercenter.R.id._bt_submit) {
            submitPic();
        }
    }
}
