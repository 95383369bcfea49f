/*
 * Shows the result screen after a withdrawal request. start puts the amount, the withdrawal way
 * and a nickname into Intent extras. initView reads those extras back into views that the
 * companion binding class fills in, and it picks the name caption according to the withdrawal way.
 * The screen's button simply closes it.
 */
package cn.torroria.wallet.ui.withdrawal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.torroria.wallet.R;

import com.torroria.common.ui.toolbar.BaseToolbarActivity;

/**
 * 提示申请成功
 */
public class WithdrawResultActivity extends BaseToolbarActivity {

    TextView tvNicknameTitle;
    TextView tvNickname;
    TextView tvMoney;


    /**
     * Returns without doing anything when context is null.
     */
    public static void start(Context context, String money, int withdrawalWay, String nickName) {
        if (context == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("money", money);
        bundle.putString("nickname", nickName);
        // FLAG_ACTIVITY_NEW_TASK lets this start the screen from a context that is not an
        // Activity, such as an application context.
        context.startActivity(new Intent(context, WithdrawResultActivity.class)
                .putExtra("money", money)
                .putExtra("withdrawalWay", withdrawalWay)
                .putExtra("nickname", nickName)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        );
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_withdraw_result;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("提现详情");
    }

    @Override
    protected void initView() {
        super.initView();
        if (getIntent() != null) {
            String money = getIntent().getStringExtra("money");
            // If the extra is missing, the way defaults to the WeChat constant, so the WeChat
            // caption is shown.
            int withdrawalWay = getIntent().getIntExtra("withdrawalWay", WithdrawalActivity.WITHDRAWAL_WE_CHAT);
            String nickName = getIntent().getStringExtra("nickname");
            tvMoney.setText(money);
            tvNickname.setText(nickName);
            // Any way other than these two constants leaves the caption with whatever text the
            // layout gives it.
            switch (withdrawalWay) {
                case WithdrawalActivity.WITHDRAWAL_WE_CHAT:
                    tvNicknameTitle.setText("微信名称：");
                    break;
                case WithdrawalActivity.WITHDRAWAL_BANK_CARD:
                    tvNicknameTitle.setText("银行名称：");
                    break;
            }
        }
    }

    /**
     * Invoked through the binding's click listener, and only the button with id btn closes the
     * screen.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn) {
            finish();
        }
    }

}
