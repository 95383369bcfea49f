/*
 * Bottom sheet for entering a new freight amount, a reason and up to three photos for an order.
 * The constructor inflates the layout and wires the clicks. Tapping a photo slot records its
 * position in index and opens a camera/gallery menu; images passed to setImage fill picList and
 * redraw the slots. Confirm runs save, which checks the amount against rules chosen by the order's
 * price type and then requires a reason. It then dismisses the sheet and hands the amount, picList
 * and reason to the registered listener.
 */
package com.torroria.shiporder.v.orderDetail.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.pelvotia.base.util.DialogUtil;
import com.torroria.android.ylgj.R;
import com.torroria.shiporder.model.OrderDetailResult;
import com.torroria.ylgj.utils.CameraUtils;
import com.torroria.ylgj.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：修改运费
 */
public class EditOrderFreightDialog extends QMUIBottomSheet implements View.OnClickListener {
    /**
     * Glide uses this context to load into the slots, and the menu checks that it is an Activity
     * before launching the camera or gallery.
     */
    private Context mContext;
    private EditOrderFreightListener mEditOrderFreightListener;
    /**
     * Supplies the pay total, price type, down-payment percent and change records that save and
     * the hint read.
     */
    private OrderDetailResult orderDetailResult;
    private CameraUtils cameraUtils;
    private String path;
    private EditText etFreight, etRemark;
    private ImageView ivPic1, ivPic2, ivPic3, ivClose;
    /**
     * Chosen image paths in slot order; setImage writes it and save passes this list to the
     * listener.
     */
    List<String> picList;
    /**
     * onClick sets this to 0, 1 or 2 before the menu opens, and setImage reads it to decide which
     * entry a single image replaces.
     */
    private int index = 0;//点击的图片位置坐标
    boolean hasMaxCheck = false;
    private TextView tvSure;

    public EditOrderFreightDialog(Context context, OrderDetailResult orderDetailResult, CameraUtils cameraUtils) {
        super(context);
        mContext = context;
        this.orderDetailResult = orderDetailResult;
        this.cameraUtils = cameraUtils;
        // initView dereferences orderDetailResult, its data and its orderFreight, so all of them
        // must be non-null.
        initView();
    }

