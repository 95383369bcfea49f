/*
 * Renders invoice rows for a list, showing type, amounts, tax and a time line, and showing or
 * hiding the tax-lookup, courier-number and self-pick sections. The row kind set through setType
 * decides which time is shown and which sections show. convert runs once per bound row and
 * rewrites every section it touches, because row views are recycled. For rows with invoiceTheWay
 * "1", a tap on the lookup text opens a two-item menu. The first item previews the invoice PDF and
 * the second opens a fixed local folder.
 */
package com.torroria.ylgj.android.publish.invoce;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvotia.base.util.DialogUtil;
import com.torroria.android.ylgj.R;
import com.torroria.common.model.invoce.InvoceListResult;
import com.torroria.common.ui.PdfViewerActivity;
import com.torroria.ylgj.utils.ToastUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Item type is the invoice row model, and the layout is item_invoce_list.
 */
public class InvoceAdapter extends BaseQuickAdapter<InvoceListResult.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Compared against "0" and "2"; convert calls type.equals directly, so setType must run before
     * any row is bound.
     */
    private String type;
    /**
     * Used to show the menu dialog and to start the folder intent; the preview uses the base
     * adapter's mContext instead.
     */
    private Context context;

    public InvoceAdapter(Context context, List<InvoceListResult.DataBean.RowsBean> data) {
        super(R.layout.item_invoce_list, data);
        this.context = context;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoceListResult.DataBean.RowsBean item) {
        // Every row uses the ll_type2 layout and hides ll_type1.
        helper.getView(R.id.ll_type1).setVisibility(View.GONE);
        helper.getView(R.id.ll_type2).setVisibility(View.VISIBLE);
        // The tax rate string is parsed leniently and formatted with two to three decimals, e.g.
        // "9" gives "9.00%..." and an unparsable value gives "0.00%...".
        helper.setText(R.id.tv_invoce_type, decimalFormat.format(stringToDouble(item.getTaxRate())) + "%增值税发票");
        helper.setText(R.id.tv_invoce_amount, item.getPayTotal() + "元");
        helper.setText(R.id.tv_tax_amount, item.getTax() + "元");
        // Row kind "2" shows the undo time and hides the tax lookup; an empty undo time writes ""
        // so a recycled view does not keep an earlier row's time.
        if (type.equals("2")) {
            helper.setText(R.id.time_type, "撤销时间:");
            helper.getView(R.id.ll_find_tax).setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getUndoTime())) {
                helper.setText(R.id.tv_invoce_time, item.getUndoTime());
            } else {
                helper.setText(R.id.tv_invoce_time, "");
            }
        } else {
            helper.getView(R.id.ll_find_tax).setVisibility(View.VISIBLE);
            helper.setText(R.id.time_type, "开票时间:");
            helper.setText(R.id.tv_invoce_time, item.getCreateTime());
        }

        // The selection checkbox is hidden on every row.
        helper.getView(R.id.cb_item_invoce).setVisibility(View.GONE);

        // invoiceTheWay "1" rows hide both courier sections and show the tax lookup only when the
        // row kind is neither "2" nor "0".
        if ("1".equals(item.getInvoiceTheWay())) {
            if ("2".equals(type) || "0".equals(type)) {
                helper.getView(R.id.ll_find_tax).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ll_find_tax).setVisibility(View.VISIBLE);
            }
            helper.getView(R.id.ll_find_number_content).setVisibility(View.GONE);
            helper.getView(R.id.ll_self_pick).setVisibility(View.GONE);
            helper.getView(R.id.tv_invoce_find_tax).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu index picks the action: 0 previews, any other index opens the
                    // folder.
                    DialogUtil.showMenuDialog(context, new String[]{"预览发票", "下载发票"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (which == 0) {
                                // Without an uploaded invoice URL the preview is refused with a
                                // toast instead of opening an empty viewer.
                                if (TextUtils.isEmpty(item.getElectronInvoiceImgUrl())) {
                                    ToastUtil.show("发票未上传，请耐心等待");
                                } else {
                                    PdfViewerActivity.start(mContext, item.getElectronInvoiceImgUrl(), "查看发票");
                                }
                            } else {
                                openAssignFolder("/sdcard/pdf/freight/order/");
                            }
                        }
                    });
                }
            });
        } else {
            // Other rows never show the tax lookup; send type 2 shows self pick, otherwise the
            // courier number shows only when one exists.
            helper.getView(R.id.ll_find_tax).setVisibility(View.GONE);
            helper.setText(R.id.tv_invoce_post_number, item.getOddNum());
            if (item.getSendType() == 2) {
                helper.getView(R.id.ll_self_pick).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_find_number_content).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ll_self_pick).setVisibility(View.GONE);
                helper.getView(R.id.ll_find_number_content).setVisibility(TextUtils.isEmpty(item.getOddNum()) ? View.GONE : View.VISIBLE);
            }
        }
        // Runs last so that row kind "0" hides all three sections whatever the branches above
        // chose.
        if ("0".equals(type)) {
            helper.getView(R.id.ll_find_tax).setVisibility(View.GONE);
            helper.getView(R.id.ll_self_pick).setVisibility(View.GONE);
            helper.getView(R.id.ll_find_number_content).setVisibility(View.GONE);
        }
    }

    /**
     * Returns silently when the folder does not exist. The NEW_TASK flag lets a non-activity
     * context start the chooser, and a missing handler is only logged.
     */
    private void openAssignFolder(String path) {
        File file = new File(path);
        if (!file.exists()) return;
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/pdf");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any parse failure, including a null string, yields 0, so a bad rate shows as 0.00 rather
     * than crashing the row.
     */
    private double stringToDouble(String value){
        try {
            return Double.parseDouble(value);
        }catch (Exception e){
            return  0;
        }
    }

    DecimalFormat decimalFormat = new DecimalFormat("0.00#");
}
