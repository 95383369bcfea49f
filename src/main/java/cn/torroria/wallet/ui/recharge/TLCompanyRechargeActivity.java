/*
 * Screen that shows the TL company receiving account and copies its details to the clipboard. Each
 * resume asks the presenter for the current user's account. The callback fills four text views and
 * rebuilds the copy text, and the copy button puts that text on the clipboard.
 */
package cn.torroria.wallet.ui.recharge;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.torroria.wallet.R;
import cn.torroria.wallet.model.TLRechargeCompanyReslut;

import com.hjq.toast.ToastUtils;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

public class TLCompanyRechargeActivity extends BaseToolbarActivity<TLCompanyRechargeContract.P> implements TLCompanyRechargeContract.V {
    TextView name;
    TextView bankNum;
    TextView bankName;
    TextView accNo;

    /**
     * Stays empty until a successful response arrives, so copying before then places an empty
     * string.
     */
    private String copyContent = "";

    @Override
    protected int setLayoutResId() {
        return R.layout.act_company_recharge_tl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPresenter(new TLCompanyRechagePresenter(this));
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("企业对公账户");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching again on every resume keeps the details current whenever the screen comes back
        // to the foreground.
        getP().getTLAccount(ConfigModuleCommon.getSUser().getUserId());
    }


    @Override
    public void getTLChargeAccount(TLRechargeCompanyReslut mode) {
        // A null model, a non-zero state or missing data are ignored silently, which leaves the
        // views and the copy text unchanged.
        if (mode != null && mode.getState() == 0 && mode.getData() != null) {
            String accNoT = "";
            String payeeAccNameT = "";
            String payeeBankNameT = "";
            String payeeBankNoT = "";
            // An empty field keeps its view's current text and adds an empty value to the copy
            // text.
            if (!TextUtils.isEmpty(mode.getData().getAccNo())) {
                accNo.setText(mode.getData().getAccNo());
                accNoT = mode.getData().getAccNo();
            }
            if (!TextUtils.isEmpty(mode.getData().getPayeeAccName())) {
                name.setText(mode.getData().getPayeeAccName());
                payeeAccNameT = mode.getData().getPayeeAccName();
            }
            if (!TextUtils.isEmpty(mode.getData().getPayeeBankName())) {
                bankNum.setText(mode.getData().getPayeeBankName());
                payeeBankNameT = mode.getData().getPayeeBankName();
            }

            if (!TextUtils.isEmpty(mode.getData().getPayeeBankNo())) {
                bankName.setText(mode.getData().getPayeeBankNo());
                payeeBankNoT = mode.getData().getPayeeBankNo();
            }
            // The text is always four labelled lines plus a trailing newline. With account 123 and
            // every other field empty, the first line ends in 123 and each later label is followed
            // by nothing.
            copyContent = "收款账户：" + accNoT + "\n收款账户名称：" + payeeAccNameT + "\n收款银行名称：" + payeeBankNameT + "\n收款银行行号：" + payeeBankNoT + "\n";
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_copy) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(copyContent);
            ToastUtils.show("复制成功");
        }
    }
}
