/*
 * Lets the user change which company invoices an order and the amount to invoice. start packs the
 * company id, name, price and order id into the intent. onCreate reads them back, fills in the
 * amount and name, and builds voBean from the current id and name. Tapping the panel opens the
 * company picker, and onActivityResult swaps in the picked company. Confirm sends the company id,
 * amount and order id, and closes the screen when the server reports state 0.
 */
package com.torroria.shiporder.v.orderDetail.rs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.hjq.toast.ToastUtils;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.torroria.android.ylgj.R;
import com.torroria.publish.model.InvoiceCompanyListModel;
import com.torroria.publish.ui.publish.ChooseInvoiceCompanyActivity;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.model.ModifyInvoiceCompanyModel;

public class UpdateInvoiceCompanyActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    SimpleToolBar toolBar;

    /**
     * The company currently chosen. Its id is what confirm sends. It starts from the intent extras
     * and is replaced by each picker result.
     */
    private InvoiceCompanyListModel.DataBean.VoBean voBean;

    @BindView(R.id.ll_invoice_panel)
    LinearLayout ll_invoice_panel;

    @BindView(R.id.tv_invoice_company_name)
    TextView tv_invoice_company_name;
    @BindView(R.id.et_invoice_Price)
    EditText et_invoice_Price;

    @BindView(R.id.tvSure)
    TextView tvSure;


    /**
     * Order id taken from the extras. Confirm refuses to send the request when it is empty.
     */
    private String orderId;

    /**
     * The extra keys written here must match the ones onCreate reads.
     */
    public static void start(Context content, String id, String name, String price, String orderId) {
        Intent intent = new Intent(content, UpdateInvoiceCompanyActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("price", price);
        intent.putExtra("orderId", orderId);
        content.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_invoice_company);

        toolBar.backMode(this, "开票主体");


        if (getIntent() != null) {

            String name = getIntent().getStringExtra("name");
            String id = getIntent().getStringExtra("id");
            String price = getIntent().getStringExtra("price");
            orderId = getIntent().getStringExtra("orderId");

            // The price is filled in before the watcher is added below, so the prefilled value is
            // not reformatted.
            et_invoice_Price.setText(price);

            voBean = new InvoiceCompanyListModel.DataBean.VoBean();
            voBean.setBusinessName(name);
            voBean.setId(id);

            tv_invoice_company_name.setText(name);
        }

        et_invoice_Price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A leading "." gets a "0" in front of it
                if (et_invoice_Price.getText().toString().trim() != null && !et_invoice_Price.getText().toString().trim().equals("") &&
                        et_invoice_Price.getText().toString().trim().substring(0, 1).equals(".")) {
                    // setText runs the watcher again. The new text starts with "0.", so the prefix
                    // is not added a second time, and that nested call trims the decimals. The
                    // cursor is then moved back to the end.
                    et_invoice_Price.setText("0" + et_invoice_Price.getText().toString().trim());
                    et_invoice_Price.setSelection(et_invoice_Price.getText().toString().length());
                }
                // Keep at most two decimal places
                String text = s.toString();
                int i = text.indexOf(".");
                // i is -1 when there is no dot and 0 when the dot leads. Both cases return with
                // nothing trimmed.
                if (i <= 0) {
                    return;
                }
                int len = text.length();
                int beyond = len - i - 1;
                // With "12.345", i is 2, len is 6 and beyond is 3. The character at index 5 is
                // removed, leaving two decimals.
                if (beyond > 2) {
                    i = i + 3;
                    // Deleting from s inside afterTextChanged makes Android call the watcher
                    // again, so longer input is cut one character per pass. For example, "1.23456"
                    // becomes "1.2356", then "1.236", then "1.23".
                    s.delete(i, i + 1);
                }
            }
        });


        ll_invoice_panel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked company comes back through onActivityResult under
                // REQUEST_CODE_CHOOSEINVOICE.
                ChooseInvoiceCompanyActivity.start(UpdateInvoiceCompanyActivity.this);
            }
        });


        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the raw text is checked, so an amount made only of spaces still passes.
                if (TextUtils.isEmpty(et_invoice_Price.getText().toString())) {

                    ToastUtils.show("请输入要开票的金额");

                    return;
                }

                if (TextUtils.isEmpty(orderId)) {

                    ToastUtils.show("订单信息获取失败");

                    return;
                }

                ModifyInvoiceCompanyModel req = new ModifyInvoiceCompanyModel();
                // The id sent is the one from the intent unless the user has since picked another
                // company.
                req.setFbzInvoiceId(voBean.getId());
                req.setInvoicePrice(et_invoice_Price.getText().toString());
                req.setNum(orderId);
                showLoadingDialog();
                bind(getDataLayer().getFreightDataSource().modifyInvoiceCompany(req)).subscribe(new SimpleNextObserver<BaseResp>() {
                    @Override
                    public void onNext(BaseResp baseResp) {
                        hideLoadingDialog();
                        // State 0 is success. finish returns to the previous screen without
                        // setting a result.
                        if (baseResp == null || baseResp.getState() != 0) {
                            ToastUtils.show(baseResp.getMessage());
                        } else {
                            finish();
                        }
                    }
                });
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ChooseInvoiceCompanyActivity.REQUEST_CODE_CHOOSEINVOICE && resultCode == Activity.RESULT_OK) {
            // voBean is replaced by the picked company even when that company has no name. The
            // label changes only when a name is present.
            voBean = (InvoiceCompanyListModel.DataBean.VoBean) data.getSerializableExtra("final_data");
            if (voBean != null && !TextUtils.isEmpty(voBean.getBusinessName()))
                tv_invoice_company_name.setText(voBean.getBusinessName());
        }
    }

}
