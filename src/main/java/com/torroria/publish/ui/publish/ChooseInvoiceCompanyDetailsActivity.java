/*
 * Shows the invoicing details of one chosen company and lets the user fill in or edit its bank,
 * account, phone and address before saving. The bean passed by start() supplies the id. initView
 * asks the presenter for the stored details, and getInvoiceCompanyDetails copies any non-empty
 * values into the fields. Confirming checks the id and all four editable fields, then sends them
 * as an UpdateInvoiceCompanyBody. On success it returns the same bean under "modified_data" with
 * RESULT_OK.
 */
package com.torroria.publish.ui.publish;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.ui.BaseActivity;
import com.pelvotia.base.util.StatusBarUtil;
import com.torroria.publish.R;
import com.torroria.publish.UpdateInvoiceCompanyBody;
import com.torroria.publish.model.IncoiceCompanyInfoModel;
import com.torroria.publish.model.InvoiceCompanyListModel;

import java.util.List;

public class ChooseInvoiceCompanyDetailsActivity extends BaseActivity<ChooseInvoiceCompanyContract.P>
        implements ChooseInvoiceCompanyContract.V {

    /**
     * ChooseInvoiceCompanyActivity's onActivityResult checks this code to recognise this screen's
     * result.
     */
    public static int REQUEST_CODE_CHOOSEINVOICE_DETAILS = 10013;

    QMUITopBarLayout toolbar;
    TextView name;
    TextView num;
    EditText bank_name;
    EditText bank_no;
    EditText company_tel;
    EditText company_add;
    TextView comfir;

    /**
     * Set from the "data" extra in initToolbar. It is null if the extra is absent, and a null bean
     * blocks both loading and saving.
     */
    private InvoiceCompanyListModel.DataBean.VoBean voBean;


    public static void start(Activity activity, InvoiceCompanyListModel.DataBean.VoBean voBean) {
        Intent intent = new Intent(activity, ChooseInvoiceCompanyDetailsActivity.class);
        intent.putExtra("data", voBean);
        activity.startActivityForResult(intent, REQUEST_CODE_CHOOSEINVOICE_DETAILS);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.act_invoice_company_info_details;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.setTitle("开票主体");
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The extra is read and the presenter set here, so initToolbar must run before initView,
        // which uses both.
        if (getIntent() != null) {
            voBean = (InvoiceCompanyListModel.DataBean.VoBean) getIntent().getSerializableExtra("data");
        }
        setP(new ChooseCompanyPresenter(this));
    }

    @Override
    protected void initView() {
        // Without a bean no details are requested, and the fields keep whatever the layout
        // defines.
        if (voBean != null) {
            getP().getInvoiceCompanyDetails(voBean.getId());
        }

        comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first failure, so only one message
                // shows. For example, an empty bank name and an empty phone report only the bank
                // name.
                if (voBean == null || TextUtils.isEmpty(voBean.getId())) {
                    ToastUtils.show("公司主体信息获取失败，请返回重新选择");
                    return;
                }
                if (TextUtils.isEmpty(bank_name.getText())) {
                    ToastUtils.show("请输入开户行名称");
                    return;
                }
                if (TextUtils.isEmpty(bank_no.getText())) {
                    ToastUtils.show("请输入开户账号");
                    return;
                }
                if (TextUtils.isEmpty(company_tel.getText())) {
                    ToastUtils.show("请输入公司电话");
                    return;
                }
                if (TextUtils.isEmpty(company_add.getText())) {
                    ToastUtils.show("请输入公司地址");
                    return;
                }
                // Name and taxpayer number are shown but not sent. The body carries only the id
                // and the four editable fields.
                UpdateInvoiceCompanyBody body = new UpdateInvoiceCompanyBody();
                body.setAddress(company_add.getText().toString());
                body.setFbzId(voBean.getId());
                body.setBankAccount(bank_no.getText().toString());
                body.setPhone(company_tel.getText().toString());
                body.setOpeningBank(bank_name.getText().toString());
                // The dialog is closed only in updateInvoiceCompanyResult.
                showLoadingDialog();
                getP().updateInvoiceCompany(body);
            }
        });


    }

    @Override
    public void updateInvoiceCompanyResult(ApiModel apiModel) {
        hideLoadingDialog();
        if (apiModel!=null&&apiModel.isSuccess()){
            Intent intent = new Intent();
            // The result carries the bean received at start, not the edited values. Those reach
            // the server only through the body.
            intent.putExtra("modified_data", voBean);
            setResult(Activity.RESULT_OK,intent);
            finish();
        }else {
            // The loading dialog is already hidden at this point, so the user can correct the
            // fields and confirm again.
            showToast("开票主体资料保存失败");
        }
    }

    @Override
    public void getInvoiceCompanyDetails(IncoiceCompanyInfoModel incoiceCompanyInfoModel) {
        if (incoiceCompanyInfoModel!=null&&incoiceCompanyInfoModel.getData()!=null){
            IncoiceCompanyInfoModel.DataBean dataBean = incoiceCompanyInfoModel.getData();
            // Each field is filled only when the server value is non-empty, so a blank value
            // leaves the current text untouched.
            if (!TextUtils.isEmpty(dataBean.getName())){
                name.setText(dataBean.getName());
            }
            if (!TextUtils.isEmpty(dataBean.getTaxpayerId())){
                num.setText(dataBean.getTaxpayerId());
            }
            if (!TextUtils.isEmpty(dataBean.getAddress())){
                company_add.setText(dataBean.getAddress());
            }
            if (!TextUtils.isEmpty(dataBean.getBankAccount())){
                bank_no.setText(dataBean.getBankAccount());
            }
            if (!TextUtils.isEmpty(dataBean.getOpeningBank())){
                bank_name.setText(dataBean.getOpeningBank());
            }
            if (!TextUtils.isEmpty(dataBean.getPhone())){
                company_tel.setText(dataBean.getPhone());
            }
        }
    }

    @Override
    public void getInvoiceCompanyList(List<InvoiceCompanyListModel.DataBean.VoBean> voBeans) {

    }


    @Override
    public ChooseInvoiceCompanyContract.P getHostPresenter() {
        return null;
    }

    @Override
    public ChooseInvoiceCompanyContract.V getHostView() {
        return null;
    }
}
