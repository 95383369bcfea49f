/*
 * First step of a bank-card withdrawal. It shows the available balance and the arrival text passed
 * in as arguments, and lets the user type an amount or take the whole balance and pick a card. It
 * then hands the amount and card id to WithdrawDepositInputMoneyDialog. Clicks reach onViewClicked
 * through the binding class, and card choices arrive through checkTheBankCard. The chosen card is
 * kept in bankCardEntity and bankId, which checkout reads. Two further events close the dialog.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.annotations.Receive;
import com.torroria.common.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.utils.MoneyImportUtils;
import com.torroria.ylgj.utils.ToastUtil;

@Deprecated
public class WithdrawDepositDialogFragment extends BaseFullDialogFragment {
    SimpleToolBar toolbar;
    //银行卡名
    TextView tvBankName;
    //银行支付模块
    LinearLayout llPaymentMode;
    //提现金额
    EditText etWithdrawDepositMoney;
    //清除按钮
    ImageView ivEliminate;
    //毛毛总金额
    TextView tvGrossAmount;
    //完成按钮
    Button btConfirm;
    //到账时间
    TextView tvAccountingDate;
    /**
     * Tapping it copies the full balance into the amount field.
     */
    TextView tvAllWithdrawal;


    //银行id
    String bankId;

    /**
     * Null until the first card selection; onViewClicked uses it to tell the card picker which
     * card is current.
     */
    SelectBankCardDialogFragment.BankCardEntity bankCardEntity = null;

    /**
     * The balance is stored as text in the arguments and parsed with Double.valueOf each time it
     * is compared, so it is expected to be numeric text such as "100.00".
     */
    public static WithdrawDepositDialogFragment newInstance(String SumMoneyText, String rechargeText) {
        Bundle args = new Bundle();
        args.putString("money", SumMoneyText);
        args.putString("rechargeText", rechargeText);
        WithdrawDepositDialogFragment fragment = new WithdrawDepositDialogFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initEditText();
        initData();
    }

    private void initData() {
        // Shown exactly as passed in, with no formatting; "100.00" becomes 可用金额:100.00元.
        String money = getArguments().getString("money");
        tvGrossAmount.setText("可用金额:" + money + "元");
        tvAccountingDate.setText(getArguments().getString("rechargeText"));
    }

    private void initToolbar() {
        toolbar.backMode(this, "提现");
    }

    /**
     * Shared click handler that the binding class attaches to every clickable view. The ids
     * compared here come from the same R classes the binding used. The gross-amount text is also
     * wired to this handler but has no case, so tapping it does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.torroria.android.ylgj.R.id.tv_all_withdrawal:
                // Only a positive balance is copied into the field; zero or a negative value shows
                // a toast and leaves the field unchanged.
                if (Double.valueOf(getArguments().getString("money")) > 0) {
                    etWithdrawDepositMoney.setText(getArguments().getString("money"));
                } else {
                    ToastUtil.show("您确定有更多的余额能提现");
                }
                break;
            case com.torroria.android.ylgj.R.id.ll_payment_mode:
                // Passes the current card id, or an empty string before any card has been picked.
                SelectBankCardDialogFragment.newInstance(bankCardEntity != null ? bankCardEntity.bankCardID : "").show(getChildFragmentManager(), null);
                break;
            case R.id.bt_confirm:
                checkout();
                break;
            case com.torroria.android.ylgj.R.id.iv_eliminate:
                // Clearing the text also hides this button, through the watcher set up in
                // initEditText.
                etWithdrawDepositMoney.setText(null);
                break;
        }
    }

    //结账按钮
    private void checkout() {
        // Checks run in order: empty amount, missing card, then the numeric range, each with its
        // own toast. With a balance of "100", "150" fails walletMoney >= amount and "0" reaches
        // the last toast. "50" opens the password dialog with "50" and bankId.
        if (TextUtils.isEmpty(etWithdrawDepositMoney.getText().toString().trim())) {
            ToastUtil.show("请输入您要提现的金额!");
            return;
        } else if (TextUtils.isEmpty(bankId)) {
            ToastUtil.show("请选择你要提现的银行卡!");
            return;
        }
        Double withdrawDepositMoney = Double.valueOf(etWithdrawDepositMoney.getText().toString().trim());
        Double walletMoney = Double.valueOf(getArguments().getString("money"));
        if (withdrawDepositMoney > 0) {
            if (walletMoney >= withdrawDepositMoney) {
                // The trimmed text is forwarded rather than the parsed Double, so the next dialog
                // receives exactly what was typed.
                WithdrawDepositInputMoneyDialog.newInstance(etWithdrawDepositMoney.getText().toString().trim(), bankId).show(getChildFragmentManager(), null);
            } else {
                ToastUtil.show("请输入正确的提现金额!");
            }
        } else {
            ToastUtil.show("请输入提现金额或者提现银行卡!");
        }


    }

    private void initEditText() {
        MoneyImportUtils.initMoneyEditText(etWithdrawDepositMoney);
        etWithdrawDepositMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String resultValue = s.toString().trim();
                // The clear icon is visible only while the trimmed text is non-empty; "  " hides
                // it and "5" shows it.
                if (resultValue.length() > 0 && !TextUtils.isEmpty(resultValue)) {
                    ivEliminate.setVisibility(View.VISIBLE);
                } else {
                    ivEliminate.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return com.torroria.android.ylgj.R.layout.fragment_dialog_withdraw_deposit;
    }

    /**
     * Runs when a select_bank_card event is received. It stores the card and its id together, so
     * the picker's current card and checkout's bankId stay in step, and it shows the card as
     * name(number).
     */
    @Receive(value = "select_bank_card")
    public void checkTheBankCard(SelectBankCardDialogFragment.BankCardEntity bankCardEntity) {
        this.bankCardEntity = bankCardEntity;
        tvBankName.setText(bankCardEntity.bankCardName + "(" + bankCardEntity.cardNumber + ")");
        this.bankId = bankCardEntity.bankCardID;
    }

    /**
     * Closes this dialog when a wallet_alipay_result event arrives.
     */
    @Receive(value = "wallet_alipay_result")
    public void withdrawalToComplete() {
        dismiss();
    }

    /**
     * Closes this dialog when a write_off_completion event arrives.
     */
    @Receive(value = "write_off_completion")
    public void closeAllFragment() {
        dismiss();
    }
}