    private void initView() {
        setContentView(R.layout.so_dialog_edit_order_freight);
        TextView tvHint = (TextView) findViewById(R.id.tv_freight_hint);
        picList = new ArrayList<>();
        ivPic1 = findViewById(R.id.ivPic1);
        ivPic2 = findViewById(R.id.ivPic2);
        ivPic3 = findViewById(R.id.ivPic3);
        ivClose = findViewById(R.id.ivClose);
        tvSure = findViewById(cn.torroria.wallet.R.id.tvSure);
        etFreight = findViewById(R.id.et_freight);
        etRemark = findViewById(R.id.et_remark);
        ivClose.setOnClickListener(this);
        ivPic1.setOnClickListener(this);
        ivPic2.setOnClickListener(this);
        ivPic3.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        // Shows the order's current pay total, which is the upper bound checked for price type 0.
        tvHint.setText("该订单当前运费为:" + orderDetailResult.getData().getOrderFreight().getPayTotal() + "元");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivClose) {//关闭
            this.dismiss();
        } else if (id == R.id.ivPic1) {//选择图片
            index = 0;
            showMenuDialog();
        } else if (id == R.id.ivPic2) {//选择图片
            index = 1;
            showMenuDialog();
        } else if (id == R.id.ivPic3) {//选择图片
            index = 2;
            showMenuDialog();
        } else if (id == cn.torroria.wallet.R.id.tvSure) {
            save();
        }
    }

    /**
     * Validation stops at the first failing rule, shows a toast and keeps the sheet open; the
     * sheet is dismissed only when every check passes.
     */
    private void save() {
        String strEditFreightPrice = etFreight.getText().toString().trim();

        if (TextUtils.isEmpty(strEditFreightPrice)) {
            ToastUtils.show("输入修改运费");
            return;
        }
        // The price type picks the allowed range; any other value skips the amount checks and goes
        // straight to the reason check.
        switch (orderDetailResult.getData().getOrderFreight().getPriceType()) {
            case "0":
                // Type 0 accepts 1 <= amount < payTotal; with payTotal 500, both 1 and 499.99
                // pass, while 0.5 and 500 are rejected.
                if (Float.parseFloat(strEditFreightPrice) < 1.0f) {
                    ToastUtil.show("修改后的价格不能小于1元");
                    return;
                } else if (Float.parseFloat(strEditFreightPrice) >= Float.parseFloat(orderDetailResult.getData().getOrderFreight().getPayTotal())) {
                    ToastUtil.show("修改后的价格不能大于运费");
                    return;
                }
                break;
            case "2":
                // Type 2 enforces only the floor of 1, with no upper bound.
                if (Float.parseFloat(strEditFreightPrice) < 1.0f) {
                    ToastUtil.show("修改后的价格不能小于1元");
                    return;
                }
                break;
            case "1":
                // The down payment is percent / 100 × total; for example percent 30 and total 1000
                // give 300.
                BigDecimal bigDecimal = new BigDecimal(Double.parseDouble(orderDetailResult.getData().getRequirement().getPercent()));
                float firstPayMoney = bigDecimal.divide(new BigDecimal(100)).multiply(new BigDecimal(Double.parseDouble(orderDetailResult.getData().getOrderFreight().getTotal()))).floatValue();//首付款
                float freight = 0;
                // The ceiling is the first change record's amount when its checkState is 1.
                // Otherwise, including when there are no change records, it is the order's pay
                // total.
                if (orderDetailResult.getData().getOfcList() != null && orderDetailResult.getData().getOfcList().size() > 0) {
                    if (orderDetailResult.getData().getOfcList().get(0).getCheckState() == 1) {
                        freight = Float.parseFloat(orderDetailResult.getData().getOfcList().get(0).getChangeAmount());
                    } else {
                        freight = Float.parseFloat(orderDetailResult.getData().getOrderFreight().getPayTotal());
                    }
                } else {
                    freight = Float.parseFloat(orderDetailResult.getData().getOrderFreight().getPayTotal());
                }
                // The amount must lie strictly between the two; with a down payment of 300 and a
                // ceiling of 800, 300 and 800 are rejected while 300.01 and 799 pass.
                if (Float.parseFloat(strEditFreightPrice) <= firstPayMoney) {
                    ToastUtil.show("修改运费金额需大于首款金额：" + firstPayMoney);
                    return;
                } else if (Float.parseFloat(strEditFreightPrice) >= freight) {
                    ToastUtil.show("修改后的价格不能大于运费");
                    return;
                }
                break;
        }

        // The reason is checked only after the amount passes, so an amount error always shows
        // first.
        String strEditReason = etRemark.getText().toString().trim();
        if (TextUtils.isEmpty(strEditReason)) {
            ToastUtils.show("输入修改运费理由");
            return;
        }
        // The sheet is dismissed before the callback; if no listener is registered, the entered
        // values are discarded.
        this.dismiss();
        if (mEditOrderFreightListener != null) {
            mEditOrderFreightListener.onEdit(strEditFreightPrice, picList, strEditReason);
        }
    }

    /**
     * 根据xm的index onclick下标显示每一个图片item
     *
     * @param imgList
     */
    public void setImage(List<String> imgList) {
        // A single image replaces the entry at index when picList already reaches that position,
        // otherwise it is appended. With [a, b] and index 0, image c gives [c, b]; with [a] and
        // index 2 it gives [a, c], filling the second slot. Several images are all appended.
        if (imgList.size() == 1) {
            if (picList.size() != 0) {
                if (picList.size() > index) {
                    picList.set(index, imgList.get(0));
                } else {
                    picList.add(imgList.get(0));
                }
            } else {
                picList.add(imgList.get(0));
            }
        } else {
            picList.addAll(imgList);
        }
        // Slots are redrawn by list size. Filled slots load through Glide with centre crop and a
        // grey placeholder, and the next empty slot gets the add-picture background. A size above
        // three updates nothing.
        if (picList.size() == 1) {
            RequestOptions options = new RequestOptions().centerCrop().placeholder(com.pelvotia.base.R.color.c_CCCCCC).
                    diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext).load(picList.get(0)).apply(options).into(ivPic1);
            ivPic2.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.c_bg_select_order_pic));

        } else if (picList.size() == 2) {

            RequestOptions options = new RequestOptions().centerCrop().placeholder(com.pelvotia.base.R.color.c_CCCCCC).
                    diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext).load(picList.get(0)).apply(options).into(ivPic1);
            Glide.with(mContext).load(picList.get(1)).apply(options).into(ivPic2);
            ivPic3.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.c_bg_select_order_pic));
        } else if (picList.size() == 3) {
            RequestOptions options = new RequestOptions().centerCrop().placeholder(com.pelvotia.base.R.color.c_CCCCCC).
                    diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext).load(picList.get(0)).apply(options).into(ivPic1);
            Glide.with(mContext).load(picList.get(1)).apply(options).into(ivPic2);
            Glide.with(mContext).load(picList.get(2)).apply(options).into(ivPic3);
        }
    }

    /**
     * Item 0 launches the camera through cameraUtils and item 1 opens the gallery. Both need
     * mContext to be an Activity; otherwise the menu just closes.
     */
    protected void showMenuDialog() {
        String[] strings = {"拍照", "从相册中选取"};
        DialogUtil.showMenuDialog(getContext(), strings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        if (mContext instanceof Activity) {
                            cameraUtils.dispatchTakePictureIntent();
                        }
                        break;
                    case 1:
                        if (mContext instanceof Activity) {
                            // The gallery allows as many images as there are free slots, but at
                            // least one: with two picked it allows 1, and with three it still
                            // allows 1. Results go to the Activity's onActivityResult under
                            // PictureConfig.CHOOSE_REQUEST.
                            PictureSelector.create((Activity) mContext)
                                    .openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(Math.max(1, 3 - picList.size()))// 最大图片选择数量
                                    .minSelectNum(1)// 最小选择数量
                                    .scaleEnabled(true)// 裁剪是否可放大缩小图片
                                    .showCropFrame(true)// 是否显示裁剪矩形边框 注意 当enableCrop为false时 此属性无效
                                    .enableCrop(false)// 是否裁剪
                                    .isCamera(false)// 是否显示拍照按钮
                                    .imageSpanCount(3)// 每行显示个数
                                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                        }
                        break;
                }
                dialog.dismiss();
            }
        });
    }

    public void setEditOrderFreightListener(EditOrderFreightListener listener) {
        mEditOrderFreightListener = listener;
    }

    /**
     * onEdit receives the trimmed amount text, the image list and the trimmed reason.
     */
    public interface EditOrderFreightListener {
        void onEdit(String money, List<String> picList, String desc);
    }
}
