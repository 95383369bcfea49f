/*
 * Form screen for binding a company's corporate bank account. The company-name field is prefilled
 * from the "user" preferences. The confirm button checks four fields and then opens a second
 * confirmation dialog. Confirming that dialog builds an UpdateCompanyBankReq with the sxfid from
 * the launching intent and sends it through SXFCompanyRechagePresenter. The presenter's answer
 * arrives in updateCompanyBank, which on success opens SXFCompanyRechargeActivity and closes this
 * screen. The other view callbacks in the contract have empty bodies here.
 */
package cn.torroria.wallet.ui.recharge;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.wallet.R;
import cn.torroria.wallet.model.BaseApiModel;
import cn.torroria.wallet.model.BindPublicBankInfoResultModel;
import cn.torroria.wallet.model.ICBCChargeAccountModel;
import cn.torroria.wallet.model.MulityChargeAccountModel;
import cn.torroria.wallet.model.UpdateCompanyBankReq;

import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

//绑定对公账户
public class SXFBindCompanyBankActivity extends BaseToolbarActivity<SXFCompanyRechargeContract.P> implements SXFCompanyRechargeContract.V {

    private static int BANK_RESULT = 10001;

    /**
     * Static, so the timestamp is shared by all instances and persists across screens for the life
     * of the process.
     */
    private static long lastClickTime;

    EditText etAccountName;
    EditText etAccountNum;
    EditText tvBankName;
    EditText etOpenBank;
    TextView comfir;
    private String sxfId;
    private CompanyComfirAgainDialog mCompanyComfirAgainDialog;

    @Override
    protected int setLayoutResId() {
        return R.layout.act_company_recharge_bindcard;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("绑定企业对公账户");

        // Requires etAccountName to be bound before initToolbar runs; a missing "businessName" key
        // leaves the field empty.
        SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        String businessName = sharedPreferences.getString("businessName", "");
        etAccountName.setText(businessName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter must be set before any confirmation, because updateBankInfo calls getP().
        setPresenter(new SXFCompanyRechagePresenter(this));

        // A missing extra leaves sxfId null, and it is sent as is.
        sxfId = getIntent().getStringExtra("sxfid");
        mCompanyComfirAgainDialog = new CompanyComfirAgainDialog(this, new CompanyComfirAgainDialog.OnComfirListener() {
            @Override
            public void onComfir() {
                updateBankInfo();
            }
        });

        comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The fields are checked in order and only the first empty one is reported;
                // whitespace-only input counts as empty because of trim.
                if (TextUtils.isEmpty(etAccountName.getText().toString().trim())) {
                    showToast("请输入企业名称");
                } else if (TextUtils.isEmpty(etAccountNum.getText().toString().trim())) {
                    showToast("输入开户银行账号");
                } else if (TextUtils.isEmpty(tvBankName.getText().toString().trim())) {
                    showToast("请输入开户银行");
                } else if (TextUtils.isEmpty(etOpenBank.getText().toString().trim())) {
                    showToast("输入开户银行支行名称");
                } else {
                    // The dialog's confirm callback is the only path to updateBankInfo.
                    mCompanyComfirAgainDialog.show();
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void checkPwdResult(boolean checkResult, Object obj) {

    }


    private void updateBankInfo() {
        showLoadingDialog();
        UpdateCompanyBankReq updateCompanyBankReq = new UpdateCompanyBankReq();
        updateCompanyBankReq.setSxfId(sxfId);
        updateCompanyBankReq.setPlatId(ConfigModuleCommon.getSUser().getUserId());
        // The account-name field supplies both companyName and bankAccountName.
        updateCompanyBankReq.setCompanyName(etAccountName.getText().toString().trim());
        updateCompanyBankReq.setBankCardNo(etAccountNum.getText().toString().trim());
        updateCompanyBankReq.setBankAccountName(etAccountName.getText().toString().trim());
        updateCompanyBankReq.setOpenBankName(tvBankName.getText().toString().trim());
        updateCompanyBankReq.setOpenBankBranch(etOpenBank.getText().toString().trim());

        // The loading dialog shown above is hidden in updateCompanyBank when the presenter
        // answers.
        getP().updateCompanyBank(updateCompanyBankReq);

    }

    @Override
    public void getCompangBankResult(BindPublicBankInfoResultModel model) {

    }

    @Override
    public void getAllBankList() {

    }

    @Override
    public void updateCompanyBank(BaseApiModel model) {
        hideLoadingDialog();
        // A null model is treated as a connection failure and shows a generic message.
        if (model != null) {
            if (model.status()) {

                // The next screen is started before this one finishes, so back navigation does not
                // return to the form.
                Intent intent = new Intent(SXFBindCompanyBankActivity.this, SXFCompanyRechargeActivity.class);
                startActivity(intent);

                SXFBindCompanyBankActivity.this.finish();
            } else {
                showError(model.getMessage());
            }
        } else {
            showError("服务器连接失败，请稍后再试");
        }
    }

    @Override
    public void setChargeAccount(MulityChargeAccountModel model) {

    }

    @Override
    public void getICBCChargeAccount(ICBCChargeAccountModel model) {

    }

    /**
     * Returns true when called within 1000 ms of the previous call, e.g. calls at 1000 ms and 1500
     * ms give false and then true, and a call at 2600 ms gives false again. Each call resets the
     * timestamp, so steady rapid calls keep returning true.
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.uptimeMillis();
        if (time - lastClickTime < 1000) {
            lastClickTime = time;
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
