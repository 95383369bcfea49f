/*
 * Screen where a user writes a note of 5 to 200 characters and picks up to 4 gallery images, then
 * sends them as a complaint on an order (type 1) or as supplementary material for a work order
 * (type 2). startNew or supplement puts the order data and the mode into the launch intent.
 * afterCreate reads them back, sets the title, fills the header views, attaches a length limiter
 * and builds the image grid. A tap on the submit view runs submitPic, which validates the input,
 * resolves each picked image to a local file path and uploads the files before calling submit.
 * Without images it calls submit directly. submit builds the DTO for the mode, posts it, and on
 * success shows SubmitOrderFeedbackSuccessPop; selectList and picUrls carry the images through
 * these steps.
 */
package com.torroria.shiporder.v.orderDetail.feedback;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.widget.recyclerview.manager.FullyGridLayoutManager;
import com.torroria.common.R;
import com.torroria.common.utils.HwyObsUtil;
import com.torroria.ylgj.android.adapter.GridImageAdapter;
import com.torroria.ylgj.android.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单反馈提交
 */

public class OrderSumitFeedBackActivity extends BaseActivity {

    /**
     * View fields are package-visible so OrderSumitFeedBackActivity_ViewBinding can assign them
     * before afterCreate runs; its unbind sets them back to null.
     */
    SimpleToolBar toolbar;
    TextView tvOrderNum;
    TextView tvShipperName;
    TextView tvDriverName;
    EditText tvContent;
    TextView tvContentLength;
    RecyclerView imgList;
    TextView tvSumbit;

    private String orderNum;
    private String driverName;
    private String shipperName;
    private String cyzId;
    private String fbzId;
    /**
     * The empty default does not survive afterCreate, which overwrites this with the "worknum"
     * extra; startNew never sets that extra, so in complaint mode the field becomes null.
     */
    private String workNum = "";
    /**
     * type is static; afterCreate reads it back from the launch intent's "type" extra so the mode
     * outlives process death. 1 is a complaint against an order and 2 is supplementary material
     * for a work order; no other value sends anything.
     */
    private static int type;

    /**
     * Remote URLs of the uploaded images. The list is created in initRv, refilled by hwUploadImage
     * and joined with commas into the DTO picture field.
     */
    private List<String> picUrls;
    /**
     * Character limit for the note, used by the TextWatcher; the counter text hard-codes the same
     * 200 as its denominator.
     */
    private int intTotal = 200;

    // 图片处理
    private GridImageAdapter adapter;
    /**
     * Assigned in afterCreate before initRv, so the picker and preview both use the default
     * picture style.
     */
    private int themeId;
    /**
     * Same limit is given to the gallery picker and to the adapter through setSelectMax.
     */
    private int maxSelectNum = 4;
    /**
     * The adapter is handed this list, but onActivityResult replaces the reference, so it must
     * pass the new list to the adapter again.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Opens an image-only gallery with multiple selection, no camera and compression on. It passes
     * the current selectList so earlier picks stay checked; the outcome returns to
     * onActivityResult under CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter
            .onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(OrderSumitFeedBackActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isCamera(false)
                    .isZoomAnim(true)
                    .compress(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(true)
                    .selectionMedia(selectList)
                    .minimumCompressSize(100)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    public OrderSumitFeedBackActivity() {
    }

    /**
     * Launches complaint mode (type 1) with no work number. It also sets the static type for code
     * that runs before the intent is read.
     */
    public static void startNew(Context context, String orderNum, String cyzId, String fbzId, String driverName, String shipperName) {
        Intent intent = new Intent(context, OrderSumitFeedBackActivity.class);
        intent.putExtra("order", orderNum);
        intent.putExtra("driver", driverName);
        intent.putExtra("shipper", shipperName);
        intent.putExtra("cyzId", cyzId);
        intent.putExtra("fbzId", fbzId);
        intent.putExtra("type", 1);
        type = 1;
        context.startActivity(intent);
    }

