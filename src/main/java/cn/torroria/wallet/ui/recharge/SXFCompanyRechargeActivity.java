/*
 * Screen that shows two groups of company bank account details and lets the user copy one group or
 * go on to change the bound account. On every resume it asks the presenter for the company bank
 * info and the charge account. The presenter's callbacks fill the upper and lower groups of text
 * views, and setChargeAccount also builds the text the copy button puts on the clipboard. Changing
 * the account is gated by a password dialog: its input goes to checkPwd, and only a successful
 * checkPwdResult opens the bind screen.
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
import com.pelvotia.base.router.SRouter;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

public class SXFCompanyRechargeActivity extends BaseToolbarActivity<SXFCompanyRechargeContract.P> implements SXFCompanyRechargeContract.V {
    /**
     * Package-private so the binding class in this package can assign these views; they are null
     * until binding runs and again after unbind.
     */
    TextView tvChangeaccount;
    TextView tvAccountName;
    TextView tvAccountNum;
    TextView tvBankName;
    TextView tvBankBranch;
    TextView tvCopy;
    TextView name;
    TextView bankNum;
    TextView bankName;
    TextView bankBranch;
    TextView bankPro;
    TextView bankCity;

    /**
     * Clipboard text. It stays empty until setChargeAccount receives a successful response, so
     * copying before then places an empty string.
     */
    private String copyContent = "";
    private VertifyPwdDialog mVertifyPwdDialog;

    @Override
    protected int setLayoutResId() {
        return R.layout.act_company_recharge_sxf;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPresenter(new SXFCompanyRechagePresenter(this));
        // Created once and reused. Each finished password entry goes to the presenter, whose
        // result comes back through checkPwdResult.
        mVertifyPwdDialog = new VertifyPwdDialog(this, new VertifyPwdDialog.OnPWDInputFinishListener() {
            @Override
            public void onFinished(String pwd) {
                getPresenter().checkPwd(pwd);
            }
        });
        findViewById(R.id.tv_charge_guide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SRouter.nav(new WebViewRouterPath("充值操作指引", "https://oss-mpay-static.lianlianpay.com/accp-merchant/get-treasure/bank-guide.html#transfer-ceb"));
            }
        });
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("企业对公账户");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate refreshes both groups each time the screen
        // returns to the foreground, including after the bind screen opened from checkPwdResult
        // closes.
        getP().getCompanyBank(ConfigModuleCommon.getSUser().getUserId());
        getP().getAccount(ConfigModuleCommon.getSUser().getUserId());
    }

    @Override
    public void updateCompanyBank(BaseApiModel model) {

    }

    @Override
    public void getCompangBankResult(BindPublicBankInfoResultModel model) {
        // A null model, a non-zero state or missing data all show an error message instead of
        // filling the views.
        if (model != null && model.getState() == 0 && model.getData() != null) {
            BindPublicBankInfoResultModel.DataBean data = model.getData();
            if (!TextUtils.isEmpty(data.getUserName())) {
                tvAccountName.setText(data.getUserName());
            }
            // An empty field is skipped, so its view keeps whatever text it already showed.
            if (!TextUtils.isEmpty(data.getBankNum())) {
                tvAccountNum.setText(data.getBankNum());
            }
            if (!TextUtils.isEmpty(data.getBankName())) {
                tvBankName.setText(data.getBankName());
            }
            if (!TextUtils.isEmpty(data.getBankBranchName())) {
                String city = "";
                String branch = "";
                if (!TextUtils.isEmpty(data.getProvince())) {
                    city = data.getProvince();
                }
                if (!TextUtils.isEmpty(data.getCity())) {
                    branch = data.getCity();
                }
                // Province, city and branch name are joined with no separator, and empty parts are
                // dropped: province A, no city and branch C give "AC". Province and city appear
                // only when a branch name is present.
                String txt = city + branch + data.getBankBranchName();
                tvBankBranch.setText(txt);
            }
        } else {
            showError("获取企业账户失败");
        }
    }

    @Override
    public void getAllBankList() {

    }

    @Override
    public void getICBCChargeAccount(ICBCChargeAccountModel model) {

    }

    @Override
    public void setChargeAccount(MulityChargeAccountModel model) {
        if (model != null && model.getState() == 0 && model.getData() != null) {
            String nameT = "";
            String bankNumT = "";
            String bankNameT = "";
            String bankBranchT = "";
            String bankProT = "";
            String bankCityT = "";
            if (!TextUtils.isEmpty(model.getData().getName())) {
                nameT = model.getData().getName();
                name.setText(model.getData().getName());
            }
            if (!TextUtils.isEmpty(model.getData().getAccount())) {
                bankNumT = model.getData().getAccount();
                bankNum.setText(model.getData().getAccount());
            }
            if (!TextUtils.isEmpty(model.getData().getBankName())) {
                bankNameT = model.getData().getBankName();
                bankName.setText(model.getData().getBankName());
            }
            if (!TextUtils.isEmpty(model.getData().getProvince())) {
                bankProT = model.getData().getProvince();
            }
            if (!TextUtils.isEmpty(model.getData().getCity())) {
                bankCityT = model.getData().getCity();
            }
            if (!TextUtils.isEmpty(model.getData().getBranchBankName())) {
                bankBranchT = model.getData().getBranchBankName();
                bankBranch.setText(model.getData().getBranchBankName());
            }
            // Unlike the other views, province and city are always set, so a missing value clears
            // them.
            bankPro.setText(bankProT);
            bankCity.setText(bankCityT);
            // A missing field still gets its label with an empty value, so the copied text always
            // has six lines.
            copyContent = "名称：" + nameT + "\n账号：" + bankNumT + "\n" +
                    "开户行：" + bankNameT + "\n开户支行：" + bankBranchT
                    + "\n省：" + bankProT + "\n市：" + bankCityT;
        }
    }

    @Override
    public void checkPwdResult(boolean success, Object error) {
        if (success) {
            Intent intent = new Intent(SXFCompanyRechargeActivity.this, SXFBindCompanyBankActivity.class);
            // Forwards the sxfid extra this screen was started with; it is null if the caller
            // supplied none.
            intent.putExtra("sxfid", getIntent().getStringExtra("sxfid"));
            startActivity(intent);
        } else {
            showToast("" + error);
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // The binding class routes both clickable views here, and they are told apart by id.
        if (id == R.id.tv_copy) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(copyContent);
            ToastUtils.show("复制成功");
        } else if (id == R.id.tv_changeaccount) {
            mVertifyPwdDialog.show();
        }
    }
}
