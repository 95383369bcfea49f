package cn.torroria.wallet.ui.recharge;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.torroria.wallet.R;
import com.pelvotia.base.util.CheckUtil;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

/**
 * Shows the amount recharged by bank card and the card used; "完成" closes it.
 * Views are bound by RechargeSuccessActivity_ViewBinding.
 */
public class RechargeSuccessActivity extends BaseToolbarActivity {

    private static final String EXTRA_MONEY = "money";
    private static final String EXTRA_BANK_CARD = "bankCardName";

    TextView tvMoney;
    TextView tvBankCard;

    public static void start(Context context, String money, String bankCardName) {
        if (CheckUtil.checkContextNull(context)) return;
        context.startActivity(new Intent(context, RechargeSuccessActivity.class)
                .putExtra(EXTRA_MONEY, money)
                .putExtra(EXTRA_BANK_CARD, bankCardName)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_recharge_success;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("充值结果");
    }

    @Override
    protected void initView() {
        super.initView();
        String money = getIntent().getStringExtra(EXTRA_MONEY);
        String bankCard = getIntent().getStringExtra(EXTRA_BANK_CARD);
        tvMoney.setText("¥" + (money == null ? "0.00" : money));
        tvBankCard.setText(bankCard == null ? "" : bankCard);
    }

    @Override
    protected String getPageName() {
        return "银行卡充值成功";
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_next) {
            finish();
        }
    }
}