    /**
     * Launches supplement mode (type 2) and adds the "worknum" extra, which submitPic requires to
     * be non-empty.
     */
    public static void supplement(Context context, String orderNum, String cyzId, String fbzId, String driverName, String shipperName, String workNum) {
        Intent intent = new Intent(context, OrderSumitFeedBackActivity.class);
        intent.putExtra("order", orderNum);
        intent.putExtra("driver", driverName);
        intent.putExtra("shipper", shipperName);
        intent.putExtra("cyzId", cyzId);
        intent.putExtra("fbzId", fbzId);
        intent.putExtra("worknum", workNum);
        intent.putExtra("type", 2);
        type = 2;
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return com.torroria.android.ylgj.R.layout.act_sumit_orderfeedback;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // The intent value wins; the static value is only the fallback when the extra is
            // absent. Any value other than 1 or 2 leaves the toolbar title unset.
            type = getIntent().getIntExtra("type", type);
        }
        if (type == 1) {
            toolbar.backMode(this, "业务投诉");
        } else if (type == 2) {
            toolbar.backMode(this, "资料补充");
        }

        if (getIntent() != null) {
            Intent intent = getIntent();
            orderNum = intent.getStringExtra("order");
            driverName = intent.getStringExtra("driver");
            shipperName = intent.getStringExtra("shipper");
            cyzId = intent.getStringExtra("cyzId");
            fbzId = intent.getStringExtra("fbzId");
            workNum = intent.getStringExtra("worknum");
        }

        // Empty or missing values leave whatever text the layout already shows.
        if (!TextUtils.isEmpty(orderNum)) {
            tvOrderNum.setText(orderNum);
        }

        if (!TextUtils.isEmpty(shipperName)) {
            tvShipperName.setText(shipperName);
        }

        if (!TextUtils.isEmpty(driverName)) {
            tvDriverName.setText(driverName);
        }

        themeId = R.style.picture_default_style;
        // Keeps the note within intTotal and updates the remaining-count label. For example, 180
        // characters show "20/200".
        tvContent.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int remainNum = intTotal - editable.length();
                tvContentLength.setText(remainNum + "/200");
                selectionStart = tvContent.getSelectionStart();
                selectionEnd = tvContent.getSelectionEnd();

