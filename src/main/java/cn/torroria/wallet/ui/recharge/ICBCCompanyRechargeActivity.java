/*
 * Displays the company bank account details fetched for the logged-in user. Every onResume asks
 * the presenter for the ICBC account, and the presenter answers through getICBCChargeAccount,
 * which fills the text views and builds copyContent. A tap on tv_copy is routed by the view
 * binding to onViewClicked, which puts copyContent on the clipboard. checkPwdResult opens the
 * bank-binding screen on success, and the other contract callbacks are empty here.
 */
package cn.torroria.wallet.ui.recharge;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.torroria.wallet.R;
import cn.torroria.wallet.model.BaseApiModel;
import cn.torroria.wallet.model.BindPublicBankInfoResultModel;
import cn.torroria.wallet.model.ICBCChargeAccountModel;
import cn.torroria.wallet.model.MulityChargeAccountModel;

import com.hjq.toast.ToastUtils;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

public class ICBCCompanyRechargeActivity
        extends BaseToolbarActivity<SXFCompanyRechargeContract.P>
        implements SXFCompanyRechargeContract.V {

    TextView tvAccountName;
    TextView tvAccountNum;
    TextView tvBankName;
    TextView tvAccountNameSSD;
    TextView tvAccountNumSSD;
    TextView tvBankNameSSD;
    TextView tvBankBranchNameSSD;
    TextView tvCopy;
    private String copyContent = "";

    @Override
    protected int setLayoutResId() {
        return R.layout.act_company_recharge_icbc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must be set here, because onResume runs after onCreate and calls getP().
        setPresenter(new SXFCompanyRechagePresenter(this));
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("聚富通账户充值加款");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the details are fetched again after returning from another
        // screen.
        getP().getICBCAccount(ConfigModuleCommon.getSUser().getUserId());
    }

    @Override
    public void checkPwdResult(boolean result, Object object) {
        if (result) {
            Intent intent = new Intent(this, SXFBindCompanyBankActivity.class);
            // Passes this activity's own sxfid extra through unchanged; if it is absent, null is
            // put.
            intent.putExtra("sxfid", getIntent().getStringExtra("sxfid"));
            startActivity(intent);
        } else {
            // String concatenation turns a null message into the text null rather than failing.
            showToast(object + "");
        }
    }

    @Override
    public void setChargeAccount(MulityChargeAccountModel model) {

    }

    @Override
    public void getAllBankList() {

    }

    @Override
    public void getCompangBankResult(BindPublicBankInfoResultModel modelBind) {

    }

    @Override
    public void updateCompanyBank(BaseApiModel modelBind) {

    }

    @Override
    public void getICBCChargeAccount(ICBCChargeAccountModel chargeAccountModel) {
        // Only state 0 with non-null data counts as success. Anything else shows the error and
        // leaves the views as they were.
        if (chargeAccountModel == null || chargeAccountModel.getState() != 0 || chargeAccountModel.getData() == null) {
            showError("获取企业账户失败");
            return;
        }
        ICBCChargeAccountModel.DataDTO data = chargeAccountModel.getData();
        // Empty or null fields are skipped, so the view keeps whatever text it had before.
        if (!TextUtils.isEmpty(data.getBankAccountName())) {
            tvAccountName.setText(data.getBankAccountName());
        }
        if (!TextUtils.isEmpty(data.getBankAccountNumber())) {
            tvAccountNum.setText(data.getBankAccountNumber());
        }
        if (!TextUtils.isEmpty(data.getBankName())) {
            tvBankName.setText(data.getBankName());
        }

        // Missing values become empty strings, so copyContent never contains null.
        String ssdName = !TextUtils.isEmpty(data.getSsdCompanyName()) ? data.getSsdCompanyName() : "";
        if (!TextUtils.isEmpty(data.getSsdCompanyName())) {
            tvAccountNameSSD.setText(data.getSsdCompanyName());
        }
        String ssdNum = !TextUtils.isEmpty(data.getSsdBankAccountNumber()) ? data.getSsdBankAccountNumber() : "";
        if (!TextUtils.isEmpty(data.getSsdBankAccountNumber())) {
            tvAccountNumSSD.setText(chargeAccountModel.getData().getSsdBankAccountNumber());
        }
        String ssdBankName = !TextUtils.isEmpty(data.getBankName()) ? data.getBankName() : "";
        if (!TextUtils.isEmpty(data.getBankName())) {
            tvBankNameSSD.setText(chargeAccountModel.getData().getBankName());
        }
        String ssdBankBranchName = "";
        if (!TextUtils.isEmpty(data.getSsdBranchBankName())) {
            tvBankBranchNameSSD.setText(chargeAccountModel.getData().getSsdBranchBankName());
            ssdBankBranchName = chargeAccountModel.getData().getSsdBranchBankName();
        }
        // Builds four labelled lines, one per field. For example, with no branch name the last
        // line is just the branch label followed by a newline.
        copyContent = "名称：" + ssdName + "\n" +
                "账号：" + ssdNum + "\n" +
                "开户行：" + ssdBankName + "\n" +
                "开户支行：" + ssdBankBranchName + "\n";

    }

    public void onViewClicked(View view) {
        // Before a successful load, copyContent is still empty, so the clipboard receives an empty
        // string.
        if (view.getId() == R.id.tv_copy) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); // 剪切板管理工具
            clipboard.setText(copyContent); // 复制内容到剪切板
            ToastUtils.show("复制成功");
        }
    }
}
