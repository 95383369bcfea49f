/*
 * Shows a withdrawal summary built from the "bankInfo" and "amount" arguments under a back-mode
 * toolbar. The next-step button only dismisses the dialog. Whenever the fragment is destroyed, the
 * "wallet_alipay_result" event is emitted on Apollo.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.Apollo;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;

@Deprecated
public class WithdrawDepositDetailsDialogFragment extends BaseFullDialogFragment {

    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.bt_next_step)
    Button btNextStep;

    /**
     * Both strings are stored unchanged and displayed as they are, apart from the suffix added to
     * the amount.
     */
    public static WithdrawDepositDetailsDialogFragment newInstance(String bankInfo, String amount) {
        Bundle bundle = new Bundle();
        bundle.putString("bankInfo", bankInfo);
        bundle.putString("amount", amount);
        WithdrawDepositDetailsDialogFragment withdrawDepositDetailsDialogFragment = new WithdrawDepositDetailsDialogFragment();
        withdrawDepositDetailsDialogFragment.setArguments(bundle);
        return withdrawDepositDetailsDialogFragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_withdraw_deposit_details;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initDate();
    }

    private void initToolbar() {
        toolbar.backMode(this, "提现详情");
    }

    private void initDate() {
        String amount = getArguments().getString("amount");
        String bankInfo = getArguments().getString("bankInfo");
        tvBankName.setText(bankInfo);
        // Uses plain concatenation, so a missing amount argument shows as "null元".
        tvMoney.setText(amount + "元");

    }

    @OnClick(R.id.bt_next_step)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_next_step:
                this.dismiss();
                break;
        }
    }

    /**
     * Runs on every destroy path: the button, back navigation, or recreation after a configuration
     * change. Each path emits the event once, before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        Apollo.emit("wallet_alipay_result");
        super.onDestroy();
    }
}
