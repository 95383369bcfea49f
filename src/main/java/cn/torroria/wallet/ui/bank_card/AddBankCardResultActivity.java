/*
 * Confirmation screen that shows "绑定" + bank name + "成功" for the bank name passed to start, and
 * closes when the tv_ok view is clicked.
 */
package cn.torroria.wallet.ui.bank_card;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.torroria.wallet.R;

import com.pelvotia.base.util.CheckUtil;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

public class AddBankCardResultActivity extends BaseToolbarActivity {

    TextView tvBankName;

    public static void start(Context context, String bankName) {
        // Returns without starting anything when CheckUtil reports the context as null.
        if (CheckUtil.checkContextNull(context)) return;
        context.startActivity(new Intent(context, AddBankCardResultActivity.class)
                .putExtra("bankName", bankName)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_add_bankcard_result;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("银行卡绑定");
    }

    @Override
    protected void initView() {
        super.initView();
        String bankName = getIntent().getStringExtra("bankName");
        // A missing extra gives null, which Java string concatenation renders as "null".
        tvBankName.setText("绑定" + bankName + "成功");
    }

    /**
     * Reached through the binding class's click listener on tv_ok; clicks on other views do
     * nothing.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_ok) {
            finish();
        }
    }
}