                // wordNum is the text last seen by onTextChanged. When it exceeds intTotal, the
                // character before the cursor is deleted, the text is set again and the cursor is
                // clamped to the new length. setText runs this watcher again, so the cut repeats
                // while the text is still too long.
                if (wordNum.length() > intTotal) {
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    tvContent.setText(editable);
                    tvContent.setSelection(Math.min(tempSelection, tvContent.length()));
                }
            }
        });

        initRv();
    }

    /**
     * Called by the binding's debounced click listener; only the submit view id starts a
     * submission.
     */
    public void onViewClicked(View view) {
        if (view.getId() == com.torroria.android.ylgj.R.id.sumbit) {
            submitPic();
        }
    }

    // 初始化图片
    private void initRv() {
        picUrls = new ArrayList<>();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        imgList.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        imgList.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards the lookup; previewing needs a real selected item at the tapped position.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    // The switch treats 1 as an image, 2 as a video and 3 as audio; any other
                    // value does nothing.
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (pictureType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(OrderSumitFeedBackActivity.this)
                                    .themeStyle(themeId)
                                    .openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(OrderSumitFeedBackActivity.this)
                                    .externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(OrderSumitFeedBackActivity.this)
                                    .externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

        XXPermissions.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            PictureFileUtils.deleteCacheDirFile(OrderSumitFeedBackActivity.this);
                        } else {
                            Toast.makeText(OrderSumitFeedBackActivity.this, getString(cn.torroria.wallet.R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks do not reach the switch, so the previous selection and adapter contents
        // stay unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);

                    for (LocalMedia localMedia : selectList) {
                        Log.i("图片-----》", localMedia.getPath());
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Checks run in this order: at least 5 characters, then, in supplement mode only, a work
     * number. The loading dialog appears only after both checks pass and is hidden by
     * hwUploadImage's error path or by the submit response.
     */
    private void submitPic() {
        if (tvContent.getText().toString().length() < 5) {
            ToastUtils.show("请至少输入5个字符");
            return;
        }

        if (type == 2 && TextUtils.isEmpty(workNum)) {
            showToast("工单信息获取失败");
            return;
        }

        showLoadingDialog("正在提交...");
        if (selectList.size() > 0) {
            //有选择图片
            picUrls.clear();
            List<String> list = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia localMedia = selectList.get(i);
                String path = "";
                // Picks the final file for each image. Cropped-only uses the crop path; any
                // compressed image, cropped or not, uses the compressed path; otherwise the
                // original path is used. For example, a cropped and compressed image falls into
                // the second branch.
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
                list.add(path);
            }
            hwUploadImage(list);
        } else {
            submit();
        }
    }

    /**
     * Uploads the paths through HwyObsUtil with the argument 8. On success picUrls takes the
     * returned list, or gets the single url appended when the list is null, and submit runs. On
     * error the dialog is hidden and nothing is posted.
     */
    private void hwUploadImage(List<String> path) {
        HwyObsUtil.upLoadImages(8, path, new HwyObsUtil.UploadListener() {
            @Override
            public void onSuccess(String url, List<String> list) {
                if (list != null) {
                    picUrls = list;
                } else {
                    picUrls.add(url);
                }
                submit();
            }

            @Override
            public void onError() {
                hideLoadingDialog();
                ToastUtils.show("图片上传失败");
            }
        });
    }

    /**
     * Sends the request for the current mode. Both response handlers hide the loading dialog
     * first; a failed response shows the server message and leaves the screen open for another
     * try.
     */
    private void submit() {
        if (type == 1) {
            OrderFeedBackDto orderFeedBackDto = new OrderFeedBackDto();
            orderFeedBackDto.setCyzId(cyzId);
            orderFeedBackDto.setComplaintDec(tvContent.getText().toString());
            orderFeedBackDto.setOrderNum(orderNum);
            // Complaint mode leaves the picture unset when there are no images, while supplement
            // mode sends an empty string instead.
            if (picUrls.size() != 0) {
                orderFeedBackDto.setComplaintPicture(TextUtils.join(",", picUrls));
            }
            bind(getDataLayer().getFreightDataSource().sumbitOrderFeedBack(orderFeedBackDto))
                    .subscribe(new SimpleNextObserver<ApiModel>() {
                        @Override
                        public void onNext(ApiModel model) {
                            hideLoadingDialog();
                            if (model.isSuccess()) {
                                // 弹出提示成功
                                SubmitOrderFeedbackSuccessPop pop = new SubmitOrderFeedbackSuccessPop(OrderSumitFeedBackActivity.this,
                                        new SubmitOrderFeedbackSuccessPop.OnChecked() {
                                            @Override
                                            public void onChecked() {
                                                // Confirming the popup in complaint mode opens the
                                                // feedback list for the same order and closes this
                                                // screen. Supplement mode only closes it, and the
                                                // popup's close button dismisses without leaving.
                                                OrderFeedBackListActivity.start(OrderSumitFeedBackActivity.this, orderNum, cyzId,
                                                        fbzId, driverName, shipperName);
                                                OrderSumitFeedBackActivity.this.finish();
                                            }
                                        });
                                pop.showPopupWindow();
                            } else {
                                showToast(model.getMessage());
                            }
                        }
                    });
        } else if (type == 2) {
            ComplaintFeedbackRecordAddDTO complaintFeedbackRecordAddDTO = new ComplaintFeedbackRecordAddDTO();
            complaintFeedbackRecordAddDTO.setFeedbackOpinion(tvContent.getText().toString());
            complaintFeedbackRecordAddDTO.setWorkOrderNum(workNum);
            if (picUrls.size() != 0) {
                complaintFeedbackRecordAddDTO.setPicture(TextUtils.join(",", picUrls));
            } else {
                complaintFeedbackRecordAddDTO.setPicture("");
            }
            bind(getDataLayer().getFreightDataSource().sumbitOrderFeedBackRecords(complaintFeedbackRecordAddDTO))
                    .subscribe(new SimpleNextObserver<ApiModel>() {
                        @Override
                        public void onNext(ApiModel model) {
                            hideLoadingDialog();
                            if (model.isSuccess()) {
                                // 弹出提示成功
                                SubmitOrderFeedbackSuccessPop pop = new SubmitOrderFeedbackSuccessPop(OrderSumitFeedBackActivity.this,
                                        new SubmitOrderFeedbackSuccessPop.OnChecked() {
                                            @Override
                                            public void onChecked() {
                                                OrderSumitFeedBackActivity.this.finish();
                                            }
                                        });
                                pop.showPopupWindow();
                            } else {
                                showToast(model.getMessage());
                            }
                        }
                    });
        }
    }
}
